package com.facebook.ads;

/** Stand-in for the ad SDK's interstitial listener. */
public interface InterstitialAdListener {

    void onAdLoaded(InterstitialAd ad);

    /**
     * The real SDK passes AdError.
     */
    void onError(InterstitialAd ad, String errorMessage);

    void onInterstitialDismissed(InterstitialAd ad);
}
