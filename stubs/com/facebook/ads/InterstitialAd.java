package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial. There is no ad network here: a load always fails, told
 * to the listener later on the main thread, and no ad is ever loaded or shown.
 */
public class InterstitialAd {

    private boolean destroyed;

    /**
     * The placement ID is ignored here; the real SDK uses it to request ads.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(final LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && config.listener != null) {
                    // The real SDK's onError receives an AdError object, not a message string.
                    config.listener.onError(InterstitialAd.this, "No fill");
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows a loaded ad; none ever is. */
    public boolean show() {
        return false;
    }

    /** Releases the ad: its listener is told nothing more. */
    public void destroy() {
        destroyed = true;
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {
        private final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
