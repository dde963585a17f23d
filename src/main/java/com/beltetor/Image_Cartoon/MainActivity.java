/*
 * Lets the user turn a picture, passed in the launching intent as a URI string, into stylised
 * versions with OpenCV, then keep, save or share the result. onCreate loads the picture through
 * Glide into mainimage and originalimage. Each effect button then shows a progress dialog and
 * starts one AsyncTask, which copies mainimage into OpenCV matrices off the main thread and sets
 * the converted result on the image view in onPostExecute. The Apply item copies whatever the view
 * shows back into mainimage, so the next effect works on the filtered picture, while back restores
 * originalimage. Save and share read the bitmap from the image view, not from outputImage, and
 * sharing goes through an interstitial ad when one is loaded. The shared alertDialog, toast,
 * operate and showadnow fields link these paths, so the order in which they are assigned matters.
 */
package com.beltetor.Image_Cartoon;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.google.android.gms.ads.InterstitialAd;
import android.os.Bundle;
import android.util.DisplayMetrics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import org.bytedeco.javacpp.opencv_core;
import org.bytedeco.javacpp.opencv_core.Mat;
import org.bytedeco.javacpp.opencv_imgproc;
import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.OpenCVFrameConverter;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;

import static org.bytedeco.javacpp.opencv_core.IPL_DEPTH_8U;
import static org.bytedeco.javacpp.opencv_core.bitwise_and;
import static org.bytedeco.javacpp.opencv_core.bitwise_not;
import static org.bytedeco.javacpp.opencv_core.bitwise_or;
import static org.bytedeco.javacpp.opencv_imgproc.CV_ADAPTIVE_THRESH_MEAN_C;
import static org.bytedeco.javacpp.opencv_imgproc.CV_RGB2GRAY;
import static org.bytedeco.javacpp.opencv_imgproc.CV_GRAY2RGB;
import static org.bytedeco.javacpp.opencv_imgproc.CV_RGB2RGBA;
import static org.bytedeco.javacpp.opencv_imgproc.CV_RGBA2RGB;
import static org.bytedeco.javacpp.opencv_imgproc.CV_THRESH_BINARY;
import static org.bytedeco.javacpp.opencv_imgproc.cvtColor;
import static org.bytedeco.javacpp.opencv_core.IplImage;
import static org.bytedeco.javacpp.opencv_core.Size;
import static org.bytedeco.javacpp.opencv_core.cvSize;
import static org.bytedeco.javacpp.opencv_imgproc.ADAPTIVE_THRESH_MEAN_C;
import static org.bytedeco.javacpp.opencv_imgproc.COLOR_RGB2GRAY;
import static org.bytedeco.javacpp.opencv_imgproc.COLOR_GRAY2RGB;
import static org.bytedeco.javacpp.opencv_imgproc.COLOR_RGB2RGBA;
import static org.bytedeco.javacpp.opencv_imgproc.COLOR_RGBA2RGB;
import static org.bytedeco.javacpp.opencv_imgproc.THRESH_BINARY;
import static org.bytedeco.javacpp.opencv_imgproc.adaptiveThreshold;
import static org.bytedeco.javacpp.opencv_imgproc.resize;
import static org.bytedeco.javacpp.opencv_imgproc.medianBlur;

