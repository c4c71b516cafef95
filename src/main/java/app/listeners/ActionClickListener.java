/*
 * Handles clicks for three unrelated screens, chosen by mode, with target and owner holding
 * whatever objects that branch casts them to. Mode 1 drives a timer row: it posts a start or pause
 * TimerEvent on the default EventBus, based on the timer's current state. Mode 0 closes a dialog
 * and opens the system app-details settings page through the settings activity's result launcher.
 * Any other mode closes the auto-start permission sheet, records the answer in preferences and
 * lifts the host's exclusion from AppOpenManager.
 */
package app.listeners;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;

import alarm.list.TimerAdapter;
import alarm.util.PrefsHelper;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerEvent;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerState;
import helpers.TimerHelper;
import plugin.adsdk.service.AdActivityHost;
import plugin.adsdk.service.AppOpenManager;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.concurrent.TimeUnit;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the caller must pass a target and owner of the types that
     * branch casts to, or the cast throws ClassCastException on click.
     */
    public final int mode;
    public final Object target;
    public final Object owner;

    public ActionClickListener(Object target, int mode, Object owner) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {

            case 1:
                Timer timerToggle = (Timer) this.target;
                TimerAdapter adapterRef = (TimerAdapter) this.owner;

                int defaultTimerIndex = TimerAdapter.TimerViewHolder.DEFAULT_VALUE;

                // These Kotlin null checks throw at once if the captured timer or adapter is null,
                // before any event is posted.
                Intrinsics.checkNotNullParameter(timerToggle, "$timer");
                Intrinsics.checkNotNullParameter(adapterRef, "this$0");

                TimerState currentState = timerToggle.getState();

                int timerId;
                long durationMillis;

                // Paused resumes and running pauses; idle and finished restart from the full duration.
                if (currentState instanceof TimerState.Idle) {
                    timerId = timerToggle.getId();
                    durationMillis = TimeUnit.SECONDS.toMillis(timerToggle.getSeconds());
                    // Example: a timer of 90 seconds starts with 90000 ms remaining.
                    EventBus.getDefault().post(new TimerEvent.Start(timerId, durationMillis));
                } else if (currentState instanceof TimerState.Paused) {
                    timerId = timerToggle.getId();
                    // Resuming posts Start with the stored remaining tick rather than the full
                    // duration, so the countdown continues from where it stopped.
                    long currentTick = ((TimerState.Paused) currentState).getTick();
                    EventBus.getDefault().post(new TimerEvent.Start(timerId, currentTick));
                    return;
                } else if (currentState instanceof TimerState.Running) {
                    timerId = timerToggle.getId();
                    long currentTick = ((TimerState.Running) currentState).getTick();
                    EventBus.getDefault().post(new TimerEvent.Pause(timerId, currentTick));
                    return;
                } else if (currentState instanceof TimerState.Finished) {
                    timerId = timerToggle.getId();
                    durationMillis = TimeUnit.SECONDS.toMillis(timerToggle.getSeconds());
                    EventBus.getDefault().post(new TimerEvent.Start(timerId, durationMillis));
                } else {
                    // Any other state posts nothing and skips the update below.
                    return;
                }

                // Reached only from the Idle and Finished branches; pause and resume return early
                // and skip this update.
                TimerHelper.update(adapterRef.activity);
                return;

            // Any mode other than 0 and 1 lands here, not just one value, so both objects must
            // then be an AdActivityHost and a BottomSheetDialog.
            default:
                AdActivityHost adHost = (AdActivityHost) this.target;
                BottomSheetDialog extendedDialog = (BottomSheetDialog) this.owner;

                Intrinsics.checkNotNullParameter(adHost, "$this_showAutoStartPermissionDialog");
                Intrinsics.checkNotNullParameter(extendedDialog, "$dialog");

                AppOpenManager.removeExcludedActivity(adHost);
                PrefsHelper.setBooleanPref(adHost, "ISPERMISSION", true);
                extendedDialog.dismiss();
                return;

            case 0:
                Dialog settingsDialog = (Dialog) this.target;
                ActivitySettingNew settingsActivity = (ActivitySettingNew) this.owner;

                int settingsDefaultCode = ActivitySettingNew.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settingsDialog, "$dialog");
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The dialog is dismissed first, so it is gone before the settings screen opens.
                settingsDialog.dismiss();
                Intent appSettingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI built from this app's own package name makes the settings page
                // show this app's details.
                Uri uri = Uri.fromParts("package", settingsActivity.getPackageName(), null);
                appSettingsIntent.setData(uri);

                ActivityResultLauncher<Intent> launcher = settingsActivity.activityLauncher;
                // If activityLauncher was never assigned,
                // throwUninitializedPropertyAccessException throws, so the following throw null is
                // never reached.
                if (launcher != null) {
                    launcher.launch(appSettingsIntent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsLauncher");
                    throw null;
                }
        }
    }
}
