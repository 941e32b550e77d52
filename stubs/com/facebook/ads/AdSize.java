/*
 * Only a height is kept here, while the SDK's sizes also carry a width.
 */
package com.facebook.ads;

/** Stand-in for the ad SDK's banner sizes. */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** Height in dp. */
    public final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
