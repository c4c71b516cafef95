/*
 * Handles three clicks, chosen by actionType, each casting its Object target and payload to the
 * types it needs. The first stops a reminder through its service and closes the reminder screen.
 * The second resets a timer that may be ringing. The third runs a snackbar's action and then
 * dismisses the snackbar. Resetting touches shared state: the static ringtone player in AlarmUtil,
 * the default EventBus and the timer's notification.
 */
package app.listeners;

import alarm.list.TimerAdapter;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain;
import alarmclock.alarm.simplealarm.clock.alarmapp.service.ReminderService;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import alarm.util.AlarmUtil;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.EventBus;

public final class ReminderTimerClickHandler implements View.OnClickListener {
    public final Object target;   // activity, adapter, or snackbar
    public final Object payload;  // reminder holder, timer, or action listener
    public final int actionType;  // 0=stop, 1=reset, other=snackbar action

    public ReminderTimerClickHandler(Object target, int actionType, Object payload) {
        this.target = target;
        this.actionType = actionType;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0: {
                ActivityReminder activity = (ActivityReminder) target;
                // payload holds the captured reminder
                Ref.ObjectRef modelReminder = (Ref.ObjectRef) payload;

                Intent serviceIntent = new Intent(activity, ReminderService.class);
                serviceIntent.putExtra("REMINDER_ID", ((ModelReminderMain.ModelReminder) modelReminder.element).getId());
                serviceIntent.putExtra("status", false);
                // From Android O on, the service is started as a foreground service, which must
                // call startForeground soon after it starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(serviceIntent);
                } else {
                    activity.startService(serviceIntent);
                }
                activity.finish();
                break;
            }
            case 1: {
                TimerAdapter adapter = (TimerAdapter) target;
                Timer timer = (Timer) payload;

                // stop the ringtone
                try {
                    MediaPlayer mediaPlayer = AlarmUtil.ringtonePlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        MediaPlayer currentPlayer = AlarmUtil.ringtonePlayer;
                        if (currentPlayer != null) {
                            currentPlayer.release();
                        }
                        // Clearing the static field keeps later code from touching a released
                        // player.
                        AlarmUtil.ringtonePlayer = null;
                    }
                } catch (Exception ignored) {
                }

                EventBus eventBus = EventBus.getDefault();
                Integer id = timer.getId();
                // A timer with a null id throws here, before any event is posted; the same id also
                // names the notification to cancel.
                Intrinsics.checkNotNull(id);
                eventBus.post(new TimerEvent.Reset(id.intValue()));

                Integer notificationId = timer.getId();
                Intrinsics.checkNotNull(notificationId);
                AlarmUtil.cancelNotification(adapter.activity, notificationId.intValue());
                break;
            }
            default: {
                BaseTransientBottomBar snackbar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) payload;
                // The wrapped listener gets the same clicked view and runs before the dismiss.
                listener.onClick(view);
                snackbar.dismiss();
                break;
            }
        }
    }
}
