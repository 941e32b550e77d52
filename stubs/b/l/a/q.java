package b.l.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the shrunk AndroidX FragmentPagerAdapter: each page is the fragment that e(int)
 * gives for its position, added to the fragment manager with the pager as its container. The page
 * in front gets W(true), the others W(false).
 */
public abstract class q extends b.w.a.a_2 {

    private final j fragmentManager;
    private Fragment primary;

    public q(j fm) {
        fragmentManager = fm;
    }

    /** The fragment of the page at position. */
    public abstract Fragment e(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = e(position);
        if (fragment != primary) {
            fragment.W(false);
        }
        fragmentManager.add(fragment, container);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object != primary) {
            if (primary != null) {
                primary.W(false);
            }
            primary = (Fragment) object;
            primary.W(true);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).H == view;
    }
}
