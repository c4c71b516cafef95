/*
 * Receives paid events from one banner view and, only when that view's ad unit id equals the
 * configured call-end banner id, forwards the value to both AdEventLogger methods. It uses the
 * adapter info captured when the listener was attached.
 */
package ads.tracking;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import plugin.adsdk.service.AdActivityHost;
import plugin.adsdk.service.AdConfig;
import strings.StringDecoder;

/**
 * Paid-event listener of a banner ad view; logs the revenue only for the call-end banner ad unit.
 */
public final class AdPaidEventListener implements a5.n_2 {

    public final b5.a_2 adView;
    public final Context context;
    public final a5.j adapterInfo;

    public AdPaidEventListener(b5.a_2 adView, AdActivityHost activityHost, a5.j adapterInfo) {
        this.adView = adView;
        // The host activity is kept as a plain Context for the logger calls.
        this.context = activityHost;
        this.adapterInfo = adapterInfo;
    }

    @Override
    public final void a(a5.h_2 adValue) {
        String paramName = StringDecoder.decode(-279345542444325L);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, paramName);

        StringDecoder.decode(-279384197149989L);
        a5.k baseAdView = this.adView;
        // Any other ad unit id returns without logging anything.
        if (Intrinsics.areEqual(baseAdView.getAdUnitId(), AdConfig.config.adMob.callEndBannerId)) {
            AdEventLogger adEventLogger = AdEventLogger.INSTANCE;
            String adUnitId = baseAdView.getAdUnitId();
            Intrinsics.checkNotNullExpressionValue(adUnitId, StringDecoder.decode(-279281117934885L));
            String adFormat = StringDecoder.decode(-279272528000293L);
            // Calling getClass() on the singleton has no effect beyond a null check.
            adEventLogger.getClass();

            a5.j adapterInfo = this.adapterInfo;
            // The extended logger runs first, then logPaidEvent with a different decoded format
            // label, so one paid event yields five extended events, one counted event and possibly
            // one milestone event.
            AdEventLogger.logPaidEventExtended(context, adapterInfo, adValue, adUnitId, adFormat);
            String adUnitId2 = baseAdView.getAdUnitId();
            Intrinsics.checkNotNullExpressionValue(adUnitId2, StringDecoder.decode(-279203808523557L));
            AdEventLogger.logPaidEvent(
                    context, adapterInfo, adValue, adUnitId2, StringDecoder.decode(-279126499112229L));
        }
    }
}
