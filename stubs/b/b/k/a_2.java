package b.b.k;

/** Stand-in for the shrunk AppCompat ActionBar. */
public abstract class a_2 {

    /** Sets the title. */
    public abstract void o(CharSequence title);

    /** Shows the up arrow. */
    public abstract void m(boolean showHomeAsUp);

    /** Releases what the action bar holds; nothing by default. */
    public void h() {
    }
}
