/*
 * Tests of the effect buttons, Apply and Back on a MainActivity started by AppDriver, reading its
 * fields imgviewmain, mainimage and operate directly. applyEffect is the shared step: tap a
 * button, see its progress dialog, then wait until the dialog is gone and the view holds a
 * different bitmap.
 */
package com.beltetor.Image_Cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.KeyEvent;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2 (effects), J3 (Apply) and J4 (Back) on a picture opened as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    /**
     * Order matters: everyButtonShowsItsOwnResult compares each result with the one before it.
     */
    static final int[] BUTTONS = {
        R.id.eone, R.id.etwo, R.id.ethree, R.id.efour, R.id.efive, R.id.esix, R.id.eseven,
        R.id.eeight, R.id.enine, R.id.eten, R.id.etwelve, R.id.ethirteen, R.id.efourteen,
        R.id.efifteen, R.id.esixteen, R.id.eseventeen, R.id.eeighteen, R.id.enineteen,
        R.id.etwenty, R.id.etwentyone, R.id.etwentytwo, R.id.etwentythree, R.id.etwentyfour,
        R.id.etwentyfive, R.id.etwentysix
    };
    /** Smoothing effects: away from the edge they keep the picture's own colours. */
    static final List<Integer> SMOOTHING = Arrays.asList(R.id.eone, R.id.etwo, R.id.efour);

    /** Taps an effect button and waits until its progress dialog is gone and a new bitmap shows. */
    static Bitmap applyEffect(MainActivity activity, int button) throws Exception {
        // Kept to tell the new bitmap from the old by identity.
        Bitmap before = AppDriver.shown(activity);
        activity.findViewById(button).performClick();
        // Read straight after the click, so the click itself must show the dialog before any
        // background work.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Both are needed: the dialog can close before the new bitmap is set.
        AppDriver.waitFor(() -> !progress.isShowing() && AppDriver.shown(activity) != before);
        return AppDriver.shown(activity);
    }

    @Test
    public void everyButtonShowsItsOwnResult() throws Exception {
        MainActivity activity = AppDriver.openPicture();
        Bitmap picture = AppDriver.shown(activity);
        Bitmap previous = picture;
        for (int button : BUTTONS) {
            String name = activity.getResources().getResourceEntryName(button);
            Bitmap result = applyEffect(activity, button);
            // Sizes compare with the opened picture, 1024x512 after loading, not the 64x32 file.
            assertEquals(name, picture.getWidth(), result.getWidth());
            assertEquals(name, picture.getHeight(), result.getHeight());
            assertFalse(name + " shows the picture", result.sameAs(picture));
            // Two buttons that give the same output in a row fail here.
            assertFalse(name + " shows the previous result", result.sameAs(previous));
            if (SMOOTHING.contains(button)) {
                // Centres of the red and blue halves, far from the border at x=512 that smoothing
                // blurs.
                assertTrue(name, AppDriver.sameColour(AppDriver.RED, result.getPixel(256, 256)));
                assertTrue(name, AppDriver.sameColour(AppDriver.BLUE, result.getPixel(768, 256)));
            }
            previous = result;
        }
    }

    @Test
    public void anEffectThatFailsClosesItsDialogAndSaysSo() throws Exception {
        // With no readable picture every effect must fail; waiting out the loading dialog first
        // makes each later latest dialog the effect's own.
        MainActivity activity = AppDriver.startOnMissingPicture();
        Dialog loading = ShadowDialog.getLatestDialog();
        AppDriver.waitFor(() -> !loading.isShowing());
        for (int button : BUTTONS) {
            // So a toast from the previous button cannot pass this check.
            ShadowToast.reset();
            activity.findViewById(button).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            AppDriver.waitFor(() -> !progress.isShowing());
            assertEquals(activity.getResources().getResourceEntryName(button),
                    "Unable to apply the filter", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void cancellingTheProgressDialogCancelsTheEffect() throws Exception {
        MainActivity activity = AppDriver.openPicture();
        Bitmap picture = AppDriver.shown(activity);
        activity.findViewById(R.id.eone).performClick();
        // Waits until MainActivity sets operate, so the cancel hits an effect already under way.
        AppDriver.waitFor(() -> activity.operate);
        ShadowDialog.getLatestDialog().cancel();
        AppDriver.waitFor(() -> !activity.operate);

        // Effects run one at a time: once this runs, the cancelled task has finished its work.
        CountDownLatch done = new CountDownLatch(1);
        // Queued behind the cancelled effect, so the count-down follows its background work.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // An always-true condition idles the looper once, delivering whatever the cancelled task
        // posted.
        AppDriver.waitFor(() -> true);
        // The same object: a cancelled result must not replace the shown bitmap.
        assertSame(picture, AppDriver.shown(activity));
        assertFalse(activity.operate);
    }

    @Test
    public void applyMakesTheShownResultTheBasePicture() throws Exception {
        MainActivity activity = AppDriver.openPicture();
        // Apply with no effect yet must only give a toast.
        AppDriver.selectMenuItem(activity, R.id.apply);
        assertEquals("Please select a filter to apply", ShadowToast.getTextOfLatestToast());

        Bitmap result = applyEffect(activity, R.id.etwo);
        AppDriver.selectMenuItem(activity, R.id.apply);
        assertEquals("Filter applied to the image", ShadowToast.getTextOfLatestToast());
        // Identity, not pixels: Apply keeps the shown bitmap itself as mainimage.
        assertSame(result, activity.mainimage);

        MainActivity nothingOpened = AppDriver.startOnMissingPicture();
        AppDriver.selectMenuItem(nothingOpened, R.id.apply);
        assertEquals("No Image to apply the filter", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backUndoesTheEffectThenClosesTheScreen() throws Exception {
        MainActivity activity = AppDriver.openPicture();
        Bitmap picture = AppDriver.shown(activity);
        applyEffect(activity, R.id.ethree);

        // First Back restores the original bitmap and clears operate but keeps the screen.
        pressBack(activity);
        assertSame(picture, AppDriver.shown(activity));
        assertFalse(activity.operate);
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * A down and an up event, since Activity acts on Back at the up of a tracked press.
     */
    static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
