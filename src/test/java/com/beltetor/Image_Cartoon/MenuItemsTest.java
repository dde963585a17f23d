/*
 * Tests of the Rate, Share-app and About menu items: each opens a picture, selects one item and
 * checks the intent started or the dialog shown. The started-activity list is drained first so
 * that no earlier start is read as the item's.
 */
package com.beltetor.Image_Cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebView;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** J7 (Rate this app), J8 (Share this app) and J9 (About), from the options menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuItemsTest {
    static final String PACKAGE = "com.beltetor.Image_Cartoon";

    static Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateOpensTheStoreOrElseItsWebPage() throws Exception {
        MainActivity activity = AppDriver.openPicture();
        AppDriver.drainStartedActivities(activity);
        AppDriver.selectMenuItem(activity, R.id.ratethisapp);
        Intent market = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), market.getData());

        // No store app: only a browser handles the link.
        shadowOf(activity.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName browser = new ComponentName("browser", "browser.Main");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // startActivity resolves implicit intents only against filters with the DEFAULT category.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        // Only http is registered, so the fallback page has to use http, not https.
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
        AppDriver.selectMenuItem(activity, R.id.ratethisapp);
        Intent page = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE), page.getData());
    }

    @Test
    public void shareThisAppSendsTheStoreLink() throws Exception {
        MainActivity activity = AppDriver.openPicture();
        AppDriver.drainStartedActivities(activity);
        AppDriver.selectMenuItem(activity, R.id.sharethisapp);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share this app using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Image To Cartoon", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end is checked, so wording before the link may change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + PACKAGE));
    }

    @Test
    public void aboutShowsTheBundledLicensesPage() throws Exception {
        MainActivity activity = AppDriver.openPicture();
        AppDriver.selectMenuItem(activity, R.id.about);
        // The cast requires an AlertDialog.
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        ShadowAlertDialog shadow = shadowOf(about);
        assertEquals(activity.getString(R.string.abouttitle), shadow.getTitle().toString());
        // The dialog's custom view must be the WebView that loaded the page.
        WebView page = (WebView) shadow.getView();
        assertEquals("file:///android_asset/opensourcelicenses.html", shadowOf(page).getLastLoadedUrl());
        // Reads the asset itself to check it is the license page, naming OpenCV.
        try (InputStream in = activity.getAssets().open("opensourcelicenses.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("OpenCV"));
        }

        // The positive button must close the dialog.
        about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> !about.isShowing());
    }
}
