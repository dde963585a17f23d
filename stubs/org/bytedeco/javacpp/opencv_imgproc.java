/*
 * Stand-in for the old JavaCV name org.bytedeco.javacpp.opencv_imgproc (javacpp-presets 1.4.x),
 * which has no linux-arm64 natives: it hands every call on to JavaCV 1.5.13's
 * org.bytedeco.opencv.global.opencv_imgproc and adds nothing.
 */
package org.bytedeco.javacpp;

public class opencv_imgproc extends org.bytedeco.opencv.global.opencv_imgproc {
}
