/*
 * Runs one of three click actions chosen by kind: snoozing a ringing alarm from the preview
 * screen, opening the editor for an alarm in the list, or passing a reminder click to the
 * reminders adapter. A snooze runs these steps in order: cancel the alarm's notification, stop and
 * release the shared ringtone player, compute the new time, schedule it, save the snooze flags to
 * the database, broadcast, restart the alarm service, and close the screen. Owner and payload are
 * cast per kind, so they must match it.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAlarmPreview;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.adapter.RemindersAdapter;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderDb.ReminderData;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.service.AlarmService;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import java.util.Calendar;

import alarm.list.AlarmAdapter;
import alarm.util.AlarmUtil;

public final class AlarmPreviewClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public AlarmPreviewClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        MediaPlayer mediaPlayer;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                ActivityAlarmPreview preview = (ActivityAlarmPreview) owner;
                ModelAlarm modelAlarm = (ModelAlarm) payload;
                AlarmUtil.cancelNotification(preview, modelAlarm.getId());
                // The player is shared through a static field. It is stopped, released and set to
                // null, so later code finds no player left from this ring.
                mediaPlayer = AlarmUtil.ringtonePlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    MediaPlayer currentPlayer = AlarmUtil.ringtonePlayer;
                    if (currentPlayer != null) {
                        currentPlayer.release();
                    }
                    AlarmUtil.ringtonePlayer = null;
                }
                Calendar calendar = Calendar.getInstance();
                // Calendar is lenient, so a minute above 59 carries into the hour. For example, a
                // current minute of 55 plus a snooze of 10 gives 65, which becomes minute 05 of
                // the next hour. The seconds of the current time stay as they are.
                calendar.set(Calendar.MINUTE, AlarmUtil.getCurrentMinute(preview) + modelAlarm.getSnoozeTime());
                modelAlarm.setMilisecond(calendar.getTimeInMillis());
                AlarmUtil.scheduleAlarm(preview, modelAlarm);
                // The database row is looked up by the preview's alarmId, not taken from the
                // modelAlarm object scheduled above. It is marked snoozed and enabled, and gets
                // the same snooze time.
                ModelAlarm alarm = AppDatabase.Companion.getDatabase(preview).daoQuery().getAlarm(preview.alarmId);
                alarm.setSnooze(true);
                alarm.setEnabled(true);
                alarm.setMilisecondSnooze(calendar.getTimeInMillis());
                AppDatabase.Companion.getDatabase(preview).daoQuery().updateAlarm(alarm);
                // Any exception from the broadcast or the service start is swallowed, so finish()
                // still runs.
                try {
                    Intent intent = new Intent(preview, AlarmService.class);
                    intent.putExtra("ALARM_ID", alarm.getId());
                    intent.putExtra("status", false);
                    intent.putExtra("snooze", "snooze");
                    // The "alarmsSend" broadcast goes out before the service starts, and it
                    // carries the same snooze extra.
                    preview.sendBroadcast(new Intent("alarmsSend").putExtra("snooze", "snooze"));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        preview.startForegroundService(intent);
                    } else {
                        preview.startService(intent);
                    }
                } catch (Exception e) {
                }
                preview.finish();
                return;
            case 1:
                AlarmAdapter alarmAdapter = (AlarmAdapter) owner;
                ModelAlarm model = (ModelAlarm) payload;
                Activity activity = alarmAdapter.activity;
                // The editor gets the alarm's id under the "id" extra.
                activity.startActivity(new Intent(activity, ActivityAddAlarm.class).putExtra("id", model.getId()));
                return;
            default:
                // The adapter, the reminder and the clicked view are handed to a static handler on
                // the view holder.
                RemindersAdapter.ReminderViewHolder.onReminderClick((RemindersAdapter) owner, (ReminderData) payload, view);
                return;
        }
    }

}
