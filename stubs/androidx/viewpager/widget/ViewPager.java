package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import b.w.a.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shrunk AndroidX ViewPager: shows one page of its adapter at a time, keeps the
 * pages within the offscreen limit of the current one alive, and turns the page on a horizontal
 * swipe.
 */
public class ViewPager extends FrameLayout {

    /** Page change listener. */
    public interface i {
        /** A page was selected. */
        void c(int position);

        /** The pages scrolled. */
        void a(int position, float positionOffset, int positionOffsetPixels);

        /** The scroll state changed. */
        void b(int state);
    }

    /** The page change listeners. */
    public List<i> S;

    private a_2 adapter;
    private final SparseArray<Object> pages = new SparseArray<>();
    private int current;
    private int offscreenPageLimit = 1;
    private float downX;
    private final int touchSlop;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(a_2 newAdapter) {
        if (adapter != null) {
            destroyPages();
            adapter.b_4 = null;
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.b_4 = new DataSetObserver() {
                @Override
                public void onChanged() {
                    destroyPages();
                    setCurrentItem(current);
                }
            };
        }
        populate();
    }

    public a_2 getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Shows the page at item, clamped to the pages, and tells the listeners when it changed. */
    public void setCurrentItem(int item) {
        if (adapter == null) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.c() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed && S != null) {
            for (i listener : new ArrayList<>(S)) {
                listener.c(item);
            }
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    private void destroyPages() {
        for (int k = 0; k < pages.size(); k++) {
            adapter.destroyItem(this, pages.keyAt(k), pages.valueAt(k));
        }
        pages.clear();
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.c();
        for (int k = pages.size() - 1; k >= 0; k--) {
            int position = pages.keyAt(k);
            if (position >= count || Math.abs(position - current) > offscreenPageLimit) {
                adapter.destroyItem(this, position, pages.valueAt(k));
                pages.removeAt(k);
            }
        }
        int last = Math.min(count - 1, current + offscreenPageLimit);
        for (int position = Math.max(0, current - offscreenPageLimit); position <= last; position++) {
            if (pages.get(position) == null) {
                pages.put(position, adapter.instantiateItem(this, position));
            }
        }
        Object front = pages.get(current);
        if (front != null) {
            adapter.setPrimaryItem(this, current, front);
        }
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            child.setVisibility(front != null && adapter.isViewFromObject(child, front) ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }
}
