/*
 * Stand-in for the old JavaCV name org.bytedeco.javacpp.opencv_core (javacpp-presets 1.4.x), which
 * has no linux-arm64 natives. It keeps the name the app imports and hands all work on to JavaCV
 * 1.5.13's org.bytedeco.opencv.global.opencv_core; only the members the app calls are added.
 */
package org.bytedeco.javacpp;

import org.bytedeco.opencv.opencv_core.CvArr;
import org.bytedeco.opencv.opencv_core.CvSize;

public class opencv_core extends org.bytedeco.opencv.global.opencv_core {

    public static class Mat extends org.bytedeco.opencv.opencv_core.Mat {
        public Mat(CvArr arr) {
            super(arr);
        }

        /** Wraps m; Pointer(Pointer) keeps m reachable and leaves deallocation to it. */
        Mat(org.bytedeco.opencv.opencv_core.Mat m) {
            super(m);
        }

        @Override
        public Mat clone() {
            return new Mat(super.clone());
        }
    }

    public static class IplImage extends org.bytedeco.opencv.opencv_core.IplImage {
        IplImage(org.bytedeco.opencv.opencv_core.IplImage image) {
            super(image);
        }

        public static IplImage create(CvSize size, int depth, int channels) {
            return new IplImage(org.bytedeco.opencv.opencv_core.IplImage.create(size, depth, channels));
        }
    }

    public static class Size extends org.bytedeco.opencv.opencv_core.Size {
        public Size(int width, int height) {
            super(width, height);
        }
    }
}
