/*
 * Resets a timer when its notification is dismissed. It posts a TimerEvent.Reset for TIMER_ID on
 * the default EventBus, cancels the notification with that id, and then stops and releases the
 * shared ringtone player.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.receiver;

import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerEvent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import alarm.util.AlarmUtil;

import org.greenrobot.eventbus.EventBus;

public final class NotificationDismissedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            int timerId = intent.getIntExtra("TIMER_ID", -1);
            // The reset is posted before the notification is cancelled; a missing TIMER_ID gives
            // -1 for both.
            EventBus.getDefault().post(new TimerEvent.Reset(timerId));
            if (context != null) {
                AlarmUtil.cancelNotification(context, timerId);
            }
            // If stop or release throws, the exception is dropped and ringtonePlayer keeps its old
            // value.
            try {
                MediaPlayer mediaPlayer = AlarmUtil.ringtonePlayer;
                if (mediaPlayer != null) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer = AlarmUtil.ringtonePlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    AlarmUtil.ringtonePlayer = null;
                }
            } catch (Exception e) {
            }
        }
    }
}
