/*
 * Stand-in for the Google Mobile Ads InterstitialAd, which is not served here (ad services are not
 * rebuilt). No ad is fetched or drawn: loadAd marks one as loaded, show() uses it up and tells the
 * listener that the user closed it, so the app's own ad flow runs. Only the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls onAdClosed at once; the real class first shows an ad for the user to close.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
