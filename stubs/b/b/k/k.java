package b.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

/** Stand-in for the shrunk AppCompatDelegate implementation of an activity. */
public class k {

    /** The host. */
    public final Object d_3;
    public final Window f_3;
    public final Window.Callback g_3;
    /** The action bar. */
    public a_2 i_2;
    public MenuInflater j_2;
    /** The title. */
    public CharSequence k;

    private boolean windowActionBarWrapped;

    public k(Activity activity) {
        d_3 = activity;
        f_3 = activity.getWindow();
        g_3 = activity;
        k = activity.getTitle();
    }

    /** Makes sure the window's decor exists and, once, wraps the window's own action bar. */
    public void F() {
        f_3.getDecorView();
        if (!windowActionBarWrapped) {
            windowActionBarWrapped = true;
            ActionBar windowActionBar = ((Activity) d_3).getActionBar();
            if (windowActionBar != null) {
                i_2 = new v(windowActionBar);
            }
        }
    }

    /** Invalidates the options menu: the toolbar's where one is installed, else the window's. */
    public void g() {
        if (i_2 instanceof s) {
            ((s) i_2).fillMenu();
        } else {
            f_3.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        }
    }
}
