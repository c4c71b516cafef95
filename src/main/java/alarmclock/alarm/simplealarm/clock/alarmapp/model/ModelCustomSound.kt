/*
 * Describes a chosen alarm sound by id, title and URI; equality and hashing cover all three
 * fields, as the generated data-class members would.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.model

import androidx.annotation.Keep

@Keep
data class ModelCustomSound(
    var id: Int,
    var soundTitle: String,
    var soundUri: String

) {
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + soundTitle.hashCode()
        result = 31 * result + soundUri.hashCode()
        return result
    }

    /**
     * The exact runtime-class check means an instance of any subclass never equals a plain
     * ModelCustomSound.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ModelCustomSound

        if (id != other.id) return false
        if (soundTitle != other.soundTitle) return false
        if (soundUri != other.soundUri) return false

        return true
    }
}
