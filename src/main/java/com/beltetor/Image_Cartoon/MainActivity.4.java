package com.beltetor.Image_Cartoon;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.OpenCVFrameConverter;

import static org.bytedeco.javacpp.opencv_core.IplImage;
import static org.bytedeco.javacpp.opencv_core.Mat;
import static org.bytedeco.javacpp.opencv_core.Size;
import static org.bytedeco.javacpp.opencv_core.bitwise_and;
import static org.bytedeco.javacpp.opencv_core.bitwise_not;
import static org.bytedeco.javacpp.opencv_core.bitwise_or;
import static org.bytedeco.javacpp.opencv_core.cvSize;
import static org.bytedeco.javacpp.opencv_imgproc.ADAPTIVE_THRESH_MEAN_C;
import static org.bytedeco.javacpp.opencv_imgproc.COLOR_BGR2GRAY;
import static org.bytedeco.javacpp.opencv_imgproc.COLOR_GRAY2RGB;
import static org.bytedeco.javacpp.opencv_imgproc.COLOR_RGB2RGBA;
import static org.bytedeco.javacpp.opencv_imgproc.COLOR_RGBA2RGB;
import static org.bytedeco.javacpp.opencv_imgproc.THRESH_BINARY;
import static org.bytedeco.javacpp.opencv_imgproc.adaptiveThreshold;
import static org.bytedeco.javacpp.opencv_imgproc.cvtColor;
import static org.bytedeco.javacpp.opencv_imgproc.resize;

/**
 * Holds the shared state of the activity and several background tasks that
 * blend the picture with palette images to give colour effects.
 */
public class MainActivity extends AppCompatActivity
{
	Bitmap mainimage;                                                                 //will contain the image choosed by the user to work on.
	Bitmap fragmentcartoonstartup;                                                    //We also create this duplicate to work with
    boolean operate=false;
    /**
     * Holds the last result shown by any task; each task overwrites it.
     */
    Bitmap outputImage;
    /**
     * Every task dismisses this in onPostExecute, so it must be assigned before a task is
     * executed.
     */
    AlertDialog alertDialog;

    //This class combines the picture with the multicolour palette using bitwise AND
	class MyAsynTaskforcartoon21 extends AsyncTask<String, String, String>
	{
		org.bytedeco.javacpp.opencv_core.Mat destination = null;              //Destination image which will be the final outcome image
        public Mat tempimgforbilate = null;                                   //Palette resized to the image size
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();   //Object to convert Frame to Bitmap

        /**
         * findViewById runs when the task object is built, so the task must be created after the
         * layout holding R.id.imageView is set.
         */
        ImageView imgviewfragmentcartoon = (ImageView)findViewById(R.id.imageView);
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();//Object to convert Mat to Frame
        IplImage imgbilateral=null;                                  //IPL image for the original picture
        Bitmap bmapforipibilateral=null;                             //Bitmap for IPL image
        Mat imageforworkbilateral=null;                              //Matrix for IPL image

        IplImage imgbilateralnew=null;                                  //IPL image for the colour pallete
        Bitmap bmapforipibilateralnew=null;                             //Bitmap for IPL image
        Mat imageforworkbilateralnew=null;

