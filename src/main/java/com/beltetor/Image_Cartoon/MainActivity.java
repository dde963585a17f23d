package com.beltetor.Image_Cartoon;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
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

/*
 * Menu handling and the actions behind it: about dialog, rating, sharing the app,
 * saving or sharing the image, and the interstitial ad shown before sharing.
 */
public class MainActivity extends AppCompatActivity {

    ImageView imgviewmain;
    Bitmap mainimage;
    Bitmap originalimage;
    LinearLayout mainview;
    ImageButton effectone,effecttwo,effectthree,effectfour,effectfive;
    ImageButton effectsix,effectseven,effecteight,effectnine,effectten;
    ImageButton effecttwelve,effectthirteen,effectfourteen,effectfifteen;
    ImageButton effectsixteen,effectseventeen,effecteighteen,effectnineteen,effecttwenty;
    ImageButton effecttwentyone,effecttwentytwo,effecttwentythree,effecttwentyfour,effecttwentyfive;
    ImageButton effecttwentysix;

    Bitmap outputImage,saveandshare;
    Uri fileUri;
    int screenwidth,screenheight;

    boolean operate=false;

    Bitmap fragmentcartoonstartup;
    Handler handler;
    AlertDialog alertDialog;
    private InterstitialAd mInterstitialAd;
    boolean showadnow=false;
    public Toast toast;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);
        return true;
    }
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
                try
                {
                    // Reset first so a failed read leaves null rather than a bitmap from an
                    // earlier action. The cast throws if the view holds no drawable or a
                    // non-bitmap one.
                    saveandshare=null;
                    saveandshare=((BitmapDrawable)imgviewmain.getDrawable()).getBitmap();
                }
                catch (Exception er)
                {
                    er.printStackTrace();
                }
                if(saveandshare!=null) {
                    performsaveimage();
                }
                else
                {
                    // Cancelling the previous toast keeps messages from queueing behind each
                    // other.
                    if (toast != null) toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "No Image to Save", Toast.LENGTH_SHORT);
                    // The toast sits a fifth of the screen height above the bottom; for
                    // screenheight 1920 the offset is 384 px.
                    toast.setGravity(Gravity.BOTTOM, 0, Math.round(screenheight / 5));
                    toast.show();
                }
                return true;
            case R.id.shareimage:
                try
                {
                    // Same reset-then-read as for saving, so a failed read is reported as "No
                    // Image to Share".
                    saveandshare=null;
                    saveandshare=((BitmapDrawable)imgviewmain.getDrawable()).getBitmap();
                }
                catch (Exception er)
                {
                    er.printStackTrace();
                }
                if(saveandshare!=null) {
                    // Setting the flag before the call means that if no ad is loaded,
                    // showfullscreenad shares the image at once; if an ad is loaded, the ad is
                    // shown instead and no share starts from here.
                    showadnow=true;
                    showfullscreenad();
                }
                else
                {
                    if (toast != null) toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "No Image to Share", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM, 0, Math.round(screenheight / 5));
                    toast.show();
                }
                return true;
            case R.id.about:
                performabout();
                return true;
            case R.id.apply:
                if(mainimage!=null) {
                    // Per the message, operate false means no filter has been chosen yet.
                    if (operate == false) {
                        if (toast != null) toast.cancel();
                        toast = Toast.makeText(getApplicationContext(), "Please select a filter to apply", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.BOTTOM, 0, Math.round(screenheight / 5));
                        toast.show();
                    } else {
                        try {
                            // Taking the bitmap now on screen as mainimage makes the shown filter
                            // result the new base image. If the read throws, mainimage stays null,
                            // and later Apply requests report that there is no image.
                            mainimage=null;
                            mainimage = ((BitmapDrawable) imgviewmain.getDrawable()).getBitmap();
                            if (mainimage != null) {
                                if (toast != null) toast.cancel();
                                toast = Toast.makeText(getApplicationContext(), "Filter applied to the image", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.BOTTOM, 0, Math.round(screenheight / 5));
                                toast.show();
                            }
                            else
                            {
                                if (toast != null) toast.cancel();
                                toast = Toast.makeText(getApplicationContext(), "Unable to apply the filter", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.BOTTOM, 0, Math.round(screenheight / 5));
                                toast.show();
                            }
                        }
                        catch (Exception er)
                        {
                            er.printStackTrace();
                        }
                    }
                }
                else
                {
                    if (toast != null) toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "No Image to apply the filter", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM, 0, Math.round(screenheight / 5));
                    toast.show();
                }
                return true;
        }
        // Items not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }
    void performabout()
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        WebView mWebView = (WebView) inflater.inflate(R.layout.dialoglicense, null);



        // The about dialog shows a bundled asset page, so nothing is fetched from the network.
        mWebView.loadUrl("file:///android_asset/opensourcelicenses.html");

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
    void performsaveimage()
    {
        try
        {
            // An AsyncTask instance can be executed only once, so a new one is built for every
            // save.
            MyAsynTaskforsaveimage ms = new MyAsynTaskforsaveimage();
            ms.execute();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void performrate()
    {
        // The market: scheme targets the Play Store app. If no activity handles it, the catch
        // opens the same page over http.
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        if (Build.VERSION.SDK_INT >= 21) {
            // NO_HISTORY and NEW_DOCUMENT with MULTIPLE_TASK open the store as its own task that
            // is not kept on the back stack.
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
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }
    void performsharethisapp()
    {
        try
        {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= 21) {
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            } else {
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }
            // Only text is shared here: a subject plus a store link built from the package name.
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Image To Cartoon");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                    "Enjoy the beautiful image effects.Try this app today!\nhttps://play.google.com/store/apps/details?id="
                            + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Share this app using"));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    void performsharethisimage()
    {
        try
        {
             // A new task per share, for the same single-execution rule.
             MyAsynTaskforshareimage m =new MyAsynTaskforshareimage();
            m.execute();
        }
        catch (Exception er)
        {
            er.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable "please wait" dialog and then the interstitial if one is loaded.
     * Otherwise it falls back to a direct image share when one was requested. Any exception is
     * only printed.
     */
    void showfullscreenad()
    {
        try
        {
            if (mInterstitialAd.isLoaded())
            {
                View v = getLayoutInflater().inflate(R.layout.layoutpleasewaitalert, null);
                AlertDialog.Builder badapter = new AlertDialog.Builder(this);
                badapter.setView(v);
                // The user cannot dismiss this dialog, so it stays up until the delayed task below
                // closes it.
                badapter.setCancelable(false);
                alertDialog = badapter.create();
                // Color 0 is fully transparent, so only the inflated layout is visible over a
                // half-dimmed screen.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                alertDialog.getWindow().setDimAmount(0.5f);

                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                handler = new Handler();
                // Show the ad after a short "please wait" pause
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The ad is shown only if the wait dialog is still up when the 1310 ms
                        // delay ends.
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            // Cancels any pending toast so it does not remain on screen over the
                            // ad.
                            if (toast != null) toast.cancel();
                            mInterstitialAd.show();
                        }
                    }
                }, 1310);

            }
            else
            {
                // The share runs only while showadnow is set. It is cleared after one share, so a
                // later call without a new share request does nothing.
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
}
