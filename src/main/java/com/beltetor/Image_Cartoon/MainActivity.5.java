package com.beltetor.Image_Cartoon;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import org.bytedeco.javacpp.opencv_core;
import org.bytedeco.javacpp.opencv_imgproc;
import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.OpenCVFrameConverter;

public class MainActivity extends AppCompatActivity {

    AlertDialog alertDialog;
    boolean operate;
    /**
     * mainimage is the input photo every task reads. fragmentcartoonstartup is overwritten by each
     * task with its own copy.
     */
    Bitmap mainimage, fragmentcartoonstartup;
    /**
     * Holds the Bitmap produced by whichever task finished most recently.
     */
    Bitmap outputImage;

    /**
     * Outlines the photo with its adaptive-threshold edges, showing the bluebird drawable inside
     * the dark lines and white elsewhere.
     */
    class MyAsynTaskforcartoon16 extends AsyncTask<String, String, String> {

        Bitmap itemforwork = null;
        opencv_core.Mat gray = null,edge = null, destination = null, destinationtemp = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        /**
         * The view is looked up when the task object is built, so the task must be constructed on
         * the UI thread after the layout holding R.id.imageView is set.
         */
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;

        @Override
        protected String doInBackground(String... params) {

            try {
                // This is written from the background thread, and none of these tasks resets it.
                operate = true;

                // decodeResource scales the drawable for screen density, so its size can differ
                // between devices. The resize below makes the blend independent of that.
                itemforwork = BitmapFactory.decodeResource(getResources(), R.drawable.bluebird);

                // mainimage must be set before execute, because it is read here on the background
                // thread. If it is null the exception is caught and destination stays null.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int hscalebilateral = fragmentcartoonstartup.getHeight();
                int wscalebilateral = fragmentcartoonstartup.getWidth();

                // This is an eight-bit, four-channel buffer of width x height pixels, the same
                // byte layout as an ARGB_8888 bitmap, so copyPixelsToBuffer fills it exactly. A
                // 640x480 photo needs 1,228,800 bytes.
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateral,hscalebilateral), opencv_core.IPL_DEPTH_8U, 4);
                // The copy forces ARGB_8888 whatever config mainimage has, so the pixel bytes
                // match the four-channel buffer above.
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // ARGB_8888 pixels sit in memory as R, G, B, A, hence RGBA2RGB. Dropping alpha
                // gives the three-channel type that every later step uses.
                opencv_imgproc.cvtColor(imageforworkbilateral,imageforworkbilateral,opencv_imgproc.CV_RGBA2RGB);

