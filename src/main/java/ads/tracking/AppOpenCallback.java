/*
 * Listener around a shown app-open ad: both f and h clear AdConfig.appOpenAd and start loading a
 * new one with the application context, differing in how completion reaches the caller.
 */
package ads.tracking;

import a5.b_2;

import e3.h_2;

import plugin.adsdk.service.AdActivityHost;
import plugin.adsdk.service.AdConfig;
import plugin.adsdk.service.AppOpenManager;

public final class AppOpenCallback extends h_2 {

    public final CompletionCallback completionCallback;
    public final AdActivityHost activity;

    public AppOpenCallback(AdActivityHost activity, CompletionCallback completionCallback) {
        super();
        this.completionCallback = completionCallback;
        this.activity = activity;
    }

    @Override
    public void j() {
        // Nothing
    }

    @Override
    public void f() {
        AdConfig.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // In f completion is signalled directly, after isShowingAd is reset and before the reload
        // starts.
        completionCallback.completed();
        AdConfig.loadAppOpenAd(activity.getApplicationContext());
    }

    @Override
    public void h(b_2 adError) {
        AdConfig.appOpenAd = null;
        // In h completion is not called directly; the host's dialog is set up first and
        // showCompletionDialog receives the callback.
        activity.setupDialog();
        AdConfig.showCompletionDialog(activity, completionCallback);
        AdConfig.loadAppOpenAd(activity.getApplicationContext());
    }
}
