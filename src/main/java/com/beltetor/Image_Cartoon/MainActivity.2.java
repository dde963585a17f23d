package com.beltetor.Image_Cartoon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/*
 * Wires up the effect buttons, each starting its own background task,
 * and loads the picture when the screen opens.
 */
public class MainActivity extends AppCompatActivity
{


    private InterstitialAd mInterstitialAd;
    ImageButton effectone,effecttwo,effectthree,effectfour,effectfive,effectsix,effectseven,effecteight,effectnine,effectten;
    ImageButton effecttwelve,effectthirteen,effectfourteen,effectfifteen,effectsixteen,effectseventeen,effecteighteen,effectnineteen,effecttwenty;
    ImageButton effecttwentyone,effecttwentytwo,effecttwentythree,effecttwentyfour,effecttwentyfive,effecttwentysix;
    ImageView imgviewmain;
    LinearLayout mainview;
    Bitmap mainimage ;
    Bitmap saveandshare;

    /**
     * Set to the same Bitmap reference as mainimage when the picture first loads.
     */
    Bitmap originalimage;

    /**
     * Only one dialog is referenced at a time. Every effect click and the initial load overwrite
     * this field with a new dialog.
     */
    AlertDialog alertDialog;

    Uri fileUri;

    /**
     * Read once in onCreate from the default display, in pixels.
     */
    int screenheight;
    int screenwidth;


    /**
     * Starts false here, and every cancel listener below sets it back to false when the user
     * abandons an effect.
     */
    boolean operate=false;
    /**
     * Consumed by onAdClosed: it is checked and reset once per ad close.
     */
    boolean showadnow=false;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The first ad is requested while the screen is built, so one may already be loaded by the
        // time it is needed.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.topini));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The listener is attached after loadAd. It still receives onAdClosed, because closing can
        // only happen after a show.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {


                // When showadnow is set, sharing is held back until the interstitial closes. The
                // flag is cleared only after performsharethisimage returns, so one close triggers
                // at most one share.
                if(showadnow)
                {
                    performsharethisimage();
                    showadnow=false;
                }

