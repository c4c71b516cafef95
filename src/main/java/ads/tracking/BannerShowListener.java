/*
 * Ad listener for an a_2 view that this class never moves: d only attaches paid tracking to
 * adView, b hides the container, and a is empty.
 */
package ads.tracking;

import android.view.View;
import android.view.ViewGroup;

import a5.d_2;
import a5.l_2;

import b5.a_2;

import plugin.adsdk.service.AdActivityHost;

public final class BannerShowListener extends d_2 {

    public final ViewGroup container;
    public final a_2 adView;
    public final AdActivityHost activity;

    public BannerShowListener(
            ViewGroup container,
            a_2 adView,
            AdActivityHost activity) {
        this.container = container;
        this.adView = adView;
        this.activity = activity;
    }

    /**
     * d does not add adView to the container; it shows only if the caller has already placed it
     * there.
     */
    @Override
    public void d() {
        AdEventLogger.attachPaidListener(adView, activity);
    }

    @Override
    public void b(l_2 loadAdError) {
        container.setVisibility(View.GONE);
    }

    @Override
    public void a() {
    }
}
