/*
 * Pairs a display title with a zone name under an id; equality and hashing use all three fields,
 * so two entries are equal only when id, title and zone name all match.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.model

import androidx.annotation.Keep

@Keep
data class  ModelTimeZone (
  var id: Int,
  var title: String,
  var zoneName: String
) {
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + title.hashCode()
    result = 31 * result + zoneName.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ModelTimeZone

    if (id != other.id) return false
    if (title != other.title) return false
    if (zoneName != other.zoneName) return false

    return true
  }
}
