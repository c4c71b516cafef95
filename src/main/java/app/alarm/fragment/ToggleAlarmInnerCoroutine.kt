package app.alarm.fragment

import alarm.util.cancelAlarm
import alarm.util.scheduleAlarm

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import kotlinx.coroutines.CoroutineScope

class ToggleAlarmInnerCoroutine(
    val execution: ModelAlarm,
    val binding: AlarmFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once, so an enabled alarm is scheduled and any other state cancels it.
        val isEnabled = execution.isEnabled
        if (isEnabled) {
            binding.requireAppActivity().scheduleAlarm(execution)
        } else {
            binding.requireAppActivity().cancelAlarm(execution)
        }
    }
}
