/*
 * Serves as both native-ad callback and completion callback for one AdActivityHost: a loaded
 * holder is stored in AdConfig.nativeAdHolder with event tracking under the configured native
 * unit, and completion is forwarded to AdActivityHost.notifyCompleted.
 */
package ads.tracking;

import plugin.adsdk.service.AdActivityHost;
import plugin.adsdk.service.AdConfig;

import ads.internal.lu;

public final class AdLoadCallback implements q5.b_2.b_3, CompletionCallback {

    public final AdActivityHost activity;

    public AdLoadCallback(AdActivityHost activity) {
        this.activity = activity;
    }

    @Override
    public void c(lu holder) {
        AdConfig.nativeAdHolder = holder;
        AdEventLogger.attachInterstitialListener(
                holder, activity, AdConfig.adIds.adMob.nativeAd);
    }

    @Override
    public void completed() {
        AdActivityHost.notifyCompleted(activity);
    }
}
