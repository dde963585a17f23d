package com.beltetor.Image_Cartoon;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import org.bytedeco.javacpp.opencv_core;
import org.bytedeco.javacpp.opencv_imgproc;
import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.OpenCVFrameConverter;

/**
 * Hosts the cartoon effects and the save and share tasks. Each effect task reads mainimage in the
 * background, leaves its result Mat in a field, and converts and shows it in onPostExecute.
 */
public class MainActivity extends AppCompatActivity {

    boolean operate;
    Bitmap mainimage;
    Bitmap outputImage;
    Bitmap fragmentcartoonstartup;
    /**
     * Bitmap that the save and share tasks write out. It has to be set before either task is
     * executed.
     */
    Bitmap saveandshare;

    AlertDialog alertDialog;

    public Toast toast;
    int screenheight;

    /**
     * Outline effect with a texture: edges are filled from the multicolor drawable and everything
     * else goes black.
     */
    class MyAsynTaskforcartoon5 extends AsyncTask<String, String, String> {
        opencv_core.Mat gray = null;
        opencv_core.Mat edge = null;
        opencv_core.Mat destination = null;
        opencv_core.Mat destinationtemp = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        /**
         * Looked up when the task object is constructed, so the task must be created after the
         * layout is set.
         */
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);
        Bitmap itemforwork = null;
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;
        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;

