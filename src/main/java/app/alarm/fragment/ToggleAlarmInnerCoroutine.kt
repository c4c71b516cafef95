/*
 * Schedules or cancels one alarm through the fragment's activity, depending on the alarm's enabled
 * flag; ToggleAlarmContinuation runs this on the IO dispatcher.
 */
package app.alarm.fragment

import alarm.util.cancelAlarm
import alarm.util.scheduleAlarm

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import kotlinx.coroutines.CoroutineScope

class ToggleAlarmInnerCoroutine(
    val alarm: ModelAlarm,
    val fragment: AlarmFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once, so exactly one of the two calls runs per invocation.
        val isEnabled = alarm.isEnabled
        if (isEnabled) {
            fragment.requireAppActivity().scheduleAlarm(alarm)
        } else {
            fragment.requireAppActivity().cancelAlarm(alarm)
        }
    }
}
