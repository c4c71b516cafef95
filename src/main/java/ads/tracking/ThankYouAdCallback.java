/*
 * Native ad callback that stores the loaded holder in AdConfig.nativeAdHolder with event tracking,
 * and whose completion step opens the host activity's thank-you sheet.
 */
package ads.tracking;

import plugin.adsdk.service.AdActivityHost;
import plugin.adsdk.service.AdConfig;

import ads.internal.lu;

public final class ThankYouAdCallback implements q5.b_2.b_3, CompletionCallback {
    public final AdActivityHost activity;

    public ThankYouAdCallback(AdActivityHost activity) {
        this.activity = activity;
    }

    @Override
    public void c(lu holder) {
        AdConfig.nativeAdHolder = holder;
        AdEventLogger.attachInterstitialListener(
                holder, activity,
                AdConfig.adIds.adMob.nativeAd);
    }

    @Override
    public void completed() {
        activity.showThankYouSheet();
    }
}
