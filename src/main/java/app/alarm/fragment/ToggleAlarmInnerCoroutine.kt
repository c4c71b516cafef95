package app.alarm.fragment

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import kotlinx.coroutines.CoroutineScope
import alarm.util.AlarmUtil

class ToggleAlarmInnerCoroutine(
    val execution: ModelAlarm,
    val binding: AlarmFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once, so an enabled alarm is scheduled and any other state cancels it.
        val isEnabled = execution.isEnabled
        if (isEnabled) {
            AlarmUtil.scheduleAlarm(binding.requireAppActivity(), execution)
        } else {
            AlarmUtil.cancelAlarm(binding.requireAppActivity(), execution)
        }
    }
}
