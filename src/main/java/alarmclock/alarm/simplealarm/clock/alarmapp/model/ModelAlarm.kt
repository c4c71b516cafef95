/*
 * Holds one alarm's settings; equality and hashing read only id, title and description, so alarms
 * that differ only in time, days, sound or enabled state compare equal.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.model

import androidx.annotation.Keep

@Keep
data class ModelAlarm(
    var id: Int,
    var title: String = "",
    var description: String = "",
    var milisecond: Long = 0,
    var days: ArrayList<Int> = arrayListOf(),
    var isEnabled: Boolean = false,
    var vibrate: Boolean = true,
    var soundTitle: String = "",
    var soundUri: String = "",
    var hours: Int = 0,
    var minute: Int = 0,
    var isDropdownVisible: Boolean = false,
    var snoozeTime: Int = 1,
    var isSnooze: Boolean = false,
    var milisecondSnooze: Long = 0,
) {
    /**
     * Reads the same three fields as equals, combined with the usual factor 31, so equal alarms
     * share a hash; changing any of them while the alarm sits in a hash set or map leaves it
     * unfindable there.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ModelAlarm

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }
}
