/*
 * Stand-in for the Google Mobile Ads AdRequest, which is not served here: a plain request with
 * no targeting. Only the members the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
