package b.l.a;

import android.app.Activity;

/**
 * Stand-in for the shrunk AndroidX FragmentActivity: an Activity that owns a fragment manager and
 * moves its fragments with its own lifecycle.
 */
public class e extends Activity {

    private final j fragments = new j(new a_2(this));

    /** The fragment manager of this activity. */
    public j m() {
        return fragments;
    }

    /** Checks that a permission request code fits in the low 16 bits. */
    public void b(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }

    /** Invalidates the options menu. */
    public void p() {
        invalidateOptionsMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(3);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(2);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(1);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveTo(0);
        super.onDestroy();
    }

    /** The fragments' host: the activity they live in. */
    public static class a_2 {
        public final e this$0;

        public a_2(e activity) {
            this$0 = activity;
        }
    }
}
