package app.status;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrizo.statussaveforwhatsapp.R;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index 0 and 1 hold the two tab titles. getCount() returns 2 to match this array's length.
     */
    public static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    public final Context mContext;

    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public int getCount() {
        // Show 2 total pages.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the recent statuses tab, 1 the saved one.
        return position == 0 ? new StatusFragment() : new SavedFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }
}
