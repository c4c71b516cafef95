package plugin.adsdk.service;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.listeners.DelegatingCallback;

/**
 * Stand-in for the ad plugin's app-open show callback (the ad SDK is not in this build, so no ad is
 * ever shown): a dismissed ad lets the flow go on.
 */
public class BackgroundTask extends FullScreenContentCallback {
    private final DelegatingCallback callback;

    public BackgroundTask(AppOpenManager manager, DelegatingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        callback.onAdFlowFinished();
    }
}
