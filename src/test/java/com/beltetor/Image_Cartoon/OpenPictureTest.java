/*
 * Follows a picture from the launcher's picker request to the bitmap MainActivity shows, playing
 * both screens by hand, and checks that an unreadable picture still closes the loading dialog.
 */
package com.beltetor.Image_Cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J1: the launcher asks for a picture, MainActivity opens it and shows it. */
@RunWith(RobolectricTestRunner.class)
public class OpenPictureTest {

    @Test
    public void launcherHandsThePickedPictureToMainActivityWhichShowsIt() throws Exception {
        StartActivity launcher = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);
        ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, ask.intent.getAction());
        assertEquals("image/*", ask.intent.getType());
        // startActivityForResult also lands in the plain start list, so the picker intent is
        // drained before MainActivity's start is read.
        AppDriver.drainStartedActivities(launcher);

        Uri picked = AppDriver.twoColourPicture();
        // Calls onActivityResult with the request code recorded for ask.intent.
        shadow.receiveResult(ask.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent open = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(picked.toString(), open.getStringExtra("Imagepath"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must carry a custom view.
        assertNotNull(loading.findViewById(android.R.id.custom));
        AppDriver.waitFor(() -> AppDriver.shown(main) != null);
        Bitmap shown = AppDriver.shown(main);
        // fitCenter into 1024x1024 keeps the 2:1 aspect ratio
        assertEquals(1024, shown.getWidth());
        assertEquals(512, shown.getHeight());
        // (256,256) lies in the left, red half and (768,256) in the right, blue half, so both
        // colours survive scaling.
        assertTrue(AppDriver.sameColour(AppDriver.RED, shown.getPixel(256, 256)));
        assertTrue(AppDriver.sameColour(AppDriver.BLUE, shown.getPixel(768, 256)));
        // The loading dialog must be closed once the picture shows.
        assertFalse(loading.isShowing());
    }

    @Test
    public void aPictureThatCannotBeReadClosesTheLoadingDialog() throws Exception {
        MainActivity main = AppDriver.startOnMissingPicture();
        Dialog loading = ShadowDialog.getLatestDialog();
        AppDriver.waitFor(() -> !loading.isShowing());
        // Nothing shown: loading ended without a bitmap.
        assertNull(AppDriver.shown(main));
    }
}
