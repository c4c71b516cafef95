/*
 * Handles a broadcast carrying TIMER_ID. It dismisses that timer's notification, posts
 * TimerEvent.Reset for the same id on the default EventBus, then stops and releases the shared
 * ringtone player.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.timerutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import alarm.util.AlarmUtil;

public final class HideTimerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // If the extra is missing, the id is -1, and -1 is still passed to the cancel call and to
        // Reset.
        int timerId = intent.getIntExtra("TIMER_ID", -1);
        AlarmUtil.cancelNotification(context, timerId);
        // The Reset for this id is posted after the timer's notification is dismissed.
        EventBus.getDefault().post(new TimerEvent.Reset(timerId));
        // Stop and release the sound that may still be playing
        try {
            MediaPlayer mediaPlayer = AlarmUtil.ringtonePlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                MediaPlayer mediaPlayer2 = AlarmUtil.ringtonePlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.release();
                }
                // Clearing the shared field means later null checks see no player.
                AlarmUtil.ringtonePlayer = null;
            }
        } catch (Exception ignored) {
        }
    }
}
