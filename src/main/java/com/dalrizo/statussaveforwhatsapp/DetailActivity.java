/*
 * Shows one folder's status images and videos full screen in a swipeable pager, opened at the
 * position passed in the intent, and lets the user save, delete or share the file on screen.
 * onCreate builds mediaItems from the folder chosen by the recentOrsaved extra, then wraps each
 * item in a MediaFragment held in pagerAdapter.fragments, so the two lists share indexes and must
 * be changed together. position and currentFileName track the visible page, and the menu actions
 * work on them. A banner and an interstitial ad are loaded in onCreate and released in onDestroy,
 * and back shows the interstitial when it is ready.
 */
package com.dalrizo.statussaveforwhatsapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.DetailAdListener;
import app.gallery.MediaItem;
import app.status.NewestFirstComparator;
import app.viewer.MediaFragment;
import app.viewer.MediaPagerAdapter;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;

public class DetailActivity extends AppCompatActivity {

    public final String TAG = DetailActivity.class.getSimpleName();

    /**
     * Index of the page on screen, into both mediaItems and pagerAdapter.fragments; it starts at
     * the itemPosition extra.
     */
    public int position =0;
    public ViewPager viewPager;
    public ArrayList<MediaItem> mediaItems;
    public MediaPagerAdapter pagerAdapter;
    /**
     * Chooses the folder that is read, the menu item that is shown and the folder that a share
     * reads from.
     */
    public int sourceType;
    /**
     * External storage root as a string; the save, delete and share paths are built by appending
     * to it.
     */
    public String storageRoot;
    public String currentFileName;
    public InterstitialAd interstitialAd;

    public com.facebook.ads.AdView bannerAd;


