/*
 * Stand-in for Google Mobile Ads, which no registry reached here serves and which is an ad
 * service that is not rebuilt: with no ad network, a load completes at once, and show() uses the
 * loaded ad up, as a real interstitial shows once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only clears the flag; the real show() opens a full-screen ad.
     */
    public void show() {
        loaded = false;
    }
}