        Bitmap itemforwork=null;                                      //Pallete of colours to fill the image
		@Override
		protected String doInBackground(String... params)
		{
			// Any exception skips the remaining steps and nothing is reported; destination may
			// then still be null when onPostExecute runs.
			try
			{
				operate=true;
                // The palette's size need not match the picture, because it is resized below.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.multicolorpal);

				// mainimage must be set before any task runs.
				fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
				int rowsimageori = fragmentcartoonstartup.getHeight();
				int colsimageori = fragmentcartoonstartup.getWidth();

				// Depth 8 with 4 channels gives 4 bytes per pixel, the same byte layout as an
				// ARGB_8888 bitmap, so copyPixelsToBuffer fills this buffer exactly. With 4
				// channels each row is width*4 bytes and needs no padding. For example, a 640x480
				// picture takes 640*480*4 = 1,228,800 bytes.
				imgbilateral = IplImage.create(cvSize(colsimageori, rowsimageori), 8, 4);
				// The copy forces ARGB_8888 whatever config the source bitmap has; any other
				// config would not match the 4-byte-per-pixel buffer created above.
				bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
				bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
				imageforworkbilateral = new Mat(imgbilateral);
				// Drops the alpha channel so the picture has 3 channels, matching the palette
				// after its own conversion. Bitwise operations need both inputs to share size and
				// type.
				cvtColor(imageforworkbilateral, imageforworkbilateral, COLOR_RGBA2RGB);

                //These below lines of codes load the image pallete into a matrix
                int rowsbilnew = itemforwork.getHeight();
                int colsbilnew = itemforwork.getWidth();

                imgbilateralnew = IplImage.create(cvSize(colsbilnew, rowsbilnew), 8, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat(imgbilateralnew);
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, COLOR_RGBA2RGB);

                tempimgforbilate=imageforworkbilateralnew.clone();
                // Size takes width first, then height. Afterwards the palette has exactly the
                // picture's size, which the bitwise step requires; the palette's own aspect ratio
                // is not kept.
                resize(imageforworkbilateralnew,tempimgforbilate,new Size(colsimageori,rowsimageori));

                destination = tempimgforbilate.clone();

                // Works bit by bit on each channel, so no channel ends up brighter than either
                // input. For example, 200 & 100 = 64.
                bitwise_and(imageforworkbilateral,tempimgforbilate,destination);        //This will provide the final outcome.

                // Adds an alpha channel back so the result has 4 channels again, the same layout
                // the picture came in with.
                cvtColor(destination, destination, COLOR_RGB2RGBA);
			}
			catch (Exception e)
			{
			}
			return null;
		}

		@Override
		protected void onCancelled()
		{
			super.onCancelled();
			cancel(true);
		}

		@Override
		protected void onPostExecute(String result)
		{
			try
			{
				// This runs on the UI thread, so the ImageView can be set here. The conversion
				// must happen before destination is released below.
				Frame frimgconvertarray = converterbilateToMat.convert(destination);
				outputImage = converterToBitmapbiltaeral.convert(frimgconvertarray);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                destination.release();
                tempimgforbilate.release();
                converterToBitmapbiltaeral=null;converterbilateToMat=null;

                // The bitmaps can be recycled here because their pixels were already copied into
                // the IPL buffers.
                itemforwork.recycle();
                imgbilateral.release();bmapforipibilateral.recycle();imageforworkbilateral.release();
                imgbilateralnew.release();bmapforipibilateralnew.recycle();imageforworkbilateralnew.release();

                // Any exception above skips the remaining releases and this dismiss, because the
                // catch is empty.
                alertDialog.dismiss();

			}
			catch (Exception ex)
			{

			}

		}
	}
    //This class combines the edge mask of the picture with the palette using bitwise AND
	class MyAsynTaskforcartoon20 extends AsyncTask<String, String, String>
	{

		Mat gray = null;                   	            //Gray Image
		Mat edge = null;										//Edged Image
		org.bytedeco.javacpp.opencv_core.Mat destination = null;              //Destination image which will be the final outcome image
        Mat destinationtemp=null;
        public Mat tempimgforbilate = null;                                   //Palette resized to the image size
		AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();   //Object to convert Frame to Bitmap

		ImageView imgviewfragmentcartoon = (ImageView)findViewById(R.id.imageView);
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();//Object to convert Mat to Frame
        IplImage imgbilateral=null;                                  //IPL image for the original picture
        Bitmap bmapforipibilateral=null;                             //Bitmap for IPL image
        Mat imageforworkbilateral=null;                              //Matrix for IPL image

        IplImage imgbilateralnew=null;                                  //IPL image for the colour pallete
        Bitmap bmapforipibilateralnew=null;                             //Bitmap for IPL image
        Mat imageforworkbilateralnew=null;