    /**
     * With a loaded interstitial, back only shows the ad and leaves the activity open; the
     * listener set at load time gets the ad's callbacks. Without one, the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if(interstitialAd.isAdLoaded())
        {
            interstitialAd.show();
        }


        else {
            finish();
            AppUtils.cleanUp();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        //get action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.statussaver));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }



        Intent intent = getIntent();
        position = intent.getIntExtra("itemPosition", 0);
        sourceType = intent.getIntExtra("recentOrsaved", 1); //1 - recent 2 - Saved
        // Kept as a string so the file paths below can be built by concatenation.
        storageRoot = String.valueOf(Environment.getExternalStorageDirectory());

           viewPager = findViewById(R.id.viewPagerDetail);
           File dirFile = null;
            ArrayList<MediaItem> items = new ArrayList<>();
           if (sourceType == 1) {
            dirFile = Environment.getExternalStoragePublicDirectory("WhatsApp/Media/.Statuses");
        }else if(sourceType == 2){
               dirFile = Environment.getExternalStoragePublicDirectory("WhatsAppStatusSave");

           }
            // When the folder does not exist, items stays empty.
            if (dirFile.exists()) {
                final File[] files = dirFile.listFiles();
                // Zero or one file needs no sorting; more are ordered by NewestFirstComparator
                // before the items are built.
                if (files.length > 1) {
                    Arrays.sort(files, new NewestFirstComparator());
                }

                MediaItem item;
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    // The extension is matched anywhere in the name, so a.jpg.tmp also counts as
                    // an image; type 0 marks images, 1 videos, and other files are skipped.
                    if (file.getName().contains(".jpg") || file.getName().contains(".JPG")) {
                        //This is an image file
                        item = new MediaItem(Uri.fromFile(file), 0);
                        items.add(item);
                    } else if (file.getName().contains(".mp4") || file.getName().contains(".MP4")) {
                        //This is a video file
                        item = new MediaItem(Uri.fromFile(file), 1);
                        items.add(item);
                    }
                }
            }
            mediaItems = items;

        //init media page adapter
        pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
        // One fragment per item in the same order, so pager page i shows mediaItems.get(i).
        for (int i = 0; i < mediaItems.size(); i++) {
            MediaFragment fragment = new MediaFragment(mediaItems.get(i).uri, mediaItems.get(i).type);
            pagerAdapter.fragments.add(fragment);
        }

        viewPager.setAdapter(pagerAdapter);
        // The page listener is only added further down, so the file name for this first page is
        // set by hand below.
        viewPager.setCurrentItem(position);
        //we need to show the right filename


            currentFileName = mediaItems.get(position).uri.toString().substring(mediaItems.get(position).uri.toString().lastIndexOf("/") + 1);



        // Keeps three pages on each side of the visible one alive, so nearby fragments are not
        // rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Qualified to reach the field, since the parameter of the same name shadows it.
                DetailActivity.this.position = position;
                //get current filename
                String uriString = mediaItems.get(position).uri.toString();
                currentFileName = uriString.substring(uriString.lastIndexOf("/") + 1);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        //register the page change listener
        viewPager.addOnPageChangeListener(pageChangeListener);


        // The banner goes into banner_container and loads at once. The interstitial below is
        // loaded now so it may be ready when back is pressed; onBackPressed shows it only after
        // isAdLoaded is true.
        bannerAd = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        bannerAd.loadAd();


        // Create a new InterstitialAd instance
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new DetailAdListener(this);

        // Load an ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Both ads are released before the superclass tears the activity down.
     */
    @Override
    public void onDestroy() {
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The home arrow goes through onBackPressed, so it may show the ad instead of leaving; no
        // return follows, so the checks below still run and end in the superclass call.
        int id = menuItem.getItemId();

        //handle action bar item selection
        if(menuItem.getItemId() == android.R.id.home){
            onBackPressed();
        }

        // Copies the visible file from the statuses folder into the saved folder under the same
        // name; copyRecursively reports success or failure by toast.
        if (id == R.id.action_save) {
            //copy file from WhatsApp Statuses to the WhatsAppStatusSave
            copyRecursively(storageRoot+"/WhatsApp/Media/.Statuses/" + currentFileName, storageRoot+ "/WhatsAppStatusSave");

            return true;
        } else if (id == R.id.action_delete) {

            // Deleting asks first, and only the positive button acts.
            AlertDialog.Builder builder = new AlertDialog.Builder(DetailActivity.this);
            builder.setMessage(R.string.delete_status);


            DialogInterface.OnClickListener dialogOnclickCancel = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            };

            builder.setNegativeButton(R.string.cancel, dialogOnclickCancel);

            DialogInterface.OnClickListener dialogOnclickDelete = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The path is built in the saved folder from the visible item's name; the
                    // delete item is only made visible for the saved source.
                    boolean deleted = deleteFile(storageRoot+"/WhatsAppStatusSave/" +
                            mediaItems.get(position).uri.toString().substring(mediaItems.get(position).uri.toString().lastIndexOf("/") + 1));
                    if (deleted) {
                        // Item and fragment are removed at the same index to keep the two lists
                        // aligned.
                        mediaItems.remove(position);
                        pagerAdapter.fragments.remove(position);
                        //notify the adapter that its data changed
                        pagerAdapter.notifyDataSetChanged();
                        if (pagerAdapter.getCount() > 0) {
                            // Setting the adapter again makes the pager rebuild from the shortened
                            // list; if position is now past the end, as when deleting the last of
                            // 3 at index 2, setCurrentItem clamps it to index 1.
                            viewPager.setAdapter(pagerAdapter);
                            viewPager.setCurrentItem(position);
                            // No page is selected anew when page 0 or the last page is deleted, so
                            // the position and name are read here.
                            position = viewPager.getCurrentItem();
                            currentFileName = mediaItems.get(position).uri.toString().substring(mediaItems.get(position).uri.toString().lastIndexOf("/") + 1);
                        } else {
                            // No files are left, so the viewer closes.
                            finish();
                        }
                        Toast.makeText(getApplicationContext(), "File Deleted Sucessfully", Toast.LENGTH_SHORT).show();
                    }
                }
            };

            builder.setPositiveButton(R.string.delete, dialogOnclickDelete);




            AlertDialog dialog = builder.create();
            dialog.show();

        } else if(id == R.id.action_share){
            try {
                //share the file
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // A wildcard type lets any app that takes ACTION_SEND offer itself.
                shareIntent.setType("*/*");
                // The file goes out as a content uri of the app's FileProvider, readable by the receiver.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The source path follows sourceType. The authority is the package name plus
                // .provider and must match the FileProvider declared in the manifest; otherwise
                // getUriForFile throws and the catch shows the error toast.
                if (sourceType == 1) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(storageRoot+"/WhatsApp/Media/.Statuses/" + currentFileName)));
                } else if (sourceType == 2) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(storageRoot+"/WhatsAppStatusSave/" + currentFileName)));
                }

                shareIntent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(shareIntent);
            }catch(Exception e){
                Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Overrides Context.deleteFile, which normally takes a name inside the app's private files
     * folder, to take a full path. Returns true when the file is gone after the first or second
     * delete, including when it never existed; if both fail, it also tries the private-folder
     * delete by bare name and returns false.
     */
    @Override
    public boolean deleteFile(String filePath) {

        File file = new File(filePath);
        file.delete();
        if(file.exists()){
            file.delete();
            if(file.exists()){
                getApplicationContext().deleteFile(file.getName());
                return false;
            }else{
                return true;
            }
        }
        return true;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        // Only the action that fits the source is made visible: save for the statuses folder,
        // delete for the saved folder.
        if(sourceType == 1){
            if(menu != null)
                menu.findItem(R.id.action_save).setVisible(true);
        }else if(sourceType == 2){
            if(menu != null)
                menu.findItem(R.id.action_delete).setVisible(true);
        }
        return true;
    }

    /**
     * Copies src over dst through file channels after creating dst's parent folders and the file
     * itself; an existing dst is overwritten because FileOutputStream truncates it. transferFrom
     * is called once with the full size, the channels are closed in finally even if the copy
     * throws, and the success toast shows only when the transfer returns.
     */
    public void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        //need to create folder
        if(!dst.getParentFile().exists()){
            dst.getParentFile().mkdirs();
        }


        if(!dst.exists())
            dst.createNewFile();
        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            Toast.makeText(getApplicationContext(), "Saved File in Gallery!", Toast.LENGTH_SHORT).show();
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }


    /**
     * Copies src into the folder dest under its own name: a file lands at dest/name, and a folder
     * is rebuilt as dest/name with each entry copied into it the same way. For example, /r/a.jpg
     * with dest /r/Saved lands at /r/Saved/a.jpg. The first exception stops the copy.
     */
    public void copyRecursively(String src, String dest) {
        try {
            File srcFile = new File(src);

            File destFile = new File(dest, srcFile.getName());

            if (srcFile.isDirectory()) {


                String files[] = srcFile.list();

                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    // Each child's target folder is this folder's copy, so the nesting depth is
                    // kept.
                    String src1 = (new File(srcFile, files[i]).getPath());
                    String dest1 = destFile.getPath();
                    copyRecursively(src1, dest1);
                }
            } else {
                copyFile(srcFile, destFile);
            }

        } catch (Exception e) {
            // A failure is printed and told to the user in place of the success toast.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }
}
