package b.h.d;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Stand-in for the shrunk AndroidX ActivityCompat request below API 23: hands the activity
 * onRequestPermissionsResult with each permission's current grant state.
 */
public class a_2 implements Runnable {

    private final String[] permissions;
    private final Activity activity;
    private final int requestCode;

    public a_2(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        int[] grantResults = new int[permissions.length];
        PackageManager packageManager = activity.getPackageManager();
        for (int k = 0; k < permissions.length; k++) {
            grantResults[k] = packageManager.checkPermission(permissions[k], activity.getPackageName());
        }
        activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
