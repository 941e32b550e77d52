package b.l.a;

/**
 * Stand-in for the shrunk AndroidX FragmentStatePagerAdapter. Pages are made and dropped as in q,
 * which already removes a page's fragment whole when the page goes.
 */
public abstract class s extends q {

    public s(j fm) {
        super(fm);
    }
}
