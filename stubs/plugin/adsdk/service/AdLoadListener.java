package plugin.adsdk.service;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.listeners.DelegatingCallback;

/**
 * Stand-in for the ad plugin's on-demand app-open load callback (the ad SDK is not in this build):
 * a load always fails, and the flow then goes on.
 */
public class AdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    private final DelegatingCallback callback;

    public AdLoadListener(AppOpenManager manager, DelegatingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFlowFinished();
    }
}