        @Override
        protected String doInBackground(String... aurl) {

            try {
                operate = true;
                itemforwork = BitmapFactory.decodeResource(getResources(), R.drawable.multicolor);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int height = fragmentcartoonstartup.getHeight();
                int width = fragmentcartoonstartup.getWidth();
                // 8-bit depth and 4 channels match the 4 bytes per pixel of ARGB_8888, so the
                // pixel copy fills this buffer exactly. A 1000x800 image needs 3,200,000 bytes.
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(width, height), 8, 4);
                // Forces ARGB_8888 so the byte count matches the image buffer whatever config the
                // source bitmap had.
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Drops alpha. The Mat is reallocated to 3 channels, and every later step assumes
                // 3.
                opencv_imgproc.cvtColor(imageforworkbilateral, imageforworkbilateral, opencv_imgproc.CV_RGBA2RGB);


                int height1 = itemforwork.getHeight();
                // The texture is read at its own size and only scaled to the main image further
                // down.
                imgbilateralnew = opencv_core.IplImage.create(opencv_core.cvSize(itemforwork.getWidth(), height1), 8, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                opencv_imgproc.cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, opencv_imgproc.CV_RGBA2RGB);
                tempimgforbilate = imageforworkbilateralnew.clone();

                // scale the color texture to the size of the main image
                opencv_imgproc.resize(imageforworkbilateralnew, tempimgforbilate, new opencv_core.Size(width, height));


                gray = imageforworkbilateral.clone();
                opencv_imgproc.cvtColor(imageforworkbilateral, gray, opencv_imgproc.COLOR_BGR2GRAY);
                edge = gray.clone();
                double threshold = 255.0;
                int blockSize = 9;
                double c = 2.0;
                // A pixel becomes 255 when it is brighter than its 9x9 neighbourhood mean minus 2,
                // and 0 otherwise, so outlines come out black on white. blockSize must stay odd
                // and greater than 1.
                opencv_imgproc.adaptiveThreshold(gray, edge, threshold, opencv_imgproc.CV_ADAPTIVE_THRESH_MEAN_C,
                        opencv_imgproc.CV_THRESH_BINARY, blockSize, c);
                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                // Three channels are needed so the mask matches the texture in bitwise_and.
                opencv_imgproc.cvtColor(edge, destinationtemp, opencv_imgproc.COLOR_GRAY2RGB);

                // Inverting makes outlines 255 and flat areas 0, so only the outlines will carry
                // texture.
                opencv_core.bitwise_not(destinationtemp, destinationtemp);
                // Both inputs must have the same size and type, which is why the texture was
                // resized to width x height and both are 3-channel. Where the mask is 255 the
                // texture byte survives, and where it is 0 the result is black.
                opencv_core.bitwise_and(destinationtemp, tempimgforbilate, destination);
                // Restores a fourth channel before conversion to a Bitmap.
                opencv_imgproc.cvtColor(destination, destination, opencv_imgproc.CV_RGB2RGBA);


                return null;

            } catch (Exception e) {
                return null;
            }


        }

        protected void onCancelled() {

            super.onCancelled();
            cancel(true);
        }


        @Override
        protected void onPostExecute(String unused) {
            try {
                // Runs on the UI thread, which setImageBitmap requires.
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
                itemforwork.recycle();
                imgbilateral.release();
                bmapforipibilateral.recycle();
                imageforworkbilateral.release();

                imgbilateralnew.release();
                bmapforipibilateralnew.recycle();
                imageforworkbilateralnew.release();
                // The progress dialog closes only after every step above has completed.
                alertDialog.dismiss();

            } catch (Exception e) {

            }


        }


    }


    /**
     * Smoothed colours with black outlines traced from a median-blurred gray copy.
     */
    class MyAsynTaskforcartoon4 extends AsyncTask<String, String, String> {
        opencv_core.Mat tempimgforeffect2 = null;
        opencv_core.Mat gray = null;
        opencv_core.Mat edge = null;
        opencv_core.Mat grayblur = null;
        opencv_core.Mat edgecolor = null;
        opencv_core.Mat destination = null;
        AndroidFrameConverter converterToBitmapeffect2 = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);

        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        @Override
        protected String doInBackground(String... aurl) {

            try {
                operate = true;
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int height = fragmentcartoonstartup.getHeight();
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(fragmentcartoonstartup.getWidth(), height), 8, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                opencv_imgproc.cvtColor(imageforworkbilateral, imageforworkbilateral, opencv_imgproc.CV_RGBA2RGB);


                tempimgforeffect2 = imageforworkbilateral.clone();
                // bilateralFilter cannot work in place, so the result goes to a separate clone.
                // Diameter 9 with colour sigma 9 and space sigma 7 flattens colour regions while
                // keeping edges sharp.
                opencv_imgproc.bilateralFilter(imageforworkbilateral, tempimgforeffect2, 9, 9, 7);

                gray = imageforworkbilateral.clone();
                opencv_imgproc.cvtColor(imageforworkbilateral, gray, opencv_imgproc.COLOR_BGR2GRAY);
                grayblur = gray.clone();
                // The aperture of 7 must be odd. Blurring first stops single-pixel noise from
                // turning into outline specks.
                opencv_imgproc.medianBlur(gray, grayblur, 7);

                edge = gray.clone();
                double threshold = 255.0;
                int blockSize = 9;
                double c = 2.0;
                // Thresholds the blurred gray, not the raw one, so noise does not produce
                // outlines.
                opencv_imgproc.adaptiveThreshold(grayblur, edge, threshold, opencv_imgproc.CV_ADAPTIVE_THRESH_MEAN_C,
                        opencv_imgproc.CV_THRESH_BINARY, blockSize, c);
                edgecolor = imageforworkbilateral.clone();
                opencv_imgproc.cvtColor(edge, edgecolor, opencv_imgproc.COLOR_GRAY2BGR);
                destination = imageforworkbilateral.clone();
                // White mask pixels keep the smoothed colour and black ones become outline. No
                // alpha channel is added back in this effect.
                opencv_core.bitwise_and(edgecolor, tempimgforeffect2, destination);


                return null;

            } catch (Exception e) {
                return null;
            }


        }

        protected void onCancelled() {

            super.onCancelled();
            cancel(true);
        }


        @Override
        protected void onPostExecute(String unused) {
            try {
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapeffect2.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                tempimgforeffect2 = null;
                gray.release();
                edge.release();
                grayblur.release();
                edgecolor.release();
                destination = null;
                converterToBitmapeffect2 = null;
                converterbilateToMat = null;

                imgbilateral.release();

                bmapforipibilateral.recycle();
                imageforworkbilateral.release();

                alertDialog.dismiss();

            } catch (Exception e) {

            }


        }


    }


    /**
     * Outline-only effect: black edges on white, with no colour.
     */
    class MyAsynTaskforcartoon3 extends AsyncTask<String, String, String> {
        opencv_core.Mat gray = null;
        opencv_core.Mat edge = null;
        opencv_core.Mat grayblur = null;
        opencv_core.Mat destination = null;
        AndroidFrameConverter converterToBitmapeffect3 = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);


        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        @Override
        protected String doInBackground(String... aurl) {

            try {
                operate = true;
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int height = fragmentcartoonstartup.getHeight();
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(fragmentcartoonstartup.getWidth(), height), 8, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                opencv_imgproc.cvtColor(imageforworkbilateral, imageforworkbilateral, opencv_imgproc.CV_RGBA2RGB);

                gray = imageforworkbilateral.clone();
                opencv_imgproc.cvtColor(imageforworkbilateral, gray, opencv_imgproc.COLOR_BGR2GRAY);
                grayblur = gray.clone();
                opencv_imgproc.medianBlur(gray, grayblur, 7);
                edge = gray.clone();
                double threshold = 255.0;
                int blockSize = 9;
                double c = 2.0;
                opencv_imgproc.adaptiveThreshold(grayblur, edge, threshold, opencv_imgproc.CV_ADAPTIVE_THRESH_MEAN_C,
                        opencv_imgproc.CV_THRESH_BINARY, blockSize, c);
                destination = imageforworkbilateral.clone();
                // The mask is widened to 3 channels here and then to 4 for the Bitmap.
                opencv_imgproc.cvtColor(edge, destination, opencv_imgproc.COLOR_GRAY2BGR);
                opencv_imgproc.cvtColor(destination, destination, opencv_imgproc.CV_RGB2RGBA);


                return null;

            } catch (Exception e) {
                return null;
            }


        }

        protected void onCancelled() {

            super.onCancelled();
            cancel(true);
        }


        @Override
        protected void onPostExecute(String unused) {
            try {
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

                bmapforipibilateral.recycle();
                imageforworkbilateral.release();

                alertDialog.dismiss();

            } catch (Exception e) {

            }


        }


    }


    /**
     * Like effect 4 but smoothed twice, with the outlines traced from the once-filtered image.
     */
    class MyAsynTaskforcartoon2 extends AsyncTask<String, String, String> {
        opencv_core.Mat tempimgforeffect2 = null;
        opencv_core.Mat pretempimgforeffect2 = null;
        opencv_core.Mat gray = null;
        opencv_core.Mat edge = null;
        opencv_core.Mat grayblur = null;
        opencv_core.Mat edgecolor = null;
        opencv_core.Mat destination = null;
        AndroidFrameConverter converterToBitmapeffect2 = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);

        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;
        opencv_core.IplImage imgbilateral = null;

        @Override
        protected String doInBackground(String... aurl) {

            try {

                operate = true;
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);

                int height = fragmentcartoonstartup.getHeight();
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(fragmentcartoonstartup.getWidth(), height), 8, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                opencv_imgproc.cvtColor(imageforworkbilateral, imageforworkbilateral, opencv_imgproc.CV_RGBA2RGB);

                pretempimgforeffect2 = imageforworkbilateral.clone();
                // First pass uses diameter 10, colour sigma 15 and space sigma 5. Output goes to a
                // separate Mat because the filter cannot run in place.
                opencv_imgproc.bilateralFilter(imageforworkbilateral, pretempimgforeffect2, 10, 15, 5);
                tempimgforeffect2 = pretempimgforeffect2.clone();
                // A second pass on the first result deepens the flat-colour look.
                opencv_imgproc.bilateralFilter(pretempimgforeffect2, tempimgforeffect2, 9, 9, 7);

                gray = pretempimgforeffect2.clone();
                // Edges come from the once-filtered image, not from the double-filtered one.
                opencv_imgproc.cvtColor(pretempimgforeffect2, gray, opencv_imgproc.COLOR_BGR2GRAY);
                grayblur = gray.clone();
                opencv_imgproc.medianBlur(gray, grayblur, 7);

                edge = gray.clone();
                double threshold = 255.0;
                int blockSize = 9;
                double c = 2.0;
                opencv_imgproc.adaptiveThreshold(grayblur, edge, threshold, opencv_imgproc.CV_ADAPTIVE_THRESH_MEAN_C,
                        opencv_imgproc.CV_THRESH_BINARY, blockSize, c);
                edgecolor = pretempimgforeffect2.clone();
                opencv_imgproc.cvtColor(edge, edgecolor, opencv_imgproc.COLOR_GRAY2BGR);
                destination = pretempimgforeffect2.clone();
                opencv_core.bitwise_and(edgecolor, tempimgforeffect2, destination);
                opencv_imgproc.cvtColor(destination, destination, opencv_imgproc.CV_RGB2RGBA);


                return null;

            } catch (Exception e) {
                return null;
            }


        }

        protected void onCancelled() {

            super.onCancelled();
            cancel(true);
        }


        @Override
        protected void onPostExecute(String unused) {
            try {
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapeffect2.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                tempimgforeffect2.release();
                pretempimgforeffect2.release();
                gray.release();
                edge.release();
                grayblur.release();
                edgecolor.release();
                destination.release();
                fragmentcartoonstartup.recycle();
                converterToBitmapeffect2 = null;
                converterbilateToMat = null;

                bmapforipibilateral.recycle();
                imageforworkbilateral.release();
                imgbilateral.release();
                alertDialog.dismiss();

            } catch (Exception e) {

            }


        }


    }


    /**
     * Plain smoothing with no outlines.
     */
    class MyAsynTaskforcartoon1 extends AsyncTask<String, String, String> {

        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = (ImageView) findViewById(R.id.imageView);
        opencv_core.Mat imageforworkbilateral = null;
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;

        @Override
        protected String doInBackground(String... aurl) {

            try {

                operate = true;

                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int height = fragmentcartoonstartup.getHeight();
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(fragmentcartoonstartup.getWidth(), height), 8, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                opencv_imgproc.cvtColor(imageforworkbilateral, imageforworkbilateral, opencv_imgproc.CV_RGBA2RGB);
                tempimgforbilate = imageforworkbilateral.clone();
                // Diameter 20 with sigmas of 40 gives strong smoothing. The work per pixel grows
                // with the square of the diameter, so this is the heaviest filter in this file.
                opencv_imgproc.bilateralFilter(imageforworkbilateral, tempimgforbilate, 20, 40, 40);


                return null;

            } catch (Exception e) {
                return null;
            }


        }

        protected void onCancelled() {

            super.onCancelled();
            cancel(true);
        }


        @Override
        protected void onPostExecute(String unused) {
            try {
                Frame frame = converterbilateToMat.convert(tempimgforbilate);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                fragmentcartoonstartup = null;
                // Only the field is cleared. The ImageView keeps its own reference to the bitmap.
                outputImage = null;
                converterToBitmapbiltaeral = null;
                converterbilateToMat = null;
                tempimgforbilate.release();
                imgbilateral.release();
                imageforworkbilateral.release();
                alertDialog.dismiss();

            } catch (Exception e) {

            }


        }


    }


    class MyAsynTaskforshareimage extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... aurl) {


            try {
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImageToCartoon");
                if (!dir.exists())
                    dir.mkdirs();
                // The millisecond timestamp gives each save a new file name, so earlier images are
                // not overwritten.
                String fileName = System.currentTimeMillis() + "_profile.jpg";
                File outFile = new File(dir, fileName);
                FileOutputStream out = new FileOutputStream(outFile);
                // Quality 100 keeps the most detail at the cost of file size.
                saveandshare.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

                // The authority must match the provider declared for this package. A content URI
                // is used because plain file URIs cannot be handed to other apps on newer Android.
                Uri uriToImage = FileProvider.getUriForFile(
                        MainActivity.this, getApplicationContext().getPackageName() + ".provider", outFile);

                Intent shareIntent = new Intent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                } else {
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                }
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "");
                // The receiving app reads the image through this content URI.
                shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
                startActivity(Intent.createChooser(shareIntent, "Share this image using"));


            } catch (Exception e) {
                e.printStackTrace();

            }
            return null;
        }

        protected void onCancelled() {

            super.onCancelled();
            cancel(true);
        }


        @Override
        protected void onPostExecute(String unused) {


        }


    }

    class MyAsynTaskforsaveimage extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... aurl) {


            try {
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImageToCartoon");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String fileName = System.currentTimeMillis() + "_profile.jpg";
                File outFile = new File(dir, fileName);
                FileOutputStream out = new FileOutputStream(outFile);
                // Same quality setting as the share task, so saved and shared files match.
                saveandshare.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // Lets the gallery and other media apps index the new file.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outFile.getPath()},
                        new String[]{"image/jpeg"}, null);
                out.flush();
                out.close();


            } catch (Exception e) {
                e.printStackTrace();

            }
            return null;
        }

        protected void onCancelled() {

            super.onCancelled();
            cancel(true);
        }


        @Override
        protected void onPostExecute(String unused) {

            try {

                // Cancels any toast still showing so that repeated saves do not queue up messages.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(getApplicationContext(), "Image saved", Toast.LENGTH_SHORT);
                // Lifts the toast a fifth of the screen height above the bottom. With screenheight
                // 1920 the offset is 384 px. The division is integer, so Math.round has nothing
                // left to round.
                toast.setGravity(Gravity.BOTTOM, 0, Math.round((screenheight) / 5));
                toast.show();
                showfullscreenad();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


}
