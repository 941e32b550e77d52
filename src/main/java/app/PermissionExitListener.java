/*
 * A dialog button handler bound to one MainActivity; whichever dialog or button calls it, it
 * ignores both arguments and finishes that activity.
 */
package app;

import android.content.DialogInterface;

import com.dalrizo.statussaveforwhatsapp.MainActivity;

/** "Exit" of the storage permission dialog: closes the main screen. */
public class PermissionExitListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public PermissionExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
