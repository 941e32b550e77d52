package b.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/** Stand-in for the shrunk AppCompat AlertDialog: a framework AlertDialog does the work. */
public class g extends AlertDialog {

    public g(Context context) {
        super(context);
    }

    /** The builder. */
    public static class a_2 {
        /** The params. */
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        /** Creates the dialog from the params. */
        public g a() {
            g dialog = new g(a.a);
            dialog.setMessage(a.h);
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            }
            if (a.k != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.k, a.l);
            }
            dialog.setCancelable(a.m);
            return dialog;
        }
    }
}
