/*
 * Drives the splash through its interstitial: a load shows the activity's own interstitialAd, and
 * both an error and a dismissal go through openMain.
 */
package app;

import android.content.Intent;

import com.dalrizo.statussaveforwhatsapp.MainActivity;
import com.dalrizo.statussaveforwhatsapp.SplasActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The splash's interstitial: shown when loaded; once it is dismissed, or failed to load, the main
 * screen opens and the splash closes.
 */
public class SplashAdListener implements InterstitialAdListener {

    public final SplasActivity activity;

    public SplashAdListener(SplasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd.show();
    }

    @Override
    public void onError(InterstitialAd ad, String errorMessage) {
        openMain();
    }

    @Override
    public void onInterstitialDismissed(InterstitialAd ad) {
        openMain();
    }

    /**
     * Shared by the error and dismissal paths, so a failed load still leads on to the main screen
     * instead of leaving the splash open.
     */
    public void openMain() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