        Bitmap itemforwork=null;

		@Override
		protected String doInBackground(String... params)
		{
			try
			{
				operate=true;
				itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.goldwater);
				fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
				int rowsimageori = fragmentcartoonstartup.getHeight();
				int colsimageori = fragmentcartoonstartup.getWidth();
				// Same 4-byte-per-pixel layout as in MyAsynTaskforcartoon21, which lets the
				// ARGB_8888 copy fill the buffer exactly.
				imgbilateral = IplImage.create(cvSize(colsimageori, rowsimageori), 8, 4);
				bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
				bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
				imageforworkbilateral = new Mat(imgbilateral);
				// Drops alpha so the picture matches the 3-channel palette.
				cvtColor(imageforworkbilateral, imageforworkbilateral, COLOR_RGBA2RGB);

                //These below lines of codes load the image pallete into a matrix
                int rowsbilnew = itemforwork.getHeight();
                int colsbilnew = itemforwork.getWidth();

                imgbilateralnew = IplImage.create(cvSize(colsbilnew, rowsbilnew), 8, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat(imgbilateralnew);
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, COLOR_RGBA2RGB);

                //Below code will resize to Pallete to the original image size from its own size
                tempimgforbilate=imageforworkbilateralnew.clone();
                // Width comes first; the palette must match the picture's size for bitwise_and.
                resize(imageforworkbilateralnew,tempimgforbilate,new Size(colsimageori,rowsimageori));

                gray=imageforworkbilateral.clone();
				// Gives the single-channel 8-bit input that adaptiveThreshold requires.
				cvtColor(imageforworkbilateral, gray, COLOR_BGR2GRAY);   //Converts the original image color to Gray scale

				// adaptiveThreshold uses a 9x9 neighbourhood (the block size must be odd and above
				// 1) and C = 2. A pixel becomes 255 when its gray value is above the neighbourhood
				// mean minus 2, otherwise 0. For example, a mean of 100 gives a threshold of 98,
				// so 99 becomes 255 and 97 becomes 0. Dark lines and edges end up 0 and flat areas
				// end up 255.
				edge=gray.clone();
				//Below line converts the GRAY image to EDGED image.
				adaptiveThreshold(gray, edge, 255, ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 9, 2);

				// Both clones only supply matrices; their contents are overwritten by cvtColor and
				// bitwise_and below.
				destinationtemp = imageforworkbilateral.clone();
                destination=destinationtemp.clone();

                // Expands the one-channel mask to 3 equal channels so it has the palette's size
                // and type for the bitwise step. Each pixel is now either 0,0,0 or 255,255,255.
                cvtColor(edge,destinationtemp,COLOR_GRAY2RGB);

                // With this mask, 255 & p = p and 0 & p = 0, so the palette shows in flat areas
                // and edges turn black.
                bitwise_and(destinationtemp,tempimgforbilate,destination);        //This will provide the final outcome.

                // Back to 4 channels, the layout the picture came in with.
                cvtColor(destination, destination, COLOR_RGB2RGBA);

			}
			catch (Exception e)
			{

			}
			return null;
		}

		@Override
		protected void onCancelled()
		{
			super.onCancelled();
			cancel(true);
		}

