/*
 * Converts column values to and from text and back by splitting on the same separators. Repeat
 * days become a comma list. Timer states become colon-separated fields, with the kind first.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.database

import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerState

/**
 * Column converters: an alarm's repeat days as comma-separated text ("1,3,5"), and a timer's
 * state as its kind with duration and tick ("Running:60000:15000").
 */
class Converters {
    fun fromArrayList(list: ArrayList<Int>?): String? = list?.joinToString(",")

    /**
     * A null or empty value gives an empty list. Blank pieces are skipped, so "1,,3" gives [1, 3],
     * but any piece that is not a number throws NumberFormatException.
     */
    fun fromString(value: String?): ArrayList<Int> =
        value.orEmpty().split(",").filter { it.isNotBlank() }.mapTo(ArrayList()) { it.trim().toInt() }

    fun fromTimerState(state: TimerState): String = when (state) {
        is TimerState.Running -> "Running:${state.duration}:${state.tick}"
        is TimerState.Paused -> "Paused:${state.duration}:${state.tick}"
        TimerState.Finished -> "Finished"
        TimerState.Idle -> "Idle"
    }

    fun toTimerState(value: String): TimerState {
        val parts = value.split(":")
        // An unrecognised kind falls back to Idle instead of throwing.
        return when (parts[0]) {
            "Running" -> TimerState.Running(parts[1].toLong(), parts[2].toLong())
            "Paused" -> TimerState.Paused(parts[1].toLong(), parts[2].toLong())
            "Finished" -> TimerState.Finished
            else -> TimerState.Idle
        }
    }
}
