/*
 * Keeps the main screen it was built for, yet its only callback with a body, on dismissal, never
 * touches that screen: it just requests a garbage collection, unlike the viewer's listener, which
 * also finishes its activity.
 */
package app;

import com.dalrizo.statussaveforwhatsapp.AppUtils;
import com.dalrizo.statussaveforwhatsapp.MainActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The main screen's interstitial, shown by back: once dismissed, back ends as its else branch
 * does. A load, or a failed one, changes nothing.
 */
public class MainAdListener implements InterstitialAdListener {

    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
    }

    @Override
    public void onError(InterstitialAd ad, String errorMessage) {
    }

    @Override
    public void onInterstitialDismissed(InterstitialAd ad) {
        AppUtils.cleanUp();
    }
}
