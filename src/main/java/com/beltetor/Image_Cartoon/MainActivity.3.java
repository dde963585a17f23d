package com.beltetor.Image_Cartoon;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import org.bytedeco.javacpp.opencv_core;
import org.bytedeco.javacpp.opencv_core.Mat;
import org.bytedeco.javacpp.opencv_imgproc;
import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.OpenCVFrameConverter;

import static org.bytedeco.javacpp.opencv_core.IPL_DEPTH_8U;
import static org.bytedeco.javacpp.opencv_core.bitwise_and;
import static org.bytedeco.javacpp.opencv_core.bitwise_not;
import static org.bytedeco.javacpp.opencv_core.bitwise_or;
import static org.bytedeco.javacpp.opencv_imgproc.CV_ADAPTIVE_THRESH_MEAN_C;
import static org.bytedeco.javacpp.opencv_imgproc.CV_BGR2GRAY;
import static org.bytedeco.javacpp.opencv_imgproc.CV_GRAY2RGB;
import static org.bytedeco.javacpp.opencv_imgproc.CV_RGB2RGBA;
import static org.bytedeco.javacpp.opencv_imgproc.CV_RGBA2RGB;
import static org.bytedeco.javacpp.opencv_imgproc.CV_THRESH_BINARY;
import static org.bytedeco.javacpp.opencv_imgproc.cvtColor;

// Activity holding the shared image and dialog state, the lifecycle and back-press
// handling, and background tasks that apply cartoon-style filters to the picked picture.
public class MainActivity extends AppCompatActivity {

    /**
     * Pending callbacks and messages on this handler are all dropped in onPause.
     */
    Handler handler;

    ImageView imgviewmain;
    AlertDialog alertDialog;

    /**
     * Set to true by every filter task; while true, back restores the original picture instead of
     * leaving the activity.
     */
    boolean operate;

