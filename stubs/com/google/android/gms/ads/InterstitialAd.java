// Stand-in for the ad SDK's class of this name: the ad SDK is outside code and is not served here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The full-screen ad. It keeps what it was handed and fetches and shows nothing; whoever plays the
 * ad service reports the ad closed through getAdListener().
 */
public class InterstitialAd {

    private AdListener adListener;
    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    /** The stand-in serves no ads, so the unit id is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** The request of the last loadAd, or null. */
    public AdRequest getRequest() {
        return request;
    }
}
