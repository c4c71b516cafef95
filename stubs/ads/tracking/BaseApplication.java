package ads.tracking;

import android.app.Application;

import plugin.adsdk.service.AppOpenManager;
import plugin.adsdk.service.AdConfig;
import plugin.adsdk.service.api.ListModel;

/**
 * Stand-in for the ad plugin's application (ads/tracking/AdsApplication.java, which starts the ad
 * SDKs and stays out of the build): there is no ad SDK to start, so it only makes sure the ad
 * settings exist and creates the app-open manager, as AdsApplication does.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        if (AdConfig.config == null) {
            AdConfig.config = new ListModel();
        }
        AppOpenManager.instance = new AppOpenManager(this);
    }
}