    /**
     * Input picture that every filter task reads; back press resets it to originalimage.
     */
    Bitmap mainimage;
    Bitmap outputImage;
    /**
     * Picture restored on back press; if null, back always leaves the activity.
     */
    Bitmap originalimage;
    Bitmap fragmentcartoonstartup;


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed here so the dialog does not outlive the visible activity.
        if(alertDialog!=null && (alertDialog.isShowing())) {
            alertDialog.dismiss();
        }
        if (handler != null) {
            // A null token matches everything, so every queued callback and message is removed,
            // not just one kind.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The first back press after a filter only undoes it; the next back press, with
            // operate false, finishes the activity.
            if(operate && originalimage!=null) {
                operate = false;
                // Pointing mainimage back at the original makes the next filter start from the
                // unfiltered picture.
                mainimage = null;
                mainimage = originalimage;
                imgviewmain.setImageBitmap(originalimage);
            }else {
                finish();
                super.onBackPressed();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    //-----------Cartoonification: palette image OR-ed onto the picture------------------------
    class MyAsynTaskforcartoon22 extends AsyncTask<String, String, String> {

        /**
         * Built in doInBackground and read in onPostExecute. If any step throws, later fields stay
         * null, the failure in onPostExecute is caught, and the remaining releases and the dialog
         * dismissal are skipped.
         */
        Mat destination = null;
        public Mat tempimgforbilate = null;

        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();

        /**
         * Looked up when the task object is constructed, so the layout must already be set on the
         * activity.
         */
        ImageView imgviewfragmentcartoon = (ImageView)findViewById(R.id.imageView);


        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        Mat imageforworkbilateralnew = null;

        Bitmap itemforwork = null;

        @Override
        protected String doInBackground(String... params) {
            //Processing on mat
            try{
                // Marks that a filtered result will replace the picture, so back press undoes it.
                operate = true;

                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.multicolorpal);
                // The source dimensions read here set the size of the palette after resizing and
                // of the output.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);

                int heightbilat = fragmentcartoonstartup.getHeight();
                int widthbilat = fragmentcartoonstartup.getWidth();

                // Four 8-bit channels give the same 4 bytes per pixel as ARGB_8888. For 800x600
                // that is 1,920,000 bytes, which must hold everything copyPixelsToBuffer writes.
                imgbilateral = opencv_core.IplImage.create( opencv_core.cvSize(widthbilat,heightbilat), IPL_DEPTH_8U, 4);
                // The copy forces ARGB_8888 whatever the source config, so the byte layout matches
                // the 4-channel image above.
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat( imgbilateral );
                // ARGB_8888 pixels sit in memory as R,G,B,A bytes, hence RGBA2RGB. Dropping alpha
                // gives three channels, the same as the palette, as the bitwise step needs.
                cvtColor(imageforworkbilateral,imageforworkbilateral, CV_RGBA2RGB);

                int heightbilatnew = itemforwork.getHeight();
                int widthbilatnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create( opencv_core.cvSize(widthbilatnew,heightbilatnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat( imgbilateralnew );
                cvtColor(imageforworkbilateralnew,imageforworkbilateralnew, CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();
                // The palette is stretched to exactly the source width and height, ignoring its
                // aspect ratio. bitwise_or needs both inputs of equal size and type.
                opencv_imgproc.resize(imageforworkbilateralnew,tempimgforbilate,new opencv_core.Size(widthbilat,heightbilat));

                destination = tempimgforbilate.clone();
                // Per-channel bitwise OR, so the result is never darker than either input in any
                // channel. For example, 80 | 15 = 95 and 0 | 200 = 200.
                bitwise_or(imageforworkbilateral,tempimgforbilate,destination);
                // Restores four channels, the same layout the input was copied from.
                opencv_imgproc.cvtColor(destination,destination, CV_RGB2RGBA);
            }catch (Exception ee){

                return null;
            }
            return null;

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String resultss) {


            try {
                Frame _outputfile;

                // Runs on the UI thread. Conversion happens before destination is released below,
                // because it reads destination's pixels.
                _outputfile = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(_outputfile);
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
                // Closed only after the result is on screen. Any exception above skips this line.
                alertDialog.dismiss();
            }catch (Exception ee){

            }
        }
    }


    //-----------Cartoonification: edge mask AND-ed with the palette image------------------------
    class MyAsynTaskforcartoon23 extends AsyncTask<String, String, String> {

        Mat gray=null;
        Mat edge =null;
        Mat destination = null;
        Mat destinationtemp = null;
        public Mat tempimgforbilate = null;

        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();

        ImageView imgviewfragmentcartoon = (ImageView)findViewById(R.id.imageView);

        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        Mat imageforworkbilateralnew = null;

        Bitmap itemforwork = null;

        @Override
        protected String doInBackground(String... params) {
            //Processing on mat
            try{
                operate = true;

                // Steps up to the resize match MyAsynTaskforcartoon22: both images become
                // 3-channel 8-bit Mats at the source size.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.multicolorpal);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);

                int heightbilat = fragmentcartoonstartup.getHeight();
                int widthbilat = fragmentcartoonstartup.getWidth();

                imgbilateral = opencv_core.IplImage.create( opencv_core.cvSize(widthbilat,heightbilat), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat( imgbilateral );
                cvtColor(imageforworkbilateral,imageforworkbilateral, CV_RGBA2RGB);

                int heightbilatnew = itemforwork.getHeight();
                int widthbilatnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create( opencv_core.cvSize(widthbilatnew,heightbilatnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat( imgbilateralnew );
                cvtColor(imageforworkbilateralnew,imageforworkbilateralnew, CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();
                opencv_imgproc.resize(imageforworkbilateralnew,tempimgforbilate,new opencv_core.Size(widthbilat,heightbilat));

                //Converting Mat into gray scale and then implementing bitwise calculations

                gray = imageforworkbilateral.clone();
                // adaptiveThreshold accepts only a single-channel 8-bit image, so the picture is
                // reduced to one channel first.
                opencv_imgproc.cvtColor(imageforworkbilateral,gray, CV_BGR2GRAY);
                edge = gray.clone();
                // Each pixel is compared with the mean of its 9x9 neighbourhood minus 2. It
                // becomes 255 if greater, else 0. With a local mean of 120 the cut-off is 118: 119
                // gives 255, 117 gives 0. Dark lines become 0 and flat areas 255. The block size
                // must be odd and above 1.
                opencv_imgproc.adaptiveThreshold(gray, edge, 255, CV_ADAPTIVE_THRESH_MEAN_C, CV_THRESH_BINARY, 9, 2);

                destinationtemp = imageforworkbilateral.clone();
                // Cloned before destinationtemp is overwritten, giving an output Mat at source
                // size with three channels.
                destination = destinationtemp.clone();
                // The mask is copied into all three channels so it matches the palette for
                // bitwise_and.
                opencv_imgproc.cvtColor(edge,destinationtemp, CV_GRAY2RGB);
                // Where the mask is 255 the palette colour passes through; where it is 0 the pixel
                // is black. The result is black outlines over palette colours.
                bitwise_and(destinationtemp,tempimgforbilate, destination);
                opencv_imgproc.cvtColor(destination,destination, CV_RGB2RGBA);
            }catch (Exception ee){

                return null;
            }
            return null;

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String resultss) {


            try {
                Frame _outputfile;

                _outputfile = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(_outputfile);
                // Native buffers are released only after the displayed bitmap has been produced
                // from destination.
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
            }catch (Exception ee){

            }
        }
    }

    //-----------Cartoonification: inverted edge mask AND-ed with the palette image------------------------
    class MyAsynTaskforcartoon24 extends AsyncTask<String, String, String> {

        Mat gray=null;
        Mat edge =null;
        Mat destination = null;
        Mat destinationtemp = null;
        public Mat tempimgforbilate = null;

        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();

        ImageView imgviewfragmentcartoon = (ImageView)findViewById(R.id.imageView);

        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        Mat imageforworkbilateralnew = null;

        Bitmap itemforwork = null;

        @Override
        protected String doInBackground(String... params) {
            //Processing on mat
            try{
                operate = true;

                // Preparation and thresholding are the same as in MyAsynTaskforcartoon23.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.multicolorpal);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);

                int heightbilat = fragmentcartoonstartup.getHeight();
                int widthbilat = fragmentcartoonstartup.getWidth();

                imgbilateral = opencv_core.IplImage.create( opencv_core.cvSize(widthbilat,heightbilat), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat( imgbilateral );
                cvtColor(imageforworkbilateral,imageforworkbilateral, CV_RGBA2RGB);

                int heightbilatnew = itemforwork.getHeight();
                int widthbilatnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create( opencv_core.cvSize(widthbilatnew,heightbilatnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat( imgbilateralnew );
                cvtColor(imageforworkbilateralnew,imageforworkbilateralnew, CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();
                opencv_imgproc.resize(imageforworkbilateralnew,tempimgforbilate,new opencv_core.Size(widthbilat,heightbilat));

                /*converting Mat into gray scale and then implementing bitwise calculations*/

                gray = imageforworkbilateral.clone();
                opencv_imgproc.cvtColor(imageforworkbilateral,gray, CV_BGR2GRAY);
                edge = gray.clone();
                opencv_imgproc.adaptiveThreshold(gray, edge, 255, CV_ADAPTIVE_THRESH_MEAN_C, CV_THRESH_BINARY, 9, 2);

                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                opencv_imgproc.cvtColor(edge,destinationtemp, CV_GRAY2RGB);
                // After inversion, lines are 255 and flat areas are 0.
                bitwise_not(destinationtemp,destinationtemp);
                // Palette colours show only along the lines; everything else is black.
                bitwise_and(destinationtemp,tempimgforbilate, destination);
                opencv_imgproc.cvtColor(destination,destination, CV_RGB2RGBA);
            }catch (Exception ee){

                return null;
            }
            return null;

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String resultss) {


            try {
                Frame _outputfile;

                _outputfile = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(_outputfile);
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
            }catch (Exception ee){

            }
        }
    }

    //-----------Cartoonification: edge mask OR-ed with the palette image------------------------
    class MyAsynTaskforcartoon25 extends AsyncTask<String, String, String> {

        Mat gray=null;
        Mat edge =null;
        Mat destination = null;
        Mat destinationtemp = null;
        public Mat tempimgforbilate = null;

        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();

        ImageView imgviewfragmentcartoon = (ImageView)findViewById(R.id.imageView);

        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        Mat imageforworkbilateralnew = null;

        Bitmap itemforwork = null;

        @Override
        protected String doInBackground(String... params) {
            try{
                operate = true;

                // Preparation and thresholding are the same as in MyAsynTaskforcartoon23.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.multicolorpal);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);

                int heightbilat = fragmentcartoonstartup.getHeight();
                int widthbilat = fragmentcartoonstartup.getWidth();

                imgbilateral = opencv_core.IplImage.create( opencv_core.cvSize(widthbilat,heightbilat), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat( imgbilateral );
                cvtColor(imageforworkbilateral,imageforworkbilateral, CV_RGBA2RGB);

                int heightbilatnew = itemforwork.getHeight();
                int widthbilatnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create( opencv_core.cvSize(widthbilatnew,heightbilatnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat( imgbilateralnew );
                cvtColor(imageforworkbilateralnew,imageforworkbilateralnew, CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();
                opencv_imgproc.resize(imageforworkbilateralnew,tempimgforbilate,new opencv_core.Size(widthbilat,heightbilat));

                /*converting Mat into gray scale and then implementing bitwise calculations*/

                gray = imageforworkbilateral.clone();
                opencv_imgproc.cvtColor(imageforworkbilateral,gray, CV_BGR2GRAY);
                edge = gray.clone();
                opencv_imgproc.adaptiveThreshold(gray, edge, 255, CV_ADAPTIVE_THRESH_MEAN_C, CV_THRESH_BINARY, 9, 2);

                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                opencv_imgproc.cvtColor(edge,destinationtemp, CV_GRAY2RGB);
                // OR with a 255 mask gives white and with a 0 mask keeps the palette colour, so
                // lines take palette colours on a white background.
                bitwise_or(destinationtemp,tempimgforbilate, destination);
                opencv_imgproc.cvtColor(destination,destination, CV_RGB2RGBA);
            }catch (Exception ee){

                return null;
            }
            return null;

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String resultss) {


            try {
                Frame _outputfile;

                _outputfile = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(_outputfile);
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
            }catch (Exception ee){

            }
        }
    }

    //-----------Cartoonification: inverted edge mask OR-ed with the palette image------------------------
    class MyAsynTaskforcartoon26 extends AsyncTask<String, String, String> {

        Mat gray=null;
        Mat edge =null;
        Mat destination = null;
        Mat destinationtemp = null;
        public Mat tempimgforbilate = null;

        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();

        ImageView imgviewfragmentcartoon = (ImageView)findViewById(R.id.imageView);

        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        Mat imageforworkbilateralnew = null;

        Bitmap itemforwork = null;

        @Override
        protected String doInBackground(String... params) {
            //Processing on mat
            try{
                operate = true;

                // Preparation and thresholding are the same as in MyAsynTaskforcartoon23.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.multicolorpal);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);

                int heightbilat = fragmentcartoonstartup.getHeight();
                int widthbilat = fragmentcartoonstartup.getWidth();

                imgbilateral = opencv_core.IplImage.create( opencv_core.cvSize(widthbilat,heightbilat), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat( imgbilateral );
                cvtColor(imageforworkbilateral,imageforworkbilateral, CV_RGBA2RGB);

                int heightbilatnew = itemforwork.getHeight();
                int widthbilatnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create( opencv_core.cvSize(widthbilatnew,heightbilatnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat( imgbilateralnew );
                cvtColor(imageforworkbilateralnew,imageforworkbilateralnew, CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();
                opencv_imgproc.resize(imageforworkbilateralnew,tempimgforbilate,new opencv_core.Size(widthbilat,heightbilat));

                /*converting Mat into gray scale and then implementing bitwise calculations*/

                gray = imageforworkbilateral.clone();
                opencv_imgproc.cvtColor(imageforworkbilateral,gray, CV_BGR2GRAY);
                edge = gray.clone();
                opencv_imgproc.adaptiveThreshold(gray, edge, 255, CV_ADAPTIVE_THRESH_MEAN_C, CV_THRESH_BINARY, 9, 2);

                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                opencv_imgproc.cvtColor(edge,destinationtemp, CV_GRAY2RGB);
                // After inversion, lines are 255 and flat areas are 0.
                bitwise_not(destinationtemp,destinationtemp);
                // Lines turn white and flat areas keep the palette colours.
                bitwise_or(destinationtemp,tempimgforbilate, destination);
                opencv_imgproc.cvtColor(destination,destination, CV_RGB2RGBA);

            }catch (Exception ee){

                return null;
            }
            return null;

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String resultss) {


            try {
                Frame _outputfile;

                _outputfile = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(_outputfile);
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
            }catch (Exception ee){

            }
        }
    }




}
