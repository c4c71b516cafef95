/*
 * Handles the end of the remote config fetch. On success, it copies the call-end settings and ad
 * unit ids into shared preferences and the privacy policy URL into the global AdConfig.config.
 * Whether or not the fetch succeeded, it then loads the stored settings into AdConfig.config and
 * signals the callback. Because loadAdSettings reads preferences rather than the fetched values, a
 * failed fetch still gives the values saved by an earlier successful run, or the defaults in
 * loadAdSettings on first launch.
 */
package app.main;

import android.content.pm.PackageManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import plugin.adsdk.service.AdConfig;

import ads.tracking.CompletionCallback;
import alarm.util.PrefsHelper;

public final class ConfigCompleteListener implements OnCompleteListener {

    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;
    public final CompletionCallback callback;

    public ConfigCompleteListener(SplashActivity splashActivity, FirebaseRemoteConfig remoteConfig, CompletionCallback completionCallback) {
        this.activity = splashActivity;
        this.remoteConfig = remoteConfig;
        this.callback = completionCallback;
    }

    @Override
    public final void onComplete(Task result) {
        SplashActivity activity = this.activity;
        String versionName;
        // Only a successful fetch overwrites preferences. On failure, the earlier stored values
        // stay in place and are loaded below.
        if (result.isSuccessful()) {
            try {
                // The installed version name picks the branch below. If the package lookup fails,
                // the name falls back to empty, which does not contain "dev" and so takes the
                // second branch.
                versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
            FirebaseRemoteConfig remoteConfig = this.remoteConfig;
            if (versionName.contains("dev")) {
                // Remote longs are narrowed to int before they are stored, so a value outside the
                // int range wraps. For example, 4294967297 is stored as 1.
                PrefsHelper.putIntPref(activity, "call_end_ads_show", (int) remoteConfig.getLong("call_end_ads_show"));
                PrefsHelper.putBooleanPref(activity, "call_end_hide_bottom_navigation", remoteConfig.getBoolean("call_end_hide_bottom_navigation"));
                PrefsHelper.putIntPref(activity, "call_end_permission_count", (int) remoteConfig.getLong("call_end_permission_count"));
                PrefsHelper.putIntPref(activity, "call_end_permission_reopen", (int) remoteConfig.getLong("call_end_permission_reopen"));
                PrefsHelper.putBooleanPref(activity, "call_end_show", remoteConfig.getBoolean("call_end_show"));
                PrefsHelper.setStringPref(activity, "call_end_native_id", remoteConfig.getString("call_end_native_id"));
                PrefsHelper.setStringPref(activity, "call_end_banner_id", remoteConfig.getString("call_end_banner_id"));
                PrefsHelper.putBooleanPref(activity, "main_screen_hide_bottom_navigation", remoteConfig.getBoolean("main_screen_hide_bottom_navigation"));
                // The privacy policy URL goes straight into the shared AdConfig object, not into
                // preferences, so loadAdSettings does not bring it back after a later failed
                // fetch.
                AdConfig.config.privacyPolicyUrl = remoteConfig.getString("privacy_policy");
            } else {
                PrefsHelper.putIntPref(activity, "call_end_ads_show", (int) remoteConfig.getLong("call_end_ads_show"));
                PrefsHelper.putBooleanPref(activity, "call_end_hide_bottom_navigation", remoteConfig.getBoolean("call_end_hide_bottom_navigation"));
                PrefsHelper.putIntPref(activity, "call_end_permission_count", (int) remoteConfig.getLong("call_end_permission_count"));
                PrefsHelper.putIntPref(activity, "call_end_permission_reopen", (int) remoteConfig.getLong("call_end_permission_reopen"));
                PrefsHelper.putBooleanPref(activity, "call_end_show", remoteConfig.getBoolean("call_end_show"));
                PrefsHelper.setStringPref(activity, "call_end_native_id", remoteConfig.getString("call_end_native_id"));
                PrefsHelper.setStringPref(activity, "call_end_banner_id", remoteConfig.getString("call_end_banner_id"));
                PrefsHelper.putBooleanPref(activity, "main_screen_hide_bottom_navigation", remoteConfig.getBoolean("main_screen_hide_bottom_navigation"));
                AdConfig.config.privacyPolicyUrl = remoteConfig.getString("privacy_policy");
            }
        }
        // This sits outside the success check, so it runs on every outcome after the writes above.
        // The callback then lets startup continue.
        SplashActivity.loadAdSettings(activity, AdConfig.config);
        callback.completed();
    }
}
