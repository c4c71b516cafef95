/*
 * Native ad callback that inflates a caller-chosen layout, fills it from the holder, hides the
 * container's shimmer child, appends the ad view and tracks it under the given ad unit id.
 */
package ads.tracking;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;

import plugin.adsdk.service.AdActivityHost;
import plugin.adsdk.service.AdConfig;

import ads.internal.lu;

public final class ShimmerNativeAdListener implements q5.b_2.b_3 {

    public final AdActivityHost activity;
    public final ViewGroup container;
    public final Integer layoutRes;
    public final String adUnitId;

    public ShimmerNativeAdListener(
            ViewGroup container,
            Integer layoutRes,
            String adUnitId,
            AdActivityHost activity) {
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.container = container;
        this.adUnitId = adUnitId;
    }

    @Override
    public void c(lu holder) {
        // layoutRes is unboxed to int here, so a null value throws NullPointerException.
        NativeAdView adView =
                (NativeAdView) activity.getLayoutInflater()
                        .inflate(layoutRes, null);
        AdConfig.populateNativeAdView(holder, adView);
        try {
            // With no shimmer child, findViewById returns null and this throws; the catch clears
            // the container instead, while on success the hidden shimmer and other children stay.
            container.findViewById(R.id.shimmer).setVisibility(View.GONE);
        } catch (Exception ex) {
            container.removeAllViews();
        }
        container.addView(adView);
        AdEventLogger.attachInterstitialListener(holder, activity, adUnitId);
    }
}
