/*
 * Splash screen that starts the ads SDK and, after a three-second delay, creates and loads an
 * interstitial whose callbacks go to SplashAdListener. handler and runnable are kept so onDestroy
 * can cancel the load if it is still pending, and interstitialAd is destroyed only if the delayed
 * load has already run. No code in this class starts another screen.
 */
package com.dalrizo.statussaveforwhatsapp;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.SplashAdListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class SplasActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;

    public Handler handler;

    public Runnable runnable;

    public final String TAG = SplasActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splas);

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        //load the interstitial ad after a delay
        handler   = new Handler();
        runnable = new Runnable(){
            @Override
            public void run() {
                loadInterstitialAd(SplasActivity.this);
            }
        };
        // 3000 ms. The no-argument Handler is bound to the looper of the thread running onCreate,
        // the main thread, so the load runs on the UI thread.
        handler.postDelayed(runnable, 3000);

    }

    @Override
    public void onDestroy() {
        // A splash that closes early loads no ad; an ad made already is released.
        handler.removeCallbacks(runnable);
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Static, and stores the new ad in the given activity's field, which is what lets onDestroy
     * release it.
     */
    public static void loadInterstitialAd(final SplasActivity splasActivity) {
        splasActivity.interstitialAd = new InterstitialAd(splasActivity, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new SplashAdListener(splasActivity);

        // Load an ad
        splasActivity.interstitialAd.loadAd(
                splasActivity.interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
}
