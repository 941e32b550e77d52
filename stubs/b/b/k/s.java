package b.b.k;

import android.content.res.TypedArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toolbar;

/**
 * Stand-in for the shrunk AppCompat ToolbarActionBar: the toolbar acts as the action bar. It shows
 * the title, holds the activity's options menu, filled through the window callback, and sends item
 * clicks back through it.
 */
public class s extends a_2 {

    private final Toolbar toolbar;
    /** The window callback. */
    public final Window.Callback c;

    public s(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        c = callback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return c.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }
        });
    }

    @Override
    public void o(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public void m(boolean showHomeAsUp) {
        TypedArray attributes = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        toolbar.setNavigationIcon(showHomeAsUp ? attributes.getDrawable(0) : null);
        attributes.recycle();
    }

    /** Fills the toolbar's menu anew through the window callback. */
    void fillMenu() {
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (c.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)) {
            c.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        }
    }
}