		@Override
		protected void onPostExecute(String result)
		{
			try
			{
				// Converted before destination is released below.
				Frame frimgconvertarray = converterbilateToMat.convert(destination);
				outputImage = converterToBitmapbiltaeral.convert(frimgconvertarray);
				imgviewfragmentcartoon.setImageBitmap(outputImage);

				// Native matrices are freed only after outputImage has been built from
				// destination.
				gray.release();edge.release();destination.release();destinationtemp.release();;tempimgforbilate.release();
				converterToBitmapbiltaeral=null;converterbilateToMat=null;

                itemforwork.recycle();
                imgbilateral.release();bmapforipibilateral.recycle();imageforworkbilateral.release();
                imgbilateralnew.release();bmapforipibilateralnew.recycle();imageforworkbilateralnew.release();

				// Skipped if any call above throws, because the catch is empty.
				alertDialog.dismiss();

			}
			catch (Exception ex)
			{

			}

		}
	}

    //This class combines the inverted edge mask of the picture with the palette using bitwise AND
    class MyAsynTaskforcartoon19 extends AsyncTask<String, String, String>
    {

        Mat gray = null;                            //Gray Image
        Mat edge = null;                            //Edged Image
        org.bytedeco.javacpp.opencv_core.Mat destination = null;              //Destination image which will be the final outcome image
        Mat destinationtemp=null;
        public Mat tempimgforbilate = null;                                   //Palette resized to the image size
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();   //Object to convert Frame to Bitmap

        ImageView imgviewfragmentcartoon = (ImageView)findViewById(R.id.imageView);
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();//Object to convert Mat to Frame
        IplImage imgbilateral=null;                                  //IPL image for the original picture
        Bitmap bmapforipibilateral=null;                             //Bitmap for IPL image
        Mat imageforworkbilateral=null;                              //Matrix for IPL image

        IplImage imgbilateralnew=null;                                  //IPL image for the colour pallete
        Bitmap bmapforipibilateralnew=null;                             //Bitmap for IPL image
        Mat imageforworkbilateralnew=null;

        Bitmap itemforwork=null;

        @Override
        protected String doInBackground(String... params)
        {
            try
            {
                operate=true;
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.goldwater);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int rowsimageori = fragmentcartoonstartup.getHeight();
                int colsimageori = fragmentcartoonstartup.getWidth();
                // Same 4-byte-per-pixel layout as in MyAsynTaskforcartoon21.
                imgbilateral = IplImage.create(cvSize(colsimageori, rowsimageori), 8, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat(imgbilateral);
                cvtColor(imageforworkbilateral, imageforworkbilateral, COLOR_RGBA2RGB);

                //These below lines of codes load the image pallete into a matrix
                int rowsbilnew = itemforwork.getHeight();
                int colsbilnew = itemforwork.getWidth();

                imgbilateralnew = IplImage.create(cvSize(colsbilnew, rowsbilnew), 8, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat(imgbilateralnew);
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, COLOR_RGBA2RGB);

                //Below code will resize to Pallete to the original image size from its own size
                tempimgforbilate=imageforworkbilateralnew.clone();
                // Palette must match the picture's size for the bitwise step.
                resize(imageforworkbilateralnew,tempimgforbilate,new Size(colsimageori,rowsimageori));

                gray=imageforworkbilateral.clone();
                cvtColor(imageforworkbilateral, gray, COLOR_BGR2GRAY);   //Converts the original image color to Gray scale

                edge=gray.clone();
                //Below line converts the GRAY image to EDGED image.
                adaptiveThreshold(gray, edge, 255, ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 9, 2);

                destinationtemp = imageforworkbilateral.clone();
                destination=destinationtemp.clone();

                // Mask is 0 or 255 in all 3 channels before inversion.
                cvtColor(edge,destinationtemp,COLOR_GRAY2RGB);
                // Inverts the mask so edges become 255 and flat areas 0. After the AND, only the
                // edges carry palette colour and the rest is black.
                bitwise_not(destinationtemp,destinationtemp);

                bitwise_and(destinationtemp,tempimgforbilate,destination);        //This will provide the final outcome.

                cvtColor(destination, destination, COLOR_RGB2RGBA);

            }
            catch (Exception e)
            {

            }
            return null;
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String result)
        {
            try
            {
                // Converted before destination is released below.
                Frame frimgconvertarray = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frimgconvertarray);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                gray.release();edge.release();destination.release();destinationtemp.release();;tempimgforbilate.release();
                converterToBitmapbiltaeral=null;converterbilateToMat=null;

                itemforwork.recycle();
                imgbilateral.release();bmapforipibilateral.recycle();imageforworkbilateral.release();
                imgbilateralnew.release();bmapforipibilateralnew.recycle();imageforworkbilateralnew.release();

                // Skipped if any call above throws.
                alertDialog.dismiss();

            }
            catch (Exception ex)
            {

            }

        }
    }

    //This class combines the edge mask of the picture with the palette using bitwise OR
    class MyAsynTaskforcartoon18 extends AsyncTask<String, String, String>
    {

        Mat gray = null;                            //Gray Image
        Mat edge = null;                            //Edged Image
        org.bytedeco.javacpp.opencv_core.Mat destination = null;              //Destination image which will be the final outcome image
        Mat destinationtemp=null;
        public Mat tempimgforbilate = null;                                   //Palette resized to the image size
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();   //Object to convert Frame to Bitmap

        ImageView imgviewfragmentcartoon = (ImageView)findViewById(R.id.imageView);
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();//Object to convert Mat to Frame
        IplImage imgbilateral=null;                                  //IPL image for the original picture
        Bitmap bmapforipibilateral=null;                             //Bitmap for IPL image
        Mat imageforworkbilateral=null;                              //Matrix for IPL image

        IplImage imgbilateralnew=null;                                  //IPL image for the colour pallete
        Bitmap bmapforipibilateralnew=null;                             //Bitmap for IPL image
        Mat imageforworkbilateralnew=null;

        Bitmap itemforwork=null;

        @Override
        protected String doInBackground(String... params)
        {
            try
            {
                operate=true;
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.rose);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int rowsimageori = fragmentcartoonstartup.getHeight();
                int colsimageori = fragmentcartoonstartup.getWidth();
                // Same 4-byte-per-pixel layout as in MyAsynTaskforcartoon21.
                imgbilateral = IplImage.create(cvSize(colsimageori, rowsimageori), 8, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat(imgbilateral);
                cvtColor(imageforworkbilateral, imageforworkbilateral, COLOR_RGBA2RGB);

                //These below lines of codes load the image pallete into a matrix
                int rowsbilnew = itemforwork.getHeight();
                int colsbilnew = itemforwork.getWidth();

                imgbilateralnew = IplImage.create(cvSize(colsbilnew, rowsbilnew), 8, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat(imgbilateralnew);
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, COLOR_RGBA2RGB);

                //Below code will resize to Pallete to the original image size from its own size
                tempimgforbilate=imageforworkbilateralnew.clone();
                // Palette must match the picture's size for bitwise_or.
                resize(imageforworkbilateralnew,tempimgforbilate,new Size(colsimageori,rowsimageori));

                gray=imageforworkbilateral.clone();
                cvtColor(imageforworkbilateral, gray, COLOR_BGR2GRAY);   //Converts the original image color to Gray scale

                edge=gray.clone();
                //Below line converts the GRAY image to EDGED image.
                adaptiveThreshold(gray, edge, 255, ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 9, 2);

                destinationtemp = imageforworkbilateral.clone();
                destination=destinationtemp.clone();

                // Mask is 0 or 255 in all 3 channels.
                cvtColor(edge,destinationtemp,COLOR_GRAY2RGB);

                // 255 | p = 255 and 0 | p = p, so flat areas turn white and the palette shows only
                // along the edges.
                bitwise_or(destinationtemp,tempimgforbilate,destination);        //This will provide the final outcome.

                cvtColor(destination, destination, COLOR_RGB2RGBA);

            }
            catch (Exception e)
            {

            }
            return null;
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String result)
        {
            try
            {
                // Converted before destination is released below.
                Frame frimgconvertarray = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frimgconvertarray);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                gray.release();edge.release();destination.release();destinationtemp.release();;tempimgforbilate.release();
                converterToBitmapbiltaeral=null;converterbilateToMat=null;

                itemforwork.recycle();
                imgbilateral.release();bmapforipibilateral.recycle();imageforworkbilateral.release();
                imgbilateralnew.release();bmapforipibilateralnew.recycle();imageforworkbilateralnew.release();

                // Skipped if any call above throws.
                alertDialog.dismiss();

            }
            catch (Exception ex)
            {

            }

        }
    }

    //This class combines the inverted edge mask of the picture with the palette using bitwise OR
    class MyAsynTaskforcartoon17 extends AsyncTask<String, String, String>
    {

        Mat gray = null;                            //Gray Image
        Mat edge = null;                            //Edged Image
        org.bytedeco.javacpp.opencv_core.Mat destination = null;              //Destination image which will be the final outcome image
        Mat destinationtemp=null;
        public Mat tempimgforbilate = null;                                   //Palette resized to the image size
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();   //Object to convert Frame to Bitmap

        ImageView imgviewfragmentcartoon = (ImageView)findViewById(R.id.imageView);
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();//Object to convert Mat to Frame
        IplImage imgbilateral=null;                                  //IPL image for the original picture
        Bitmap bmapforipibilateral=null;                             //Bitmap for IPL image
        Mat imageforworkbilateral=null;                              //Matrix for IPL image

        IplImage imgbilateralnew=null;                                  //IPL image for the colour pallete
        Bitmap bmapforipibilateralnew=null;                             //Bitmap for IPL image
        Mat imageforworkbilateralnew=null;

        Bitmap itemforwork=null;

        @Override
        protected String doInBackground(String... params)
        {
            try
            {
                operate=true;
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.rose);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int rowsimageori = fragmentcartoonstartup.getHeight();
                int colsimageori = fragmentcartoonstartup.getWidth();
                // Same 4-byte-per-pixel layout as in MyAsynTaskforcartoon21.
                imgbilateral = IplImage.create(cvSize(colsimageori, rowsimageori), 8, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat(imgbilateral);
                cvtColor(imageforworkbilateral, imageforworkbilateral, COLOR_RGBA2RGB);

                //These below lines of codes load the image pallete into a matrix
                int rowsbilnew = itemforwork.getHeight();
                int colsbilnew = itemforwork.getWidth();

                imgbilateralnew = IplImage.create(cvSize(colsbilnew, rowsbilnew), 8, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat(imgbilateralnew);
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, COLOR_RGBA2RGB);

                //Below code will resize to Pallete to the original image size from its own size
                tempimgforbilate=imageforworkbilateralnew.clone();
                // Palette must match the picture's size for bitwise_or.
                resize(imageforworkbilateralnew,tempimgforbilate,new Size(colsimageori,rowsimageori));

                gray=imageforworkbilateral.clone();
                cvtColor(imageforworkbilateral, gray, COLOR_BGR2GRAY);   //Converts the original image color to Gray scale

                edge=gray.clone();
                //Below line converts the GRAY image to EDGED image.
                adaptiveThreshold(gray, edge, 255, ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 9, 2);

                destinationtemp = imageforworkbilateral.clone();
                destination=destinationtemp.clone();

                // Mask is 0 or 255 in all 3 channels before inversion.
                cvtColor(edge,destinationtemp,COLOR_GRAY2RGB);

                // After inversion, edges are 255, so with the OR the edges turn white and the
                // palette fills the flat areas.
                bitwise_not(destinationtemp,destinationtemp);

                bitwise_or(destinationtemp,tempimgforbilate,destination);        //This will provide the final outcome.

                cvtColor(destination, destination, COLOR_RGB2RGBA);

            }
            catch (Exception e)
            {

            }
            return null;
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String result)
        {
            try
            {
                // Converted before destination is released below.
                Frame frimgconvertarray = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frimgconvertarray);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                gray.release();edge.release();destination.release();destinationtemp.release();;tempimgforbilate.release();
                converterToBitmapbiltaeral=null;converterbilateToMat=null;

                itemforwork.recycle();
                imgbilateral.release();bmapforipibilateral.recycle();imageforworkbilateral.release();
                imgbilateralnew.release();bmapforipibilateralnew.recycle();imageforworkbilateralnew.release();

                // Skipped if any call above throws.
                alertDialog.dismiss();

            }
            catch (Exception ex)
            {

            }

        }
    }
}
