package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request (the SDK is not served here): it carries nothing.
 */
public class AdRequest {

    /**
     * Has no setters, unlike the SDK's Builder.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
