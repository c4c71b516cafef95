/*
 * Models list rows for reminders as a sealed type: either a full reminder with time, sound and
 * repeat setting, or a header row holding only a title. A when over both cases needs no else
 * branch.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.model

import androidx.annotation.Keep

sealed class ModelReminderMain {
    @Keep
    data class ModelReminder(
        var id: Int,
        var title: String = "",
       var milisecond: Long = 0L,
        var isEnabled: Boolean = true,
       var vibrate: Boolean = true,
       var soundTitle: String = "",
       var soundUri: String = "",
        var repeatMode: String = "never",
    ) : ModelReminderMain() {
        /**
         * Folds every constructor field in order with factor 31, booleans counting as 1 or 0, so
         * toggling isEnabled or vibrate changes the hash, matching equals, which compares the same
         * eight fields.
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + title.hashCode()
            result = 31 * result + milisecond.hashCode()
            result = 31 * result + (if (isEnabled) 1 else 0)
            result = 31 * result + (if (vibrate) 1 else 0)
            result = 31 * result + soundTitle.hashCode()
            result = 31 * result + soundUri.hashCode()
            result = 31 * result + repeatMode.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Uses an is check instead of the exact-class check the other models use; since a data
            // class is final, the outcome is the same.
            if (other !is ModelReminder) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (milisecond != other.milisecond) return false
            if (isEnabled != other.isEnabled) return false
            if (vibrate != other.vibrate) return false
            if (soundTitle != other.soundTitle) return false
            if (soundUri != other.soundUri) return false
            if (repeatMode != other.repeatMode) return false

            return true
        }
    }

    data class ModelReminderHeader(var title: String = "") : ModelReminderMain()
}
