package com.beltetor.Image_Cartoon;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import org.bytedeco.javacpp.opencv_core;
import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.OpenCVFrameConverter;

import static org.bytedeco.javacpp.opencv_core.IPL_DEPTH_8U;
import static org.bytedeco.javacpp.opencv_core.bitwise_and;
import static org.bytedeco.javacpp.opencv_core.bitwise_not;
import static org.bytedeco.javacpp.opencv_core.bitwise_or;
import static org.bytedeco.javacpp.opencv_core.cvSize;
import static org.bytedeco.javacpp.opencv_imgproc.ADAPTIVE_THRESH_MEAN_C;
import static org.bytedeco.javacpp.opencv_imgproc.CV_BGR2GRAY;
import static org.bytedeco.javacpp.opencv_imgproc.CV_GRAY2RGB;
import static org.bytedeco.javacpp.opencv_imgproc.CV_RGB2RGBA;
import static org.bytedeco.javacpp.opencv_imgproc.CV_RGBA2RGB;
import static org.bytedeco.javacpp.opencv_imgproc.THRESH_BINARY;
import static org.bytedeco.javacpp.opencv_imgproc.adaptiveThreshold;
import static org.bytedeco.javacpp.opencv_imgproc.cvtColor;
import static org.bytedeco.javacpp.opencv_imgproc.medianBlur;
import static org.bytedeco.javacpp.opencv_imgproc.resize;

