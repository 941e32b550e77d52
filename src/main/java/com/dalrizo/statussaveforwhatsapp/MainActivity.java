/*
 * Main screen: a toolbar, a tab pager over TabPagerAdapter, a banner and an interstitial ad, with
 * the pager and ads built in setupContent. On API 23 and up, onCreate calls setupContent only when
 * read permission is held; otherwise it asks for write permission under request code 100. A denied
 * answer shows a dialog that cannot be cancelled, whose buttons go to PermissionExitListener and
 * PermissionRetryListener. The menu launches another app by package, shares an invite text and
 * opens store pages.
 */
package com.dalrizo.statussaveforwhatsapp;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.MainAdListener;
import app.PermissionExitListener;
import app.PermissionRetryListener;
import app.status.TabPagerAdapter;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity {

    public boolean permissionChecked;

    public com.facebook.ads.AdView bannerAd;

    public InterstitialAd interstitialAd;

    public final String TAG = MainActivity.class.getSimpleName();

    /**
     * With request code 100 on API 23 and up, read permission is checked again: if granted the
     * content is built, otherwise permission is requested again. Any other result, or an older
     * API, builds the content directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//read permission  check
                boolean permissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    //let's init
                    setupContent();
                } else {
                    requestStoragePermission();
                }
        }else {
            setupContent();
        }
    }

    @Override
    public void onBackPressed() {
       // Unlike DetailActivity, neither branch calls finish. interstitialAd is assigned only in
       // setupContent, so it is null until the storage permission is settled.
       if(interstitialAd != null && interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }else {
            AppUtils.cleanUp();
        }
    }

    @Override
    public void onDestroy() {
        // Both are made in setupContent, which may not have run.
        if (bannerAd != null)
            bannerAd.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //get toolbar and set it up
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installs the toolbar as the action bar.
        // Fails fast when the window decor already supplies an action bar; the theme must turn
        // windowActionBar off.
        setSupportActionBar(toolbar);

        //get action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.app_name));
        }

        //check for storage permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Read is checked, but requestStoragePermission asks for write; write and read are in
            // the same storage permission group, so granting write also grants read.
            boolean permissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (permissionGranted) {
                //let's init
                setupContent();
            } else {
                requestStoragePermission();
            }
        }else {
            // Below API 23 permissions are granted at install, so the content is built at once.
            setupContent();
        }
    }


    /**
     * Handles only request code 100. An empty grantResults, which the platform sends when the
     * request is interrupted, counts as a denial and shows the dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
              //let's init
                    setupContent();
            } else {
                //show dialog saying permission important
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.storage_permission_message);


                DialogInterface.OnClickListener dialogOnclickListener = new PermissionExitListener(MainActivity.this);

                builder.setNegativeButton("Exit", dialogOnclickListener);

                DialogInterface.OnClickListener dialogOnclickListenerPositive = new PermissionRetryListener(MainActivity.this);

                builder.setPositiveButton("Continue", dialogOnclickListenerPositive);


                // The user must pick Exit or Continue; back or a tap outside does not close the
                // dialog.
                builder.setCancelable(false);


                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }
/**
 * Runs once permission is granted or not needed; each call adds another banner to banner_container
 * and replaces both ad fields.
 */
public void setupContent(){

    //create TabLayout
    TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
    ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
    viewPager.setAdapter(tabPagerAdapter);
    // Keeps one page on each side of the current tab alive.
    viewPager.setOffscreenPageLimit(1);
    TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
         // Tab titles come from the adapter's page titles, and the selected tab follows swipes.
         tabs.setupWithViewPager(viewPager);


    bannerAd = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

    // Find the Ad Container
    LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

    // Add the ad view to your activity layout
    adContainer.addView(bannerAd);

    // The interstitial below is shown only by onBackPressed once it has loaded, and MainAdListener
    // gets its callbacks.
    bannerAd.loadAd();



    // Create a new InterstitialAd instance
    interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

    // Create listeners for the Interstitial Ad
    InterstitialAdListener interstitialAdListener = new MainAdListener(this);

    // Load an ad
    interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build());

}

    /**
     * The rationale check's result is not used, so the system prompt is requested directly; the
     * answer arrives in onRequestPermissionsResult with code 100.
     */
    public final void requestStoragePermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        String[] requiredPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this, requiredPermission, 100);
    }

    /**
     * Static entry point that lets code holding only the activity ask for the permission again.
     */
    public static void retryStoragePermission(MainActivity activity) {
        activity.requestStoragePermission();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_whatsapp) {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, and the toast reports that case.
            Intent whatsappKKIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            if (whatsappKKIntent != null) {
                //start activity
               startActivity(whatsappKKIntent);
            }else{
                Toast.makeText(getApplicationContext(), "WhatsApp not installed", Toast.LENGTH_SHORT)
                        .show();
            }
            return true;
        }else if (id == R.id.action_share) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            // The invite text ends with a store link built from this app's own package name.
            i.putExtra(Intent.EXTRA_TEXT, "Hi I am using *Status Saver for WhatsApp* for saving whatsapp image and video status. Download it. \n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            i.setType("text/plain");
            startActivity(i);
            return true;

        }else if (id == R.id.action_rate) {
            // market links open only in a store app; without one, startActivity throws
            // ActivityNotFoundException, which is caught to show a toast.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
            return true;
        }else if (id == R.id.action_moreapps) {
            Intent moreapps = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SampleStudio"));
            try {
                startActivity(moreapps);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        // Ids not handled here go to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
