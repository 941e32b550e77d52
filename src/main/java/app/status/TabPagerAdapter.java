package app.status;

import android.content.Context;

import androidx.fragment.app.Fragment;

import b.l.a.j;
import b.l.a.q;

import com.dalrizo.statussaveforwhatsapp.R;

public class TabPagerAdapter extends q {

    /**
     * Index 0 and 1 hold the two tab titles. c() returns 2 to match this array's length.
     */
    public static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    public final Context mContext;

    public TabPagerAdapter(Context context, j fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public int c() {
        // Show 2 total pages.
        return 2;
    }

    @Override
    public Fragment e(int position) {
        // Position 0 is the recent statuses tab, 1 the saved one.
        return position == 0 ? new StatusFragment() : new SavedFragment();
    }

    @Override
    public CharSequence d(int position) {
        // A position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }
}