// AsyncTask inner classes that apply OpenCV-based cartoon and texture-blend
// effects to the main image and show the result in an ImageView.
public class MainActivity extends AppCompatActivity {
    boolean operate;
    AlertDialog alertDialog;
    Bitmap mainimage, outputImage,fragmentcartoonstartup;
    /**
     * Shows only the inverted edge map, white outlines on black, without the photo's colors.
     */
    class MyAsynTaskforcartoon6 extends AsyncTask<String, String, String> {
        opencv_core.Mat gray = null;
        opencv_core.Mat edge = null;
        opencv_core.Mat grayblur = null;
        opencv_core.Mat destination = null;
        AndroidFrameConverter converterToBitmapeffect3 = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        /**
         * findViewById runs when the task object is constructed. The task must therefore be
         * created after the layout holding R.id.imageView is set; otherwise this field is null and
         * setImageBitmap throws into the empty catch.
         */
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        android.graphics.Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;
        @Override
        protected String doInBackground(String... params) {
            try {
                // Any exception in this block is swallowed and doInBackground still returns null.
                // onPostExecute then runs with whatever Mats were assigned so far, which may be
                // null.
                operate = true;
                // mainimage must be set before the task is executed. A null here throws and is
                // swallowed by the catch below.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int wxx = fragmentcartoonstartup.getHeight();
                imgbilateral = opencv_core.IplImage.create(cvSize((int) fragmentcartoonstartup
                        .getWidth(), wxx), IPL_DEPTH_8U, 4);
                // The copy forces ARGB_8888 so each pixel is four 8-bit bytes, matching the
                // IPL_DEPTH_8U, 4-channel image. A bitmap in another config would not fill the
                // buffer in that layout.
                bmapforipibilateral = fragmentcartoonstartup.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                // copyPixelsToBuffer writes each ARGB_8888 pixel as the bytes R, G, B, A, so the
                // four-channel IplImage ends up holding RGBA data. The buffer must hold width *
                // height * 4 bytes. For example, 1000 x 800 needs 3,200,000 bytes, which the
                // IplImage sized from the same bitmap provides.
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // This drops alpha so the color and bitwise steps run on three channels.
                // Converting in place reallocates the Mat with 3 channels.
                cvtColor(imageforworkbilateral, imageforworkbilateral, CV_RGBA2RGB);
                // The clone only gives cvtColor a non-null target. cvtColor reallocates gray as a
                // single-channel image of the same size, and later clones used as outputs are
                // likewise overwritten.
                gray = imageforworkbilateral.clone();
                cvtColor(imageforworkbilateral, gray,
                        CV_BGR2GRAY);
                grayblur = gray.clone();
                // The aperture 7 must be odd and greater than 1. The blur removes speckle so that
                // adaptiveThreshold marks outlines rather than noise.
                medianBlur(gray, grayblur, 7);
                // Each pixel of grayblur is compared with the mean of its 9 x 9 neighbourhood
                // minus 2. With a mean of 120 the cut is 118, so 117 becomes 0 and 130 becomes
                // 255. Dark outlines therefore come out 0 until bitwise_not turns them to 255. The
                // block size must stay odd and greater than 1.
                edge = gray.clone();
                // Edge mask from the blurred grayscale image, then inverted
                adaptiveThreshold(grayblur, edge, 255,
                        ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 9, 2);
                destination = imageforworkbilateral.clone();
                cvtColor(edge, destination,
                        CV_GRAY2RGB);
                bitwise_not(destination, destination);
                // This returns to four channels, the RGBA layout the input was read in, before
                // onPostExecute turns it into a bitmap.
                cvtColor(destination, destination, CV_RGB2RGBA);
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String result) {
            try {

                // This runs on the UI thread after doInBackground. The bitmap is built from
                // destination before any Mat is released, so the conversion reads pixels that
                // still exist.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapeffect3.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                gray.release();
                edge.release();
                grayblur.release();
                destination.release();
                converterToBitmapeffect3 = null;
                converterbilateToMat = null;
                imgbilateral.release();
                // The recycled bitmap is the task's own ARGB copy, so mainimage keeps its pixels.
                bmapforipibilateral.recycle();
                imageforworkbilateral.release();
                // Any exception earlier in this block skips the remaining release and recycle
                // calls and this dismiss, and nothing is logged.
                alertDialog.dismiss();
            } catch (Exception errorexevute) {
            }
        }
    }
    /**
     * Draws white outlines over the multicolor texture stretched to the photo's size.
     */
    class MyAsynTaskforcartoon7 extends AsyncTask<String, String, String> {
        opencv_core.Mat gray = null;
        opencv_core.Mat edge = null;
        opencv_core.Mat destination = null;
        opencv_core.Mat destinationtemp = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        android.graphics.Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;
        opencv_core.IplImage imgbilateralnew = null;
        android.graphics.Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;
        @Override
        protected String doInBackground(String... params) {
            try {
                operate = true;
                android.graphics.Bitmap itemforwork=android.graphics.BitmapFactory.decodeResource(getResources(),R.drawable.multicolor);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                // wxx holds the height and wxxstatic the width. cvSize and Size both take width
                // first.
                int wxx = fragmentcartoonstartup.getHeight();
                int wxxstatic = fragmentcartoonstartup.getWidth();
                imgbilateral = opencv_core.IplImage.create(cvSize(wxxstatic
                        , wxx), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                cvtColor(imageforworkbilateral, imageforworkbilateral, CV_RGBA2RGB);
                int wxxstatictriimage = itemforwork.getHeight();
                imgbilateralnew = opencv_core.IplImage.create(cvSize(itemforwork.getWidth(), wxxstatictriimage), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, CV_RGBA2RGB);
                // bitwise_or and bitwise_and need both inputs to have the same size and channel
                // count. That is why the texture is turned into RGB and stretched to the photo's
                // width and height, ignoring its own aspect ratio.
                tempimgforbilate = imageforworkbilateralnew.clone();
                // Scale the texture to the photo's size
                resize(imageforworkbilateralnew, tempimgforbilate, new opencv_core.Size(wxxstatic, wxx));

                gray = imageforworkbilateral.clone();
                cvtColor(imageforworkbilateral, gray, CV_BGR2GRAY);
                edge = gray.clone();
                // Unlike MyAsynTaskforcartoon6, no median blur runs first, so the threshold acts
                // on the raw grayscale.
                adaptiveThreshold(gray, edge, 255, ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 9, 2);
                destinationtemp = imageforworkbilateral.clone();
                // destination is only preallocated here; bitwise_or overwrites every pixel of it.
                destination = destinationtemp.clone();
                cvtColor(edge, destinationtemp, CV_GRAY2RGB);
                bitwise_not(destinationtemp, destinationtemp);
                // Inverted edges are 255, so OR turns outline pixels white. Everywhere else they
                // are 0, so the texture shows through unchanged.
                bitwise_or(destinationtemp, tempimgforbilate, destination);
                cvtColor(destination, destination, CV_RGB2RGBA);
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String result) {
            try {

                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                gray.release();
                edge.release();
                destination.release();
                destinationtemp.release();
                tempimgforbilate.release();
                converterToBitmapbiltaeral = null;
                converterbilateToMat = null;
                imgbilateral.release();
                bmapforipibilateral.recycle();
                imageforworkbilateral.release();
                imgbilateralnew.release();
                bmapforipibilateralnew.recycle();
                imageforworkbilateralnew.release();
                alertDialog.dismiss();
            } catch (Exception errorexevute) {
            }

        }
    }
    /**
     * Shows the photo bitwise-ANDed with the multicolor texture.
     */
    class MyAsynTaskforcartoon8 extends AsyncTask<String, String, String> {

        opencv_core.Mat destination = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);
        android.graphics.Bitmap itemforwork = null;
        opencv_core.IplImage imgbilateral = null;
        android.graphics.Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;
        opencv_core.IplImage imgbilateralnew = null;
        android.graphics.Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;
        @Override
        protected String doInBackground(String... params) {
            try {
                operate = true;
                itemforwork=android.graphics.BitmapFactory.decodeResource(getResources(),R.drawable.multicolor);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int wxx = fragmentcartoonstartup.getHeight();
                int wxxstatic = fragmentcartoonstartup.getWidth();
                imgbilateral = opencv_core.IplImage.create(cvSize(wxxstatic
                        , wxx), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                cvtColor(imageforworkbilateral, imageforworkbilateral, CV_RGBA2RGB);
                int wxxstatictriimage = itemforwork.getHeight();
                imgbilateralnew = opencv_core.IplImage.create(cvSize(itemforwork.getWidth(), wxxstatictriimage), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, CV_RGBA2RGB);
                tempimgforbilate = imageforworkbilateralnew.clone();
                resize(imageforworkbilateralnew, tempimgforbilate, new opencv_core.Size(wxxstatic, wxx));

                destination = imageforworkbilateral.clone();
                // Per channel, AND keeps only bits set in both inputs: 200 & 100 = 64. The result
                // is never brighter than either input.
                bitwise_and(imageforworkbilateral, tempimgforbilate, destination);
                cvtColor(destination, destination, CV_RGB2RGBA);
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String result) {
            try {

                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                destination.release();
                tempimgforbilate.release();
                converterToBitmapbiltaeral = null;
                converterbilateToMat = null;
                itemforwork.recycle();
                imgbilateral.release();
                bmapforipibilateral.recycle();
                imageforworkbilateral.release();
                imgbilateralnew.release();
                bmapforipibilateralnew.recycle();
                imageforworkbilateralnew.release();
                alertDialog.dismiss();
            } catch (Exception errorexevute) {
            }

        }
    }
    /**
     * Same blend as MyAsynTaskforcartoon8, using the wood texture.
     */
    class MyAsynTaskforcartoon9 extends AsyncTask<String, String, String> {

        opencv_core.Mat destination = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);
        android.graphics.Bitmap itemforwork = null;
        opencv_core.IplImage imgbilateral = null;
        android.graphics.Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;
        opencv_core.IplImage imgbilateralnew = null;
        android.graphics.Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;
        @Override
        protected String doInBackground(String... params) {
            try {
                operate = true;
                itemforwork=android.graphics.BitmapFactory.decodeResource(getResources(),R.drawable.wood);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int wxx = fragmentcartoonstartup.getHeight();
                int wxxstatic = fragmentcartoonstartup.getWidth();
                imgbilateral = opencv_core.IplImage.create(cvSize(wxxstatic
                        , wxx), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                cvtColor(imageforworkbilateral, imageforworkbilateral, CV_RGBA2RGB);
                int wxxstatictriimage = itemforwork.getHeight();
                imgbilateralnew = opencv_core.IplImage.create(cvSize(itemforwork.getWidth(), wxxstatictriimage), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, CV_RGBA2RGB);
                tempimgforbilate = imageforworkbilateralnew.clone();
                resize(imageforworkbilateralnew, tempimgforbilate, new opencv_core.Size(wxxstatic, wxx));

                destination = imageforworkbilateral.clone();
                bitwise_and(imageforworkbilateral, tempimgforbilate, destination);
                cvtColor(destination, destination, CV_RGB2RGBA);
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String result) {
            try {

                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                destination.release();
                tempimgforbilate.release();
                converterToBitmapbiltaeral = null;
                converterbilateToMat = null;
                itemforwork.recycle();
                imgbilateral.release();
                bmapforipibilateral.recycle();
                imageforworkbilateral.release();
                imgbilateralnew.release();
                bmapforipibilateralnew.recycle();
                imageforworkbilateralnew.release();
                alertDialog.dismiss();
            } catch (Exception errorexevute) {
            }

        }
    }
    /**
     * Shows the photo bitwise-ORed with the rose texture, which can only lighten each channel.
     */
    class MyAsynTaskforcartoon10 extends AsyncTask<String, String, String> {

        opencv_core.Mat destination = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);
        android.graphics.Bitmap itemforwork = null;
        opencv_core.IplImage imgbilateral = null;
        android.graphics.Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;
        opencv_core.IplImage imgbilateralnew = null;
        android.graphics.Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;
        @Override
        protected String doInBackground(String... params) {
            try {
                operate = true;
                itemforwork=android.graphics.BitmapFactory.decodeResource(getResources(),R.drawable.rose);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int wxx = fragmentcartoonstartup.getHeight();
                int wxxstatic = fragmentcartoonstartup.getWidth();
                imgbilateral = opencv_core.IplImage.create(cvSize(wxxstatic
                        , wxx), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                cvtColor(imageforworkbilateral, imageforworkbilateral, CV_RGBA2RGB);
                int wxxstatictriimage = itemforwork.getHeight();
                imgbilateralnew = opencv_core.IplImage.create(cvSize(itemforwork.getWidth(), wxxstatictriimage), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, CV_RGBA2RGB);
                tempimgforbilate = imageforworkbilateralnew.clone();
                resize(imageforworkbilateralnew, tempimgforbilate, new opencv_core.Size(wxxstatic, wxx));

                destination = imageforworkbilateral.clone();
                // Per channel, OR keeps bits set in either input: 200 | 100 = 236. The result is
                // never darker than either input.
                bitwise_or(imageforworkbilateral, tempimgforbilate, destination);
                cvtColor(destination, destination, CV_RGB2RGBA);
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String result) {
            try {

                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                destination.release();
                tempimgforbilate.release();
                converterToBitmapbiltaeral = null;
                converterbilateToMat = null;
                itemforwork.recycle();
                imgbilateral.release();
                bmapforipibilateral.recycle();
                imageforworkbilateral.release();
                imgbilateralnew.release();
                bmapforipibilateralnew.recycle();
                imageforworkbilateralnew.release();
                alertDialog.dismiss();
            } catch (Exception errorexevute) {
            }

        }
    }
}
