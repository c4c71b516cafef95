package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's load error (the ad SDK is not in this build; no ad ever loads).
 */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
