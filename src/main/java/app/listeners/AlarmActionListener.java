/*
 * Handles four unrelated click actions, chosen by the kind fixed at construction: stopping a
 * ringing alarm from the preview screen through the alarm service, sending the user to the
 * battery-optimization exemption screen, asking before a timer is deleted, and passing true to a
 * callback before closing its dialog. Each branch casts owner and payload to the types it needs,
 * so the constructor arguments must match the kind, or the click throws ClassCastException. Every
 * kind other than 0, 1 and 2 takes the default branch.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAlarmPreview;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.service.AlarmService;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import java.util.Locale;

import alarm.list.DeleteTimerAction;
import alarm.list.TimerAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import plugin.adsdk.service.AppOpenManager;
import alarm.util.DialogsKt;

public final class AlarmActionListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    /**
     * The argument order is owner, kind, payload, which differs from the order the fields are
     * assigned in.
     */
    public AlarmActionListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                ActivityAlarmPreview preview = (ActivityAlarmPreview) owner;
                ModelAlarm modelAlarm = (ModelAlarm) payload;
                // The service gets the alarm id and status false. Case 0 of
                // AlarmPreviewClickListener sends the same pair plus a snooze extra.
                Intent intent = new Intent(preview, AlarmService.class);
                intent.putExtra("ALARM_ID", modelAlarm.getId());
                intent.putExtra("status", false);
                // From Android O on, a service started from here must use startForegroundService.
                // Older versions use plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    preview.startForegroundService(intent);
                } else {
                    preview.startService(intent);
                }
                // The preview screen closes right after handing the alarm to the service.
                preview.finish();
                return;
            case 1:
                Dialog dialog = (Dialog) owner;
                MainActivityNew mainActivity = (MainActivityNew) payload;
                dialog.dismiss();
                String manufacturer = Build.MANUFACTURER;
                // Locale.ROOT keeps the lowercasing the same on every device locale, so a locale
                // such as Turkish cannot change the comparison.
                String lowerManufacturer = manufacturer.toLowerCase(Locale.ROOT);
                if (Intrinsics.areEqual("xiaomi", lowerManufacturer)) {
                    // Only on this manufacturer is the activity excluded before leaving for
                    // settings. MultiActionListener.onActivityResult removes it again when a
                    // permission is denied.
                    AppOpenManager.addExcludedActivity(mainActivity);
                }
                // The package URI points the system exemption request at this app.
                mainActivity.startActivity(new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + mainActivity.getPackageName())));
                return;
            case 2:
                TimerAdapter timerAdapter = (TimerAdapter) owner;
                Timer timer = (Timer) payload;
                // Nothing is deleted here. The delete is wrapped in an action and handed to the
                // dialog together with the adapter's activity.
                DeleteTimerAction deleteTimerAction = new DeleteTimerAction(timerAdapter, timer);
                DialogsKt.showDeleteDialog(timerAdapter.activity, deleteTimerAction);
                return;
            default:
                Function1 changeEvent = (Function1) owner;
                Dialog eventDialog = (Dialog) payload;
                // The callback gets true before the dialog closes.
                changeEvent.invoke(Boolean.TRUE);
                eventDialog.dismiss();
                return;
        }
    }
}
