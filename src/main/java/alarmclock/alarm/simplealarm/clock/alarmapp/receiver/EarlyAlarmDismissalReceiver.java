package alarmclock.alarm.simplealarm.clock.alarmapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the wake-up broadcast that scheduleAlarm (with the alarm's ALARM_ID),
 * scheduleBedtimeAlarm and scheduleReminder set at the ringing time itself, and that cancelAlarm
 * removes with the alarm. Waking the device then is all its callers ask of it: AlarmReceiver,
 * fired at the same time, does the ringing, so this accepts the broadcast and does nothing with it.
 */
public final class EarlyAlarmDismissalReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
