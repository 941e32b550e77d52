package b.w.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the shrunk AndroidX PagerAdapter: the pages that a ViewPager shows. */
public abstract class a_2 {

    public final DataSetObservable a = new DataSetObservable();

    /** The pager's observer, told when the pages change. */
    public DataSetObserver b_4;

    /** The page count. */
    public abstract int c();

    /** The page title. */
    public CharSequence d(int position) {
        return null;
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /** Tells the adapter which page is in front. */
    public abstract void setPrimaryItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);
}
