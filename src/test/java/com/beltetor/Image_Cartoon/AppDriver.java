/*
 * Helpers that play the user and the launcher: they write a picture to the cache folder, start
 * MainActivity with the launcher's "Imagepath" extra, drive the options menu and read back the
 * shown bitmap. waitFor is how tests let background work land, by running the main looper's queue
 * and polling; openPicture chains start, waitFor and shown.
 */
package com.beltetor.Image_Cartoon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** Drives the app as a user does: a picture picked through the launcher, MainActivity on it. */
final class AppDriver {
    /**
     * Far apart in every channel, so sameColour never takes one for the other.
     */
    static final int RED = 0xFFD03020;
    static final int BLUE = 0xFF2050A0;

    private AppDriver() {
    }

    /** A 64x32 PNG, red on the left half and blue on the right, as a file:// URI. */
    static Uri twoColourPicture() throws Exception {
        // Twice as wide as high, so tests can check that scaling keeps the aspect ratio.
        Bitmap picture = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        picture.eraseColor(RED);
        for (int x = 32; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                picture.setPixel(x, y, BLUE);
            }
        }
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the file holds exactly RED and BLUE.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Starts MainActivity as the launcher does and waits until the picture is shown. */
    static MainActivity openPicture() throws Exception {
        MainActivity activity = start(twoColourPicture());
        waitFor(() -> shown(activity) != null);
        return activity;
    }

    /** The intent the launcher starts MainActivity with: "Imagepath" set to this URI. */
    static Intent intentFor(Uri picture) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("Imagepath", picture.toString());
    }

    /** Starts MainActivity on a picture that cannot be read, as the launcher does. */
    static MainActivity startOnMissingPicture() {
        return start(Uri.fromFile(new File("/no/such/picture.png")));
    }

    /** Starts MainActivity with "Imagepath" set to this URI, as the launcher does. */
    static MainActivity start(Uri picture) {
        return Robolectric.buildActivity(MainActivity.class, intentFor(picture)).setup().get();
    }

    /** Inflates the options menu as the action bar does and selects the item with this id. */
    static void selectMenuItem(MainActivity activity, int id) {
        RoboMenu menu = new RoboMenu(activity);
        // findItem only finds items once onCreateOptionsMenu has inflated them into this menu.
        activity.onCreateOptionsMenu(menu);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(id)));
    }

    /** Empties the app's list of started activities, so that the next step's start is read. */
    static void drainStartedActivities(Activity activity) {
        // getNextStartedActivity removes what it returns, so the loop ends when the list is empty.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the list is shared by the whole app, newest first
        }
    }

    /** The bitmap the image view shows, or null. */
    static Bitmap shown(MainActivity activity) {
        Drawable drawable = activity.imgviewmain.getDrawable();
        // Null also when the view has no drawable yet, which tests read as nothing shown.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Idles the main looper until the condition holds, for ten seconds at the most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs everything already posted to the main thread, so results posted back by
            // background work arrive before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after the condition failed, so a condition met in time always passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /**
     * Ignores alpha and allows each of red, green and blue to differ by up to 7, for scaling and
     * JPEG rounding; RED against 0xFFD52A1C differs by 5, 6 and 4 and matches.
     */
    static boolean sameColour(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8;
    }
}
