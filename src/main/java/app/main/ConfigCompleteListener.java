package app.main;

import android.content.pm.PackageManager;

import h7.i;

import plugin.adsdk.service.AdConfig;

import ads.tracking.CompletionCallback;
import tracking.PrefsHelper;

public final class ConfigCompleteListener implements h7.d_2 {

    public final SplashActivity activity;
    public final eb.f remoteConfig;
    public final CompletionCallback callback;

    public ConfigCompleteListener(SplashActivity splashActivity, eb.f remoteConfig, CompletionCallback completionCallback) {
        this.activity = splashActivity;
        this.remoteConfig = remoteConfig;
        this.callback = completionCallback;
    }

    @Override
    public final void n(i result) {
        SplashActivity activity = this.activity;
        String versionName;
        if (result.r()) {
            try {
                versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
            eb.f remoteConfig = this.remoteConfig;
            if (versionName.contains("dev")) {
                PrefsHelper.putIntPref(activity, "call_end_ads_show", (int) remoteConfig.e("call_end_ads_show"));
                PrefsHelper.putBooleanPref(activity, "call_end_hide_bottom_navigation", remoteConfig.d("call_end_hide_bottom_navigation"));
                PrefsHelper.putIntPref(activity, "call_end_permission_count", (int) remoteConfig.e("call_end_permission_count"));
                PrefsHelper.putIntPref(activity, "call_end_permission_reopen", (int) remoteConfig.e("call_end_permission_reopen"));
                PrefsHelper.putBooleanPref(activity, "call_end_show", remoteConfig.d("call_end_show"));
                PrefsHelper.putStringPref(activity, "call_end_native_id", remoteConfig.g("call_end_native_id"));
                PrefsHelper.putStringPref(activity, "call_end_banner_id", remoteConfig.g("call_end_banner_id"));
                PrefsHelper.putBooleanPref(activity, "main_screen_hide_bottom_navigation", remoteConfig.d("main_screen_hide_bottom_navigation"));
                AdConfig.config.privacyPolicyUrl = remoteConfig.g("privacy_policy");
            } else {
                PrefsHelper.putIntPref(activity, "call_end_ads_show", (int) remoteConfig.e("call_end_ads_show"));
                PrefsHelper.putBooleanPref(activity, "call_end_hide_bottom_navigation", remoteConfig.d("call_end_hide_bottom_navigation"));
                PrefsHelper.putIntPref(activity, "call_end_permission_count", (int) remoteConfig.e("call_end_permission_count"));
                PrefsHelper.putIntPref(activity, "call_end_permission_reopen", (int) remoteConfig.e("call_end_permission_reopen"));
                PrefsHelper.putBooleanPref(activity, "call_end_show", remoteConfig.d("call_end_show"));
                PrefsHelper.putStringPref(activity, "call_end_native_id", remoteConfig.g("call_end_native_id"));
                PrefsHelper.putStringPref(activity, "call_end_banner_id", remoteConfig.g("call_end_banner_id"));
                PrefsHelper.putBooleanPref(activity, "main_screen_hide_bottom_navigation", remoteConfig.d("main_screen_hide_bottom_navigation"));
                AdConfig.config.privacyPolicyUrl = remoteConfig.g("privacy_policy");
            }
        }
        SplashActivity.loadAdSettings(activity, AdConfig.config);
        callback.completed();
    }
}
