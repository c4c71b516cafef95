package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request (the ad SDK is not in this build; no ad ever loads).
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
