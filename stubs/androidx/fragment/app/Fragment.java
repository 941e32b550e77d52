package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l.a.e;
import b.l.a.j;

/**
 * Stand-in for the shrunk AndroidX Fragment: a piece of an activity's screen with its own
 * lifecycle, driven by the fragment manager (b.l.a.j) of its host.
 */
public class Fragment {

    /** Set when a lifecycle callback ran. */
    public boolean F;
    /** The user-visible hint. */
    public boolean K = true;
    /** Has an options menu. */
    public boolean D;
    /** Hidden. */
    public boolean z_2;
    /** The fragment's view. */
    public View H;
    /** The host while added. */
    public e.a_2 t;
    /** Where the view goes, set by the fragment manager. */
    public ViewGroup container;

    private int state;
    private j childFragmentManager;
    private Bundle arguments;

    /** Arguments, kept for a fragment that the system re-creates. */
    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /** Create. */
    public void z(Bundle savedInstanceState) {
        F = true;
    }

    /** Create view. */
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Start. */
    public void H() {
        F = true;
    }

    /** Resume. */
    public void F() {
        F = true;
    }

    /** Pause. */
    public void E() {
        F = true;
    }

    /** Stop. */
    public void I() {
        F = true;
    }

    /** Destroy. */
    public void B() {
        F = true;
    }

    /** Sets the user-visible hint. */
    public void W(boolean isVisibleToUser) {
        K = isVisibleToUser;
    }

    public Context k() {
        return f();
    }

    public e f() {
        return t == null ? null : t.this$0;
    }

    /** The child fragment manager. */
    public j j() {
        if (childFragmentManager == null) {
            childFragmentManager = new j(t);
        }
        return childFragmentManager;
    }

    /** Added to a host. */
    public boolean v() {
        return t != null;
    }

    /** Runs the callbacks between the current state and target (see b.l.a.j). */
    public void moveTo(int target) {
        if (state < 1 && target >= 1) {
            z(null);
            H = A(f().getLayoutInflater(), container, null);
            if (H != null && container != null) {
                container.addView(H);
            }
            state = 1;
        }
        if (state < 2 && target >= 2) {
            H();
            state = 2;
        }
        if (state < 3 && target >= 3) {
            F();
            state = 3;
        }
        if (state > 2 && target < 3) {
            E();
            state = 2;
        }
        if (state > 1 && target < 2) {
            I();
            state = 1;
        }
        if (state > 0 && target < 1) {
            B();
            if (H != null && container != null) {
                container.removeView(H);
            }
            state = 0;
        }
    }
}
