/*
 * Stand-in for Google Mobile Ads, which no registry reached here serves and which is an ad
 * service that is not rebuilt: a request carries nothing, as there is no ad network to send it to.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * Only build() exists; the real builder also takes targeting settings.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
