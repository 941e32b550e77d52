package b.h.e;

import android.content.Context;
import android.os.Process;

/** Stand-in for the shrunk AndroidX ContextCompat permission check. */
public class a_2 {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
