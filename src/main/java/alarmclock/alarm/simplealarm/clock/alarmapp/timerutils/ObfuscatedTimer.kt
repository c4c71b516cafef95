/*
 * Turns a stored timer record into a Timer by passing its fields in order, always with
 * TimerState.Idle as the state; the map c is not passed on.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.timerutils

import androidx.annotation.Keep

@Keep
data class ObfuscatedTimer(
    var a: Int?,
    var b: Int,
    val c: Map<Any, Any>,
    var d: Boolean,
    var e: String,
    var f: String,
    var g: String,
    var h: Long,
    var i: String? = null,
    var j: Boolean = false
){
    /**
     * Whatever state was saved, the Timer comes back Idle.
     */
    fun toTimer(): Timer {
        return Timer(
            a,
            b,
            TimerState.Idle,
            d,
            e,
            f,
            g,
            h,
            i,
            j,
        )
    }
}
