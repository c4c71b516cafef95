/*
 * Repository callback that starts the timer service when the list holds at least one Running
 * timer; an empty list does nothing.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp

import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerState
import u.TimerServiceHelper

class RunningTimersAction(private val app: MyApp) : (List<Timer>) -> Unit {
    override fun invoke(timers: List<Timer>) {
        val runningTimers = timers.filter { it.state is TimerState.Running }
        if (runningTimers.any()) {
            TimerServiceHelper.start(app)
        }
    }
}
