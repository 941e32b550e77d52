/*
 * Exercises the splash and main screens: the splash's timed hand-off; the toolbar, tabs and banner
 * of a granted main screen; the storage permission round trip with its dialog; the menu's outgoing
 * intents; back without a loaded ad; and one class that reads the theme. grantedMain is shared
 * with GridTest. It grants permissions before setup, so the main screen finds them and builds its
 * tabs at once. It idles the looper, so work posted during setup has run before any assertion.
 */
package com.dalrizo.statussaveforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends Statuses {

    /**
     * Granted together by every test that needs a working main screen.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static MainActivity grantedMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void splashOpensMainAfterThreeSeconds() {
        SplasActivity splash = Robolectric.buildActivity(SplasActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // The delay is checked from both sides: nothing has started at 2.9 s and the main screen
        // has started by 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself in the same step that starts the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainShowsToolbarTabsAndBanner() {
        MainActivity main = grantedMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.app_name), toolbar.getTitle().toString());
        Menu menu = toolbar.getMenu();
        // Four items in the toolbar menu; mainMenuOpensWhatsAppShareAndMarket reaches each one by
        // id.
        assertEquals(4, menu.size());
        assertTrue(menu.findItem(R.id.action_moreapps) != null);

        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.tab_text_1), tabs.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.tab_text_2), tabs.getTabAt(1).getText().toString());
        assertTrue(tabs.getTabAt(0).isSelected());
        // Clicking the tab's own view, as a user would, must turn the pager, which shows that tabs
        // and pager are linked.
        tabs.getTabAt(1).view.performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(tabs.getTabAt(1).isSelected());

        ViewGroup banner = main.findViewById(R.id.banner_container);
        // The banner container's first child is an AdView, so the banner is added during setup.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void permissionDeniedShowsDialogWhoseButtonsExitOrAskAgain() {
        // Nothing is granted, so setup requests the permissions and the tabs stay empty until a
        // result arrives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabs)).getTabCount());

        // A denied result raises the dialog instead of building the tabs.
        main.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.storage_permission_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Not cancelable, so the user has to pick one of its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        // The positive button asks again: the new request is a different object but keeps code
        // 100.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(request, shadowOf(main).getLastRequestedPermission());
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);

        // Empty arrays, as from an interrupted request, are treated as a denial too and show the
        // dialog again.
        main.onRequestPermissionsResult(100, new String[0], new int[0]);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void permissionGrantedLaterShowsTheTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The result code 0 and the null data are never checked here; only whether the permissions
        // are now granted changes the outcome.
        main.onActivityResult(100, 0, null);
        assertEquals(0, tabs.getTabCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main.onActivityResult(100, 0, null);
        assertEquals(2, tabs.getTabCount());
    }

    @Test
    public void mainMenuOpensWhatsAppShareAndMarket() {
        MainActivity main = grantedMain();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        ShadowActivity shadow = shadowOf(main);

        menu.performIdentifierAction(R.id.action_whatsapp, 0);
        // With no launcher activity of com.whatsapp known to the package manager, the item only
        // shows a toast.
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity for that package lets the same item start it.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(whatsapp, launcher);
        menu.performIdentifierAction(R.id.action_whatsapp, 0);
        assertEquals("com.whatsapp", shadow.getNextStartedActivity().getPackage());

        menu.performIdentifierAction(R.id.action_share, 0);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must contain this app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getPackageName()));

        menu.performIdentifierAction(R.id.action_rate, 0);
        // Rate opens the market details page of this app; more apps only has to use the market
        // scheme.
        assertEquals("market://details?id=" + main.getPackageName(), shadow.getNextStartedActivity().getData().toString());
        menu.performIdentifierAction(R.id.action_moreapps, 0);
        assertEquals("market", shadow.getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void backWithoutLoadedAdKeepsMainOpen() {
        // A screen without permissions gets one back press too; the test passes as long as it does
        // not throw.
        Robolectric.buildActivity(MainActivity.class).setup().get().onBackPressed();
        MainActivity main = grantedMain();
        main.onBackPressed();
        // With no interstitial loaded during the test, back leaves the main screen open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void elevationOverlayReadsTheTheme() {
        MainActivity main = grantedMain();
        c.d.a.b.y.a_2 overlay = new c.d.a.b.y.a_2(main);
        assertFalse(overlay.elevationOverlayEnabled);
        assertEquals(0xFF000000, overlay.elevationOverlayColor);
        assertEquals(0xFFFFFFFF, overlay.colorSurface);
        // A delta of 0 means the density must match exactly.
        assertEquals(main.getResources().getDisplayMetrics().density, overlay.displayDensity, 0f);
    }
}
