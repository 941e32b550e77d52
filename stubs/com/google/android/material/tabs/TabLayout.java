package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Stand-in for Material's TabLayout: a row of tabs, one per page of a ViewPager, titled by the
 * adapter's d(int). A tap selects that page; the selected tab follows the pager.
 */
public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        for (int position = 0; position < viewPager.getAdapter().c(); position++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().d(position));
            tab.setGravity(Gravity.CENTER);
            final int page = position;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(viewPager.getCurrentItem());
        if (viewPager.S == null) {
            viewPager.S = new ArrayList<>();
        }
        viewPager.S.add(new ViewPager.i() {
            @Override
            public void c(int position) {
                select(position);
            }

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void b(int state) {
            }
        });
    }

    private void select(int position) {
        for (int k = 0; k < getChildCount(); k++) {
            TextView tab = (TextView) getChildAt(k);
            tab.setSelected(k == position);
            tab.setBackgroundColor(k == position ? Color.rgb(0x00, 0x69, 0x5C) : Color.rgb(0xB2, 0xDF, 0xDB));
            tab.setTextColor(k == position ? Color.WHITE : Color.rgb(0x21, 0x21, 0x21));
        }
    }
}
