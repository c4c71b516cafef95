/*
 * Room row for one reminder in reminder_table, holding its text, date, time and millisecond
 * timestamp.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderDb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reminder_table")
data class ReminderData(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "reminder_Content")
    val content: String,
    @ColumnInfo(name = "reminder_Date")
    val reminderData: String,
    @ColumnInfo(name = "reminder_Time")
    val reminderTime: String,
    @ColumnInfo(name = "reminder_Milli")
    val timeMillies: Long,

    )
