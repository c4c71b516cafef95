/*
 * Holds the ad plugin's settings as mutable public fields. Unset ints start at 0 and booleans at
 * false, except callEndShow, which starts true. Every string starts empty, including the six ad
 * unit IDs in the nested AdMob.
 */
package plugin.adsdk.service.api;

/**
 * The ad plugin's remote settings, with the defaults that apply when no remote value arrives.
 */
public class ListModel {
    public AdMob adMob = new AdMob();
    public boolean callEndShow = true;
    public int callEndPermissionReopen;
    public int callEndPermissionCount;
    public int callEndAdsShow;
    public boolean callEndHideBottomNavigation;
    public boolean mainScreenHideBottomNavigation;
    public boolean forcedAppUpdate;
    public boolean onDemandAppOpen;
    public String privacyPolicyUrl = "";
    public boolean allowAdIntervalInterstitial;
    public boolean limitedAllowAdIntervalInterstitial;
    public boolean allowAdIntervalAppOpen;
    public boolean preloadInterstitial;
    public int activityCount;

    /**
     * Nested settings object that every ListModel creates fresh through its adMob field.
     */
    public static class AdMob {
        public String appOpenId = "";
        public String bannerAdCommon = "";
        public String bannerAdAlarm = "";
        public String nativeAd = "";
        public String callEndBannerId = "";
        public String callEndNativeId = "";
    }
}
