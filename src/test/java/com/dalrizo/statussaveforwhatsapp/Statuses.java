/*
 * Base class for the Robolectric tests. Before each test it merges the public folders into the
 * storage root. Its static helpers place dated files there and push the main looper forward until
 * background or animated work has shown on screen. RECENT and SAVED are paths relative to that
 * root, so a file that a test places and the app reading from the storage root meet in the same
 * folder.
 */
package com.dalrizo.statussaveforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Places files in the emulated storage, as the messaging app or the viewer would leave them. */
abstract class Statuses {

    /**
     * Relative folder names, which place resolves through getExternalStoragePublicDirectory.
     */
    static final String RECENT = "WhatsApp/Media/.Statuses";
    static final String SAVED = "WhatsAppStatusSave";

    /**
     * One emulated storage root, as on a phone: Robolectric otherwise keeps the public folders apart
     * from Environment.getExternalStorageDirectory().
     */
    @Before
    public void emulateStorage() {
        // Runs before each test, since Robolectric resets the shadow state between tests.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /** A small JPEG picture (a .jpg/.JPG name) or a few bytes (any other name), last modified at time. */
    static File place(String folder, String name, long time) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        // mkdirs creates missing parents and does nothing when the folder already exists.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The check ignores case, so a.JPG gets a real picture too, and only such files can
            // give a thumbnail a bitmap.
            if (name.toLowerCase().endsWith(".jpg")) {
                Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.RED);
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                // Three bytes cannot be decoded, which suits videos and other files whose content
                // no test shows.
                out.write(new byte[]{1, 2, 3});
            }
        }
        // Set after the stream is closed, since writing would change the time; the grids sort on
        // it.
        file.setLastModified(time);
        return file;
    }

    /** Runs the main looper until the image loader's background work has shown its result. */
    static void settle(ImageView view) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds; then it returns even if nothing was
        // shown and leaves the caller's assertion to fail.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Draws the screen as the next frames would, a second apart, so that animations and page turns end. */
    static void frames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // The bitmap is only a target to draw on, and its content is thrown away.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 3; i++) {
            // A frame's time, which the window sets before each real draw.
            ReflectionHelpers.setField(ReflectionHelpers.getField(screen, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            screen.draw(canvas);
            // uptimeMillis moves with idleFor, so each of the three draws sees a time one second
            // after the last, and callbacks posted in that second run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
