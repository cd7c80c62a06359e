/*
 * Nested callback interface whose single method signals an interstitial load.
 */
package com.zalneza.lib.ads.model;

public interface CustomInMobiListener {
    interface Interstitial {
        public void onInterstitialLoad();
    }
}
