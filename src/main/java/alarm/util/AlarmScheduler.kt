@file:JvmName("AlarmScheduler")

package alarm.util

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityReminder
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain.ModelReminder
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.AlarmDismassReceiver
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.AlarmReceiver
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.EarlyAlarmDismissalReceiver
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat

/**
 * A null reminder throws at the `!!` below, and so does a refused exact alarm: nothing more is
 * scheduled and the user is told that the alarm is not set.
 */
fun Context.scheduleReminder(
    reminder: ModelReminder?,
) {

    val alarmManager =
        getSystemService(Context.ALARM_SERVICE)
                as AlarmManager

    try {

        // 🔹 Common values
        val triggerTime = reminder!!.milisecond
        // This request code is shared by every reminder. Each call updates the same activity
        // PendingIntent instead of creating a new one.
        val requestCode = 9996


        // =====================================================
        // ✅ SET ALARM CLOCK
        // =====================================================

        val activityIntent =
            Intent(
                this,
                MainActivityNew::class.java
            )

        val activityPendingIntent =
            PendingIntent.getActivity(
                this,
                requestCode,
                activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )

        val reminderId = reminder.id

        // PendingIntent identity ignores extras. Only the component and the request code (the
        // reminder id) tell two reminders apart, and FLAG_UPDATE_CURRENT replaces the extras of a
        // match. The action keeps it apart from the alarm with the same id, which uses the same
        // receiver and its own id as request code.
        val receiverIntent =
            Intent(
                this,
                AlarmReceiver::class.java
            ).apply {
                action = "REMINDER"
                putExtra(
                    "REMINDER_ID",
                    reminderId
                )
            }

        val receiverPendingIntent =
            PendingIntent.getBroadcast(
                this,
                reminderId,
                receiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )

        val alarmClockInfo =
            AlarmManager.AlarmClockInfo(
                triggerTime,
                activityPendingIntent
            )

        alarmManager.setAlarmClock(
            alarmClockInfo,
            receiverPendingIntent
        )


        // =====================================================
        // ✅ SCHEDULE EARLY ALARM DISMISSAL
        // =====================================================

        val delayTriggerTime =
            reminder.milisecond

        // The reminder id is the request code, so each reminder keeps its own early-dismissal
        // PendingIntent; the action keeps it apart from the alarm with the same id.
        val delayRequestCode =
            reminderId

        val delayIntent =
            Intent(
                this,
                EarlyAlarmDismissalReceiver::class.java
            ).apply {
                action = "REMINDER_DISMISSAL"
            }

        val delayPendingIntent =
            PendingIntent.getBroadcast(
                this,
                delayRequestCode,
                delayIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )

        // Both branches pass the same type, time and PendingIntent and differ only by API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            AlarmManagerCompat.setExactAndAllowWhileIdle(
                alarmManager,
                AlarmManager.RTC_WAKEUP,
                delayTriggerTime,
                delayPendingIntent
            )

        } else {

            AlarmManagerCompat.setExact(
                alarmManager,
                AlarmManager.RTC_WAKEUP,
                delayTriggerTime,
                delayPendingIntent
            )
        }

    } catch (e: Exception) {
        ContextCompat.getMainExecutor(this).execute { Toast.makeText(this, R.string.alarm_not_set, Toast.LENGTH_LONG).show() }
    }
}

fun Context.createDismissIntent(
    modelReminder: ModelReminder
): PendingIntent {

    val dismissIntent =
        Intent(
            this,
            AlarmDismassReceiver::class.java
        ).apply {
            putExtra("REMINDER_ID", modelReminder.id)
        }

    // This reuses the reminder id as the request code but targets a different receiver, so it
    // stays apart from the AlarmReceiver intent.
    return PendingIntent.getBroadcast(
        this,
        modelReminder.id,
        dismissIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
    )
}

fun Context.createActivityIntent(
    reminderId: Int
): PendingIntent {

    val intent =
        Intent(
            this,
            ActivityReminder::class.java
        ).apply {
            putExtra("REMINDER_ID", reminderId)
        }

    // From API 34 the creator must opt in for this PendingIntent to start an activity from the
    // background.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

        val options =
            android.app.ActivityOptions.makeBasic()

        options.setPendingIntentBackgroundActivityStartMode(
            android.app.ActivityOptions
                .MODE_BACKGROUND_ACTIVITY_START_ALLOWED
        )

        // The reminder id is the request code, so each ringing reminder keeps its own
        // PendingIntent and opens with its own REMINDER_ID.
        PendingIntent.getActivity(
            this,
            reminderId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE,
            options.toBundle()
        )

    } else {

        PendingIntent.getActivity(
            this,
            reminderId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
    }
}
