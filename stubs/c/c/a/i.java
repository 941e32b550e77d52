package c.c.a;

import android.content.Context;
import android.net.Uri;

/** Stand-in for the shrunk image loader's request manager. */
public class i {

    private final Context context;

    public i(Context context) {
        this.context = context;
    }

    /** A request for the file at uri. */
    public h j(Uri uri) {
        return new h(context, uri);
    }
}
