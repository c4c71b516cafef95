/*
 * Ad listener for a banner a_2 view: d swaps the container's contents for adView and registers the
 * paid listener through AdEventLogger, b sets the container to GONE, and a does nothing.
 */
package ads.tracking;

import android.view.View;
import android.view.ViewGroup;

import a5.d_2;
import a5.l_2;

import b5.a_2;

import plugin.adsdk.service.AdActivityHost;

public final class BannerAttachListener extends d_2 {

    public final ViewGroup container;
    public final a_2 adView;
    public final AdActivityHost activity;

    public BannerAttachListener(
            ViewGroup container,
            a_2 adView,
            AdActivityHost activity) {
        this.container = container;
        this.adView = adView;
        this.activity = activity;
    }

    @Override
    public void d() {
        a_2 view = adView;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Clearing first leaves adView as the container's only child, even if d runs more than
        // once.
        container.removeAllViews();
        container.addView(adView);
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
