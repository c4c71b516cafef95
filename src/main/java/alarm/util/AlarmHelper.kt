/*
 * Builds the PendingIntents for the bedtime alarm and its companion broadcasts, and schedules them
 * with AlarmManager through AlarmManagerCompat. scheduleBedtimeAlarm pairs an alarm-clock entry
 * with an exact wake-up broadcast to EarlyAlarmDismissalReceiver. The show intent opens
 * MainActivityNew, and the operation is bedtimeAlarmIntent. Request codes 1010 and 9997 are each
 * used twice, but each pair targets different components, so the system keeps them as separate
 * PendingIntents. Sound-name lookup, full-screen flags and the sleep-preview launch intent are
 * small independent helpers.
 */
@file:JvmName("AlarmHelper")

package alarm.util

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityPreviewSleep
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.AlarmDismassReceiver
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.AlarmReceiver
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.EarlyAlarmDismissalReceiver

import android.app.ActivityOptions
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Schedules the bedtime alarm and a wake-up broadcast to EarlyAlarmDismissalReceiver, both at the
 * bedtime PrefsHelper returns at call time. If one step throws, the steps after it are skipped and
 * the user is told that the alarm is not set.
 */
fun Context.scheduleBedtimeAlarm() {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    try {
        // Trigger times here are wall-clock epoch milliseconds, because setAlarmClock and
        // RTC_WAKEUP both measure against System.currentTimeMillis.
        val bedtime = PrefsHelper.getBedTimeMillis(this, System.currentTimeMillis())

        // This is what the system opens when the user taps the upcoming-alarm indicator, not what
        // fires at bedtime.
        val showIntent: PendingIntent =
            PendingIntent.getActivity(
                this, 9997,
                Intent(this, MainActivityNew::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val alarmIntent = bedtimeAlarmIntent()

        AlarmManagerCompat.setAlarmClock(alarmManager, bedtime, showIntent, alarmIntent)

        // The bedtime is read a second time from PrefsHelper. With an unchanged preference it
        // equals bedtime, so the early-dismissal broadcast fires at the same moment as the alarm.
        val dismissalTime = PrefsHelper.getBedTimeMillis(this, System.currentTimeMillis())
        // The fixed request code and missing extras mean each call replaces the single pending
        // early-dismissal broadcast.
        val earlyDismissIntent = PendingIntent.getBroadcast(
            this, 10003,
            Intent(this, EarlyAlarmDismissalReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // From API 23, setExactAndAllowWhileIdle keeps the broadcast exact under Doze. Older
        // releases have no Doze, so setExact is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, dismissalTime, earlyDismissIntent)
        } else {
            AlarmManagerCompat.setExact(alarmManager, AlarmManager.RTC_WAKEUP, dismissalTime, earlyDismissIntent)
        }
    } catch (e: Exception) {
        // The toast is posted to the main executor because Toast must be shown from a looper
        // thread.
        ContextCompat.getMainExecutor(this).execute { Toast.makeText(this, R.string.alarm_not_set, Toast.LENGTH_LONG).show() }
    }
}

fun formatDateTime(timeMillis: Long) {
    val date = Date(timeMillis)
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val formattedDate: String = sdf.format(date)
}

/**
 * Extras do not affect PendingIntent matching, so a later call returns a PendingIntent equal to
 * the one scheduleBedtimeAlarm registered.
 */
fun Context.bedtimeAlarmIntent(): PendingIntent {
    val intent = Intent(this, AlarmReceiver::class.java)
    intent.putExtra("BEDTIME_ID", "")
    return PendingIntent.getBroadcast(
        this,
        1010,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * This shares request code 1010 with bedtimeAlarmIntent, but the AlarmDismassReceiver component
 * keeps them apart. Here BEDTIME_ID is the Int 1010 rather than a String.
 */
fun Context.dismissAlarmIntent(): PendingIntent {
    val intent = Intent(this, AlarmDismassReceiver::class.java).apply {
        putExtra("BEDTIME_ID", 1010)
    }
    return PendingIntent.getBroadcast(
        this,
        1010,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Maps stored English keys to localized labels. For example, "Deep Sleep" gives
 * R.string.deep_sleep.
 */
fun Context.getSoundName(sound: String): String {
    return when (sound) {
        "Natural" -> getString(R.string.natural)
        "Natural 1" -> getString(R.string.natural_1)
        "Natural 2" -> getString(R.string.natural_2)
        "Natural 3" -> getString(R.string.natural_3)
        "Piano" -> getString(R.string.piano)
        "Harp" -> getString(R.string.harp)
        "Guitar" -> getString(R.string.guitar)
        "Violin" -> getString(R.string.violin)
        "Flute" -> getString(R.string.flute)
        "Relax" -> getString(R.string.relax)
        "Deep Sleep" -> getString(R.string.deep_sleep)
        else -> sound // fallback to raw name if not matched
    }
}

/**
 * The flags are assigned, not ORed, so any flags set earlier on the decor view are dropped.
 */
fun AppCompatActivity.hideSystemBars() {
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LOW_PROFILE
            or View.SYSTEM_UI_FLAG_IMMERSIVE)
}

/**
 * This shares request code 9997 with scheduleBedtimeAlarm's show intent, but targets a different
 * activity, so neither replaces the other.
 */
fun Context.previewActivityIntent(): PendingIntent {
    val intent = Intent(this, ActivityPreviewSleep::class.java)

    // Android 14+: allow the activity to start from the background
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        val options = ActivityOptions.makeBasic().apply {
            setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
            )
        }
        PendingIntent.getActivity(
            this,
            9997,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            options.toBundle()
        )
    } else {
        PendingIntent.getActivity(
            this,
            9997,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
