/*
 * Copies any given status files into the emulated recent folder and launches whatever activity the
 * manifest marks as the launcher. It then lets three seconds of main looper time pass so the
 * splash starts its successor, and builds that successor by hand. Next it grants storage and waits
 * for the thumbnails. Last, it draws the window into a bitmap. It extends Statuses, so the storage
 * root is merged with the public folders before the run.
 */
package com.dalrizo.statussaveforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * Starts the app as a phone's launcher would and writes a PNG of the main screen to target/.
 * Not a test: it asserts nothing and runs only by name, with an optional folder of statuses:
 * mvn -q test -Dtest=AppStart -Dstatuses=/path/to/folder
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends Statuses {

    @Test
    public void start() throws Exception {
        // With no property given, the copy is skipped and the recent folder starts empty.
        String statuses = System.getProperty("statuses", "");
        if (!statuses.isEmpty()) {
            // The same relative folder as RECENT in Statuses, which emulateStorage has already
            // placed under the storage root.
            File into = Environment.getExternalStoragePublicDirectory("WhatsApp/Media/.Statuses");
            into.mkdirs();
            // listFiles returns null for a path that is not a folder, so the property must name an
            // existing folder.
            for (File file : new File(statuses).listFiles()) {
                Files.copy(file.toPath(), new File(into, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the manifest rather than naming the splash class, so the run
        // starts wherever the app declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Three seconds of looper time lets the splash's delayed start of the next screen fire;
        // MainScreenTest pins that delay between 2.9 and 3.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric only records the started intent, so the next activity has to be built by
        // hand from it.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // The user taps Allow on the storage request.
        String[] requested = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // The permissions are granted to the application before the result is delivered, so any
        // check made while handling it sees them as granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The 100 matches the request code MainScreenTest asserts; a single grant result is
        // passed, however many permissions were requested.
        main.onRequestPermissionsResult(100, requested, new int[]{PackageManager.PERMISSION_GRANTED});
        // The image loader decodes the thumbnails on its own threads and shows them on the main one.
        for (int i = 0; i < 40; i++) {
            // Forty rounds of 50 ms give background decoding about two seconds of real time, and
            // idling the looper after each round applies the results posted so far.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View screen = main.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen, so at xhdpi's factor of 2 the bitmap is
        // about 720 by 1280 pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A path relative to the working directory; FileOutputStream fails if target/ does not
        // exist, and a Maven test run has already created it.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 is ignored for PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen: " + png.getAbsolutePath());
    }
}
