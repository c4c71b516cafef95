/*
 * Load listener for AdConfig.interstitialAd: b clears the static field, and d attaches paid
 * tracking to whatever it holds at that moment.
 */
package ads.tracking;

import a5.d_2;
import a5.l_2;

import plugin.adsdk.service.AdActivityHost;
import plugin.adsdk.service.AdConfig;

public final class AppOpenLoadListener extends d_2 {
    public final AdActivityHost activity;

    public AppOpenLoadListener(AdActivityHost activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void b(l_2 loadAdError) {
        AdConfig.interstitialAd = null;
    }

    @Override
    public void d() {
        // The field is read when d runs, not captured at construction.
        AdEventLogger.attachPaidListener(
                AdConfig.interstitialAd, activity);
    }

    @Override
    public void a() {
        // Nothing
    }
}
