package c.c.a.n;

import android.content.Context;

import androidx.fragment.app.Fragment;

import c.c.a.i;

/** Stand-in for the shrunk image loader's request manager retriever. */
public class l {

    public i c(Context context) {
        return new i(context);
    }

    /** A request manager for a fragment; loads here are not tied to its lifecycle. */
    public i g(Context context, b.l.a.j fragmentManager, Fragment fragment, boolean isParentVisible) {
        return new i(context);
    }
}
