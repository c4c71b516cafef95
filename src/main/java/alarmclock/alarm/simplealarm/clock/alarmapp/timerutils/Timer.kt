package alarmclock.alarm.simplealarm.clock.alarmapp.timerutils

import androidx.annotation.Keep

/**
 * One row of the myTimer table. seconds is the whole duration; state holds where a running or
 * paused countdown stands. channelId is free text and oneShot timers are removed once they end.
 */
@Keep
data class Timer(
    var id: Int?,
    var seconds: Int,
    val state: TimerState,
    var vibrate: Boolean,
    var soundUri: String,
    var soundTitle: String,
    var label: String,
    var createdAt: Long,
    var channelId: String? = null,
    var oneShot: Boolean = false,
)
