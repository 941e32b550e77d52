package b.l.a;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Stand-in for the shrunk AndroidX FragmentManager: the fragments added to one host, each moved to
 * the host's state (0 destroyed, 1 created, 2 started, 3 resumed).
 */
public class j {

    private final e.a_2 host;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private int state = 1;

    public j(e.a_2 host) {
        this.host = host;
    }

    /** Adds a fragment whose view goes into container, and brings it up to the host's state. */
    public void add(Fragment fragment, ViewGroup container) {
        fragment.t = host;
        fragment.container = container;
        fragments.add(fragment);
        fragment.moveTo(state);
    }

    /** Takes a fragment down to destroyed, its view out of its container, and drops it. */
    public void remove(Fragment fragment) {
        fragments.remove(fragment);
        fragment.moveTo(0);
        fragment.t = null;
    }

    void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.moveTo(newState);
        }
    }
}
