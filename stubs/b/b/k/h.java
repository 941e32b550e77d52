package b.b.k;

import b.l.a.e;

/**
 * Stand-in for the shrunk AppCompatActivity: a FragmentActivity with a delegate that holds its
 * action bar.
 */
public class h extends e {

    private k delegate;

    /** The delegate. */
    public k q() {
        if (delegate == null) {
            delegate = new k(this);
        }
        return delegate;
    }

    /** The action bar, or null. */
    public b.b.k.a_2 r() {
        q().F();
        return q().i_2;
    }

    @Override
    public void invalidateOptionsMenu() {
        q().g();
    }
}
