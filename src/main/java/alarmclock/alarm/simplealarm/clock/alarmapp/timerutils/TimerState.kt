/*
 * Models the states a timer can be in: Paused and Running carry a duration and a tick, while Idle
 * and Finished carry nothing, and @Keep preserves every one of these names through code shrinking.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.timerutils

import androidx.annotation.Keep

@Keep
sealed class TimerState {
    @Keep
    data class Paused(val duration: Long, val tick: Long) : TimerState()
    @Keep
    data class Running(val duration: Long, val tick: Long) : TimerState()
    @Keep
    object Idle : TimerState()
    @Keep
    object Finished : TimerState()
}
