/*
 * Tests of saving and sharing the shown image; both write into the ImageToCartoon folder that
 * savedFiles lists. Share passes through the interstitial, whose show() here reports the ad closed
 * at once, so the tests time the please-wait dialog on the main looper's fake clock and then read
 * the chooser it leads to.
 */
package com.beltetor.Image_Cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** J5 (Save image) and J6 (Share image, after the interstitial). */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    static File[] savedFiles() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "ImageToCartoon").listFiles();
        // listFiles gives null when the folder does not exist, counted as nothing saved.
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveWritesTheShownImageAsJpeg() throws Exception {
        MainActivity activity = AppDriver.openPicture();
        // So the saved image is a filter result, not the opened picture.
        Bitmap shown = EffectsTest.applyEffect(activity, R.id.etwelve);
        AppDriver.selectMenuItem(activity, R.id.saveimage);
        // The success toast marks the end of the save.
        AppDriver.waitFor(() -> "Image saved".equals(ShadowToast.getTextOfLatestToast()));

        File[] files = savedFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("\\d+_profile\\.jpg"));
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(shown.getWidth(), saved.getWidth());
        assertEquals(shown.getHeight(), saved.getHeight());
        // JPEG is lossy, so the pixel is compared with sameColour's tolerance.
        assertTrue(AppDriver.sameColour(shown.getPixel(256, 256), saved.getPixel(256, 256)));
        // The path must also have gone to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));
    }

    @Test
    public void aSaveThatFailsIsNotReportedAsSaved() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "ImageToCartoon");
        // Makes the storage directory so createNewFile below can succeed.
        folder.getParentFile().mkdirs();
        // A file already stands where the folder would be made, so the image cannot be written.
        assertTrue(folder.createNewFile());
        MainActivity activity = AppDriver.openPicture();
        AppDriver.selectMenuItem(activity, R.id.saveimage);
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to save the image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareShowsTheAdThenHandsAChooserAContentUriOfTheImage() throws Exception {
        MainActivity activity = AppDriver.openPicture();
        Bitmap shown = AppDriver.shown(activity);
        AppDriver.drainStartedActivities(activity);
        AppDriver.selectMenuItem(activity, R.id.shareimage);
        Dialog pleaseWait = ShadowDialog.getLatestDialog();
        assertTrue(pleaseWait.isShowing());
        // After 1300 ms on the fake clock the dialog is still up and nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(pleaseWait.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // 10 ms more, 1310 ms in all, and the dialog is closed, so the wait ends in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertFalse(pleaseWait.isShowing());

        // Array holder, since the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        AppDriver.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent chooser = started[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share this image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Must be a content URI from the app's provider, not a file URI.
        assertEquals("content", stream.getScheme());
        assertEquals("com.beltetor.Image_Cartoon.provider", stream.getAuthority());
        // Reading it back through the resolver proves the provider serves the file.
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            Bitmap shared = BitmapFactory.decodeStream(in);
            assertEquals(shown.getWidth(), shared.getWidth());
            assertEquals(shown.getHeight(), shared.getHeight());
        }
        // Sharing also leaves exactly one saved file.
        assertEquals(1, savedFiles().length);

        // The ad is requested again after it closed: the next share waits for it too.
        AppDriver.selectMenuItem(activity, R.id.shareimage);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingTheScreenDropsThePendingAd() throws Exception {
        // Built with a controller, not openPicture, so the activity can be paused later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(
                MainActivity.class, AppDriver.intentFor(AppDriver.twoColourPicture())).setup();
        MainActivity activity = controller.get();
        AppDriver.waitFor(() -> AppDriver.shown(activity) != null);
        AppDriver.selectMenuItem(activity, R.id.shareimage);
        Dialog pleaseWait = ShadowDialog.getLatestDialog();
        // Pausing must close the please-wait dialog.
        controller.pause();
        assertFalse(pleaseWait.isShowing());
        // Two seconds pass the 1310 ms wait; showadnow must still be true and no file written, so
        // a paused screen does not share.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.showadnow);
        assertEquals(0, savedFiles().length);
    }

    @Test
    public void withNoImageNothingIsSavedOrShared() throws Exception {
        MainActivity activity = AppDriver.startOnMissingPicture();
        AppDriver.selectMenuItem(activity, R.id.saveimage);
        // With nothing loaded, both items refuse at once with a toast.
        assertEquals("No Image to Save", ShadowToast.getTextOfLatestToast());
        AppDriver.selectMenuItem(activity, R.id.shareimage);
        assertEquals("No Image to Share", ShadowToast.getTextOfLatestToast());
        // Covers the ad delay, so a share started anyway would show up below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, savedFiles().length);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
