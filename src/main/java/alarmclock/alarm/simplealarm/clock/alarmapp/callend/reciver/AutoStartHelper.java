/*
 * Opens a phone maker's own startup or power-management settings screen so the user can let this
 * app keep running in the background. requestAutoStartPermission lowercases Build.MANUFACTURER,
 * picks the first brand constant it contains, and calls that brand's private routine. Each routine
 * checks with isPackageExists that the maker's settings package is installed, then asks
 * startIntent to launch one explicit component, moving on to fallback components when a launch
 * throws. shouldAskAutoStartPermission and canRequestAutoStart decide beforehand whether to offer
 * this at all, using a default-SharedPreferences flag that requestAutoStartPermission sets before
 * it launches anything. The remaining methods expose the constants and check the notification and
 * phone-state permissions.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver;

import androidx.activity.result.ActivityResultLauncher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

import plugin.adsdk.service.AppOpenManager;

import alarm.util.PrefsHelper;

public final class AutoStartHelper {

    /**
     * Each BRAND_ value is a lowercase substring looked for in the manufacturer name, each
     * PACKAGE_*_MAIN or *_FALLBACK names a settings app whose presence is checked, and each
     * *_COMPONENT is the activity class launched inside it; all are assigned in the static block
     * at the end.
     */
    private static final String BRAND_XIAOMI;
    private static final String PACKAGE_XIAOMI_MAIN;
    private static final String PACKAGE_XIAOMI_COMPONENT;
    private static final String BRAND_LETV;
    private static final String PACKAGE_LETV_MAIN;
    private static final String PACKAGE_LETV_COMPONENT;
    private static final String BRAND_ASUS;
    private static final String PACKAGE_ASUS_MAIN;
    private static final String PACKAGE_ASUS_COMPONENT;
    private static final String BRAND_HONOR;
    private static final String PACKAGE_HONOR_MAIN;
    private static final String PACKAGE_HONOR_COMPONENT;
    private static final String BRAND_HUAWEI;
    private static final String PACKAGE_HUAWEI_MAIN;
    private static final String PACKAGE_HUAWEI_COMPONENT;
    private static final String PACKAGE_HUAWEI_COMPONENT_FALLBACK;
    private static final String BRAND_OPPO;
    private static final String PACKAGE_OPPO_MAIN;
    private static final String PACKAGE_OPPO_FALLBACK;
    private static final String PACKAGE_OPPO_COMPONENT;
    private static final String PACKAGE_OPPO_COMPONENT_FALLBACK;
    private static final String PACKAGE_OPPO_COMPONENT_FALLBACK_A;
    private static final String BRAND_VIVO;
    private static final String PACKAGE_VIVO_MAIN;
    private static final String PACKAGE_VIVO_FALLBACK;
    private static final String PACKAGE_VIVO_COMPONENT;
    private static final String PACKAGE_VIVO_COMPONENT_FALLBACK;
    private static final String PACKAGE_VIVO_COMPONENT_FALLBACK_A;
    private static final String BRAND_NOKIA;
    private static final String PACKAGE_NOKIA_MAIN;
    private static final String PACKAGE_NOKIA_COMPONENT;

    /**
     * Key in the default SharedPreferences that requestAutoStartPermission sets to true, after
     * which shouldAskAutoStartPermission returns false.
     */
    private static final String KEY_CHECKED_AUTO_START = "key_checked_auto_start";

    /**
     * Single shared instance, created through the private constructor; the static entry points
     * reach the private brand routines through it.
     */
    public static final AutoStartHelper INSTANCE = new AutoStartHelper();

    private AutoStartHelper() {
    }

    /**
     * The Asus, LeTV, Nokia, Xiaomi and Honor routines share one shape: if the main package is
     * installed, try its single component and print any failure rather than passing it on. If the
     * package is absent, nothing happens and no screen opens.
     */
    private final void autoStartAsus(Context context, ActivityResultLauncher<Intent> resultLauncher) {
        String packageName = PACKAGE_ASUS_MAIN;
        if (isPackageExists(context, packageName)) {
            try {
                startIntent(context, packageName, PACKAGE_ASUS_COMPONENT, resultLauncher);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Honor checks the same main package as Huawei but goes straight to the component that the
     * Huawei routine only tries second.
     */
    private final void autoStartHonor(Context context, ActivityResultLauncher<Intent> resultLauncher) {
        String packageName = PACKAGE_HONOR_MAIN;
        if (isPackageExists(context, packageName)) {
            try {
                startIntent(context, packageName, PACKAGE_HONOR_COMPONENT, resultLauncher);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tries the startup-manager component first. If startIntent throws, for example because that
     * activity does not exist on this build, it retries the protect-activity component in the same
     * package; a second failure is only printed.
     */
    private final void autoStartHuawei(Context context, ActivityResultLauncher<Intent> resultLauncher) {
        String packageName = PACKAGE_HUAWEI_MAIN;
        if (isPackageExists(context, packageName)) {
            try {
                startIntent(context, packageName, PACKAGE_HUAWEI_COMPONENT, resultLauncher);
            } catch (Exception exception) {
                exception.printStackTrace();
                try {
                    startIntent(context, PACKAGE_HUAWEI_MAIN, PACKAGE_HUAWEI_COMPONENT_FALLBACK, resultLauncher);
                } catch (Exception outerException) {
                    outerException.printStackTrace();
                }
            }
        }
    }

    /**
     * Single attempt with no fallback; a failure is printed and swallowed.
     */
    private final void autoStartLetv(Context context, ActivityResultLauncher<Intent> resultLauncher) {
        String packageName = PACKAGE_LETV_MAIN;
        if (isPackageExists(context, packageName)) {
            try {
                startIntent(context, packageName, PACKAGE_LETV_COMPONENT, resultLauncher);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single attempt with no fallback; a failure is printed and swallowed.
     */
    private final void autoStartNokia(Context context, ActivityResultLauncher<Intent> resultLauncher) {
        String packageName = PACKAGE_NOKIA_MAIN;
        if (isPackageExists(context, packageName)) {
            try {
                startIntent(context, packageName, PACKAGE_NOKIA_COMPONENT, resultLauncher);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Proceeds when either the main or the fallback package is installed, then tries three
     * components in order: main package, fallback package, then a second activity in the main
     * package. Each step runs only if the one before threw, so at most one screen opens. The first
     * attempt uses the main package even when only the fallback package is installed; its failure
     * simply moves the chain on.
     */
    private final void autoStartOppo(Context context, ActivityResultLauncher<Intent> resultLauncher) {
        String packageName = PACKAGE_OPPO_MAIN;
        String fallbackPackageName = PACKAGE_OPPO_FALLBACK;
        if (isPackageExists(context, packageName) || isPackageExists(context, fallbackPackageName)) {
            try {
                startIntent(context, packageName, PACKAGE_OPPO_COMPONENT, resultLauncher);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    startIntent(context, fallbackPackageName, PACKAGE_OPPO_COMPONENT_FALLBACK, resultLauncher);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    try {
                        startIntent(context, packageName, PACKAGE_OPPO_COMPONENT_FALLBACK_A, resultLauncher);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Same three-step chain as the Oppo routine: main package component, then the fallback
     * package's component, then another activity in the main package, each tried only after the
     * previous launch threw. All three failing leaves only printed stack traces.
     */
    private final void autoStartVivo(Context context, ActivityResultLauncher<Intent> resultLauncher) {
        String packageName = PACKAGE_VIVO_MAIN;
        String fallbackPackageName = PACKAGE_VIVO_FALLBACK;
        if (isPackageExists(context, packageName) || isPackageExists(context, fallbackPackageName)) {
            try {
                startIntent(context, packageName, PACKAGE_VIVO_COMPONENT, resultLauncher);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    startIntent(context, fallbackPackageName, PACKAGE_VIVO_COMPONENT_FALLBACK, resultLauncher);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    try {
                        startIntent(context, packageName, PACKAGE_VIVO_COMPONENT_FALLBACK_A, resultLauncher);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Single attempt with no fallback; a failure is printed and swallowed.
     */
    private final void autoStartXiaomi(Context context, ActivityResultLauncher<Intent> resultLauncher) {
        String packageName = PACKAGE_XIAOMI_MAIN;
        if (isPackageExists(context, packageName)) {
            try {
                startIntent(context, packageName, PACKAGE_XIAOMI_COMPONENT, resultLauncher);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Linear scan of getInstalledApplications(0) comparing package names exactly; an empty list
     * gives false. The list is fetched anew on every call, so canRequestAutoStart can fetch it
     * twice for Oppo or Vivo.
     */
    private final boolean isPackageExists(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
        Intrinsics.checkNotNullExpressionValue(packages, "pm.getInstalledApplications(0)");
        for (ApplicationInfo applicationInfo : packages) {
            if (Intrinsics.areEqual(applicationInfo.packageName, packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds an explicit intent for packageName and componentName and hands it to the caller's
     * launcher, so any result goes back to whoever registered resultLauncher.
     * AppOpenManager.isShowingAd is set to true before the attempt and is not reset here, even
     * when the launch fails. Any exception, such as one thrown when no activity matches the
     * component, is printed and then rethrown; that rethrow is what lets the brand routines fall
     * through to their next component.
     */
    public final void startIntent(Context context, String packageName, String componentName, ActivityResultLauncher<Intent> resultLauncher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(componentName, "componentName");
        Intrinsics.checkNotNullParameter(resultLauncher, "resultLauncher");
        AppOpenManager.isShowingAd = true;
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, componentName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            resultLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Writes the checked flag and the "ISPERMISSION" preference before any launch, so both stay
     * true even when no brand matches or every launch fails. Brands are tested in a fixed order
     * and the first substring match wins; for example "HUAWEI" becomes "huawei", fails the asus,
     * xiaomi, letv and honor tests, and runs autoStartHuawei. A manufacturer matching none of the
     * eight brands does nothing.
     */
    public static final void requestAutoStartPermission(Context context, ActivityResultLauncher<Intent> resultLauncher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resultLauncher, "resultLauncher");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_CHECKED_AUTO_START, true).apply();
        PrefsHelper.setBooleanPref(context, "ISPERMISSION", true);
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Lowercasing is needed because every brand constant is lowercase and the contains checks
        // below pass ignoreCase as false.
        String brand = manufacturer.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(brand, "this as java.lang.String).toLowerCase(locale)");
        if (StringsKt.contains(brand, BRAND_ASUS, false)) {
            INSTANCE.autoStartAsus(context, resultLauncher);
        } else if (StringsKt.contains(brand, BRAND_XIAOMI, false)) {
            INSTANCE.autoStartXiaomi(context, resultLauncher);
        } else if (StringsKt.contains(brand, BRAND_LETV, false)) {
            INSTANCE.autoStartLetv(context, resultLauncher);
        } else if (StringsKt.contains(brand, BRAND_HONOR, false)) {
            INSTANCE.autoStartHonor(context, resultLauncher);
        } else if (StringsKt.contains(brand, BRAND_HUAWEI, false)) {
            INSTANCE.autoStartHuawei(context, resultLauncher);
        } else if (StringsKt.contains(brand, BRAND_OPPO, false)) {
            INSTANCE.autoStartOppo(context, resultLauncher);
        } else if (StringsKt.contains(brand, BRAND_VIVO, false)) {
            INSTANCE.autoStartVivo(context, resultLauncher);
        } else if (StringsKt.contains(brand, BRAND_NOKIA, false)) {
            INSTANCE.autoStartNokia(context, resultLauncher);
        }
    }

    /**
     * True only when the checked flag is still unset (missing reads as false) and
     * canRequestAutoStart finds a supported brand with its package installed. The flag is read
     * first, so once it is set the package scans are skipped.
     */
    public static final boolean shouldAskAutoStartPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_CHECKED_AUTO_START, false) && INSTANCE.canRequestAutoStart(context);
    }

    /**
     * Uses short-circuit ||, so a package lookup runs only for a brand the manufacturer contains.
     * Oppo and Vivo pass when either the main or the fallback package is installed, the same gate
     * their routines use before launching.
     */
    public final boolean canRequestAutoStart(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String brand = manufacturer.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(brand, "this as java.lang.String).toLowerCase(locale)");
        // Unlike requestAutoStartPermission, which acts only on the first matching brand, this
        // returns true if any matching brand has its package installed.
        return (StringsKt.contains(brand, BRAND_ASUS, false) && isPackageExists(context, PACKAGE_ASUS_MAIN)) || 
               (StringsKt.contains(brand, BRAND_XIAOMI, false) && isPackageExists(context, PACKAGE_XIAOMI_MAIN)) || 
               (StringsKt.contains(brand, BRAND_LETV, false) && isPackageExists(context, PACKAGE_LETV_MAIN)) || 
               (StringsKt.contains(brand, BRAND_HONOR, false) && isPackageExists(context, PACKAGE_HONOR_MAIN)) || 
               (StringsKt.contains(brand, BRAND_HUAWEI, false) && isPackageExists(context, PACKAGE_HUAWEI_MAIN)) || 
               (StringsKt.contains(brand, BRAND_OPPO, false) && (isPackageExists(context, PACKAGE_OPPO_MAIN) || isPackageExists(context, PACKAGE_OPPO_FALLBACK))) || 
               (StringsKt.contains(brand, BRAND_VIVO, false) && (isPackageExists(context, PACKAGE_VIVO_MAIN) || isPackageExists(context, PACKAGE_VIVO_FALLBACK))) || 
               (StringsKt.contains(brand, BRAND_NOKIA, false) && isPackageExists(context, PACKAGE_NOKIA_MAIN));
    }

    /**
     * Plain accessors that return the constants set in the static block.
     */
    public final String getBRAND_ASUS() {
        return BRAND_ASUS;
    }

    public final String getBRAND_HONOR() {
        return BRAND_HONOR;
    }

    public final String getBRAND_HUAWEI() {
        return BRAND_HUAWEI;
    }

    public final String getBRAND_LETV() {
        return BRAND_LETV;
    }

    public final String getBRAND_NOKIA() {
        return BRAND_NOKIA;
    }

    public final String getBRAND_OPPO() {
        return BRAND_OPPO;
    }

    public final String getBRAND_VIVO() {
        return BRAND_VIVO;
    }

    public final String getBRAND_XIAOMI() {
        return BRAND_XIAOMI;
    }

    public final String getPACKAGE_ASUS_COMPONENT() {
        return PACKAGE_ASUS_COMPONENT;
    }

    public final String getPACKAGE_ASUS_MAIN() {
        return PACKAGE_ASUS_MAIN;
    }

    public final String getPACKAGE_HONOR_COMPONENT() {
        return PACKAGE_HONOR_COMPONENT;
    }

    public final String getPACKAGE_HONOR_MAIN() {
        return PACKAGE_HONOR_MAIN;
    }

    public final String getPACKAGE_HUAWEI_COMPONENT() {
        return PACKAGE_HUAWEI_COMPONENT;
    }

    public final String getPACKAGE_HUAWEI_COMPONENT_FALLBACK() {
        return PACKAGE_HUAWEI_COMPONENT_FALLBACK;
    }

    public final String getPACKAGE_HUAWEI_MAIN() {
        return PACKAGE_HUAWEI_MAIN;
    }

    public final String getPACKAGE_LETV_COMPONENT() {
        return PACKAGE_LETV_COMPONENT;
    }

    public final String getPACKAGE_LETV_MAIN() {
        return PACKAGE_LETV_MAIN;
    }

    public final String getPACKAGE_NOKIA_COMPONENT() {
        return PACKAGE_NOKIA_COMPONENT;
    }

    public final String getPACKAGE_NOKIA_MAIN() {
        return PACKAGE_NOKIA_MAIN;
    }

    public final String getPACKAGE_OPPO_COMPONENT() {
        return PACKAGE_OPPO_COMPONENT;
    }

    public final String getPACKAGE_OPPO_COMPONENT_FALLBACK() {
        return PACKAGE_OPPO_COMPONENT_FALLBACK;
    }

    public final String getPACKAGE_OPPO_COMPONENT_FALLBACK_A() {
        return PACKAGE_OPPO_COMPONENT_FALLBACK_A;
    }

    public final String getPACKAGE_OPPO_FALLBACK() {
        return PACKAGE_OPPO_FALLBACK;
    }

    public final String getPACKAGE_OPPO_MAIN() {
        return PACKAGE_OPPO_MAIN;
    }

    public final String getPACKAGE_VIVO_COMPONENT() {
        return PACKAGE_VIVO_COMPONENT;
    }

    public final String getPACKAGE_VIVO_COMPONENT_FALLBACK() {
        return PACKAGE_VIVO_COMPONENT_FALLBACK;
    }

    public final String getPACKAGE_VIVO_COMPONENT_FALLBACK_A() {
        return PACKAGE_VIVO_COMPONENT_FALLBACK_A;
    }

    public final String getPACKAGE_VIVO_FALLBACK() {
        return PACKAGE_VIVO_FALLBACK;
    }

    public final String getPACKAGE_VIVO_MAIN() {
        return PACKAGE_VIVO_MAIN;
    }

    public final String getPACKAGE_XIAOMI_COMPONENT() {
        return PACKAGE_XIAOMI_COMPONENT;
    }

    public final String getPACKAGE_XIAOMI_MAIN() {
        return PACKAGE_XIAOMI_MAIN;
    }

    /**
     * Below API 33 (TIRAMISU) this returns true without checking, since POST_NOTIFICATIONS became
     * a runtime permission only at that level. On API 33 and up, a null context makes checkNotNull
     * throw.
     */
    public final boolean isNotificationPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intrinsics.checkNotNull(context);
            if (ContextCompat.checkSelfPermission(context, "android.permission" +
                    ".POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checked on every API level; a null context throws from checkNotNull before the permission
     * lookup.
     */
    public final boolean isReadPhoneStatePermissionGranted(Context context) {
        Intrinsics.checkNotNull(context);
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
    }

    static {
        // Runs once when the class loads, after INSTANCE has already been built by the earlier
        // static initializer. Honor and Huawei share one main package, and Huawei's fallback
        // component is the same as Honor's component.
        BRAND_XIAOMI = "xiaomi";
        PACKAGE_XIAOMI_MAIN = "com.miui.securitycenter";
        PACKAGE_XIAOMI_COMPONENT = "com.miui.permcenter.autostart.AutoStartManagementActivity";
        BRAND_LETV = "letv";
        PACKAGE_LETV_MAIN = "com.letv.android.letvsafe";
        PACKAGE_LETV_COMPONENT = "com.letv.android.letvsafe.AutobootManageActivity";
        BRAND_ASUS = "asus";
        PACKAGE_ASUS_MAIN = "com.asus.mobilemanager";
        PACKAGE_ASUS_COMPONENT = "com.asus.mobilemanager.powersaver.PowerSaverSettings";
        BRAND_HONOR = "honor";
        PACKAGE_HONOR_MAIN = "com.huawei.systemmanager";
        PACKAGE_HONOR_COMPONENT = "com.huawei.systemmanager.optimize.process.ProtectActivity";
        BRAND_HUAWEI = "huawei";
        PACKAGE_HUAWEI_MAIN = "com.huawei.systemmanager";
        PACKAGE_HUAWEI_COMPONENT = "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity";
        PACKAGE_HUAWEI_COMPONENT_FALLBACK = "com.huawei.systemmanager.optimize.process.ProtectActivity";
        BRAND_OPPO = "oppo";
        PACKAGE_OPPO_MAIN = "com.coloros.safecenter";
        PACKAGE_OPPO_FALLBACK = "com.oppo.safe";
        PACKAGE_OPPO_COMPONENT = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
        PACKAGE_OPPO_COMPONENT_FALLBACK = "com.oppo.safe.permission.startup.StartupAppListActivity";
        PACKAGE_OPPO_COMPONENT_FALLBACK_A = "com.coloros.safecenter.startupapp.StartupAppListActivity";
        BRAND_VIVO = "vivo";
        PACKAGE_VIVO_MAIN = "com.iqoo.secure";
        PACKAGE_VIVO_FALLBACK = "com.vivo.permissionmanager";
        PACKAGE_VIVO_COMPONENT = "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity";
        PACKAGE_VIVO_COMPONENT_FALLBACK = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
        PACKAGE_VIVO_COMPONENT_FALLBACK_A = "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager";
        BRAND_NOKIA = "nokia";
        PACKAGE_NOKIA_MAIN = "com.evenwell.powersaving.g3";
        PACKAGE_NOKIA_COMPONENT = "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity";
    }
}
