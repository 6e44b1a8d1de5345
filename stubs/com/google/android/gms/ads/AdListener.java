// Stand-in for the ad SDK's class of this name: the ad SDK is outside code and is not served here.
package com.google.android.gms.ads;

/** Told by the ad service what happens to an ad. Only the close event is used. */
public abstract class AdListener {

    /** The user closed the ad. */
    public void onAdClosed() {
    }
}
