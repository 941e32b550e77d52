/*
 * Drives the viewer activity with the same extras the grid sends. It checks paging between files
 * in grid order, the action bar menu for each grid, saving a recent file, deleting saved files
 * through the confirm dialog, and sharing through a content URI. Its helpers build a viewer and
 * idle the looper, swipe the pager and draw frames until the page turn ends, tap the latest
 * dialog's buttons, and look up action bar items by their visible text. The tests read the
 * viewer's own fields, such as position, currentFileName and pagerAdapter, to check its state.
 */
package com.dalrizo.statussaveforwhatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import app.viewer.MediaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest extends Statuses {

    /** The viewer as a tap on cell position of the recent (1) or saved (2) grid opens it. */
    static DetailActivity open(int position, int recentOrsaved) {
        // recentOrsaved is 1 for the recent folder and 2 for the saved one; itemPosition counts
        // from the newest file.
        Intent intent = new Intent().putExtra("itemPosition", position).putExtra("recentOrsaved", recentOrsaved);
        DetailActivity viewer = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    static void swipeLeft(DetailActivity viewer) {
        long now = SystemClock.uptimeMillis();
        // A 250 pixel drag to the left in 100 ms, which moves the pager to the next page.
        viewer.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        viewer.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 200, 100, 0));
        viewer.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 100, 0));
        // The pager settles on the new page only as frames are drawn and time passes.
        frames(viewer);
    }

    /** Taps a button of the latest dialog. */
    static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the action bar shows an item with this title. */
    static boolean shown(DetailActivity viewer, String title) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on part of the text, so each hit is
        // compared with the exact title below.
        viewer.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(title)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void viewerPagesInTheGridsOrderFromTheTappedFile() throws Exception {
        // Newest first, the order is b.mp4 (3), c.jpg (2), a.jpg (1), so position 0 is b.mp4 and
        // position 2 is a.jpg.
        place(RECENT, "a.jpg", 1_000_000L);
        place(RECENT, "b.mp4", 3_000_000L);
        place(RECENT, "c.jpg", 2_000_000L);
        DetailActivity viewer = open(0, 1);
        ActionBar bar = viewer.getSupportActionBar();
        assertEquals(viewer.getString(R.string.statussaver), bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("b.mp4", viewer.currentFileName);
        MediaFragment video = (MediaFragment) viewer.pagerAdapter.fragments.get(0);
        // The fragment of the visible page holds the user-visible hint, and swiping away takes it
        // back.
        assertTrue(video.getUserVisibleHint());

        swipeLeft(viewer);
        assertEquals(1, viewer.position);
        assertEquals("c.jpg", viewer.currentFileName);
        assertFalse(video.getUserVisibleHint());
        MediaFragment picture = (MediaFragment) viewer.pagerAdapter.fragments.get(1);
        settle(picture.imageView);
        assertTrue(picture.imageView.getDrawable() != null);

        // A second viewer opened at position 2 lands on the oldest file without any swipe.
        assertEquals("a.jpg", open(2, 1).currentFileName);
        // The home-as-up button closes the viewer.
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void menuShowsSaveForRecentAndDeleteForSaved() throws Exception {
        place(RECENT, "a.jpg", 1_000_000L);
        place(SAVED, "b.jpg", 1_000_000L);
        DetailActivity recent = open(0, 1);
        // Recent files offer Save and saved ones offer Delete; Share appears in both.
        assertTrue(shown(recent, "Save"));
        assertFalse(shown(recent, "Delete"));
        assertTrue(shown(recent, "Share"));
        DetailActivity saved = open(0, 2);
        assertFalse(shown(saved, "Save"));
        assertTrue(shown(saved, "Delete"));
    }

    @Test
    public void saveCopiesTheFileIntoAMissingSavedFolder() throws Exception {
        File status = place(RECENT, "a.jpg", 1_000_000L);
        place(RECENT, "b.jpg", 2_000_000L);
        // Position 1 of the recent grid is a.jpg, the older of the two files.
        DetailActivity viewer = open(1, 1);
        File saved = new File(Environment.getExternalStorageDirectory(), "WhatsAppStatusSave/a.jpg");
        // The saved folder does not exist yet, so saving has to create it.
        assertFalse(saved.getParentFile().exists());

        shadowOf(viewer).clickMenuItem(R.id.action_save);
        // The copy keeps the name and the exact bytes.
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals("Saved File in Gallery!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndItsPageAndClosesWhenNoneIsLeft() throws Exception {
        File older = place(SAVED, "a.jpg", 1_000_000L);
        File newer = place(SAVED, "b.mp4", 2_000_000L);
        // Position 1 in the saved grid is a.jpg, the older of the two files.
        DetailActivity viewer = open(1, 2);

        shadowOf(viewer).clickMenuItem(R.id.action_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(viewer.getString(R.string.delete_status), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(viewer.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Cancel leaves both the file and its page.
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(older.exists());
        assertEquals(2, viewer.pagerAdapter.getCount());

        shadowOf(viewer).clickMenuItem(R.id.action_delete);
        tap(DialogInterface.BUTTON_POSITIVE);
        assertFalse(older.exists());
        // The deleted page is removed and the viewer moves to the remaining b.mp4 without closing.
        assertEquals(1, viewer.pagerAdapter.getCount());
        assertEquals("b.mp4", viewer.currentFileName);
        assertEquals("File Deleted Sucessfully", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.isFinishing());

        shadowOf(viewer).clickMenuItem(R.id.action_delete);
        tap(DialogInterface.BUTTON_POSITIVE);
        assertFalse(newer.exists());
        // Deleting the last page finishes the viewer.
        assertTrue(viewer.isFinishing());
        // A file that is already gone counts as deleted.
        assertTrue(viewer.deleteFile(older.getPath()));
    }

    @Test
    public void shareSendsTheCurrentFileAlsoAfterTheFirstPageIsDeleted() throws Exception {
        File kept = place(SAVED, "a.jpg", 1_000_000L);
        place(SAVED, "b.mp4", 2_000_000L);
        // Position 0 is b.mp4, the newer file, so deleting it leaves a.jpg, and the share must
        // then send a.jpg rather than the file first shown.
        DetailActivity viewer = open(0, 2);
        shadowOf(viewer).clickMenuItem(R.id.action_delete);
        tap(DialogInterface.BUTTON_POSITIVE);

        shadowOf(viewer).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The type is the wildcard whatever the file kind, and the receiver is granted read
        // access.
        assertEquals("*/*", share.getType());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI rather than a file path; reading it through the resolver must give back
        // the kept file's bytes.
        assertEquals("content", stream.getScheme());
        try (InputStream in = viewer.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(kept.toPath()), in.readAllBytes());
        }
    }
}
