package b.b.k;

import android.app.ActionBar;

/** Stand-in for the shrunk AppCompat action bar that wraps the window's own framework ActionBar. */
public class v extends a_2 {

    private final ActionBar actionBar;

    public v(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void o(CharSequence title) {
        actionBar.setTitle(title);
    }

    @Override
    public void m(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
