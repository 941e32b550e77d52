/*
 * Holds one static helper that both ad listeners call once an interstitial is dismissed.
 */
package com.dalrizo.statussaveforwhatsapp;

public class AppUtils {

    /** Releases the memory that a closed screen held by asking the runtime to collect garbage. */
    public static void cleanUp() {
        System.gc();
    }
}
