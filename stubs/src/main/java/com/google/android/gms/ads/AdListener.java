/*
 * Offers only onAdLoaded, unlike the SDK's listener, which has more callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener (the SDK is not served here). No ad service is here, so no
 * callback ever comes.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
