/*
 * Ad listener that places an already created a_2 view into a container: d moves the view in and
 * attaches paid tracking through AdEventLogger, b hides the container, and a does nothing.
 */
package ads.tracking;

import android.view.View;
import android.view.ViewGroup;

import a5.d_2;
import a5.l_2;

import b5.a_2;

import plugin.adsdk.service.AdActivityHost;

public final class AdaptiveBannerAttachListener extends d_2 {

    public final ViewGroup container;
    public final a_2 adView;
    public final AdActivityHost activity;

    public AdaptiveBannerAttachListener(
            ViewGroup container,
            a_2 adView,
            AdActivityHost activity) {
        this.container = container;
        this.adView = adView;
        this.activity = activity;
    }

    @Override
    public void b(l_2 loadAdError) {
        container.setVisibility(View.GONE);
    }

    @Override
    public void d() {
        a_2 view = adView;
        // A View may have only one parent and addView throws when it already has one, so the view
        // is first detached from wherever it sits.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(adView);
        AdEventLogger.attachPaidListener(adView, activity);
    }

    @Override
    public void a() {
    }
}
