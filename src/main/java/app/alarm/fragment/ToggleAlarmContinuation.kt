/*
 * Passes the alarm and fragment to ToggleAlarmInnerCoroutine and runs it on the IO dispatcher,
 * suspending the caller until it finishes.
 */
package app.alarm.fragment

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Applies the alarm's enabled state on the IO dispatcher.
class ToggleAlarmContinuation(
    val alarm: ModelAlarm,
    val fragment: AlarmFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored, since withContext gives the inner block its own scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(
            Dispatchers.IO,
            ToggleAlarmInnerCoroutine(alarm, fragment)
        )
    }
}
