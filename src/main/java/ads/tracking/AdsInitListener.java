/*
 * Callback run with an f5.b_2 status: it seeds a time preference, computes whole days since
 * install, logs a Firebase Analytics event for each of the 7-, 14- and 30-day thresholds reached
 * whose boolean preference is still false, then walks the per-adapter status map.
 */
package ads.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import p6.a_2;

public final class AdsInitListener implements f5.c_2 {
    public final AdsApplication application;

    public AdsInitListener(AdsApplication app) {
        this.application = app;
    }

    @Override
    public void a(f5.b_2 initializationStatus) {
        Context app = application;
        app.getClass();
        AdEventLogger eventLogger = AdEventLogger.INSTANCE;
        a_2.g(-280350564791589L);
        SharedPreferences pref =
                PreferenceManager.getDefaultSharedPreferences(app);

        if (!pref.contains(a_2.g(-280247485576485L))) {
            pref.edit().putLong(
                    a_2.g(-280170176165157L),
                    System.currentTimeMillis()
            ).apply();
        }

        long installTime;
        try {
            installTime = app.getPackageManager()
                    .getPackageInfo(
                            app.getPackageName(),
                            0)
                    .firstInstallTime;
        } catch (Exception e) {
            // If the package lookup throws, the stored preference value is used instead; when it
            // is missing, the default 0 makes days count from the epoch, so every threshold
            // passes.
            installTime = pref
                    .getLong(a_2.g(-280161586230565L), 0L);
        }

        long diff = System.currentTimeMillis() - installTime;
        // Integer division truncates to whole days at 86,400,000 ms per day: a diff of
        // 1,209,600,000 ms gives 14, passing the 7- and 14-day checks but not 30; a negative diff
        // yields 0 or less and fires nothing.
        long days = (diff) / (1000 * 60 * 60 * 24);
        AdEventLogger eventLogger1 = AdEventLogger.INSTANCE;
        // The thresholds are separate ifs, not else-ifs, so a first call at 30 days or more can
        // log all three events in one pass.
        if (days >= 7) {
            if (!pref.getBoolean(a_2.g(-280084276819237L), false)) {
                eventLogger1.getClass();
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(
                        app
                ).a(bundle, a_2.g(-279813693879589L));
                PreferenceManager.getDefaultSharedPreferences(
                        app
                ).edit().putBoolean(a_2.g(-279710614664485L), true).apply();
            }
        }

        if (days >= 14) {
            if (!pref.getBoolean(a_2.g(-280002672440613L), false)) {
                eventLogger1.getClass();
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics.getInstance(
                        app
                ).a(bundle2, a_2.g(-279680549893413L));
                PreferenceManager.getDefaultSharedPreferences(
                        app
                ).edit().putBoolean(a_2.g(-279581765645605L), true).apply();
            }
        }

        if (days >= 30) {
            if (!pref.getBoolean(a_2.g(-279839463683365L), false)) {
                eventLogger1.getClass();
                Bundle bundle3 = new Bundle();
                FirebaseAnalytics.getInstance(
                        app
                ).a(bundle3, a_2.g(-279487276365093L));
                PreferenceManager.getDefaultSharedPreferences(
                        app
                ).edit().putBoolean(a_2.g(-279440031724837L), true).apply();
            }
        }

        // Each key is looked up again in d() and its entry formatted with getDescription() and
        // a().
        for (String adapterStatusKey : initializationStatus.d().keySet()) {
            f5.a_2 adapterStatus = (f5.a_2) initializationStatus.d().get(adapterStatusKey);
            String.format(
                    "initializeAdsIfRequired Adapter: %s, Description: %s, Latency: %d",
                    adapterStatusKey,
                    adapterStatus.getDescription(),
                    Integer.valueOf(adapterStatus.a())
            );
        }
    }
}
