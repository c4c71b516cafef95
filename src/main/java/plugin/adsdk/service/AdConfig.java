package plugin.adsdk.service;

import android.app.Activity;
import android.content.Context;

import alarm.util.AlarmUtil;
import plugin.adsdk.service.api.ListModel;

/**
 * The ad plugin's settings. A plain stand-in for its ad parts: the ad SDK is not in this build, so
 * ads are never enabled and their set-up calls do nothing. config holds the call-end settings that
 * the splash loads from the prefs.
 */
public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();
    public static ListModel config = new ListModel();

    private AdConfig() {
    }

    public static boolean isBannerEnabled(Context context) {
        return false;
    }

    public static boolean isAdEnabled(Context context) {
        return false;
    }

    public static boolean canShowAd(Context context) {
        return false;
    }

    public static void setUp(Context context) {
    }

    public static void preloadAds(Context context) {
    }

    public static void startAds(Context context) {
    }

    public void migrateToNoAds() {
    }

    public static void openPrivacyPolicy(Activity activity) {
        AlarmUtil.openUrl(activity, config.privacyPolicyUrl);
    }
}
