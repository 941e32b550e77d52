/*
 * Serves viewer pages from a fragment list the caller fills; the page count follows the list size
 * and getItem returns the stored instance at that index.
 */
package app.viewer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MediaPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public MediaPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
