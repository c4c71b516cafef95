/*
 * Manages an app-open ad across the app's lifecycle. On construction it registers for activity
 * callbacks and the process lifecycle, then keeps a weak reference to the most recently started or
 * resumed activity, which the load and show paths read. When the process comes to the foreground,
 * it either loads an ad on demand, or shows a cached ad that is fresh and not blocked, or
 * otherwise preloads one. A static set of component-name strings lists activities where no ad
 * appears, and a static flag is checked so a second ad is not started while one shows.
 */
package plugin.adsdk.service;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import app.listeners.DelegatingCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashSet;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * loadAd and onStart call get() on this without a null check, so an activity must have been
     * started before either runs.
     */
    public WeakReference<Activity> currentActivity;
    public static AppOpenManager instance = null;
    public static boolean isShowingAd = false;
    /**
     * Component-name strings of activities on which onStart shows no ad, filled and emptied
     * through addExcludedActivity and removeExcludedActivity.
     */
    public static final HashSet<String> excludedActivities = new HashSet<>();
    /**
     * Epoch milliseconds of the last successful load, compared with the current time in
     * isAdAvailable.
     */
    public long appOpenAdLoadTime = 0;
    public AppOpenAd appOpenAd = null;

    public interface AdLoadCallback {
    }

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        lifecycle.addObserver(this);
    }

    /**
     * Preloads an ad for a later foreground, skipping the request when a fresh ad is cached, no
     * ad-unit id is configured, or on-demand mode is on, since that mode requests an ad at each
     * foreground instead.
     */
    public final void loadAd() {
        if (isAdAvailable() || TextUtils.isEmpty(plugin.adsdk.service.AdConfig.config.adMob.appOpenId) || plugin.adsdk.service.AdConfig.config.onDemandAppOpen) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd appOpenAd) {
                // Storing the ad and stamping its load time together makes isAdAvailable true for
                // the next foreground.
                AppOpenManager.this.appOpenAd = appOpenAd;
                AppOpenManager.this.appOpenAdLoadTime = new Date().getTime();
            }

            // A failure changes nothing, so the next foreground without an available ad requests
            // one again.
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        AppOpenAd.load(currentActivity.get(), plugin.adsdk.service.AdConfig.config.adMob.appOpenId, adRequest, loadCallback);
    }

    /**
     * Example: an ad loaded at time t passes a check at t plus 14,399,999 ms and fails one at t
     * plus 14,400,000 ms, because the difference must be strictly below the limit.
     */
    public final boolean isAdAvailable() {
        // A loaded ad is treated as usable for four hours.
        return this.appOpenAd != null && new Date().getTime() - this.appOpenAdLoadTime < 14400000;
    }

    /**
     * Runs when the process moves to the foreground; the delegating callback is finished directly
     * on every path that neither loads on demand nor shows an ad, except the early return for the
     * Mobile Ads AdActivity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        DelegatingCallback delegatingCallback = new DelegatingCallback(null);
        boolean onDemand = plugin.adsdk.service.AdConfig.config.onDemandAppOpen;
        HashSet<String> excluded = excludedActivities;
        if (onDemand) {
            // On-demand mode requests a new ad each time, provided the activity is not excluded,
            // an id is configured and no ad is showing; the listener receives the callback so it
            // can finish the flow.
            if (!excluded.contains(this.currentActivity.get().getComponentName().toString()) && !TextUtils.isEmpty(plugin.adsdk.service.AdConfig.config.adMob.appOpenId) && !isShowingAd) {
                AdLoadListener adLoadListener = new AdLoadListener(this, delegatingCallback);
                // Activities implementing AdActivityHost get a dialog set up and shown before the
                // load is requested.
                if (this.currentActivity.get() instanceof AdActivityHost) {
                    ((AdActivityHost) this.currentActivity.get()).setupDialog();
                    ((AdActivityHost) this.currentActivity.get()).showDialog();
                }
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                AppOpenAd.load(this.currentActivity.get(), plugin.adsdk.service.AdConfig.config.adMob.appOpenId, adRequest, adLoadListener);
                return;
            }
            delegatingCallback.onAdFlowFinished();
            return;
        }
        boolean contains = excluded.contains(this.currentActivity.get().getComponentName().toString());
        // Activities whose component name contains DexterActivity count as excluded even when they
        // are not in the set.
        if (this.currentActivity.get().getComponentName().toString().contains("DexterActivity")) {
            contains = true;
        }
        // No ad is shown over the Mobile Ads AdActivity itself, and the callback is not finished
        // on this path.
        if (this.currentActivity.get().getComponentName().toString().contains("com.google.android.gms.ads.AdActivity")) {
            return;
        }
        // Shows the cached ad only if none is showing, it is still fresh and the activity is not
        // excluded; the background task receives full-screen content events along with the
        // callback.
        if (!isShowingAd && isAdAvailable() && !contains) {
            BackgroundTask backgroundTask = new BackgroundTask(this, delegatingCallback);
            AppOpenAd appOpenAd = this.appOpenAd;
            appOpenAd.setFullScreenContentCallback(backgroundTask);
            appOpenAd.show(this.currentActivity.get());
            return;
        }
        // Otherwise a new ad is preloaded for the next foreground and the flow ends at once.
        loadAd();
        delegatingCallback.onAdFlowFinished();
    }

    /**
     * Empty component names are ignored; adding the same name twice leaves one entry, since the
     * set holds each string once.
     */
    public static void addExcludedActivity(AdActivityHost adActivityHost) {
        if (adActivityHost.getComponentName().toString().isEmpty()) {
            return;
        }
        excludedActivities.add(adActivityHost.getComponentName().toString());
    }

    public static void removeExcludedActivity(AdActivityHost adActivityHost) {
        if (adActivityHost.getComponentName().toString().isEmpty()) {
            return;
        }
        excludedActivities.remove(adActivityHost.getComponentName().toString());
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        // Both start and resume refresh the reference, so it points at the activity now in front.
        this.currentActivity = new WeakReference<>(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = new WeakReference<>(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
