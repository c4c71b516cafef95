/*
 * Chooses the screen that follows the splash and sets its orientation. Until the "F_TIME_LANGUAGE"
 * preference is true, every launch goes to the language screen with "from" set to "splash". After
 * that, the remote ad config decides whether a call-end permission screen or an overlay permission
 * screen comes first. It does so through a reopen mode and per-mode counters, a one-time flag and
 * a timestamp kept in preferences. Every other path ends on MainActivityNew. onCreate locks
 * portrait before handing off to the base splash class.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.OverLayPermissionScreen;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.PermissionScreen;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.CommonModel;
import alarmclock.alarm.simplealarm.clock.alarmapp.lang.Activitylanguage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import app.main.SplashActivity;

import alarm.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

import plugin.adsdk.service.AdConfig;

/**
 * Supplies its routing by overriding createNextIntent from the base splash class.
 */
public final class ActivitySplash extends SplashActivity {
    @Override
    public final Intent createNextIntent() {
        Intent intent;
        // A missing preference reads as false, so a fresh install starts at the language screen.
        if (!PrefsHelper.getBooleanPref(this, "F_TIME_LANGUAGE", false)) {
            intent = new Intent(this, Activitylanguage.class).putExtra("from", "splash");
            Intrinsics.checkNotNullExpressionValue(intent, "{\n                Intent…, \"splash\")\n            }");
        } else {
            // CommonModel.INSTANCE is one shared object, so the counter values set on it below are
            // seen by any other code reading it.
            CommonModel commonModel = CommonModel.INSTANCE;
            // When shouldShowCallEnd is false this block is skipped, and only the overlay check
            // below can still lead to a permission screen.
            if (commonModel.shouldShowCallEnd(AdConfig.config.callEndShow, this)) {
                int reopenMode = AdConfig.config.callEndPermissionReopen;
                // Reopen mode 0 falls through to the overlay check below
                if (reopenMode != 0) {
                    // Any nonzero mode returns from this block. It returns a PermissionScreen
                    // intent when that mode's condition holds, or MainActivityNew at the end, so
                    // the overlay check is not reached.
                    if (reopenMode == 1) {
                        String oneTimeKey = commonModel.getONE_TIME_PERMISSION_SHOW();
                        // Mode 1 shows the screen while this one-time flag is unset in the
                        // package-named preferences; the flag is written through PrefsHelper
                        // before the screen is returned.
                        if (!getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean(oneTimeKey, false)) {
                            PrefsHelper.setBooleanPref(this, commonModel.getONE_TIME_PERMISSION_SHOW(), true);

                            return new Intent(this, PermissionScreen.class);
                        }
                    } else if (reopenMode == 2) {
                        // Mode 2 caps the count. A limit of 0 means no cap; otherwise the screen
                        // shows while the stored count is at most the limit. With a limit of 3 and
                        // a stored 3, the screen shows and 4 is stored; the next launch reads 4,
                        // which is over 3, and goes to MainActivityNew.
                        if (AdConfig.config.callEndPermissionCount == 0 || PrefsHelper.getIntPrefOrOne(this, commonModel.getPERMISSION_COUNTVALUE_SCREEN()) <= AdConfig.config.callEndPermissionCount) {

                            // The incremented count is kept on the shared CommonModel and then
                            // persisted, so the next launch reads the new value.
                            commonModel.setPermissionCountValueScreen(PrefsHelper.getIntPrefOrOne(this, commonModel.getPERMISSION_COUNTVALUE_SCREEN()) + 1);
                            PrefsHelper.setIntPref(this, commonModel.getPERMISSION_COUNTVALUE_SCREEN(), commonModel.getPermissionCountValueScreen());

                            return new Intent(this, PermissionScreen.class);
                        }
                    } else if (reopenMode == 3 && commonModel.wasPermissionShown(this) && (AdConfig.config.callEndPermissionCount == 0 || PrefsHelper.getIntPrefOrOne(this, commonModel.getPERMISSION_COUNTVALUE_SCREEN_ONCE_PERDAY()) <= AdConfig.config.callEndPermissionCount)) {

                        // Mode 3 also requires wasPermissionShown and keeps its own counter key,
                        // so its count is separate from mode 2's.
                        commonModel.setPermissionCountValueScreenOncesPerDay(PrefsHelper.getIntPrefOrOne(this, commonModel.getPERMISSION_COUNTVALUE_SCREEN_ONCE_PERDAY()) + 1);

                        PrefsHelper.setIntPref(this, commonModel.getPERMISSION_COUNTVALUE_SCREEN_ONCE_PERDAY(), commonModel.getPermissionCountValueScreenOncesPerDay());

                        // The moment of this show is stored under the last-time key; apply writes
                        // it in the background without blocking the splash.
                        String lastTimeKey = commonModel.getLAST_TIME_PERMISSON_SHOW();
                        long currentTimeMillis = System.currentTimeMillis();
                        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putLong(lastTimeKey, currentTimeMillis).apply();

                        return new Intent(this, PermissionScreen.class);
                    }
                    // Reached for an unmatched mode or an unmet condition, sending the user
                    // straight to the main screen.
                    return new Intent(this, MainActivityNew.class);
                }
            }
            // Entered when this overlay and call-end check is false, including after mode 0 fell
            // through above. The same reopen rules then guard OverLayPermissionScreen.
            if (!commonModel.isOverlayPermissionGrantedAndCallEndShow(AdConfig.config.callEndShow, this)) {
                int reopenMode = AdConfig.config.callEndPermissionReopen;
                if (reopenMode != 0) {
                    if (reopenMode == 1) {
                        String oneTimeKey = commonModel.getONE_TIME_PERMISSION_SHOW();
                        // Reads the same one-time key as the PermissionScreen branch.
                        if (!getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean(oneTimeKey, false)) {
                            PrefsHelper.setBooleanPref(this, commonModel.getONE_TIME_PERMISSION_SHOW(), true);

                            return new Intent(this, OverLayPermissionScreen.class);
                        }
                    } else if (reopenMode == 2) {
                        // Uses the same counter key as the PermissionScreen branch, so shows of
                        // either screen count against one limit.
                        if (AdConfig.config.callEndPermissionCount == 0 || PrefsHelper.getIntPrefOrOne(this, commonModel.getPERMISSION_COUNTVALUE_SCREEN()) <= AdConfig.config.callEndPermissionCount) {

                            commonModel.setPermissionCountValueScreen(PrefsHelper.getIntPrefOrOne(this, commonModel.getPERMISSION_COUNTVALUE_SCREEN()) + 1);
                            PrefsHelper.setIntPref(this, commonModel.getPERMISSION_COUNTVALUE_SCREEN(), commonModel.getPermissionCountValueScreen());

                            return new Intent(this, OverLayPermissionScreen.class);
                        }
                    } else if (reopenMode == 3 && commonModel.wasPermissionShown(this) && (AdConfig.config.callEndPermissionCount == 0 || PrefsHelper.getIntPrefOrOne(this, commonModel.getPERMISSION_COUNTVALUE_SCREEN_ONCE_PERDAY()) <= AdConfig.config.callEndPermissionCount)) {

                        // Shares the per-day counter key with mode 3 above, so both screens draw
                        // from one count.
                        commonModel.setPermissionCountValueScreenOncesPerDay(PrefsHelper.getIntPrefOrOne(this, commonModel.getPERMISSION_COUNTVALUE_SCREEN_ONCE_PERDAY()) + 1);
                        PrefsHelper.setIntPref(this, commonModel.getPERMISSION_COUNTVALUE_SCREEN_ONCE_PERDAY(), commonModel.getPermissionCountValueScreenOncesPerDay());

                        String lastTimeKey = commonModel.getLAST_TIME_PERMISSON_SHOW();
                        long currentTimeMillis = System.currentTimeMillis();
                        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putLong(lastTimeKey, currentTimeMillis).apply();

                        return new Intent(this, OverLayPermissionScreen.class);
                    }
                    return new Intent(this, MainActivityNew.class);
                }
            }
            // Default when neither permission check redirected the user.
            intent = new Intent(this, MainActivityNew.class);
        }
        return intent;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // API 26 throws when a translucent activity asks for a fixed orientation, so the portrait
        // lock is skipped on that level only.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(bundle);
    }
}
