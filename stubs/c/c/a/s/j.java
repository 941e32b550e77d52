package c.c.a.s;

import android.os.Looper;

/** Stand-in for the shrunk image loader's thread utility. */
public class j {

    /** True off the main thread. */
    public static boolean j() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
