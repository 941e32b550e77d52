package com.facebook.ads;

import android.content.Context;

/** Stand-in for the ad SDK: there is no ad network here, so there is nothing to set up. */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