/*
 * Activity holding the shared image and dialog state, the lifecycle and back-press
 * handling, and background tasks that apply OpenCV-based cartoon and texture-blend
 * effects to the picked picture.
 * Menu handling and the actions behind it: about dialog, rating, sharing the app,
 * saving or sharing the image, and the interstitial ad shown before sharing.
 * Wires up the effect buttons, each starting its own background task,
 * and loads the picture when the screen opens.
 * Hosts the cartoon effects and the save and share tasks. Each effect task reads mainimage in the
 * background, leaves its result Mat in a field, and converts and shows it in onPostExecute.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The only view that shows the picture. Save, share and Apply take the bitmap from its
     * drawable, so they use whatever it displays at that moment, whether an effect result or the
     * loaded picture.
     */
    ImageView imgviewmain;
    /**
     * Input picture that every filter task reads; back press resets it to originalimage.
     * fragmentcartoonstartup is overwritten by each task with its own copy.
     */
    Bitmap mainimage;                                                                 //will contain the image choosed by the user to work on.
    /**
     * Set to the same Bitmap reference as mainimage when the picture first loads.
     * Picture restored on back press; if null, back always leaves the activity.
     */
    Bitmap originalimage;
    LinearLayout mainview;
    /**
     * Bound in onCreate. Each button's listener starts the task class with the same number; for
     * example, effectseven starts MyAsynTaskforcartoon7.
     */
    ImageButton effectone,effecttwo,effectthree,effectfour,effectfive;
    ImageButton effectsix,effectseven,effecteight,effectnine,effectten;
    ImageButton effecttwelve,effectthirteen,effectfourteen,effectfifteen;
    ImageButton effectsixteen,effectseventeen,effecteighteen,effectnineteen,effecttwenty;
    ImageButton effecttwentyone,effecttwentytwo,effecttwentythree,effecttwentyfour,effecttwentyfive;
    ImageButton effecttwentysix;

    /**
     * outputImage holds the Bitmap produced by whichever task finished most recently; each task
     * overwrites it.
     * saveandshare is the Bitmap that the save and share tasks write out. It has to be set before
     * either task is executed.
     */
    Bitmap outputImage,saveandshare;
    /**
     * Built in onCreate from the "Imagepath" string extra of the launching intent and used once,
     * as the source of the Glide load.
     */
    Uri fileUri;
    /**
     * Display size in pixels from DisplayMetrics, read once in onCreate. screenheight sets the
     * vertical offset of each toast, a fifth of the height above the bottom edge.
     */
    int screenwidth,screenheight;

    /**
     * Starts false here, and every cancel listener below sets it back to false when the user
     * abandons an effect.
     * Set to true by every filter task; while true, back restores the original picture instead of
     * leaving the activity.
     */
    boolean operate=false;

    /**
     * Assigned on the worker thread by the running task from mainimage, and its size gives the
     * width and height of every matrix that task builds. Cleanup differs by task:
     * MyAsynTaskforcartoon1 sets it to null and MyAsynTaskforcartoon2 recycles it, so nothing
     * should read it after a task has ended.
     */
    Bitmap fragmentcartoonstartup;                                                    //We also create this duplicate to work with
    /**
     * Recreated by each showfullscreenad call that finds a loaded ad. onPause clears its queue,
     * which drops a delayed ad display that has not run yet.
     */
    Handler handler;
    /**
     * Only one dialog is referenced at a time. Every effect click and the initial load overwrite
     * this field with a new dialog.
     * Every task dismisses this in onPostExecute, so it must be assigned before a task is
     * executed.
     */
    AlertDialog alertDialog;
    /**
     * Requested in onCreate and again after each close through its listener, because a shown
     * interstitial has to be loaded again before it can appear once more.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * True while an image share is waiting on the ad. The share menu item sets it, and either
     * onAdClosed or the no-ad branch of showfullscreenad starts the share and clears it. The save
     * path does not set it, so an ad shown after a save shares nothing when it closes.
     */
    boolean showadnow=false;
    /**
     * Kept so that the next message can cancel it. Without that cancel, a quick series of toasts
     * would queue and appear one after another.
     */
    public Toast toast;

    /**
     * Returning true makes the action bar show the inflated items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);
        return true;
    }
    /**
     * Dispatches the action bar items. Each handled id returns true so no other handler sees the
     * event, and ids not listed go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.ratethisapp:
                performrate();
                return true;
            case R.id.sharethisapp:
                performsharethisapp();
                return true;
            case R.id.saveimage:
                // The cast throws when the view's drawable is not a BitmapDrawable, and getBitmap
                // on a null drawable throws too. Either way saveandshare stays null and the "No
                // Image to Save" toast appears.
                try
                {
                    // Cleared first so that a bitmap left from an earlier save or share is not
                    // written again when this read fails.
                    saveandshare=null;
                    saveandshare=((BitmapDrawable)imgviewmain.getDrawable()).getBitmap();
                }
                catch (Exception er)
                {
                    er.printStackTrace();
                }
                // The field must hold the bitmap before the save task starts, because the task
                // reads saveandshare on its worker thread instead of taking it as a parameter.
                if(saveandshare!=null) {
                    performsaveimage();
                }
                else
                {
                    // Cancelling the previous toast lets this message replace it at once instead
                    // of waiting until the earlier one times out.
                    if (toast != null) toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "No Image to Save", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM, 0, screenheight / 5);
                    toast.show();
                }
                return true;
            case R.id.shareimage:
                try
                {
                    // Same read as for saving; clearing the field first keeps a stale bitmap from
                    // being shared.
                    saveandshare=null;
                    saveandshare=((BitmapDrawable)imgviewmain.getDrawable()).getBitmap();
                }
                catch (Exception er)
                {
                    er.printStackTrace();
                }
                // The share does not start here. showadnow records the request, and
                // showfullscreenad either shares at once when no ad is loaded or leaves the share
                // to onAdClosed once the ad has been shown.
                if(saveandshare!=null) {
                    showadnow=true;
                    showfullscreenad();
                }
                else
                {
                    if (toast != null) toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "No Image to Share", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM, 0, screenheight / 5);
                    toast.show();
                }
                return true;
            case R.id.about:
                performabout();
                return true;
            case R.id.apply:
                // A null mainimage means the picture never arrived from Glide, or an earlier Apply
                // read no bitmap, so there is nothing to commit.
                if(mainimage!=null) {
                    // operate stays false until an effect task starts after the load, after a back
                    // press that restored the picture, or after a cancelled effect. In those
                    // states the view still shows mainimage, so Apply would change nothing.
                    if (operate == false) {
                        if (toast != null) toast.cancel();
                        toast = Toast.makeText(getApplicationContext(), "Please select a filter to apply", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.BOTTOM, 0, screenheight / 5);
                        toast.show();
                    } else {
                        try {
                            // Commits what the view shows as the input of the next effect, so
                            // effects stack: effect three, then Apply, then effect five runs on
                            // the effect three result. operate stays true and originalimage is
                            // untouched, so back still returns to the picture as loaded.
                            mainimage=null;
                            mainimage = ((BitmapDrawable) imgviewmain.getDrawable()).getBitmap();
                            // Null here means the view held no bitmap. mainimage is then null, and
                            // later effects fail until back restores originalimage.
                            if (mainimage != null) {
                                if (toast != null) toast.cancel();
                                toast = Toast.makeText(getApplicationContext(), "Filter applied to the image", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.BOTTOM, 0, screenheight / 5);
                                toast.show();
                            }
                            else
                            {
                                if (toast != null) toast.cancel();
                                toast = Toast.makeText(getApplicationContext(), "Unable to apply the filter", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.BOTTOM, 0, screenheight / 5);
                                toast.show();
                            }
                        }
                        catch (Exception er)
                        {
                            // A failed cast is only logged. mainimage was cleared just before the
                            // read, so it stays null in that case.
                            er.printStackTrace();
                        }
                    }
                }
                else
                {
                    if (toast != null) toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "No Image to apply the filter", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM, 0, screenheight / 5);
                    toast.show();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Shows the open source licence page in a dialog. The root of the dialoglicense layout must be
     * a WebView, because it is cast to one straight away.
     */
    void performabout()
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        WebView mWebView = (WebView) inflater.inflate(R.layout.dialoglicense, null);



        mWebView.loadUrl("file:///android_asset/opensourcelicenses.html");

        // The alert theme is passed explicitly. The dialog has a single Close button and, being
        // cancelable by default, also closes with back.
        new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(getString(R.string.abouttitle))
                .setView(mWebView)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * Starts writing saveandshare to storage on a worker thread and returns at once. The result
     * toast appears later from the task's onPostExecute.
     */
    void performsaveimage()
    {
        try
        {
            new MyAsynTaskforsaveimage().execute();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Opens this app's store listing. The market: link needs a store app; if no app handles it,
     * the ActivityNotFoundException switches to the web address with the same package id.
     */
    void performrate()
    {
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Both branches add the same flags. NO_HISTORY keeps the store screen out of the back
        // stack once the user leaves it, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of
        // its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // The fallback intent carries none of the flags above and is outside the try. An
            // ActivityNotFoundException from it, when no browser exists either, is not caught in
            // this method.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }
    /**
     * Sends a plain text invitation with this package's store link through the system chooser. Any
     * exception is only printed.
     */
    void performsharethisapp()
    {
        try
        {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            } else {
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }
            // text/plain limits the chooser to apps that accept text. EXTRA_SUBJECT is read by
            // apps with a subject field, such as mail clients.
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Image To Cartoon");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                    "Enjoy the beautiful image effects.Try this app today!\nhttps://play.google.com/store/apps/details?id="
                            + getApplicationContext().getPackageName());
            // The chooser asks the user each time instead of reusing a remembered default app.
            startActivity(Intent.createChooser(sharingIntent, "Share this app using"));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Starts the task that writes saveandshare to a JPEG and opens the share chooser. Both callers
     * run it only when showadnow is set, which the share menu item does after filling
     * saveandshare.
     */
    void performsharethisimage()
    {
        try
        {
            new MyAsynTaskforshareimage().execute();
        }
        catch (Exception er)
        {
            er.printStackTrace();
        }
    }

    /**
     * Shows a loaded interstitial after a short non-cancelable wait dialog; without a loaded ad it
     * runs a pending image share straight away. It is called for shares, with showadnow true, and
     * after a save, with showadnow false, in which case only the ad can appear.
     */
    void showfullscreenad()
    {
        try
        {
            // isLoaded is false while the request is still running or after it failed. Both cases
            // take the else branch, so a missing ad does not hold back a share.
            if (mInterstitialAd.isLoaded())
            {
                View v = getLayoutInflater().inflate(R.layout.layoutpleasewaitalert, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(v);
                // Back and outside taps cannot close this dialog. Only the delayed runnable or
                // onPause dismisses it.
                builder.setCancelable(false);
                // Stored in the shared field so that onPause can dismiss it like the other dialogs
                // of this screen.
                alertDialog = builder.create();
                // The transparent background leaves only the inflated layout visible over a
                // half-dimmed screen.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                alertDialog.getWindow().setDimAmount(0.5f);

                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                // Created on the main thread here, so the posted runnable also runs on the main
                // thread, where dialogs and the ad may be shown.
                handler = new Handler();
                // Show the ad after a short "please wait" pause
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the wait dialog was dismissed in the meantime, the ad is skipped and
                        // showadnow stays as it was.
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            // Hides any toast so it does not sit over the ad.
                            if (toast != null) toast.cancel();
                            // The share itself happens in onAdClosed, registered in onCreate.
                            mInterstitialAd.show();
                        }
                    }
                }, 1310);

            }
            else
            {
                // With no ad to show, a pending share runs at once. The flag is cleared so that
                // later calls, such as the one after a save, do not share again.
                if(showadnow)
                {
                    performsharethisimage();
                    showadnow=false;
                }
            }
        }
        catch (Exception er)
        {
            er.printStackTrace();
        }
    }
    /**
     * Called from an effect task's onPostExecute when its result is missing because a step failed:
     * the picture the effect started from is shown again, the progress dialog is closed and the
     * user is told.
     */
    void showfilterfailed()
    {
        // Restoring mainimage undoes any result that the failed onPostExecute had already put on
        // the view before it threw.
        imgviewmain.setImageBitmap(mainimage);
        // This is the dialog from the effect click, provided no other dialog was assigned to the
        // field in the meantime.
        alertDialog.dismiss();
        if (toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), "Unable to apply the filter", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, screenheight / 5);
        toast.show();
    }
    /**
     * Builds the screen in this order: ad setup, display size, view and button lookup, one click
     * listener per effect button, then the Glide load with its loading dialog. The listeners start
     * nothing until a click. The loading dialog cannot be cancelled and covers the screen until
     * the load succeeds or fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the topini string resource.
        mInterstitialAd.setAdUnitId(getString(R.string.topini));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The first request starts immediately so that an ad may be ready by the time the user
        // shares.
        mInterstitialAd.loadAd(adRequest);

        // Only onAdClosed is overridden. After a failed load isLoaded stays false, and
        // showfullscreenad then shares without an ad.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {


                // A share requested from the menu starts once the ad closes. The flag is cleared
                // so that closing an ad shown after a save does not trigger a share.
                if(showadnow)
                {
                    performsharethisimage();
                    showadnow=false;
                }

                // Requests the next ad right away, because an interstitial that has been shown
                // cannot be shown again.
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        });





        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills heightPixels and widthPixels for the default display. They are read
        // once here and not refreshed later.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenheight = metrics.heightPixels;
        screenwidth = metrics.widthPixels;

        // These lookups need setContentView to have run. The effect tasks also call findViewById
        // from their field initialisers, so they too may only be constructed after this layout is
        // set.
        mainview=findViewById(R.id.main);
        imgviewmain=findViewById(R.id.imageView);
        effectone=findViewById(R.id.eone);
        effecttwo=findViewById(R.id.etwo);
        effectthree=findViewById(R.id.ethree);
        effectfour=findViewById(R.id.efour);
        effectfive=findViewById(R.id.efive);
        effectsix=findViewById(R.id.esix);
        effectseven=findViewById(R.id.eseven);
        effecteight=findViewById(R.id.eeight);
        effectnine=findViewById(R.id.enine);
        effectten=findViewById(R.id.eten);

        effecttwelve=findViewById(R.id.etwelve);
        effectthirteen=findViewById(R.id.ethirteen);
        effectfourteen=findViewById(R.id.efourteen);
        effectfifteen=findViewById(R.id.efifteen);
        effectsixteen=findViewById(R.id.esixteen);
        effectseventeen=findViewById(R.id.eseventeen);
        effecteighteen=findViewById(R.id.eeighteen);
        effectnineteen=findViewById(R.id.enineteen);
        effecttwenty=findViewById(R.id.etwenty);

        effecttwentyone=findViewById(R.id.etwentyone);
        effecttwentytwo=findViewById(R.id.etwentytwo);
        effecttwentythree=findViewById(R.id.etwentythree);
        effecttwentyfour=findViewById(R.id.etwentyfour);
        effecttwentyfive=findViewById(R.id.etwentyfive);
        effecttwentysix=findViewById(R.id.etwentysix);



        // The launching intent passes the picture as a string. Uri.parse turns it into the Uri
        // that Glide loads below.
        fileUri = Uri.parse(getIntent().getStringExtra("Imagepath"));

        // Starting false means a back press before any effect leaves the activity instead of
        // resetting the picture.
        operate=false;


        // Each effect listener below repeats these steps with its own task class: build the
        // progress dialog into alertDialog, link its cancel to the task, show it, then execute.
        // alertDialog must be assigned before execute, because onPostExecute and showfilterfailed
        // dismiss whatever the field holds when they run.
        effectone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    // The progress layout is inflated without a parent; the dialog supplies its
                    // window.
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    // The transparent background removes the default dialog frame, and a dim of
                    // 0.5 darkens the screen behind halfway, so only the progress layout stands
                    // out.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    // A new task object is needed per click: an AsyncTask can be executed only
                    // once, and a second execute on the same object throws IllegalStateException.
                    final MyAsynTaskforcartoon1 taskeffectone = new MyAsynTaskforcartoon1();
                    // The dialog is cancelable by default, so back or a tap outside cancels it.
                    // cancel(true) keeps onPostExecute from running, so a cancelled effect never
                    // reaches the view. operate is cleared even if an earlier effect was applied,
                    // so the next back then leaves the activity instead of restoring the picture.
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectone.cancel(true);
                            operate=false;
                        }
                    });
                    // A dialog created a moment ago is not showing yet, so show runs here; the
                    // check only prevents showing the same dialog twice.
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    // execute uses AsyncTask's default serial executor. If a cancelled task is
                    // still inside doInBackground, this one starts only after that one returns.
                    taskeffectone.execute();
                }
                catch (Exception e)
                {
                    // Failures while building or starting are only logged. A dialog that was
                    // already shown then stays until the user cancels it.
                    e.printStackTrace();;
                }
            }
        });



        // Starts MyAsynTaskforcartoon2, two bilateral smoothing passes with black outlines. The
        // dialog and cancel handling are the same as for the first button.
        effecttwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon2 taskeffecttwo = new MyAsynTaskforcartoon2();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffecttwo.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffecttwo.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });




        // Starts MyAsynTaskforcartoon3, which outputs the edge mask alone: black lines on white.
        effectthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon3 taskeffectthree = new MyAsynTaskforcartoon3();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectthree.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectthree.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });

        // Starts MyAsynTaskforcartoon4: colours smoothed by one bilateral pass, with black
        // outlines.
        effectfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon4 taskeffectfour = new MyAsynTaskforcartoon4();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectfour.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectfour.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });

        // Starts MyAsynTaskforcartoon5, which colours the detected lines with the multicolor
        // texture on a black background.
        effectfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon5 taskeffectfive = new MyAsynTaskforcartoon5();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectfive.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectfive.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });

        // Starts MyAsynTaskforcartoon6, which outputs the inverted edge mask: white lines on
        // black.
        effectsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon6 taskeffectsix = new MyAsynTaskforcartoon6();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectsix.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectsix.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });

        // Starts MyAsynTaskforcartoon7: the multicolor texture everywhere, with the detected lines
        // drawn in white.
        effectseven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon7 taskeffectseven = new MyAsynTaskforcartoon7();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectseven.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectseven.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }
            }
        });


        // Starts MyAsynTaskforcartoon8, which keeps only the bits that the photo and the
        // multicolor texture share.
        effecteight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon8 taskeffecteight = new MyAsynTaskforcartoon8();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffecteight.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffecteight.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }
            }
        });



        // Starts MyAsynTaskforcartoon9, the photo ANDed with the wood texture.
        effectnine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon9 taskeffectnine = new MyAsynTaskforcartoon9();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectnine.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectnine.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }
            }
        });


        // Starts MyAsynTaskforcartoon10, the photo ORed with the rose texture.
        effectten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon10 taskeffectten = new MyAsynTaskforcartoon10();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectten.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectten.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });




        // Starts MyAsynTaskforcartoon12, the photo ANDed with the glasslight texture.
        effecttwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon12 taskeffecttwelve = new MyAsynTaskforcartoon12();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffecttwelve.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffecttwelve.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });



        // Starts MyAsynTaskforcartoon13, the photo ORed with the goldwater texture.
        effectthirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon13 taskeffectthirteen = new MyAsynTaskforcartoon13();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectthirteen.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectthirteen.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });


        // Starts MyAsynTaskforcartoon14, the photo ORed with the bluebird texture.
        effectfourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon14 taskeffectfourteen = new MyAsynTaskforcartoon14();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectfourteen.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectfourteen.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });


        // Starts MyAsynTaskforcartoon15: the bluebird texture with the detected lines in white.
        effectfifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon15 taskeffectfifteen = new MyAsynTaskforcartoon15();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectfifteen.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectfifteen.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });


        // Starts MyAsynTaskforcartoon16: a white picture with the bluebird texture showing only
        // along the lines.
        effectsixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon16 taskeffectsixteen = new MyAsynTaskforcartoon16();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectsixteen.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectsixteen.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });


        // Starts MyAsynTaskforcartoon17: the rose texture with the detected lines in white.
        effectseventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon17 taskeffectseventeen = new MyAsynTaskforcartoon17();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectseventeen.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectseventeen.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });


        // Starts MyAsynTaskforcartoon18: a white picture with the rose texture showing only along
        // the lines.
        effecteighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon18 taskeffecteighteen = new MyAsynTaskforcartoon18();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffecteighteen.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffecteighteen.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });


        // Starts MyAsynTaskforcartoon19: the goldwater texture along the lines, black elsewhere.
        effectnineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon19 taskeffectnineteen = new MyAsynTaskforcartoon19();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffectnineteen.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffectnineteen.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });


        // Starts MyAsynTaskforcartoon20: the goldwater texture with the detected lines in black.
        effecttwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon20 taskeffecttwenty = new MyAsynTaskforcartoon20();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffecttwenty.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffecttwenty.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });


        // Starts MyAsynTaskforcartoon21, the photo ANDed with the multicolorpal palette.
        effecttwentyone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon21 taskeffecttwentyone = new MyAsynTaskforcartoon21();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffecttwentyone.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffecttwentyone.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });


        // Starts MyAsynTaskforcartoon22, the photo ORed with the multicolorpal palette.
        effecttwentytwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon22 taskeffecttwentytwo= new MyAsynTaskforcartoon22();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffecttwentytwo.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffecttwentytwo.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });


        // Starts MyAsynTaskforcartoon23: the palette with the detected lines in black.
        effecttwentythree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon23 taskeffecttwentythree = new MyAsynTaskforcartoon23();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffecttwentythree.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffecttwentythree.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });


        // Starts MyAsynTaskforcartoon24: the palette along the lines, black elsewhere.
        effecttwentyfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon24 taskeffecttwentyfour = new MyAsynTaskforcartoon24();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffecttwentyfour.cancel(true);
                            operate=false;
                        }
                    });

                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffecttwentyfour.execute();

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        // Starts MyAsynTaskforcartoon25: a white picture with the palette showing only along the
        // lines.
        effecttwentyfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon25 taskeffecttwentyfive=new MyAsynTaskforcartoon25();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffecttwentyfive.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffecttwentyfive.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });


        // Starts MyAsynTaskforcartoon26: the palette everywhere, with the detected lines in white.
        effecttwentysix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View v = inflater.inflate(R.layout.layoutalertprogress, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setView(v);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    final MyAsynTaskforcartoon26 taskeffecttwentysix=new MyAsynTaskforcartoon26();
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            taskeffecttwentysix.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    taskeffecttwentysix.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }

            }
        });






        try
        {

            // Cleared before the load. Until onResourceReady runs, Apply reports that there is no
            // image and back leaves the activity.
            mainimage = null;
            originalimage=null;
            saveandshare=null;
            showadnow=false;

            // Glide.clear cancels any earlier request bound to this view, so an older load cannot
            // deliver into it after this one.
            Glide.clear(imgviewmain);
            LayoutInflater inflater = getLayoutInflater();
            View v = inflater.inflate(R.layout.layoutloadingimage, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(v);
            // The loading dialog cannot be closed with back or an outside touch. It stays up until
            // onResourceReady or onLoadFailed runs.
            builder.setCancelable(false);
            alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The dialog was created just above and is not showing, so show runs here.
            if (!alertDialog.isShowing())
            {
                alertDialog.show();
            }



        // Glide decodes on its own threads and calls the target on the main thread. asBitmap
        // yields a Bitmap even for animated files, PREFER_ARGB_8888 asks for 32-bit pixels, and
        // fitCenter with a 1024 by 1024 target keeps the aspect ratio inside that box: a 4000 by
        // 3000 photo arrives as 1024 by 768. That bound keeps each four-channel matrix the tasks
        // build at about 3 MB.
        Glide.with(this).load(fileUri).asBitmap().format(DecodeFormat.PREFER_ARGB_8888).fitCenter().into(new SimpleTarget<Bitmap>(1024, 1024)
        {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
            {
                // Both fields reference one Bitmap. Apply later replaces the mainimage reference
                // instead of drawing into the bitmap, which lets originalimage keep the picture as
                // loaded for back.
                mainimage=resource;
                originalimage=resource;
                // The loading dialog is dismissed here when a bitmap arrives, or in onLoadFailed
                // when none can be read. setCancelable(false) means nothing else closes it.
                if(mainimage!=null)
                {
                imgviewmain.setImageBitmap(mainimage);
                alertDialog.dismiss();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable)
            {
                // The view stays empty and mainimage stays null, so Apply reports no image and
                // each effect ends in showfilterfailed.
                alertDialog.dismiss();
            }
        });

        }
        catch (Exception e)
        {
            // Errors while setting up the load are only logged. A loading dialog already shown
            // cannot be cancelled by the user.
            e.printStackTrace();;
        }

    }





    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Dismissing a dialog does not call its cancel listener. A running effect task therefore goes
     * on and still shows its result, and the dismiss in its onPostExecute has no effect on the
     * already closed dialog.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(alertDialog!=null && (alertDialog.isShowing())) {
            alertDialog.dismiss();
        }
        if (handler != null) {
            // Drops the pending ad display. Returning to the screen does not post it again, so
            // that ad is skipped and showadnow stays as it was.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The first back after an effect restores the loaded picture and clears operate; the next back
     * leaves. Applied steps are dropped too: after loading, effect three, Apply and effect five,
     * back shows the loaded picture, not the effect three result.
     */
    @Override
    public void onBackPressed() {
        try {
            if(operate && originalimage!=null) {
                operate = false;
                // mainimage is reset together with the view. Otherwise the next effect would start
                // from an applied result while the view shows the original.
                mainimage = originalimage;
                imgviewmain.setImageBitmap(originalimage);
            }else {
                // Reached on the first back after loading, after a cancelled effect, after a
                // restore, and when the load failed and originalimage is null.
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
         * null, the failure in onPostExecute is caught, the remaining releases are skipped and
         * showfilterfailed closes the dialog.
         */
        Mat destination = null;
        /**
         * The palette scaled to the photo's size. bitwise_or needs both inputs with equal size and
         * type, which the resize in doInBackground provides.
         */
        public Mat tempimgforbilate = null;

        /**
         * Turns the finished Frame into the Bitmap that is shown. It is used once in onPostExecute
         * and then dropped.
         */
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        /**
         * Wraps the result Mat as a Frame for the converter above.
         */
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();

        /**
         * Resolved when the click listener constructs the task on the main thread; it is the same
         * view as imgviewmain.
         */
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);


        /**
         * The photo's path into OpenCV: a four-channel 8-bit IplImage, the ARGB_8888 bitmap copy
         * whose bytes fill it, and the Mat used for processing.
         */
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        Mat imageforworkbilateral = null;

        /**
         * The same three stages for the palette resource.
         */
        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        Mat imageforworkbilateralnew = null;

        /**
         * The palette as decoded from resources, recycled in onPostExecute.
         */
        Bitmap itemforwork = null;

        @Override
        protected String doInBackground(String... params) {
            //Processing on mat
            try{
                // Set first, on the worker thread, so back restores the loaded picture even if
                // this effect fails further down.
                operate = true;

                // Decoded again on each run. Its pixel size has no relation to the photo's, hence
                // the resize later.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.multicolorpal);
                // Its width and height fix the size of every matrix below and of the result.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);

                int heightbilat = fragmentcartoonstartup.getHeight();
                int widthbilat = fragmentcartoonstartup.getWidth();

                // Four 8-bit channels per pixel give rows of width times 4 bytes, the same layout
                // as an ARGB_8888 pixel buffer. A 1024 by 768 photo needs 3,145,728 bytes.
                imgbilateral = opencv_core.IplImage.create( opencv_core.cvSize(widthbilat,heightbilat), IPL_DEPTH_8U, 4);
                // The copy ensures ARGB_8888 whatever config the source has, so the buffer copy
                // below yields four bytes per pixel.
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                // The bytes arrive in memory order R, G, B, A, which is why the next conversion
                // treats the matrix as RGBA.
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat( imgbilateral );
                // Drops alpha. Three channels is the layout the OR combines with the three-channel
                // palette.
                cvtColor(imageforworkbilateral,imageforworkbilateral, CV_RGBA2RGB);

                // The palette's own size, used only to build its IplImage.
                int heightbilatnew = itemforwork.getHeight();
                int widthbilatnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create( opencv_core.cvSize(widthbilatnew,heightbilatnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat( imgbilateralnew );
                // Same alpha drop, so both sides of the OR have three channels.
                cvtColor(imageforworkbilateralnew,imageforworkbilateralnew, CV_RGBA2RGB);

                // The clone only supplies a destination Mat; resize replaces its contents with the
                // scaled palette.
                tempimgforbilate = imageforworkbilateralnew.clone();
                // Size takes width first. A 600 by 400 palette becomes 1024 by 768 for a 1024 by
                // 768 photo, stretched on each axis separately, so its aspect ratio is not kept.
                opencv_imgproc.resize(imageforworkbilateralnew,tempimgforbilate,new opencv_core.Size(widthbilat,heightbilat));

                // A destination for the OR; its cloned contents are overwritten.
                destination = tempimgforbilate.clone();
                // Per-channel bitwise OR: 144 (10010000) with 15 (00001111) gives 159 (10011111).
                // No channel comes out darker than in either input, and a white palette area stays
                // white whatever the photo shows there.
                bitwise_or(imageforworkbilateral,tempimgforbilate,destination);
                // Adds an alpha channel set to 255, giving four channels again so the result
                // converts to an opaque bitmap.
                opencv_imgproc.cvtColor(destination,destination, CV_RGB2RGBA);
            }catch (Exception ee){

                // The return value is not read. onPostExecute sees success or failure only through
                // the fields.
                return null;
            }
            return null;

        }

        /**
         * Runs on the main thread in place of onPostExecute after a cancel, so a cancelled result
         * is never shown and its matrices are not released here.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(String result) {


            // The result is converted and shown first; the matrices are released only once the
            // Bitmap exists.
            try {
                Frame frame;

                frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // Frees the native memory now instead of leaving it to garbage collection.
                destination.release();

                tempimgforbilate.release();
                converterToBitmapbiltaeral = null;
                converterbilateToMat = null;

                // Only the task's own bitmaps are recycled here. mainimage and originalimage stay
                // usable for the next effect and for back.
                itemforwork.recycle();
                imgbilateral.release();
                bmapforipibilateral.recycle();
                imageforworkbilateral.release();

                imgbilateralnew.release();
                bmapforipibilateralnew.recycle();
                imageforworkbilateralnew.release();
                // Reached only when every conversion and release above succeeded.
                alertDialog.dismiss();
            }catch (Exception ee){
                showfilterfailed();
            }
        }
    }


    //-----------Cartoonification: edge mask AND-ed with the palette image------------------------
    class MyAsynTaskforcartoon23 extends AsyncTask<String, String, String> {

        /**
         * Grayscale of the photo, the input to the threshold.
         */
        Mat gray=null;
        /**
         * Binary mask: 0 where a pixel is darker than its surroundings, 255 elsewhere.
         */
        Mat edge =null;
        Mat destination = null;
        /**
         * The mask spread to three channels to match the palette's layout.
         */
        Mat destinationtemp = null;
        /**
         * The palette at the photo's size.
         */
        public Mat tempimgforbilate = null;

        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();

        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);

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
                // Set before the work starts, so back resets the picture even if this effect
                // fails.
                operate = true;

                // Same palette resource as the OR variants; only the way the mask is combined with
                // it differs.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.multicolorpal);
                // Only the photo's size and brightness pattern reach the result; its colours do
                // not.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);

                int heightbilat = fragmentcartoonstartup.getHeight();
                int widthbilat = fragmentcartoonstartup.getWidth();

                // cvSize takes the width first; the depth is 8-bit unsigned per channel.
                imgbilateral = opencv_core.IplImage.create( opencv_core.cvSize(widthbilat,heightbilat), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat( imgbilateral );
                // From here on the photo is a three-channel matrix.
                cvtColor(imageforworkbilateral,imageforworkbilateral, CV_RGBA2RGB);

                int heightbilatnew = itemforwork.getHeight();
                int widthbilatnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create( opencv_core.cvSize(widthbilatnew,heightbilatnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat( imgbilateralnew );
                cvtColor(imageforworkbilateralnew,imageforworkbilateralnew, CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();
                // Scaled to exactly the photo's width and height so it lines up pixel by pixel
                // with the mask.
                opencv_imgproc.resize(imageforworkbilateralnew,tempimgforbilate,new opencv_core.Size(widthbilat,heightbilat));

                //Converting Mat into gray scale and then implementing bitwise calculations

                gray = imageforworkbilateral.clone();
                // Luma weights are 0.299 R + 0.587 G + 0.114 B: pure red (255, 0, 0) becomes 76
                // and pure green becomes 150.
                opencv_imgproc.cvtColor(imageforworkbilateral,gray, CV_RGB2GRAY);
                // The clone only provides a one-channel destination of the photo's size for the
                // threshold.
                edge = gray.clone();
                // Each pixel is compared with the mean of its 9 by 9 neighbourhood minus 2. With a
                // mean of 120, a pixel of 119 exceeds 118 and becomes 255, while a pixel of 110
                // becomes 0. Flat regions turn white and lines darker than their surroundings turn
                // black. The block size must be odd and at least 3.
                opencv_imgproc.adaptiveThreshold(gray, edge, 255, CV_ADAPTIVE_THRESH_MEAN_C, CV_THRESH_BINARY, 9, 2);

                // The clone only supplies a three-channel matrix of the photo's size; cvtColor
                // below overwrites it.
                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                // GRAY2RGB copies the single value into all three channels: 0 becomes (0, 0, 0)
                // and 255 becomes (255, 255, 255).
                opencv_imgproc.cvtColor(edge,destinationtemp, CV_GRAY2RGB);
                // AND with (255, 255, 255) keeps the palette pixel and AND with (0, 0, 0) gives
                // black, so the palette fills flat areas and the lines appear black.
                bitwise_and(destinationtemp,tempimgforbilate, destination);
                // Alpha goes back on before the conversion to a bitmap.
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
        protected void onPostExecute(String result) {


            // Each field is released or recycled below, so a field left null by a failed
            // doInBackground makes a call here throw, which leads to showfilterfailed.
            try {
                Frame frame;

                frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                // setImageBitmap replaces what the view shows. The result becomes the input of
                // later effects only after Apply.
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // The work matrices are released before the photo and palette stages.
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
                showfilterfailed();
            }
        }
    }

    //-----------Cartoonification: inverted edge mask AND-ed with the palette image------------------------
    class MyAsynTaskforcartoon24 extends AsyncTask<String, String, String> {

        /**
         * Same fields as the plain mask-and-palette task; only an inversion of the mask is added.
         */
        Mat gray=null;
        Mat edge =null;
        Mat destination = null;
        Mat destinationtemp = null;
        public Mat tempimgforbilate = null;

        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();

        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);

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
                // Set before any work, like the other effect tasks.
                operate = true;

                // The same multicolorpal palette as the other palette tasks.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.multicolorpal);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);

                int heightbilat = fragmentcartoonstartup.getHeight();
                int widthbilat = fragmentcartoonstartup.getWidth();

                imgbilateral = opencv_core.IplImage.create( opencv_core.cvSize(widthbilat,heightbilat), IPL_DEPTH_8U, 4);
                // Copied into ARGB_8888 so the byte layout matches the four-channel IplImage.
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat( imgbilateral );
                // Three channels from here on.
                cvtColor(imageforworkbilateral,imageforworkbilateral, CV_RGBA2RGB);

                int heightbilatnew = itemforwork.getHeight();
                int widthbilatnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create( opencv_core.cvSize(widthbilatnew,heightbilatnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat( imgbilateralnew );
                // The palette also becomes three channels, the type the AND needs on both sides.
                cvtColor(imageforworkbilateralnew,imageforworkbilateralnew, CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();
                // Stretch example: a 512 by 512 palette for a 1024 by 768 photo is doubled in
                // width and scaled by 1.5 in height.
                opencv_imgproc.resize(imageforworkbilateralnew,tempimgforbilate,new opencv_core.Size(widthbilat,heightbilat));

                /*converting Mat into gray scale and then implementing bitwise calculations*/

                gray = imageforworkbilateral.clone();
                // A mid grey (128, 128, 128) stays 128, because the luma weights add up to one.
                opencv_imgproc.cvtColor(imageforworkbilateral,gray, CV_RGB2GRAY);
                edge = gray.clone();
                // With a neighbourhood mean of 60 the cut is 58: a pixel of 59 becomes 255 and one
                // of 50 becomes 0. Only local contrast counts, so a dark but even area still comes
                // out white.
                opencv_imgproc.adaptiveThreshold(gray, edge, 255, CV_ADAPTIVE_THRESH_MEAN_C, CV_THRESH_BINARY, 9, 2);

                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                // The one-channel mask becomes three equal channels.
                opencv_imgproc.cvtColor(edge,destinationtemp, CV_GRAY2RGB);
                // Inverting computes 255 minus each value, so lines become 255 and flat areas 0.
                bitwise_not(destinationtemp,destinationtemp);
                // The palette therefore shows only along the lines, and everything else is black.
                bitwise_and(destinationtemp,tempimgforbilate, destination);
                // Opaque alpha is added before the conversion.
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
        protected void onPostExecute(String result) {


            try {
                Frame frame;

                // The Frame wraps destination for the bitmap converter.
                frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // The four work matrices are freed first, then the photo and palette stages.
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
                // The progress dialog closes only after all releases have succeeded.
                alertDialog.dismiss();
            }catch (Exception ee){
                showfilterfailed();
            }
        }
    }

    //-----------Cartoonification: edge mask OR-ed with the palette image------------------------
    class MyAsynTaskforcartoon25 extends AsyncTask<String, String, String> {

        /**
         * Same fields as the other mask-and-palette tasks; the mask is combined by OR here.
         */
        Mat gray=null;
        Mat edge =null;
        Mat destination = null;
        Mat destinationtemp = null;
        public Mat tempimgforbilate = null;

        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();

        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);

        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        Mat imageforworkbilateralnew = null;

        Bitmap itemforwork = null;

        @Override
        protected String doInBackground(String... params) {
            // The steps match the mask-and-AND task up to the mask; the OR at the end gives the
            // opposite look.
            try{
                operate = true;

                // The palette is decoded per run and recycled in onPostExecute.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.multicolorpal);
                // The photo copy used for all sizes below.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);

                int heightbilat = fragmentcartoonstartup.getHeight();
                int widthbilat = fragmentcartoonstartup.getWidth();

                // Four-channel buffer of width times height times 4 bytes.
                imgbilateral = opencv_core.IplImage.create( opencv_core.cvSize(widthbilat,heightbilat), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat( imgbilateral );
                // Alpha dropped before any combination.
                cvtColor(imageforworkbilateral,imageforworkbilateral, CV_RGBA2RGB);

                int heightbilatnew = itemforwork.getHeight();
                int widthbilatnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create( opencv_core.cvSize(widthbilatnew,heightbilatnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat( imgbilateralnew );
                cvtColor(imageforworkbilateralnew,imageforworkbilateralnew, CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();
                // Both dimensions follow the photo, so the mask and palette line up.
                opencv_imgproc.resize(imageforworkbilateralnew,tempimgforbilate,new opencv_core.Size(widthbilat,heightbilat));

                /*converting Mat into gray scale and then implementing bitwise calculations*/

                gray = imageforworkbilateral.clone();
                // Luminance of the photo, weighted towards green.
                opencv_imgproc.cvtColor(imageforworkbilateral,gray, CV_RGB2GRAY);
                edge = gray.clone();
                // Because C is 2, a pixel equal to its local mean stays above mean minus 2 and
                // turns white; only pixels at least 2 below the mean become lines.
                opencv_imgproc.adaptiveThreshold(gray, edge, 255, CV_ADAPTIVE_THRESH_MEAN_C, CV_THRESH_BINARY, 9, 2);

                destinationtemp = imageforworkbilateral.clone();
                // Destination for the OR; its contents are overwritten.
                destination = destinationtemp.clone();
                // The mask, now three equal channels of 0 or 255.
                opencv_imgproc.cvtColor(edge,destinationtemp, CV_GRAY2RGB);
                // OR with (255, 255, 255) gives white and OR with (0, 0, 0) keeps the palette, so
                // flat areas turn white and the palette shows only on the lines.
                bitwise_or(destinationtemp,tempimgforbilate, destination);
                // Four channels again for the converter.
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
        protected void onPostExecute(String result) {


            try {
                Frame frame;

                // destination becomes a Frame, then a Bitmap in outputImage.
                frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // Native matrices are freed right after the result is shown.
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
                // Closes the progress dialog once the cleanup has finished.
                alertDialog.dismiss();
            }catch (Exception ee){
                showfilterfailed();
            }
        }
    }

    //-----------Cartoonification: inverted edge mask OR-ed with the palette image------------------------
    class MyAsynTaskforcartoon26 extends AsyncTask<String, String, String> {

        /**
         * Same fields as the other mask variants; this one inverts the mask and combines it by OR.
         */
        Mat gray=null;
        Mat edge =null;
        Mat destination = null;
        Mat destinationtemp = null;
        public Mat tempimgforbilate = null;

        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();

        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);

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
                // Back resets the picture from now on, whether or not the work succeeds.
                operate = true;

                // The multicolorpal palette, decoded for this run.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.multicolorpal);
                // The source of every size below.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);

                int heightbilat = fragmentcartoonstartup.getHeight();
                int widthbilat = fragmentcartoonstartup.getWidth();

                // Width first in cvSize.
                imgbilateral = opencv_core.IplImage.create( opencv_core.cvSize(widthbilat,heightbilat), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat( imgbilateral );
                // Three-channel photo.
                cvtColor(imageforworkbilateral,imageforworkbilateral, CV_RGBA2RGB);

                int heightbilatnew = itemforwork.getHeight();
                int widthbilatnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create( opencv_core.cvSize(widthbilatnew,heightbilatnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat( imgbilateralnew );
                // Three-channel palette.
                cvtColor(imageforworkbilateralnew,imageforworkbilateralnew, CV_RGBA2RGB);

                tempimgforbilate = imageforworkbilateralnew.clone();
                // Exact photo size, so the OR below combines matching pixels.
                opencv_imgproc.resize(imageforworkbilateralnew,tempimgforbilate,new opencv_core.Size(widthbilat,heightbilat));

                /*converting Mat into gray scale and then implementing bitwise calculations*/

                gray = imageforworkbilateral.clone();
                // Luma conversion, one channel.
                opencv_imgproc.cvtColor(imageforworkbilateral,gray, CV_RGB2GRAY);
                edge = gray.clone();
                // Same 9 by 9 mean threshold with offset 2 as the other mask tasks.
                opencv_imgproc.adaptiveThreshold(gray, edge, 255, CV_ADAPTIVE_THRESH_MEAN_C, CV_THRESH_BINARY, 9, 2);

                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                // Mask expanded to three channels.
                opencv_imgproc.cvtColor(edge,destinationtemp, CV_GRAY2RGB);
                // After inversion the lines hold 255 and flat areas 0.
                bitwise_not(destinationtemp,destinationtemp);
                // OR with 255 forces white and OR with 0 keeps the palette, so the palette fills
                // flat areas and the lines are white.
                bitwise_or(destinationtemp,tempimgforbilate, destination);
                // Opaque alpha restored.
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
        protected void onPostExecute(String result) {


            try {
                Frame frame;

                // The conversion needs destination to be a complete four-channel matrix, which
                // only a fully successful doInBackground leaves behind.
                frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // Frees the work matrices after the Bitmap is shown.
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
                // Dismissed last, after all releases.
                alertDialog.dismiss();
            }catch (Exception ee){
                showfilterfailed();
            }
        }
    }





    //This class combines the picture with the multicolour palette using bitwise AND
	class MyAsynTaskforcartoon21 extends AsyncTask<String, String, String>
	{
		org.bytedeco.javacpp.opencv_core.Mat destination = null;              //Destination image which will be the final outcome image
        public Mat tempimgforbilate = null;                                   //Palette resized to the image size
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();   //Object to convert Frame to Bitmap

        /**
         * Looked up when the task is constructed, on the main thread inside the click listener.
         */
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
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
			// Any exception skips the remaining steps; destination may then still be null when
			// onPostExecute runs, which reports the failure.
			try
			{
				// Marks that an effect is under way, so back restores the loaded picture.
				operate=true;
                // The multicolorpal palette, decoded per run.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.multicolorpal);

				// Copy of mainimage that sets all sizes below.
				fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
				int rowsimageori = fragmentcartoonstartup.getHeight();
				int colsimageori = fragmentcartoonstartup.getWidth();

				// cvSize takes columns, that is width, before rows.
				imgbilateral = IplImage.create(cvSize(colsimageori, rowsimageori), IPL_DEPTH_8U, 4);
				bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
				bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
				imageforworkbilateral = new Mat(imgbilateral);
				// COLOR_RGBA2RGB is the same conversion code as CV_RGBA2RGB used in other tasks.
				cvtColor(imageforworkbilateral, imageforworkbilateral, COLOR_RGBA2RGB);

                //These below lines of codes load the image pallete into a matrix
                int rowsbilnew = itemforwork.getHeight();
                // The palette's width, used only for its IplImage.
                int colsbilnew = itemforwork.getWidth();

                imgbilateralnew = IplImage.create(cvSize(colsbilnew, rowsbilnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat(imgbilateralnew);
                // The palette also loses its alpha channel, so both inputs of the AND are
                // three-channel.
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, COLOR_RGBA2RGB);

                tempimgforbilate=imageforworkbilateralnew.clone();
                // new Size(cols, rows) is width then height; the resized palette exactly matches
                // the photo.
                resize(imageforworkbilateralnew,tempimgforbilate,new Size(colsimageori,rowsimageori));

                // The clone only provides a destination. The AND below keeps only bits set in both
                // inputs: 144 (10010000) and 15 (00001111) give 0, while 200 and 100 give 64. No
                // channel comes out brighter than in either input, and black in either input stays
                // black.
                destination = tempimgforbilate.clone();

                bitwise_and(imageforworkbilateral,tempimgforbilate,destination);        //This will provide the final outcome.

                // Opaque alpha added for the converter.
                cvtColor(destination, destination, COLOR_RGB2RGBA);
			}
			catch (Exception e)
			{
			}
			// Null is returned on success and on failure alike.
			return null;
		}

		/**
		 * Called instead of onPostExecute once the task is cancelled, so nothing is shown or
		 * released.
		 */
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
				// Turns destination into a Frame and then into outputImage.
				Frame frame = converterbilateToMat.convert(destination);
				outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                destination.release();
                tempimgforbilate.release();
                // The converters are cleared because they are not used again.
                converterToBitmapbiltaeral=null;converterbilateToMat=null;

                itemforwork.recycle();
                // Photo stages released: the IplImage, its bitmap copy and the Mat.
                imgbilateral.release();bmapforipibilateral.recycle();imageforworkbilateral.release();
                imgbilateralnew.release();bmapforipibilateralnew.recycle();imageforworkbilateralnew.release();

                // Any exception above skips the remaining releases and this dismiss; the catch
                // closes the dialog instead.
                alertDialog.dismiss();

			}
			catch (Exception ex)
			{
				showfilterfailed();
			}

		}
	}
    //This class combines the edge mask of the picture with the palette using bitwise AND
	class MyAsynTaskforcartoon20 extends AsyncTask<String, String, String>
	{

		Mat gray = null;                   	            //Gray Image
		Mat edge = null;										//Edged Image
		org.bytedeco.javacpp.opencv_core.Mat destination = null;              //Destination image which will be the final outcome image
        /**
         * The mask in three channels, to be combined with the texture.
         */
        Mat destinationtemp=null;
        public Mat tempimgforbilate = null;                                   //Palette resized to the image size
		AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();   //Object to convert Frame to Bitmap

		ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();//Object to convert Mat to Frame
        IplImage imgbilateral=null;                                  //IPL image for the original picture
        Bitmap bmapforipibilateral=null;                             //Bitmap for IPL image
        Mat imageforworkbilateral=null;                              //Matrix for IPL image

        IplImage imgbilateralnew=null;                                  //IPL image for the colour pallete
        Bitmap bmapforipibilateralnew=null;                             //Bitmap for IPL image
        Mat imageforworkbilateralnew=null;

        /**
         * The goldwater texture, decoded per run and recycled in onPostExecute.
         */
        Bitmap itemforwork=null;

		@Override
		protected String doInBackground(String... params)
		{
			try
			{
				// Set before the work, so back restores the picture even on failure.
				operate=true;
				// Same steps as MyAsynTaskforcartoon23 with goldwater in place of the palette: the
				// texture with black lines.
				itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.goldwater);
				fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
				int rowsimageori = fragmentcartoonstartup.getHeight();
				int colsimageori = fragmentcartoonstartup.getWidth();
				// Four-channel buffer sized from the photo.
				imgbilateral = IplImage.create(cvSize(colsimageori, rowsimageori), IPL_DEPTH_8U, 4);
				bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
				bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
				imageforworkbilateral = new Mat(imgbilateral);
				// Three channels from here on.
				cvtColor(imageforworkbilateral, imageforworkbilateral, COLOR_RGBA2RGB);

                //These below lines of codes load the image pallete into a matrix
                int rowsbilnew = itemforwork.getHeight();
                int colsbilnew = itemforwork.getWidth();

                // Four-channel buffer sized from the texture.
                imgbilateralnew = IplImage.create(cvSize(colsbilnew, rowsbilnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat(imgbilateralnew);
                // The texture also loses its alpha channel.
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, COLOR_RGBA2RGB);

                //Below code will resize to Pallete to the original image size from its own size
                tempimgforbilate=imageforworkbilateralnew.clone();
                // A 300 by 200 texture becomes 1024 by 768 for a photo of that size.
                resize(imageforworkbilateralnew,tempimgforbilate,new Size(colsimageori,rowsimageori));

                // The clone gives a destination Mat that the conversion below overwrites.
                gray=imageforworkbilateral.clone();
				// The luma weights favour green: (0, 255, 0) becomes 150.
				cvtColor(imageforworkbilateral, gray, COLOR_RGB2GRAY);   //Converts the original image color to Gray scale

				// One-channel destination for the threshold.
				edge=gray.clone();
				//Below line converts the GRAY image to EDGED image.
				adaptiveThreshold(gray, edge, 255, ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 9, 2);

				// A three-channel matrix of the photo's size, later overwritten by the mask.
				destinationtemp = imageforworkbilateral.clone();
                // Destination for the AND.
                destination=destinationtemp.clone();

                // 0 and 255 are copied into all three channels.
                cvtColor(edge,destinationtemp,COLOR_GRAY2RGB);

                bitwise_and(destinationtemp,tempimgforbilate,destination);        //This will provide the final outcome.

                // Opaque alpha before conversion.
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
				// The conversion chain from Mat to Frame to Bitmap.
				Frame frame = converterbilateToMat.convert(destination);
				outputImage = converterToBitmapbiltaeral.convert(frame);
				imgviewfragmentcartoon.setImageBitmap(outputImage);

				// The work matrices are freed once the result is on screen.
				gray.release();edge.release();destination.release();destinationtemp.release();;tempimgforbilate.release();
				converterToBitmapbiltaeral=null;converterbilateToMat=null;

                itemforwork.recycle();
                imgbilateral.release();bmapforipibilateral.recycle();imageforworkbilateral.release();
                // Texture stages released.
                imgbilateralnew.release();bmapforipibilateralnew.recycle();imageforworkbilateralnew.release();

				// Skipped if any call above throws; the catch closes the dialog instead.
				alertDialog.dismiss();

			}
			catch (Exception ex)
			{
				showfilterfailed();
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

        /**
         * Built when the listener creates the task, after the layout exists.
         */
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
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
                // Back restores the loaded picture from this point on.
                operate=true;
                // goldwater again, as in MyAsynTaskforcartoon20; here the inverted mask leaves the
                // texture only on the lines.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.goldwater);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int rowsimageori = fragmentcartoonstartup.getHeight();
                int colsimageori = fragmentcartoonstartup.getWidth();
                // Four channels of 8 bits, filled from the ARGB_8888 copy below.
                imgbilateral = IplImage.create(cvSize(colsimageori, rowsimageori), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat(imgbilateral);
                // Alpha removed.
                cvtColor(imageforworkbilateral, imageforworkbilateral, COLOR_RGBA2RGB);

                //These below lines of codes load the image pallete into a matrix
                int rowsbilnew = itemforwork.getHeight();
                int colsbilnew = itemforwork.getWidth();

                imgbilateralnew = IplImage.create(cvSize(colsbilnew, rowsbilnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat(imgbilateralnew);
                // The texture becomes three-channel as well.
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, COLOR_RGBA2RGB);

                //Below code will resize to Pallete to the original image size from its own size
                tempimgforbilate=imageforworkbilateralnew.clone();
                // Resized to exactly the photo's width and height.
                resize(imageforworkbilateralnew,tempimgforbilate,new Size(colsimageori,rowsimageori));

                gray=imageforworkbilateral.clone();
                // Weighted grayscale of the photo.
                cvtColor(imageforworkbilateral, gray, COLOR_RGB2GRAY);   //Converts the original image color to Gray scale

                // Destination for the threshold.
                edge=gray.clone();
                //Below line converts the GRAY image to EDGED image.
                adaptiveThreshold(gray, edge, 255, ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 9, 2);

                // Only a shape donor; overwritten below.
                destinationtemp = imageforworkbilateral.clone();
                destination=destinationtemp.clone();

                // Mask spread to three channels.
                cvtColor(edge,destinationtemp,COLOR_GRAY2RGB);
                // After inversion the lines are 255 and flat areas 0.
                bitwise_not(destinationtemp,destinationtemp);

                // AND keeps the texture where the inverted mask is 255 and gives black elsewhere,
                // so only the lines show goldwater.
                bitwise_and(destinationtemp,tempimgforbilate,destination);        //This will provide the final outcome.

                // Opaque alpha before conversion.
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
                // Mat to Frame to Bitmap, then shown.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // Frees the work matrices.
                gray.release();edge.release();destination.release();destinationtemp.release();;tempimgforbilate.release();
                converterToBitmapbiltaeral=null;converterbilateToMat=null;

                itemforwork.recycle();
                imgbilateral.release();bmapforipibilateral.recycle();imageforworkbilateral.release();
                imgbilateralnew.release();bmapforipibilateralnew.recycle();imageforworkbilateralnew.release();

                // Closes the progress dialog after cleanup.
                alertDialog.dismiss();

            }
            catch (Exception ex)
            {
                showfilterfailed();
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

        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();//Object to convert Mat to Frame
        IplImage imgbilateral=null;                                  //IPL image for the original picture
        Bitmap bmapforipibilateral=null;                             //Bitmap for IPL image
        Mat imageforworkbilateral=null;                              //Matrix for IPL image

        IplImage imgbilateralnew=null;                                  //IPL image for the colour pallete
        Bitmap bmapforipibilateralnew=null;                             //Bitmap for IPL image
        Mat imageforworkbilateralnew=null;

        /**
         * The rose texture for this run.
         */
        Bitmap itemforwork=null;

        @Override
        protected String doInBackground(String... params)
        {
            try
            {
                // Back restores the picture even if this effect fails.
                operate=true;
                // Same pipeline as MyAsynTaskforcartoon25 with rose instead of the palette: white
                // flat areas, texture on the lines.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.rose);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int rowsimageori = fragmentcartoonstartup.getHeight();
                int colsimageori = fragmentcartoonstartup.getWidth();
                imgbilateral = IplImage.create(cvSize(colsimageori, rowsimageori), IPL_DEPTH_8U, 4);
                // ARGB_8888 copy whose bytes fill the IplImage.
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat(imgbilateral);
                // Alpha dropped.
                cvtColor(imageforworkbilateral, imageforworkbilateral, COLOR_RGBA2RGB);

                //These below lines of codes load the image pallete into a matrix
                int rowsbilnew = itemforwork.getHeight();
                int colsbilnew = itemforwork.getWidth();

                imgbilateralnew = IplImage.create(cvSize(colsbilnew, rowsbilnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat(imgbilateralnew);
                // The texture becomes three-channel too.
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, COLOR_RGBA2RGB);

                //Below code will resize to Pallete to the original image size from its own size
                tempimgforbilate=imageforworkbilateralnew.clone();
                // Stretched to the photo's size on each axis.
                resize(imageforworkbilateralnew,tempimgforbilate,new Size(colsimageori,rowsimageori));

                gray=imageforworkbilateral.clone();
                // Grayscale conversion of the photo.
                cvtColor(imageforworkbilateral, gray, COLOR_RGB2GRAY);   //Converts the original image color to Gray scale

                // Threshold destination.
                edge=gray.clone();
                //Below line converts the GRAY image to EDGED image.
                adaptiveThreshold(gray, edge, 255, ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 9, 2);

                // Shape donor for the three-channel mask.
                destinationtemp = imageforworkbilateral.clone();
                destination=destinationtemp.clone();

                // The mask becomes three equal channels.
                cvtColor(edge,destinationtemp,COLOR_GRAY2RGB);

                // OR with 255 gives white and OR with 0 keeps rose, so flat areas turn white and
                // lines show the texture.
                bitwise_or(destinationtemp,tempimgforbilate,destination);        //This will provide the final outcome.

                // Alpha back on.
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
                // The result is converted and shown before any release.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // Work matrices are freed.
                gray.release();edge.release();destination.release();destinationtemp.release();;tempimgforbilate.release();
                converterToBitmapbiltaeral=null;converterbilateToMat=null;

                itemforwork.recycle();
                imgbilateral.release();bmapforipibilateral.recycle();imageforworkbilateral.release();
                imgbilateralnew.release();bmapforipibilateralnew.recycle();imageforworkbilateralnew.release();

                // The dialog closes after cleanup succeeds.
                alertDialog.dismiss();

            }
            catch (Exception ex)
            {
                showfilterfailed();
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

        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();//Object to convert Mat to Frame
        IplImage imgbilateral=null;                                  //IPL image for the original picture
        Bitmap bmapforipibilateral=null;                             //Bitmap for IPL image
        Mat imageforworkbilateral=null;                              //Matrix for IPL image

        IplImage imgbilateralnew=null;                                  //IPL image for the colour pallete
        Bitmap bmapforipibilateralnew=null;                             //Bitmap for IPL image
        Mat imageforworkbilateralnew=null;

        /**
         * The rose texture, recycled in onPostExecute.
         */
        Bitmap itemforwork=null;

        @Override
        protected String doInBackground(String... params)
        {
            try
            {
                // Set on the worker thread before anything else.
                operate=true;
                // rose with the inverted mask and OR: the texture everywhere, with white lines.
                itemforwork = BitmapFactory.decodeResource(getResources(),R.drawable.rose);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int rowsimageori = fragmentcartoonstartup.getHeight();
                int colsimageori = fragmentcartoonstartup.getWidth();
                imgbilateral = IplImage.create(cvSize(colsimageori, rowsimageori), IPL_DEPTH_8U, 4);
                // ARGB_8888 copy for the byte copy.
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new Mat(imgbilateral);
                // Three-channel photo.
                cvtColor(imageforworkbilateral, imageforworkbilateral, COLOR_RGBA2RGB);

                //These below lines of codes load the image pallete into a matrix
                int rowsbilnew = itemforwork.getHeight();
                int colsbilnew = itemforwork.getWidth();

                imgbilateralnew = IplImage.create(cvSize(colsbilnew, rowsbilnew), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new Mat(imgbilateralnew);
                // Three-channel texture.
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, COLOR_RGBA2RGB);

                //Below code will resize to Pallete to the original image size from its own size
                tempimgforbilate=imageforworkbilateralnew.clone();
                // Sized to match the mask pixel for pixel.
                resize(imageforworkbilateralnew,tempimgforbilate,new Size(colsimageori,rowsimageori));

                gray=imageforworkbilateral.clone();
                // Weighted grayscale conversion.
                cvtColor(imageforworkbilateral, gray, COLOR_RGB2GRAY);   //Converts the original image color to Gray scale

                // One-channel destination.
                edge=gray.clone();
                //Below line converts the GRAY image to EDGED image.
                adaptiveThreshold(gray, edge, 255, ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 9, 2);

                // Three-channel shape donor.
                destinationtemp = imageforworkbilateral.clone();
                destination=destinationtemp.clone();

                // Mask in three channels.
                cvtColor(edge,destinationtemp,COLOR_GRAY2RGB);

                // Lines become 255 and flat areas 0.
                bitwise_not(destinationtemp,destinationtemp);

                // Lines come out white and flat areas keep the rose texture.
                bitwise_or(destinationtemp,tempimgforbilate,destination);        //This will provide the final outcome.

                // Opaque alpha before conversion.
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
                // Conversion and display come first.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // Work matrices are released.
                gray.release();edge.release();destination.release();destinationtemp.release();;tempimgforbilate.release();
                converterToBitmapbiltaeral=null;converterbilateToMat=null;

                itemforwork.recycle();
                imgbilateral.release();bmapforipibilateral.recycle();imageforworkbilateral.release();
                imgbilateralnew.release();bmapforipibilateralnew.recycle();imageforworkbilateralnew.release();

                // Dialog closed after cleanup.
                alertDialog.dismiss();

            }
            catch (Exception ex)
            {
                showfilterfailed();
            }

        }
    }

    /**
     * Blends the photo's edge mask with the bluebird texture by bitwise OR: flat areas come out
     * white and the texture shows only along the lines. The work runs in doInBackground, and
     * display and cleanup in onPostExecute, like the other effect tasks.
     */
    class MyAsynTaskforcartoon16 extends AsyncTask<String, String, String> {

        Bitmap itemforwork = null;
        /**
         * Four work matrices declared together: the grayscale image, the mask, the result and the
         * three-channel mask.
         */
        opencv_core.Mat gray = null,edge = null, destination = null, destinationtemp = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;

        @Override
        protected String doInBackground(String... params) {

            try {
                // Back restores the picture from here on.
                operate = true;

                // The bluebird texture, decoded per run.
                itemforwork = BitmapFactory.decodeResource(getResources(), R.drawable.bluebird);

                // Sets the width and height used below.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int hscalebilateral = fragmentcartoonstartup.getHeight();
                int wscalebilateral = fragmentcartoonstartup.getWidth();

                // Width first in cvSize.
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateral,hscalebilateral), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Alpha dropped.
                opencv_imgproc.cvtColor(imageforworkbilateral,imageforworkbilateral,opencv_imgproc.CV_RGBA2RGB);

                int hscalebilateralnew = itemforwork.getHeight();
                int wscalebilateralnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateralnew,hscalebilateralnew), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                // Texture alpha dropped.
                opencv_imgproc.cvtColor(imageforworkbilateralnew,imageforworkbilateralnew,opencv_imgproc.CV_RGBA2RGB);

                // Destination for the resize; its contents are replaced.
                tempimgforbilate = imageforworkbilateralnew.clone();

                //resize the effect image to the photo size
                opencv_imgproc.resize(imageforworkbilateralnew, tempimgforbilate,
                        new opencv_core.Size(wscalebilateral,hscalebilateral));


                //convert image to gray and edge images

                gray = imageforworkbilateral.clone();
                // Luma conversion.
                opencv_imgproc.cvtColor(imageforworkbilateral, gray, opencv_imgproc.CV_RGB2GRAY);
                edge = gray.clone();
                // The same 9 by 9 mean threshold with offset 2.0.
                opencv_imgproc.adaptiveThreshold(gray, edge, 255, opencv_imgproc.ADAPTIVE_THRESH_MEAN_C, opencv_imgproc.THRESH_BINARY, 9, 2.0);
                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                // For a one-channel source, GRAY2BGR and GRAY2RGB write the same value into every
                // channel, so the channel-order name makes no difference here.
                opencv_imgproc.cvtColor(edge,destinationtemp,opencv_imgproc.CV_GRAY2BGR);
                // White where the mask is 255 and bluebird where it is 0.
                opencv_core.bitwise_or(destinationtemp, tempimgforbilate, destination);
                // Opaque alpha.
                opencv_imgproc.cvtColor(destination,destination,opencv_imgproc.CV_RGB2RGBA);
                // Success returns null too; the result travels in destination.
                return null;

            } catch (Exception e) {

                return null;

            }

        }

        protected void onCancelled() {
            super.onCancelled();
            this.cancel(true);
        }

        /**
         * Also an override despite the missing annotation: the task's result type is String.
         */
        protected void onPostExecute(String result) {

            try {
                Frame framecartoon = null;

                // Mat to Frame, then Bitmap.
                framecartoon = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(framecartoon);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // Releases the work matrices.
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

                // The dialog closes after every release has succeeded.
                alertDialog.dismiss();
            } catch (Exception e) {
                showfilterfailed();
            }
        }
    }

    /**
     * The bluebird texture combined with the inverted edge mask by OR: the texture everywhere,
     * with white lines.
     */
    class MyAsynTaskforcartoon15 extends AsyncTask<String, String, String> {

        Bitmap itemforwork = null;
        opencv_core.Mat gray = null,edge = null, destination = null, destinationtemp = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;

        @Override
        protected String doInBackground(String... params) {

            try {
                // Back restores the picture once this runs.
                operate = true;

                // Same texture as MyAsynTaskforcartoon16.
                itemforwork = BitmapFactory.decodeResource(getResources(), R.drawable.bluebird);

                // Source of the sizes.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int hscalebilateral = fragmentcartoonstartup.getHeight();
                int wscalebilateral = fragmentcartoonstartup.getWidth();

                // Four-channel buffer.
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateral,hscalebilateral), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three-channel photo.
                opencv_imgproc.cvtColor(imageforworkbilateral,imageforworkbilateral,opencv_imgproc.CV_RGBA2RGB);

                int hscalebilateralnew = itemforwork.getHeight();
                int wscalebilateralnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateralnew,hscalebilateralnew), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                // Three-channel texture.
                opencv_imgproc.cvtColor(imageforworkbilateralnew,imageforworkbilateralnew,opencv_imgproc.CV_RGBA2RGB);

                // Destination for the resize.
                tempimgforbilate = imageforworkbilateralnew.clone();

                //resize the effect image to the photo size
                opencv_imgproc.resize(imageforworkbilateralnew, tempimgforbilate,
                        new opencv_core.Size(wscalebilateral,hscalebilateral));


                //convert image to gray and edge images

                gray = imageforworkbilateral.clone();
                // Grayscale conversion.
                opencv_imgproc.cvtColor(imageforworkbilateral, gray, opencv_imgproc.CV_RGB2GRAY);
                edge = gray.clone();
                // Local-mean threshold, dark detail to 0.
                opencv_imgproc.adaptiveThreshold(gray, edge, 255, opencv_imgproc.ADAPTIVE_THRESH_MEAN_C, opencv_imgproc.THRESH_BINARY, 9, 2.0);
                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                // Mask in three channels.
                opencv_imgproc.cvtColor(edge,destinationtemp,opencv_imgproc.CV_GRAY2BGR);
                // Lines become 255 and flat areas 0.
                opencv_core.bitwise_not(destinationtemp,destinationtemp);
                // Lines turn white and flat areas keep the texture.
                opencv_core.bitwise_or(destinationtemp, tempimgforbilate, destination);
                // Alpha back on.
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

                // Converts and shows the result.
                framecartoon = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(framecartoon);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // Frees the work matrices.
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

                // Dismissed last.
                alertDialog.dismiss();
            } catch (Exception e) {
                showfilterfailed();
            }
        }
    }

    /**
     * ORs the photo itself with the bluebird texture, with no edge step; every channel comes out
     * at least as bright as in the photo.
     */
    class MyAsynTaskforcartoon14 extends AsyncTask<String, String, String> {

        Bitmap itemforwork = null;
        opencv_core.Mat destination = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;

        @Override
        protected String doInBackground(String... params) {

            try {
                // Back restores the picture from here on.
                operate = true;

                // bluebird texture for this blend.
                itemforwork = BitmapFactory.decodeResource(getResources(), R.drawable.bluebird);

                // Photo copy that sets the size.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int hscalebilateral = fragmentcartoonstartup.getHeight();
                int wscalebilateral = fragmentcartoonstartup.getWidth();

                // Width first.
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateral,hscalebilateral), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three-channel photo.
                opencv_imgproc.cvtColor(imageforworkbilateral,imageforworkbilateral,opencv_imgproc.CV_RGBA2RGB);

                int hscalebilateralnew = itemforwork.getHeight();
                int wscalebilateralnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateralnew,hscalebilateralnew), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                // Three-channel texture.
                opencv_imgproc.cvtColor(imageforworkbilateralnew,imageforworkbilateralnew,opencv_imgproc.CV_RGBA2RGB);

                // Destination for the resize.
                tempimgforbilate = imageforworkbilateralnew.clone();

                //resize the effect image to the photo size
                opencv_imgproc.resize(imageforworkbilateralnew, tempimgforbilate,
                        new opencv_core.Size(wscalebilateral,hscalebilateral));

                // Destination cloned from the photo; the OR overwrites it.
                destination = imageforworkbilateral.clone();
                // Per channel, for example photo 160 (10100000) with texture 10 (00001010) gives
                // 170 (10101010).
                opencv_core.bitwise_or(imageforworkbilateral, tempimgforbilate, destination);
                // Opaque alpha.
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

                // Mat to Bitmap, then shown.
                framecartoon = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(framecartoon);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // Frees the result and the resized texture.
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

                // Dialog closed after cleanup.
                alertDialog.dismiss();
            } catch (Exception e) {
                showfilterfailed();
            }
        }
    }

    /**
     * ORs the photo with the goldwater texture; no edge step, and the output is never darker than
     * the photo in any channel.
     */
    class MyAsynTaskforcartoon13 extends AsyncTask<String, String, String> {

        Bitmap itemforwork = null;
        opencv_core.Mat destination = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;

        @Override
        protected String doInBackground(String... params) {

            try {
                // Set before the work.
                operate = true;

                // goldwater texture for this blend.
                itemforwork = BitmapFactory.decodeResource(getResources(), R.drawable.goldwater);

                // Photo copy.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int hscalebilateral = fragmentcartoonstartup.getHeight();
                int wscalebilateral = fragmentcartoonstartup.getWidth();

                // Four-channel buffer.
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateral,hscalebilateral), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three channels.
                opencv_imgproc.cvtColor(imageforworkbilateral,imageforworkbilateral,opencv_imgproc.CV_RGBA2RGB);

                int hscalebilateralnew = itemforwork.getHeight();
                int wscalebilateralnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateralnew,hscalebilateralnew), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                // Texture to three channels.
                opencv_imgproc.cvtColor(imageforworkbilateralnew,imageforworkbilateralnew,opencv_imgproc.CV_RGBA2RGB);

                // Destination for the resize.
                tempimgforbilate = imageforworkbilateralnew.clone();

                //resize the effect image to the photo size
                opencv_imgproc.resize(imageforworkbilateralnew, tempimgforbilate,
                        new opencv_core.Size(wscalebilateral,hscalebilateral));

                // Shape donor for the OR result.
                destination = imageforworkbilateral.clone();
                // Example: 96 (01100000) OR 33 (00100001) gives 97 (01100001).
                opencv_core.bitwise_or(imageforworkbilateral, tempimgforbilate, destination);
                // Opaque alpha.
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

                // Converts and shows.
                framecartoon = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(framecartoon);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // Frees the matrices.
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

                // Dialog closed last.
                alertDialog.dismiss();
            } catch (Exception e) {
                showfilterfailed();
            }
        }
    }

    /**
     * ANDs the photo with the glasslight texture, with no edge step; no channel comes out brighter
     * than in the photo.
     */
    class MyAsynTaskforcartoon12 extends AsyncTask<String, String, String> {

        Bitmap itemforwork = null;
        opencv_core.Mat destination = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;

        @Override
        protected String doInBackground(String... params) {

            try {
                // Set before the work.
                operate = true;

                // glasslight texture for this blend.
                itemforwork = BitmapFactory.decodeResource(getResources(), R.drawable.glasslight);

                // Photo copy.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int hscalebilateral = fragmentcartoonstartup.getHeight();
                int wscalebilateral = fragmentcartoonstartup.getWidth();

                // Four-channel buffer.
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateral,hscalebilateral), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three-channel photo.
                opencv_imgproc.cvtColor(imageforworkbilateral,imageforworkbilateral,opencv_imgproc.CV_RGBA2RGB);

                int hscalebilateralnew = itemforwork.getHeight();
                int wscalebilateralnew = itemforwork.getWidth();

                imgbilateralnew = opencv_core.IplImage.create(opencv_core.cvSize(wscalebilateralnew,hscalebilateralnew), opencv_core.IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                // Three-channel texture.
                opencv_imgproc.cvtColor(imageforworkbilateralnew,imageforworkbilateralnew,opencv_imgproc.CV_RGBA2RGB);

                // Destination for the resize.
                tempimgforbilate = imageforworkbilateralnew.clone();

                //resize the effect image to the photo size
                opencv_imgproc.resize(imageforworkbilateralnew, tempimgforbilate,
                        new opencv_core.Size(wscalebilateral,hscalebilateral));

                // Destination for the AND.
                destination = imageforworkbilateral.clone();
                // Example: 255 AND 170 gives 170, and 128 (10000000) AND 127 (01111111) gives 0,
                // so the result can turn dark even where both inputs are bright.
                opencv_core.bitwise_and(imageforworkbilateral, tempimgforbilate, destination);
                // Opaque alpha.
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

                // Converts and shows.
                framecartoon = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(framecartoon);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // Frees the matrices.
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

                // Dialog closed last.
                alertDialog.dismiss();
            } catch (Exception e) {
                showfilterfailed();
            }
        }
    }

    /**
     * Produces a line drawing from the photo alone: blurred grayscale, adaptive threshold, then
     * inversion, giving white lines on black with none of the photo's colour.
     */
    class MyAsynTaskforcartoon6 extends AsyncTask<String, String, String> {
        opencv_core.Mat gray = null;
        opencv_core.Mat edge = null;
        opencv_core.Mat grayblur = null;
        opencv_core.Mat destination = null;
        /**
         * Frame-to-Bitmap converter for the result.
         */
        AndroidFrameConverter converterToBitmapeffect3 = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        /**
         * findViewById runs when the task object is constructed. The task must therefore be
         * created after the layout holding R.id.imageView is set; otherwise this field is null and
         * setImageBitmap throws into the catch.
         */
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        android.graphics.Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;
        @Override
        protected String doInBackground(String... params) {
            try {
                // Back restores the picture from here on.
                operate = true;
                // The only input; no texture is used.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int height = fragmentcartoonstartup.getHeight();
                // Four-channel buffer sized from the photo.
                imgbilateral = opencv_core.IplImage.create(cvSize(fragmentcartoonstartup
                        .getWidth(), height), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                // Bytes land as R, G, B, A.
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three channels.
                cvtColor(imageforworkbilateral, imageforworkbilateral, CV_RGBA2RGB);
                gray = imageforworkbilateral.clone();
                // Weighted grayscale conversion.
                cvtColor(imageforworkbilateral, gray,
                        CV_RGB2GRAY);
                // Destination for the blur.
                grayblur = gray.clone();
                // Each pixel becomes the median of its 7 by 7 window of 49 values, so isolated
                // specks vanish before thresholding and the drawing has fewer stray dots. The
                // kernel size must be odd.
                medianBlur(gray, grayblur, 7);
                // Cloned from gray only to get a one-channel destination; the threshold below
                // overwrites it.
                edge = gray.clone();
                // Edge mask from the blurred grayscale image, then inverted
                adaptiveThreshold(grayblur, edge, 255,
                        ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 9, 2);
                // Three-channel destination for the mask.
                destination = imageforworkbilateral.clone();
                cvtColor(edge, destination,
                        CV_GRAY2RGB);
                // Lines become white and flat areas black.
                bitwise_not(destination, destination);
                // Opaque alpha.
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

                // Converts and shows.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapeffect3.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                // Frees the matrices.
                gray.release();
                edge.release();
                grayblur.release();
                destination.release();
                converterToBitmapeffect3 = null;
                converterbilateToMat = null;
                imgbilateral.release();
                bmapforipibilateral.recycle();
                imageforworkbilateral.release();
                // Any exception earlier in this block skips the remaining release and recycle
                // calls and this dismiss; the catch closes the dialog and reports the failure.
                alertDialog.dismiss();
            } catch (Exception e) {
                showfilterfailed();
            }
        }
    }
    /**
     * The multicolor texture combined with the inverted edge mask by OR: the texture everywhere,
     * with the lines in white.
     */
    class MyAsynTaskforcartoon7 extends AsyncTask<String, String, String> {
        opencv_core.Mat gray = null;
        opencv_core.Mat edge = null;
        opencv_core.Mat destination = null;
        opencv_core.Mat destinationtemp = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
        opencv_core.IplImage imgbilateral = null;
        android.graphics.Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;
        opencv_core.IplImage imgbilateralnew = null;
        android.graphics.Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;
        @Override
        protected String doInBackground(String... params) {
            try {
                // Back restores the picture from here on.
                operate = true;
                // The multicolor texture, decoded per run into a local variable.
                android.graphics.Bitmap itemforwork=android.graphics.BitmapFactory.decodeResource(getResources(),R.drawable.multicolor);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                // cvSize and Size both take width first.
                int height = fragmentcartoonstartup.getHeight();
                int width = fragmentcartoonstartup.getWidth();
                imgbilateral = opencv_core.IplImage.create(cvSize(width
                        , height), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three-channel photo.
                cvtColor(imageforworkbilateral, imageforworkbilateral, CV_RGBA2RGB);
                int heighttexture = itemforwork.getHeight();
                imgbilateralnew = opencv_core.IplImage.create(cvSize(itemforwork.getWidth(), heighttexture), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                // Three-channel texture.
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, CV_RGBA2RGB);
                // Destination for the resize.
                tempimgforbilate = imageforworkbilateralnew.clone();
                // Scale the texture to the photo's size
                resize(imageforworkbilateralnew, tempimgforbilate, new opencv_core.Size(width, height));

                gray = imageforworkbilateral.clone();
                // Weighted grayscale conversion.
                cvtColor(imageforworkbilateral, gray, CV_RGB2GRAY);
                edge = gray.clone();
                // Local-mean threshold: dark detail becomes 0 and flat areas 255.
                adaptiveThreshold(gray, edge, 255, ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 9, 2);
                // Shape donor for the three-channel mask.
                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                // Mask in three channels.
                cvtColor(edge, destinationtemp, CV_GRAY2RGB);
                // Lines become 255 and flat areas 0.
                bitwise_not(destinationtemp, destinationtemp);
                // Lines white, texture elsewhere.
                bitwise_or(destinationtemp, tempimgforbilate, destination);
                // Opaque alpha.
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

                // Converts and shows.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                // Frees the work matrices.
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
                // Dialog closed after cleanup.
                alertDialog.dismiss();
            } catch (Exception e) {
                showfilterfailed();
            }

        }
    }
    /**
     * ANDs the photo with the multicolor texture, with no edge step.
     */
    class MyAsynTaskforcartoon8 extends AsyncTask<String, String, String> {

        opencv_core.Mat destination = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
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
                // Set before the work.
                operate = true;
                // The multicolor texture, decoded per run and recycled in onPostExecute.
                itemforwork=android.graphics.BitmapFactory.decodeResource(getResources(),R.drawable.multicolor);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int height = fragmentcartoonstartup.getHeight();
                int width = fragmentcartoonstartup.getWidth();
                // Width first.
                imgbilateral = opencv_core.IplImage.create(cvSize(width
                        , height), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three-channel photo.
                cvtColor(imageforworkbilateral, imageforworkbilateral, CV_RGBA2RGB);
                int heighttexture = itemforwork.getHeight();
                imgbilateralnew = opencv_core.IplImage.create(cvSize(itemforwork.getWidth(), heighttexture), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                // Three-channel texture.
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, CV_RGBA2RGB);
                tempimgforbilate = imageforworkbilateralnew.clone();
                // Exact photo size.
                resize(imageforworkbilateralnew, tempimgforbilate, new opencv_core.Size(width, height));

                // Destination for the AND.
                destination = imageforworkbilateral.clone();
                // Example: 240 (11110000) AND 60 (00111100) gives 48 (00110000).
                bitwise_and(imageforworkbilateral, tempimgforbilate, destination);
                // Opaque alpha.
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

                // Converts and shows.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                // Frees the matrices.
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
                // Dialog closed last.
                alertDialog.dismiss();
            } catch (Exception e) {
                showfilterfailed();
            }

        }
    }
    /**
     * ANDs the photo with the wood texture, with no edge step.
     */
    class MyAsynTaskforcartoon9 extends AsyncTask<String, String, String> {

        opencv_core.Mat destination = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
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
                // Set before the work.
                operate = true;
                // The wood texture, decoded per run.
                itemforwork=android.graphics.BitmapFactory.decodeResource(getResources(),R.drawable.wood);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int height = fragmentcartoonstartup.getHeight();
                int width = fragmentcartoonstartup.getWidth();
                // Width first.
                imgbilateral = opencv_core.IplImage.create(cvSize(width
                        , height), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three-channel photo.
                cvtColor(imageforworkbilateral, imageforworkbilateral, CV_RGBA2RGB);
                int heighttexture = itemforwork.getHeight();
                imgbilateralnew = opencv_core.IplImage.create(cvSize(itemforwork.getWidth(), heighttexture), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                // Three-channel texture.
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, CV_RGBA2RGB);
                tempimgforbilate = imageforworkbilateralnew.clone();
                // Exact photo size.
                resize(imageforworkbilateralnew, tempimgforbilate, new opencv_core.Size(width, height));

                // Destination for the AND.
                destination = imageforworkbilateral.clone();
                // Only bits set in both survive: 255 keeps the photo value, 0 gives black.
                bitwise_and(imageforworkbilateral, tempimgforbilate, destination);
                // Opaque alpha.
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

                // Converts and shows.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                // Frees the matrices.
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
                // Dialog closed last.
                alertDialog.dismiss();
            } catch (Exception e) {
                showfilterfailed();
            }

        }
    }
    /**
     * ORs the photo with the rose texture, with no edge step.
     */
    class MyAsynTaskforcartoon10 extends AsyncTask<String, String, String> {

        opencv_core.Mat destination = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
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
                // Set before the work.
                operate = true;
                // The rose texture, decoded per run.
                itemforwork=android.graphics.BitmapFactory.decodeResource(getResources(),R.drawable.rose);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int height = fragmentcartoonstartup.getHeight();
                int width = fragmentcartoonstartup.getWidth();
                // Width first.
                imgbilateral = opencv_core.IplImage.create(cvSize(width
                        , height), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three-channel photo.
                cvtColor(imageforworkbilateral, imageforworkbilateral, CV_RGBA2RGB);
                int heighttexture = itemforwork.getHeight();
                imgbilateralnew = opencv_core.IplImage.create(cvSize(itemforwork.getWidth(), heighttexture), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(
                        android.graphics.Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                // Three-channel texture.
                cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, CV_RGBA2RGB);
                tempimgforbilate = imageforworkbilateralnew.clone();
                // Exact photo size.
                resize(imageforworkbilateralnew, tempimgforbilate, new opencv_core.Size(width, height));

                // Destination for the OR.
                destination = imageforworkbilateral.clone();
                // Example: 50 (00110010) OR 200 (11001000) gives 250 (11111010).
                bitwise_or(imageforworkbilateral, tempimgforbilate, destination);
                // Opaque alpha.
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

                // Converts and shows.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                // Frees the matrices.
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
                // Dialog closed last.
                alertDialog.dismiss();
            } catch (Exception e) {
                showfilterfailed();
            }

        }
    }

    /**
     * The multicolor texture combined with the inverted edge mask by AND: the texture along the
     * lines, black elsewhere.
     */
    class MyAsynTaskforcartoon5 extends AsyncTask<String, String, String> {
        opencv_core.Mat gray = null;
        opencv_core.Mat edge = null;
        opencv_core.Mat destination = null;
        opencv_core.Mat destinationtemp = null;
        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
        Bitmap itemforwork = null;
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;
        opencv_core.IplImage imgbilateralnew = null;
        Bitmap bmapforipibilateralnew = null;
        opencv_core.Mat imageforworkbilateralnew = null;

        /**
         * The parameter is not read; the input is mainimage.
         */
        @Override
        protected String doInBackground(String... aurl) {

            try {
                // Set before the work.
                operate = true;
                // The multicolor texture, recycled in onPostExecute.
                itemforwork = BitmapFactory.decodeResource(getResources(), R.drawable.multicolor);
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int height = fragmentcartoonstartup.getHeight();
                int width = fragmentcartoonstartup.getWidth();
                // Width first.
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(width, height), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three-channel photo.
                opencv_imgproc.cvtColor(imageforworkbilateral, imageforworkbilateral, opencv_imgproc.CV_RGBA2RGB);


                int heighttexture = itemforwork.getHeight();
                imgbilateralnew = opencv_core.IplImage.create(opencv_core.cvSize(itemforwork.getWidth(), heighttexture), IPL_DEPTH_8U, 4);
                bmapforipibilateralnew = itemforwork.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateralnew.copyPixelsToBuffer(imgbilateralnew.getByteBuffer());
                imageforworkbilateralnew = new opencv_core.Mat(imgbilateralnew);
                // Three-channel texture.
                opencv_imgproc.cvtColor(imageforworkbilateralnew, imageforworkbilateralnew, opencv_imgproc.CV_RGBA2RGB);
                // Destination for the resize.
                tempimgforbilate = imageforworkbilateralnew.clone();

                // scale the color texture to the size of the main image
                opencv_imgproc.resize(imageforworkbilateralnew, tempimgforbilate, new opencv_core.Size(width, height));


                gray = imageforworkbilateral.clone();
                // Weighted grayscale conversion.
                opencv_imgproc.cvtColor(imageforworkbilateral, gray, opencv_imgproc.COLOR_RGB2GRAY);
                edge = gray.clone();
                // Value written for pixels above the local cut.
                double threshold = 255.0;
                // Side of the square neighbourhood; must be odd and at least 3.
                int blockSize = 9;
                // Offset subtracted from the local mean, so a pixel must be at least 2 below the
                // mean to become a line.
                double c = 2.0;
                opencv_imgproc.adaptiveThreshold(gray, edge, threshold, opencv_imgproc.CV_ADAPTIVE_THRESH_MEAN_C,
                        opencv_imgproc.CV_THRESH_BINARY, blockSize, c);
                // Shape donor for the three-channel mask.
                destinationtemp = imageforworkbilateral.clone();
                destination = destinationtemp.clone();
                // Mask in three channels.
                opencv_imgproc.cvtColor(edge, destinationtemp, opencv_imgproc.COLOR_GRAY2RGB);

                // Lines become 255 and flat areas 0.
                opencv_core.bitwise_not(destinationtemp, destinationtemp);
                // Texture kept on the lines, black elsewhere.
                opencv_core.bitwise_and(destinationtemp, tempimgforbilate, destination);
                // Opaque alpha.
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
                // Converts and shows.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);

                // Frees the work matrices.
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
                // Dialog closed after cleanup.
                alertDialog.dismiss();

            } catch (Exception e) {
                showfilterfailed();
            }


        }


    }


    /**
     * Cartoon look from the photo alone: one bilateral pass smooths the colours, a blurred
     * grayscale threshold finds the lines, and an AND draws those lines in black over the smoothed
     * colours.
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
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);

        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        @Override
        protected String doInBackground(String... aurl) {

            try {
                // Set before the work.
                operate = true;
                // The only input; no texture is used.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int height = fragmentcartoonstartup.getHeight();
                // Four-channel buffer.
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(fragmentcartoonstartup.getWidth(), height), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // bilateralFilter accepts one- or three-channel 8-bit input, so alpha has to go
                // first.
                opencv_imgproc.cvtColor(imageforworkbilateral, imageforworkbilateral, opencv_imgproc.CV_RGBA2RGB);


                // bilateralFilter cannot work in place, so a separate destination is cloned.
                tempimgforeffect2 = imageforworkbilateral.clone();
                // Neighbourhood diameter 9, sigmaColor 9 and sigmaSpace 7. A neighbour 27 levels
                // away in colour gets the weight exp(-729 / 162), about 0.011, so strong edges
                // stay sharp while small differences are averaged away.
                opencv_imgproc.bilateralFilter(imageforworkbilateral, tempimgforeffect2, 9, 9, 7);

                gray = imageforworkbilateral.clone();
                // Grayscale is taken from the unsmoothed photo.
                opencv_imgproc.cvtColor(imageforworkbilateral, gray, opencv_imgproc.COLOR_RGB2GRAY);
                grayblur = gray.clone();
                // A 7 by 7 median removes specks before the threshold.
                opencv_imgproc.medianBlur(gray, grayblur, 7);

                // Destination for the threshold.
                edge = gray.clone();
                double threshold = 255.0;
                int blockSize = 9;
                double c = 2.0;
                // Lines become 0 and flat areas 255.
                opencv_imgproc.adaptiveThreshold(grayblur, edge, threshold, opencv_imgproc.CV_ADAPTIVE_THRESH_MEAN_C,
                        opencv_imgproc.CV_THRESH_BINARY, blockSize, c);
                edgecolor = imageforworkbilateral.clone();
                // One channel is spread over three.
                opencv_imgproc.cvtColor(edge, edgecolor, opencv_imgproc.COLOR_GRAY2BGR);
                // Destination for the AND.
                destination = imageforworkbilateral.clone();
                // White mask pixels keep the smoothed colour and black ones become outline.
                opencv_core.bitwise_and(edgecolor, tempimgforeffect2, destination);
                // Opaque alpha.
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
                // Converts and shows.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapeffect2.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                // The smoothed image is freed first.
                tempimgforeffect2.release();
                tempimgforeffect2 = null;
                gray.release();
                edge.release();
                grayblur.release();
                edgecolor.release();
                destination.release();
                destination = null;
                converterToBitmapeffect2 = null;
                converterbilateToMat = null;

                imgbilateral.release();

                bmapforipibilateral.recycle();
                imageforworkbilateral.release();

                // Dialog closed last.
                alertDialog.dismiss();

            } catch (Exception e) {
                showfilterfailed();
            }


        }


    }


    /**
     * Outputs the thresholded edge mask alone: black lines on white, with no colour from the
     * photo.
     */
    class MyAsynTaskforcartoon3 extends AsyncTask<String, String, String> {
        opencv_core.Mat gray = null;
        opencv_core.Mat edge = null;
        opencv_core.Mat grayblur = null;
        opencv_core.Mat destination = null;
        AndroidFrameConverter converterToBitmapeffect3 = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);


        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;

        @Override
        protected String doInBackground(String... aurl) {

            try {
                // Set before the work.
                operate = true;
                // The only input.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int height = fragmentcartoonstartup.getHeight();
                // Four-channel buffer.
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(fragmentcartoonstartup.getWidth(), height), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three channels.
                opencv_imgproc.cvtColor(imageforworkbilateral, imageforworkbilateral, opencv_imgproc.CV_RGBA2RGB);

                gray = imageforworkbilateral.clone();
                // Weighted grayscale conversion.
                opencv_imgproc.cvtColor(imageforworkbilateral, gray, opencv_imgproc.COLOR_RGB2GRAY);
                grayblur = gray.clone();
                // A 7 by 7 median removes specks.
                opencv_imgproc.medianBlur(gray, grayblur, 7);
                // Destination for the threshold.
                edge = gray.clone();
                double threshold = 255.0;
                int blockSize = 9;
                double c = 2.0;
                // Lines become 0 and flat areas 255.
                opencv_imgproc.adaptiveThreshold(grayblur, edge, threshold, opencv_imgproc.CV_ADAPTIVE_THRESH_MEAN_C,
                        opencv_imgproc.CV_THRESH_BINARY, blockSize, c);
                // Three-channel destination.
                destination = imageforworkbilateral.clone();
                // The mask is written directly as the result.
                opencv_imgproc.cvtColor(edge, destination, opencv_imgproc.COLOR_GRAY2BGR);
                // Opaque alpha.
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
                // Converts and shows.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapeffect3.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                // Frees the matrices.
                gray.release();
                edge.release();
                grayblur.release();
                destination.release();
                converterToBitmapeffect3 = null;
                converterbilateToMat = null;

                imgbilateral.release();

                bmapforipibilateral.recycle();
                imageforworkbilateral.release();

                // Dialog closed last.
                alertDialog.dismiss();

            } catch (Exception e) {
                showfilterfailed();
            }


        }


    }


    /**
     * Stronger cartoon: two bilateral passes, lines from the first pass's grayscale, and an AND of
     * those lines with the second pass.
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
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);

        Bitmap bmapforipibilateral = null;
        opencv_core.Mat imageforworkbilateral = null;
        opencv_core.IplImage imgbilateral = null;

        @Override
        protected String doInBackground(String... aurl) {

            try {

                // Set before the work.
                operate = true;
                // The only input.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);

                int height = fragmentcartoonstartup.getHeight();
                // Four-channel buffer.
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(fragmentcartoonstartup.getWidth(), height), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three channels, which bilateralFilter requires.
                opencv_imgproc.cvtColor(imageforworkbilateral, imageforworkbilateral, opencv_imgproc.CV_RGBA2RGB);

                // Separate destination, because bilateralFilter cannot work in place.
                pretempimgforeffect2 = imageforworkbilateral.clone();
                // First pass with diameter 10, sigmaColor 15 and sigmaSpace 5.
                opencv_imgproc.bilateralFilter(imageforworkbilateral, pretempimgforeffect2, 10, 15, 5);
                // Destination for the second pass.
                tempimgforeffect2 = pretempimgforeffect2.clone();
                // Second pass on the first pass's output with diameter 9, sigmaColor 9 and
                // sigmaSpace 7, flattening colours further.
                opencv_imgproc.bilateralFilter(pretempimgforeffect2, tempimgforeffect2, 9, 9, 7);

                // Lines are detected on the once-smoothed image.
                gray = pretempimgforeffect2.clone();
                opencv_imgproc.cvtColor(pretempimgforeffect2, gray, opencv_imgproc.COLOR_RGB2GRAY);
                grayblur = gray.clone();
                // A 7 by 7 median removes specks.
                opencv_imgproc.medianBlur(gray, grayblur, 7);

                edge = gray.clone();
                double threshold = 255.0;
                int blockSize = 9;
                double c = 2.0;
                // Lines become 0 and flat areas 255.
                opencv_imgproc.adaptiveThreshold(grayblur, edge, threshold, opencv_imgproc.CV_ADAPTIVE_THRESH_MEAN_C,
                        opencv_imgproc.CV_THRESH_BINARY, blockSize, c);
                edgecolor = pretempimgforeffect2.clone();
                // Mask in three channels.
                opencv_imgproc.cvtColor(edge, edgecolor, opencv_imgproc.COLOR_GRAY2BGR);
                destination = pretempimgforeffect2.clone();
                // The twice-smoothed colours are kept where the mask is 255, and the lines turn
                // black.
                opencv_core.bitwise_and(edgecolor, tempimgforeffect2, destination);
                // Opaque alpha.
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
                // Converts and shows.
                Frame frame = converterbilateToMat.convert(destination);
                outputImage = converterToBitmapeffect2.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                // Frees both smoothing results.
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
                // Dialog closed after cleanup.
                alertDialog.dismiss();

            } catch (Exception e) {
                showfilterfailed();
            }


        }


    }


    /**
     * Edge-preserving smoothing only: one strong bilateral filter on the photo, with no lines and
     * no texture.
     */
    class MyAsynTaskforcartoon1 extends AsyncTask<String, String, String> {

        public opencv_core.Mat tempimgforbilate = null;
        AndroidFrameConverter converterToBitmapbiltaeral = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterbilateToMat = new OpenCVFrameConverter.ToMat();
        ImageView imgviewfragmentcartoon = findViewById(R.id.imageView);
        opencv_core.Mat imageforworkbilateral = null;
        opencv_core.IplImage imgbilateral = null;
        Bitmap bmapforipibilateral = null;

        @Override
        protected String doInBackground(String... aurl) {

            try {

                // Set before the work.
                operate = true;

                // The only input.
                fragmentcartoonstartup = Bitmap.createBitmap(mainimage);
                int height = fragmentcartoonstartup.getHeight();
                // Four-channel buffer.
                imgbilateral = opencv_core.IplImage.create(opencv_core.cvSize(fragmentcartoonstartup.getWidth(), height), IPL_DEPTH_8U, 4);
                bmapforipibilateral = fragmentcartoonstartup.copy(Bitmap.Config.ARGB_8888, true);
                bmapforipibilateral.copyPixelsToBuffer(imgbilateral.getByteBuffer());
                imageforworkbilateral = new opencv_core.Mat(imgbilateral);
                // Three channels, which bilateralFilter requires.
                opencv_imgproc.cvtColor(imageforworkbilateral, imageforworkbilateral, opencv_imgproc.CV_RGBA2RGB);
                // Separate destination, because bilateralFilter cannot work in place.
                tempimgforbilate = imageforworkbilateral.clone();
                // Diameter 20, sigmaColor 40 and sigmaSpace 40. A neighbour 40 levels away in
                // colour keeps the weight exp(-0.5), about 0.61, and one 80 away keeps exp(-2),
                // about 0.14, so soft shading blends while strong edges stay.
                opencv_imgproc.bilateralFilter(imageforworkbilateral, tempimgforbilate, 20, 40, 40);
                // The result is tempimgforbilate itself; there is no separate destination Mat.
                opencv_imgproc.cvtColor(tempimgforbilate, tempimgforbilate, opencv_imgproc.CV_RGB2RGBA);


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
                // Converts and shows.
                Frame frame = converterbilateToMat.convert(tempimgforbilate);
                outputImage = converterToBitmapbiltaeral.convert(frame);
                imgviewfragmentcartoon.setImageBitmap(outputImage);
                // outputImage is cleared right after display, so it does not keep this task's
                // result.
                fragmentcartoonstartup = null;
                outputImage = null;
                converterToBitmapbiltaeral = null;
                converterbilateToMat = null;
                // Frees the native matrices.
                tempimgforbilate.release();
                imgbilateral.release();
                imageforworkbilateral.release();
                // Dialog closed last.
                alertDialog.dismiss();

            } catch (Exception e) {
                showfilterfailed();
            }


        }


    }


    /**
     * Writes saveandshare as a JPEG into the ImageToCartoon folder of external storage, gets a
     * content URI for it from the app's FileProvider, and opens the share chooser with it. All of
     * this runs in doInBackground; onPostExecute does nothing.
     */
    class MyAsynTaskforshareimage extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... aurl) {


            try {
                // The folder is created on first use. If it cannot be created or written, the
                // FileOutputStream constructor throws and the catch only logs it, so no chooser
                // appears.
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImageToCartoon");
                if (!dir.exists())
                    dir.mkdirs();
                // The name is the current time in milliseconds plus a fixed suffix, so separate
                // shares do not overwrite each other's files. Nothing here deletes them.
                String fileName = System.currentTimeMillis() + "_profile.jpg";
                File outFile = new File(dir, fileName);
                FileOutputStream out = new FileOutputStream(outFile);
                // Quality 100 is the highest JPEG setting. JPEG has no alpha channel, so any
                // transparency is lost.
                saveandshare.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

                // The authority is the package name plus ".provider" and must match a FileProvider
                // declared for the app whose paths cover this folder. Otherwise getUriForFile
                // throws IllegalArgumentException, which is caught and logged below.
                Uri uriToImage = FileProvider.getUriForFile(
                        MainActivity.this, getApplicationContext().getPackageName() + ".provider", outFile);

                Intent shareIntent = new Intent();
                // Both branches add the same flags.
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
                shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
                // The chooser shows this title and the matching apps.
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


        /**
         * Gives no feedback after sharing; failures appear only in the log.
         */
        @Override
        protected void onPostExecute(String unused) {


        }


    }

    /**
     * Writes saveandshare as a JPEG into the same folder as shares and hands it to the media
     * scanner so gallery apps list it. doInBackground returns null on success or an error message,
     * and onPostExecute shows that as a toast and then offers the interstitial.
     */
    class MyAsynTaskforsaveimage extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... aurl) {


            try {
                // Same folder as the share task.
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImageToCartoon");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // A millisecond-based name, so saves do not overwrite each other.
                String fileName = System.currentTimeMillis() + "_profile.jpg";
                File outFile = new File(dir, fileName);
                FileOutputStream out = new FileOutputStream(outFile);
                // Quality 100 JPEG, with alpha dropped.
                saveandshare.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // scanFile returns at once and scans in the background; with no callback, nothing
                // here waits for the scan.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outFile.getPath()},
                        new String[]{"image/jpeg"}, null);
                out.flush();
                out.close();


            } catch (Exception e) {
                e.printStackTrace();
                // A non-null result tells onPostExecute to show this text instead of the success
                // message.
                return "Unable to save the image";
            }
            // Null means success.
            return null;
        }

        /**
         * Overrides AsyncTask.onCancelled despite the missing annotation.
         */
        protected void onCancelled() {

            super.onCancelled();
            cancel(true);
        }


        /**
         * Runs on the main thread, where toasts may be shown.
         */
        @Override
        protected void onPostExecute(String failure) {

            try {

                if (toast != null) {
                    toast.cancel();
                }
                // A null result means the file was written.
                toast = Toast.makeText(getApplicationContext(), failure == null ? "Image saved" : failure, Toast.LENGTH_SHORT);
                // Lifts the toast a fifth of the screen height above the bottom. With screenheight
                // 1920 the offset is 384 px.
                toast.setGravity(Gravity.BOTTOM, 0, screenheight / 5);
                toast.show();
                // The interstitial may follow the save. showadnow is false on this path, so
                // closing the ad shares nothing.
                showfullscreenad();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


}
