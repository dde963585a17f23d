/*
 * Stand-in for the Google Mobile Ads AdListener, which is not served here. Only the callback the
 * app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The user closed the interstitial. */
    public void onAdClosed() {
    }
}
