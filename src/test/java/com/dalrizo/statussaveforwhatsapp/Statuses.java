package com.dalrizo.statussaveforwhatsapp;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import org.junit.Before;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Places files in the emulated storage, as the messaging app or the viewer would leave them. */
abstract class Statuses {

    static final String RECENT = "WhatsApp/Media/.Statuses";
    static final String SAVED = "WhatsAppStatusSave";

    /**
     * One emulated storage root, as on a phone: Robolectric otherwise keeps the public folders apart
     * from Environment.getExternalStorageDirectory().
     */
    @Before
    public void emulateStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /** A small JPEG picture (a .jpg/.JPG name) or a few bytes (any other name), last modified at time. */
    static File place(String folder, String name, long time) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.toLowerCase().endsWith(".jpg")) {
                Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.RED);
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                out.write(new byte[]{1, 2, 3});
            }
        }
        file.setLastModified(time);
        return file;
    }
}
