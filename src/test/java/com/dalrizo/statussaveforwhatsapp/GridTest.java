/*
 * Checks the two grid pages of the main screen against files placed in the emulated storage. The
 * recent grid is checked for order, filtering and layout. The tests also cover the empty view and
 * its pull to refresh, the saved grid's reload on resume, and the extras a cell tap sends to the
 * viewer. Most tests place files first and then build a main screen with storage already granted,
 * because a file placed after setup is only seen after a refresh or a resume.
 */
package com.dalrizo.statussaveforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridTest extends Statuses {

    /** The grid page of the tab at position: 0 recent, 1 saved. */
    static View tab(MainActivity main, int position) {
        // Reads the pager's child views directly, so both pages must be attached and added in tab
        // order, as they are with two tabs.
        return ((ViewGroup) main.findViewById(R.id.view_pager)).getChildAt(position);
    }

    @Test
    public void recentTabShowsImagesAndVideosNewestFirstInThreeColumns() throws Exception {
        // Sorted newest first, the expected order is new.JPG (5), mid.mp4 (3), clip.MP4 (2),
        // old.jpg (1); notes.txt, though at 4, must be left out, and upper-case extensions must
        // still count.
        place(RECENT, "old.jpg", 1_000_000L);
        place(RECENT, "new.JPG", 5_000_000L);
        place(RECENT, "mid.mp4", 3_000_000L);
        place(RECENT, "clip.MP4", 2_000_000L);
        place(RECENT, "notes.txt", 4_000_000L);
        MainActivity main = MainScreenTest.grantedMain();

        RecyclerView grid = tab(main, 0).findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, tab(main, 0).findViewById(R.id.linearLayoutNoStatus).getVisibility());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        // Children are laid out in adapter order, so child 0 is the newest file, new.JPG, shown in
        // an image cell.
        ImageView newest = (ImageView) grid.getChildAt(0);
        assertEquals(R.id.imageViewImage, newest.getId());
        // The thumbnail is decoded off the main thread, so the drawable is only set once settle
        // has idled the looper long enough.
        settle(newest);
        assertNotNull(((BitmapDrawable) newest.getDrawable()).getBitmap());
        // Children 1 and 2 are mid.mp4 and clip.MP4, which get the video cell whatever the case of
        // their extension; child 3 is old.jpg.
        assertEquals(R.id.imageViewVideo, grid.getChildAt(1).getId());
        assertEquals(R.id.imageViewVideo, grid.getChildAt(2).getId());
        assertEquals(R.id.imageViewImage, grid.getChildAt(3).getId());
    }

    @Test
    public void emptyRecentTabShowsNoStatusThenAPullFindsNewFiles() throws Exception {
        // No files are placed, so the recent grid starts with nothing to show.
        MainActivity main = MainScreenTest.grantedMain();
        View page = tab(main, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearLayoutNoStatus).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());

        // Placed after the screen is built, so only a refresh can make the grid see it.
        place(RECENT, "a.jpg", 1_000_000L);
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipeRefreshLayout);
        long now = SystemClock.uptimeMillis();
        // A drag down from y 10 to y 300 over 100 ms, with two moves in between so the layout can
        // track it, to set off a pull to refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_MOVE, 100, 100, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_MOVE, 100, 200, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        // frames draws and advances the clock, so the refresh animation ends and its result
        // reaches the grid.
        frames(main);

        RecyclerView grid = page.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.linearLayoutNoStatus).getVisibility());
    }

    @Test
    public void savedTabReloadsWhenTheScreenResumes() throws Exception {
        // Built by hand rather than through grantedMain so that the controller is kept for the
        // pause and resume below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainScreenTest.STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View page = tab(controller.get(), 1);
        // The saved folder is still empty here, so the saved page shows its no-status view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearLayoutNoStatus).getVisibility());

        place(SAVED, "kept.mp4", 1_000_000L);
        // Only the lifecycle changes here; nothing else tells the screen that kept.mp4 appeared.
        controller.pause().resume();
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void tapOnACellOpensTheViewerAtThatFile() throws Exception {
        // Newest first, the recent grid is b.mp4 then a.jpg, so child 1 is a.jpg.
        place(RECENT, "a.jpg", 1_000_000L);
        place(RECENT, "b.mp4", 2_000_000L);
        place(SAVED, "c.jpg", 2_000_000L);
        MainActivity main = MainScreenTest.grantedMain();

        RecyclerView recent = tab(main, 0).findViewById(R.id.recyclerView);
        recent.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        // itemPosition is the tapped cell's index, and recentOrsaved is 1 for the recent grid and
        // 2 for the saved one.
        assertEquals(1, open.getIntExtra("itemPosition", -1));
        assertEquals(1, open.getIntExtra("recentOrsaved", -1));

        RecyclerView saved = tab(main, 1).findViewById(R.id.recyclerView);
        saved.getChildAt(0).performClick();
        open = shadowOf(main).getNextStartedActivity();
        assertEquals(0, open.getIntExtra("itemPosition", -1));
        assertEquals(2, open.getIntExtra("recentOrsaved", -1));
        // Each click starts exactly one activity, so none is left after both intents are taken.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
