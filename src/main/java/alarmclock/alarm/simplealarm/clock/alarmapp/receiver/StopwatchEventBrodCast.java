/*
 * Applies stopwatch actions that arrive as broadcasts with an "event" extra of "stop", "play" or
 * "lap" to the shared StopwatchController. Each one is then sent on under the action "stop",
 * carrying the same event extra, so listeners tell them apart by that extra. Any other value, or
 * no extra, does nothing.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.receiver;

import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchController;
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StopwatchEventBrodCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // A stop resets the controller and returns at once; the rebroadcast is skipped only
            // when context is null.
            if ("stop".equals(intent.getStringExtra("event"))) {
                StopwatchController.reset();
                if (context != null) {
                    context.sendBroadcast(new Intent("stop").putExtra("event", "stop"));
                    return;
                }
                return;
            }
            if ("play".equals(intent.getStringExtra("event"))) {
                // A start takes a new base time, as from the screen; a pause does not use it.
                StopwatchController.toggle(true);
                // StopwatchService is started only when the state after the toggle is RUNNING. A
                // failed start is ignored, and the rebroadcast still goes out.
                if (StopwatchController.state == StopwatchController.StopwatchState.RUNNING) {
                    try {
                        StopwatchService.start(context);
                    } catch (Exception unused) {
                    }
                }
                if (context != null) {
                    context.sendBroadcast(new Intent("stop").putExtra("event", intent.getStringExtra("event")));
                }
            } else if ("lap".equals(intent.getStringExtra("event"))) {
                StopwatchController.lap();
                if (context != null) {
                    context.sendBroadcast(new Intent("stop").putExtra("event", intent.getStringExtra("event")));
                }
            }
        }
    }
}
