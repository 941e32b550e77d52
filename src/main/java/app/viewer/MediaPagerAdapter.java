package app.viewer;

import androidx.fragment.app.Fragment;

import b.l.a.j;
import b.l.a.s;

import java.util.ArrayList;

public class MediaPagerAdapter extends s {

    /**
     * The page count always equals the size of this list.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public MediaPagerAdapter(j fm) {
        super(fm);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public Fragment e(int position) {
        return fragments.get(position);
    }
}