                // An interstitial can only be shown once per load. A new request is made after
                // every close so the next show has an ad ready.
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        });





        // Screen size is measured in pixels at creation and stored in screenheight and
        // screenwidth.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenheight = metrics.heightPixels;
        screenwidth = metrics.widthPixels;

        mainview=(LinearLayout)findViewById(R.id.main);
        imgviewmain=(ImageView)findViewById(R.id.imageView);
        effectone=(ImageButton)findViewById(R.id.eone);
        effecttwo=(ImageButton)findViewById(R.id.etwo);
        effectthree=(ImageButton)findViewById(R.id.ethree);
        effectfour=(ImageButton)findViewById(R.id.efour);
        effectfive=(ImageButton)findViewById(R.id.efive);
        effectsix=(ImageButton)findViewById(R.id.esix);
        effectseven=(ImageButton)findViewById(R.id.eseven);
        effecteight=(ImageButton)findViewById(R.id.eeight);
        effectnine=(ImageButton)findViewById(R.id.enine);
        effectten=(ImageButton)findViewById(R.id.eten);

        effecttwelve=(ImageButton)findViewById(R.id.etwelve);
        effectthirteen=(ImageButton)findViewById(R.id.ethirteen);
        effectfourteen=(ImageButton)findViewById(R.id.efourteen);
        effectfifteen=(ImageButton)findViewById(R.id.efifteen);
        effectsixteen=(ImageButton)findViewById(R.id.esixteen);
        effectseventeen=(ImageButton)findViewById(R.id.eseventeen);
        effecteighteen=(ImageButton)findViewById(R.id.eeighteen);
        effectnineteen=(ImageButton)findViewById(R.id.enineteen);
        effecttwenty=(ImageButton)findViewById(R.id.etwenty);

        effecttwentyone=(ImageButton)findViewById(R.id.etwentyone);
        effecttwentytwo=(ImageButton)findViewById(R.id.etwentytwo);
        effecttwentythree=(ImageButton)findViewById(R.id.etwentythree);
        effecttwentyfour=(ImageButton)findViewById(R.id.etwentyfour);
        effecttwentyfive=(ImageButton)findViewById(R.id.etwentyfive);
        effecttwentysix=(ImageButton)findViewById(R.id.etwentysix);



        // The intent must carry the "Imagepath" extra. Uri.parse rejects null, and this call sits
        // outside any try block.
        fileUri = Uri.parse(getIntent().getStringExtra("Imagepath"));

        operate=false;


        // Each click inflates a new progress dialog and creates a new task. An AsyncTask instance
        // can run only once, so it cannot be reused across clicks.
        effectone.setOnClickListener(new View.OnClickListener() {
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
                    // The transparent window background leaves only the inflated progress layout
                    // visible. A dim amount of 0.5 half-darkens the screen behind it.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.getWindow().setDimAmount(0.5F);
                    // Declared final so the anonymous cancel listener can reach this exact task
                    // instance.
                    final MyAsynTaskforcartoon1 taskeffectone = new MyAsynTaskforcartoon1();
                    // The dialog keeps the default cancelable setting. Back or an outside touch
                    // cancels it, which stops this task and resets operate.
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            // cancel(true) may interrupt the worker thread. AsyncTask then calls
                            // onCancelled instead of onPostExecute.
                            taskeffectone.cancel(true);
                            operate=false;
                        }
                    });
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    // The dialog is shown before execute so progress is on screen before any work
                    // starts. execute() queues tasks on AsyncTask's shared serial executor, so a
                    // second effect tapped meanwhile waits for the first.
                    taskeffectone.execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();;
                }
            }
        });



        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon2.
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




        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon3.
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

        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon4.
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

        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon5.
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

        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon6.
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

        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon7.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon8.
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



        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon9.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon10.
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




        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon12.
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



        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon13.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon14.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon15.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon16.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon17.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon18.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon19.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon20.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon21.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon22.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon23.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon24.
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

        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon25.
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


        // Same dialog-and-task flow as effectone, running MyAsynTaskforcartoon26.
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






        // Errors while building the loading dialog or starting the Glide request are only printed.
        // The screen then stays without an image.
        try
        {

            // No bitmap slot holds an image until Glide delivers one in onResourceReady.
            mainimage = null;
            originalimage=null;
            saveandshare=null;
            // Starts cleared, so the first ad close never triggers a share.
            showadnow=false;

            // Any earlier Glide request bound to imgviewmain is cleared before the new load
            // starts.
            Glide.clear(imgviewmain);
            LayoutInflater inflater = getLayoutInflater();
            View v = inflater.inflate(R.layout.layoutloadingimage, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(v);
            // The loading dialog cannot be closed with back or an outside touch. It stays up until
            // onResourceReady runs.
            builder.setCancelable(false);
            alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The dialog was created on the previous line, so this check passes and the loading
            // dialog is shown before the request starts.
            if (!alertDialog.isShowing())
            {
                alertDialog.show();
            }



        // The image is decoded to fit inside 1024 x 1024 with fitCenter, which keeps the aspect
        // ratio. A 4000 x 3000 photo becomes 1024 x 768. At 4 bytes per ARGB_8888 pixel, that
        // bitmap takes 1024 * 768 * 4 = 3,145,728 bytes, about 3 MB.
        Glide.with(this).load(fileUri).asBitmap().format(DecodeFormat.PREFER_ARGB_8888).fitCenter().into(new SimpleTarget<Bitmap>(1024, 1024)
        {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
            {
                // mainimage and originalimage hold the same Bitmap object, not two copies.
                // Anything drawn into one is visible through the other.
                mainimage=resource;
                originalimage=resource;
                // The loading dialog is dismissed only when a bitmap arrives. setCancelable(false)
                // means nothing else in this method closes it.
                if(mainimage!=null)
                {
                imgviewmain.setImageBitmap(mainimage);
                // This dismisses whatever dialog alertDialog refers to when the callback runs, not
                // necessarily the one created above.
                alertDialog.dismiss();
                }
            }
        });

        }
        catch (Exception e)
        {
            e.printStackTrace();;
        }

    }





}
