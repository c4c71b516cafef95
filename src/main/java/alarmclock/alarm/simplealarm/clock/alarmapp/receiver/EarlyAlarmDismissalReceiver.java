package alarmclock.alarm.simplealarm.clock.alarmapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Accepts the broadcast and does nothing with it.
 */
public final class EarlyAlarmDismissalReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
