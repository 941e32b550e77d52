package b.t;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for the shrunk helpers: a null check and readers of the context's theme. */
public class z {

    /** Returns value, or throws NullPointerException(message) on null. */
    public static <T> T b(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The boolean attr of the theme, or def where the theme has none. */
    public static boolean G(Context context, int attr, boolean def) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data != 0 : def;
    }

    /** The colour attr of the theme, or def where the theme has none. */
    public static int j(Context context, int attr, int def) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : def;
    }
}
