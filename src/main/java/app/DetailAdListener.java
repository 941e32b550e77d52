/*
 * Holds the viewer it was built for, so that a dismissal, the only event it acts on, can finish
 * that same screen.
 */
package app;

import com.dalrizo.statussaveforwhatsapp.AppUtils;
import com.dalrizo.statussaveforwhatsapp.DetailActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The viewer's interstitial, shown by back: once dismissed, back ends as its else branch does. A
 * load, or a failed one, changes nothing.
 */
public class DetailAdListener implements InterstitialAdListener {

    public final DetailActivity activity;

    public DetailAdListener(DetailActivity activity) {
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
        // Finishing comes first, so the garbage collection request below is made only after the
        // viewer is already closing.
        activity.finish();
        AppUtils.cleanUp();
    }
}
