package c.c.a;

import android.content.Context;

import c.c.a.n.l;

/** Stand-in for the shrunk image loader's entry point. */
public class b_2 {

    private static b_2 loader;

    /** The request manager retriever. */
    public final l g = new l();

    /** The loader. */
    public static synchronized b_2 b(Context context) {
        if (loader == null) {
            loader = new b_2();
        }
        return loader;
    }

    /** A request manager for the context. */
    public static i d(Context context) {
        return b(context).g.c(context);
    }
}
