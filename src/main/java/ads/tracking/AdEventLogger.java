/*
 * Records ad revenue in Firebase Analytics by building one Bundle from the mediation source name,
 * the format label, the ad unit id, the paid value's string field and its numeric field divided by
 * one million, then logging it under a fixed event name. logPaidEvent also keeps a running
 * paid-event count in the default SharedPreferences and logs an extra event when that count
 * reaches set milestones. logPaidEventExtended logs the same bundle again four more times under
 * numbered names. attachPaidListener and attachInterstitialListener hook the listeners that feed
 * these methods onto a loaded banner view or interstitial, passing along the adapter info from its
 * response info.
 */
package ads.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.listeners.ChipAndQueryHandler;
import kotlin.jvm.internal.Intrinsics;
import plugin.adsdk.service.AdActivityHost;
import strings.StringDecoder;

/**
 * Utility for logging ad related analytics events to Firebase.
 */
public final class AdEventLogger {

    /**
     * Singleton created in the static initializer; every logging method is static, so it serves
     * only as a receiver.
     */
    public static final AdEventLogger INSTANCE;

    public static void logPaidEvent(
            final Context context, final a5.j mediationInfo,
            final a5.h_2 paidValue,
            String adUnitId, String formatLabel
    ) {
        Bundle eventParams = new Bundle();

        eventParams.putString(
                StringDecoder.decode(-280964745114917L),
                StringDecoder.decode(-280913205507365L)
        );
        String sourceKey = StringDecoder.decode(-280788651455781L);
        String sourceName;
        // The source falls back to a fixed string when no mediation info is given or its name
        // field is null; the assignment inside the condition runs only when mediationInfo is
        // non-null.
        if (mediationInfo == null || (sourceName = mediationInfo.a.w) == null) {
            sourceName = StringDecoder.decode(-280745701782821L);
        }
        eventParams.putString(sourceKey, sourceName);
        eventParams.putString(
                StringDecoder.decode(-280749996750117L),
                formatLabel
        );
        eventParams.putString(StringDecoder.decode(-280775766553893L), adUnitId);
        eventParams.putString(StringDecoder.decode(-280711342044453L),
                paidValue.a);
        // Divides by one million, so a raw value of 2500000 is logged as 2.5.
        eventParams.putDouble(
                StringDecoder.decode(-280612557796645L),
                paidValue.b / 1E06);

        FirebaseAnalytics.getInstance(context).a(
                eventParams,
                StringDecoder.decode(-280586787992869L)
        );

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(context);

        // A missing counter reads as 0, so the first paid event stores 1.
        int newCount = prefs.getInt(StringDecoder.decode(-280535248385317L), 0) + 1;

        prefs.edit().putInt(StringDecoder.decode(-280509478581541L), newCount).apply();

        // An extra event is logged when the counter reaches one of these milestones
        switch (newCount) {
            case 50:
            case 100:
            case 200:
            case 500:
            case 1000:
                // The milestone event carries an empty bundle, and its name is the decoded prefix
                // with the count appended, so the 200th event appends 200.
                Bundle trackingBundle = new Bundle();
                FirebaseAnalytics.getInstance(context).a(
                        trackingBundle, StringDecoder.decode(-280414989301029L) + newCount
                );
                break;
        }
    }

    public static void logPaidEventExtended(
            final Context context, final a5.j mediationInfo,
            final a5.h_2 paidValue,
            String adUnitId, String formatLabel
    ) {
        Bundle eventParams2 = new Bundle();

        eventParams2.putString(StringDecoder.decode(-281351292171557L), StringDecoder.decode(-281299752564005L));

        String sourceKey = StringDecoder.decode(-281312637465893L);
        String sourceName;
        if (mediationInfo == null || (sourceName = mediationInfo.a.w) == null) {
            sourceName = StringDecoder.decode(-281200968316197L);
        }
        eventParams2.putString(sourceKey, sourceName);

        eventParams2.putString(StringDecoder.decode(-281205263283493L), formatLabel);

        eventParams2.putString(StringDecoder.decode(-281162313610533L), adUnitId);

        eventParams2.putString(StringDecoder.decode(-281166608577829L), paidValue.a);

        eventParams2.putDouble(StringDecoder.decode(-281067824330021L), paidValue.b / 1E06);

        FirebaseAnalytics.getInstance(context).a(
                eventParams2, StringDecoder.decode(-281110774002981L)
        );

        // After the main event, the same bundle is logged four more times under the decoded prefix
        // with 1, 2, 3 and 4 appended, giving five events per call.
        for (int i = 1; i < 5; i++) {
            FirebaseAnalytics.getInstance(context).a(
                    eventParams2, StringDecoder.decode(-281029169624357L) + i
            );
        }
    }

    public static final void attachPaidListener(
            b5.a_2 adView, AdActivityHost activityHost) {
        Intrinsics.checkNotNullParameter(activityHost, StringDecoder.decode(-281432896550181L));
        // A null view returns silently, but only after the host check above has already thrown on
        // a null host.
        if (adView == null) return;
        a5.j adapterInfo = null;
        // Adapter info stays null when the view has no response info, and the logger then uses its
        // fallback source name.
        a5.q responseInfo = adView.getResponseInfo();
        if (responseInfo != null) {
            adapterInfo = responseInfo.c;
        }
        adView.setOnPaidEventListener(new
                AdPaidEventListener(adView, activityHost, adapterInfo));
    }

    public static final void attachInterstitialListener(
            q5.b_2 mInterstitialAd,
            final Context context, final String formatLabel) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(-281467256288549L));
        Intrinsics.checkNotNullParameter(formatLabel, StringDecoder.decode(-281364177073445L));
        if (mInterstitialAd == null) return;
        a5.j adapterInfo = null;
        a5.q responseInfo = mInterstitialAd.e();
        if (responseInfo != null) {
            adapterInfo = responseInfo.c;
        }
        // Interstitials get a ChipAndQueryHandler carrying the format label, context and adapter
        // info rather than AdPaidEventListener.
        mInterstitialAd.f(new ChipAndQueryHandler(formatLabel, context, adapterInfo));
    }

    static {
        // The results of these decode calls are not stored.
        StringDecoder.decode(-278744247022885L);
        StringDecoder.decode(-278666937611557L);
        StringDecoder.decode(-278641167807781L);
        StringDecoder.decode(-278559563429157L);
        StringDecoder.decode(-278396354671909L);
        INSTANCE = new AdEventLogger();
    }
}
