/*
 * Watches app-op changes for the settings screen and acts once the overlay permission is granted
 * to this app. At that point it stops watching, refreshes the call-end state and closes any open
 * dialog. It then restarts ActivitySettingNew in a fresh task and tags the intent so the new
 * instance can tell it came back from the overlay screen.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;

import android.app.AppOpsManager;
import android.content.Intent;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayPermissionListener implements AppOpsManager.OnOpChangedListener {
    public final ActivitySettingNew activity;
    public final AppOpsManager appOpsManager;

    public OverlayPermissionListener(ActivitySettingNew activity, AppOpsManager appOpsManager) {
        this.activity = activity;
        this.appOpsManager = appOpsManager;
    }

    @Override
    public final void onOpChanged(String op, String packageName) {
        Intrinsics.checkNotNullParameter(op, "op");
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        String opString = "android:system_alert_window";

        // Changes to other ops, or to other packages, are ignored.
        if (Intrinsics.areEqual(opString, op)) {
            ActivitySettingNew activityRef = this.activity;

            boolean isSamePackage = Intrinsics.areEqual(packageName, activityRef.getPackageName());
            // If the change arrives while drawing over other apps is still not allowed, nothing
            // happens and the watcher stays registered for the next change.
            if (isSamePackage && Settings.canDrawOverlays(activityRef)) {
                // Unregistering first keeps a later op change from running this restart a second
                // time.
                this.appOpsManager.stopWatchingMode(this);

                activityRef.refreshCallEndState();

                if (activityRef.getDialog().isShowing()) {
                    activityRef.getDialog().dismiss();
                }

                Intent refreshIntent = new Intent(activityRef, ActivitySettingNew.class);
                // Called with 0, 0 both before and after finish, so neither the closing screen nor
                // the new one animates.
                activityRef.overridePendingTransition(0, 0);

                // These flags clear the existing task, so the restarted screen becomes its only
                // activity.
                refreshIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                String extraKey = "fromOverlayScreen";
                String extraValue = "visitedOverlayScreen";
                refreshIntent.putExtra(extraKey, extraValue);

                activityRef.finish();
                activityRef.overridePendingTransition(0, 0);
                activityRef.startActivity(refreshIntent);
            }
        }
    }
}
