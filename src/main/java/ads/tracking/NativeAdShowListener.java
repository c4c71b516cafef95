/*
 * On a loaded native holder, inflates the large native layout, fills it through
 * AdConfig.populateNativeAdView, replaces the container's contents with it and attaches event
 * tracking keyed by the configured native ad unit.
 */
package ads.tracking;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;

import plugin.adsdk.service.AdActivityHost;
import plugin.adsdk.service.AdConfig;

import ads.internal.lu;

public final class NativeAdShowListener implements q5.b_2.b_3 {

    public final AdActivityHost activity;
    public final ViewGroup container;

    public NativeAdShowListener(AdActivityHost activity,
                                ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void c(lu holder) {
        // Inflating with a null root returns the layout's root view without applying its layout_
        // attributes; the container supplies default params on addView.
        NativeAdView adView =
                (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.ad_native_big, null);
        AdConfig.populateNativeAdView(holder, adView);
        container.removeAllViews();
        container.addView(adView);
        AdEventLogger.attachInterstitialListener(holder, activity,
                AdConfig.adIds.adMob.nativeAd
        );
    }
}
