package b.h.d;

import android.app.Activity;
import android.os.Build;

/** Stand-in for the shrunk AndroidX ActivityCompat. */
public class b_2 {

    /** Whether to show a rationale for the permission; false below API 23. */
    public static boolean k(Activity activity, String permission) {
        return Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission);
    }
}
