package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's full-screen ad callback (the ad SDK is not in this build).
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