                int hscalebilateralnew = itemforwork.getHeight();
                int wscalebilateralnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateralnew,hscalebilateralnew), opencv_core.IPL_DEPTH_8U, 4);
                // This goes through the same ARGB_8888 copy as the photo, so both images reach the
                // bitwise step as three-channel 8-bit Mats.
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                opencv_imgproc.cvtColor(imageforworkbilateralnew,imageforworkbilateralnew,opencv_imgproc.CV_RGBA2RGB);

                // The clone only gives resize a destination Mat, and resize then sets it to the
                // photo's size. A 1000x800 effect becomes 640x480 for a 640x480 photo, without
                // keeping the aspect ratio. The bitwise operations below need both operands the
                // same size.
                tempimgforbilate = imageforworkbilateralnew.clone();

                //resize the effect image to the photo size
                opencv_imgproc.resize(imageforworkbilateralnew, tempimgforbilate,
                        new opencv_core.Size(wscalebilateral,hscalebilateral));


                //convert image to gray and edge images

                gray = imageforworkbilateral.clone();
                opencv_imgproc.cvtColor(imageforworkbilateral, gray, opencv_imgproc.CV_BGR2GRAY);
                edge = gray.clone();
                // Block size 9 must be odd and above 1. Each pixel is compared with the mean of
                // its 9x9 neighbourhood minus 2.0. With a local mean of 100 the cutoff is 98, so
                // 99 becomes 255 and 98 becomes 0. Lines darker than their surroundings end up 0
                // and flat areas end up 255.
                opencv_imgproc.adaptiveThreshold(gray, edge, 255, opencv_imgproc.ADAPTIVE_THRESH_MEAN_C, opencv_imgproc.THRESH_BINARY, 9, 2.0);
                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                // The one-channel mask is expanded to three channels so it matches
                // tempimgforbilate in size and type, which the bitwise step needs.
                opencv_imgproc.cvtColor(edge,destinationtemp,opencv_imgproc.CV_GRAY2BGR);
                // This is a per-channel OR. Where the edge mask is 255 the result is white (255 |
                // x = 255). Where it is 0 the effect pixel shows unchanged (0 | 137 = 137). So the
                // effect image appears only along the photo's dark lines.
                opencv_core.bitwise_or(destinationtemp, tempimgforbilate, destination);
                // The result goes back to four channels with alpha set to 255 before onPostExecute
                // turns destination into a Bitmap.
                opencv_imgproc.cvtColor(destination,destination,opencv_imgproc.CV_RGB2RGBA);
                return null;

            } catch (Exception e) {

                return null;

            }

        }

        protected void onCancelled() {
            super.onCancelled();
            this.cancel(true);
        }

        protected void onPostExecute(String result) {

            try {
                Frame framecartoon = null;

                // This runs on the UI thread after doInBackground. destination must still hold its
                // data here, so all releases come after this conversion.
                framecartoon = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(framecartoon);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // This frees the native Mat and IplImage memory and recycles the working bitmaps.
                // outputImage is kept because the ImageView now shows it.
                gray.release();
                edge.release();
                destination.release();
                destinationtemp.release();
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

                // Every step shares one try block, so the dialog is dismissed only when every call
                // above succeeded.
                alertDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same pipeline as MyAsynTaskforcartoon16 with the edge mask inverted: lines white, bluebird
     * drawable everywhere else.
     */
    class MyAsynTaskforcartoon15 extends AsyncTask<String, String, String> {

        Bitmap itemforwork = null;
        opencv_core.Mat gray = null,edge = null, destination = null, destinationtemp = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;

        @Override
        protected String doInBackground(String... params) {

            try {
                operate = true;

                itemforwork = BitmapFactory.decodeResource(getResources(), R.drawable.bluebird);

                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int hscalebilateral = fragmentcartoonstartup.getHeight();
                int wscalebilateral = fragmentcartoonstartup.getWidth();

                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateral,hscalebilateral), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                opencv_imgproc.cvtColor(imageforworkbilateral,imageforworkbilateral,opencv_imgproc.CV_RGBA2RGB);

                int hscalebilateralnew = itemforwork.getHeight();
                int wscalebilateralnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateralnew,hscalebilateralnew), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                opencv_imgproc.cvtColor(imageforworkbilateralnew,imageforworkbilateralnew,opencv_imgproc.CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();

                //resize the effect image to the photo size
                opencv_imgproc.resize(imageforworkbilateralnew, tempimgforbilate,
                        new opencv_core.Size(wscalebilateral,hscalebilateral));


                //convert image to gray and edge images

                gray = imageforworkbilateral.clone();
                opencv_imgproc.cvtColor(imageforworkbilateral, gray, opencv_imgproc.CV_BGR2GRAY);
                edge = gray.clone();
                opencv_imgproc.adaptiveThreshold(gray, edge, 255, opencv_imgproc.ADAPTIVE_THRESH_MEAN_C, opencv_imgproc.THRESH_BINARY, 9, 2.0);
                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                // Three channels are needed so the mask can be inverted and ORed with the
                // three-channel effect image.
                opencv_imgproc.cvtColor(edge,destinationtemp,opencv_imgproc.CV_GRAY2BGR);
                // Inverting the mask before the OR swaps the roles of edges and flat areas, so
                // lines become white and the effect image fills the rest.
                opencv_core.bitwise_not(destinationtemp,destinationtemp);
                opencv_core.bitwise_or(destinationtemp, tempimgforbilate, destination);
                opencv_imgproc.cvtColor(destination,destination,opencv_imgproc.CV_RGB2RGBA);
                return null;

            } catch (Exception e) {

                return null;

            }

        }

        protected void onCancelled() {
            super.onCancelled();
            this.cancel(true);
        }

        protected void onPostExecute(String result) {

            try {
                Frame framecartoon = null;

                framecartoon = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(framecartoon);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                gray.release();
                edge.release();
                destination.release();
                destinationtemp.release();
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
            } catch (Exception e) {
            }
        }
    }

    /**
     * OR-blends the photo with the bluebird drawable, so no channel value ever decreases.
     */
    class MyAsynTaskforcartoon14 extends AsyncTask<String, String, String> {

        Bitmap itemforwork = null;
        opencv_core.Mat destination = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;

        @Override
        protected String doInBackground(String... params) {

            try {
                operate = true;

                itemforwork = BitmapFactory.decodeResource(getResources(), R.drawable.bluebird);

                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int hscalebilateral = fragmentcartoonstartup.getHeight();
                int wscalebilateral = fragmentcartoonstartup.getWidth();

                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateral,hscalebilateral), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                opencv_imgproc.cvtColor(imageforworkbilateral,imageforworkbilateral,opencv_imgproc.CV_RGBA2RGB);

                int hscalebilateralnew = itemforwork.getHeight();
                int wscalebilateralnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateralnew,hscalebilateralnew), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                opencv_imgproc.cvtColor(imageforworkbilateralnew,imageforworkbilateralnew,opencv_imgproc.CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();

                //resize the effect image to the photo size
                opencv_imgproc.resize(imageforworkbilateralnew, tempimgforbilate,
                        new opencv_core.Size(wscalebilateral,hscalebilateral));

                destination = imageforworkbilateral.clone();
                // This is a per-channel OR of photo and effect. Bits only get set, so every value
                // stays the same or rises, e.g. 100 | 37 = 101.
                opencv_core.bitwise_or(imageforworkbilateral, tempimgforbilate, destination);
                opencv_imgproc.cvtColor(destination,destination,opencv_imgproc.CV_RGB2RGBA);
                return null;

            } catch (Exception e) {

                return null;

            }

        }

        protected void onCancelled() {
            super.onCancelled();
            this.cancel(true);
        }

        protected void onPostExecute(String result) {

            try {
                Frame framecartoon = null;

                framecartoon = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(framecartoon);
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
            } catch (Exception e) {
            }
        }
    }

    /**
     * OR-blends the photo with the goldwater drawable and is otherwise identical to
     * MyAsynTaskforcartoon14.
     */
    class MyAsynTaskforcartoon13 extends AsyncTask<String, String, String> {

        Bitmap itemforwork = null;
        opencv_core.Mat destination = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;

        @Override
        protected String doInBackground(String... params) {

            try {
                operate = true;

                itemforwork = BitmapFactory.decodeResource(getResources(), R.drawable.goldwater);

                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int hscalebilateral = fragmentcartoonstartup.getHeight();
                int wscalebilateral = fragmentcartoonstartup.getWidth();

                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateral,hscalebilateral), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                opencv_imgproc.cvtColor(imageforworkbilateral,imageforworkbilateral,opencv_imgproc.CV_RGBA2RGB);

                int hscalebilateralnew = itemforwork.getHeight();
                int wscalebilateralnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateralnew,hscalebilateralnew), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                opencv_imgproc.cvtColor(imageforworkbilateralnew,imageforworkbilateralnew,opencv_imgproc.CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();

                //resize the effect image to the photo size
                opencv_imgproc.resize(imageforworkbilateralnew, tempimgforbilate,
                        new opencv_core.Size(wscalebilateral,hscalebilateral));

                destination = imageforworkbilateral.clone();
                // Same OR blend as in MyAsynTaskforcartoon14, using the goldwater effect.
                opencv_core.bitwise_or(imageforworkbilateral, tempimgforbilate, destination);
                opencv_imgproc.cvtColor(destination,destination,opencv_imgproc.CV_RGB2RGBA);
                return null;

            } catch (Exception e) {

                return null;

            }

        }

        protected void onCancelled() {
            super.onCancelled();
            this.cancel(true);
        }

        protected void onPostExecute(String result) {

            try {
                Frame framecartoon = null;

                framecartoon = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(framecartoon);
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
            } catch (Exception e) {
            }
        }
    }

    /**
     * AND-blends the photo with the glasslight drawable, so no channel value ever increases.
     */
    class MyAsynTaskforcartoon12 extends AsyncTask<String, String, String> {

        Bitmap itemforwork = null;
        opencv_core.Mat destination = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;

        @Override
        protected String doInBackground(String... params) {

            try {
                operate = true;

                itemforwork = BitmapFactory.decodeResource(getResources(), R.drawable.glasslight);

                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int hscalebilateral = fragmentcartoonstartup.getHeight();
                int wscalebilateral = fragmentcartoonstartup.getWidth();

                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateral,hscalebilateral), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                opencv_imgproc.cvtColor(imageforworkbilateral,imageforworkbilateral,opencv_imgproc.CV_RGBA2RGB);

                int hscalebilateralnew = itemforwork.getHeight();
                int wscalebilateralnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateralnew,hscalebilateralnew), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                opencv_imgproc.cvtColor(imageforworkbilateralnew,imageforworkbilateralnew,opencv_imgproc.CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();

                //resize the effect image to the photo size
                opencv_imgproc.resize(imageforworkbilateralnew, tempimgforbilate,
                        new opencv_core.Size(wscalebilateral,hscalebilateral));

                destination = imageforworkbilateral.clone();
                // This is a per-channel AND. Bits only get cleared, so every value stays the same
                // or falls, e.g. 100 & 37 = 36.
                opencv_core.bitwise_and(imageforworkbilateral, tempimgforbilate, destination);
                opencv_imgproc.cvtColor(destination,destination,opencv_imgproc.CV_RGB2RGBA);
                return null;

            } catch (Exception e) {

                return null;

            }

        }

        protected void onCancelled() {
            super.onCancelled();
            this.cancel(true);
        }

        protected void onPostExecute(String result) {

            try {
                Frame framecartoon = null;

                framecartoon = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(framecartoon);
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
            } catch (Exception e) {
            }
        }
    }

}
