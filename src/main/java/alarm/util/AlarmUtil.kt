/*
 * Holds per-alarm scheduling plus assorted formatting, UI, locale and audio helpers. An alarm's id
 * is the request code of both its AlarmReceiver and EarlyAlarmDismissalReceiver broadcasts, so
 * scheduleAlarm and cancelAlarm rebuild matching PendingIntents from the id alone.
 * computeNextTrigger, with nextAlarmDay, turns Calendar weekday numbers (1 Sunday to 7 Saturday)
 * plus an hour and minute into an epoch trigger time. playRingtone drives the process-wide
 * ringtonePlayer. getLocalizedResources and applyAppLocale both read LANGUAGE_SELECT and change
 * the JVM default locale as a side effect.
 */
@file:JvmName("AlarmUtil")

package alarm.util

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAlarmPreview
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.AlarmReceiver
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.EarlyAlarmDismissalReceiver
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.StopwatchEventBrodCast

import android.app.Activity
import android.app.ActivityOptions
import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.PowerManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.firebase.analytics.FirebaseAnalytics

import repository.ReminderRepository

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Built from applicationContext, so the repository is not handed this activity.
 */
fun FragmentActivity.getAlarmRepository(): ReminderRepository {
    return ReminderRepository(applicationContext)
}

/**
 * The request code is alarmId, so each alarm has its own PendingIntent. Extras are not part of
 * PendingIntent matching, so scheduling the same id again replaces it.
 */
fun Context.earlyDismissIntent(alarmId: Int): PendingIntent {
    val intent = Intent(this, EarlyAlarmDismissalReceiver::class.java).apply {
        putExtra("ALARM_ID", alarmId)
    }
    return PendingIntent.getBroadcast(
        this,
        alarmId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Cancel matches on component and request code but ignores extras. Rebuilding both PendingIntents
 * from the id therefore finds the ones scheduleAlarm registered.
 */
fun FragmentActivity.cancelAlarm(modelAlarm: ModelAlarm) {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(alarmReceiverIntent(modelAlarm.id))
    alarmManager.cancel(earlyDismissIntent(modelAlarm.id))
}

/**
 * Pattern "h" is the 12-hour clock hour, 1 to 12. For example, 13:05 gives 1 and 00:30 gives 12.
 */
fun Context.getCurrentHour(): Int {
    val now = Calendar.getInstance().time
    val sdf = SimpleDateFormat("h")
    val currentHour = sdf.format(now)
    return currentHour.toInt()
}

fun Context.getCurrentMinute(): Int {
    val calendar = Calendar.getInstance()
    var min = calendar.get(Calendar.MINUTE)
    min = calendar.get(Calendar.MINUTE)
    return min
}

/**
 * A null or empty argument falls back to the built-in default URI. Any exception, such as no app
 * to view it, is caught, and nothing is shown.
 */
fun Activity.openUrl(privacy: String?) {
    try {
        val intent = if (!TextUtils.isEmpty(privacy)) {
            Intent(Intent.ACTION_VIEW, Uri.parse(privacy))
        } else {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://privacy.example/")
            )
        }
        startActivityForResult(intent, 222)
    } catch (ig: Exception) {
    }
}

/**
 * Shared across calls: playRingtone creates it once and resets it on each later call.
 */
@JvmField
var ringtonePlayer: MediaPlayer? = null

@JvmField
var secondaryPlayer: MediaPlayer? = null

@JvmField
var tertiaryPlayer: MediaPlayer? = null

/**
 * Trigger time is modelAlarm.milisecond as stored. A throw part-way, such as a refused exact alarm,
 * leaves the steps after it undone and tells the user that the alarm is not set.
 */
fun Context.scheduleAlarm(modelAlarm: ModelAlarm) {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    try {
        // This must already be an absolute wall-clock epoch time. AlarmManager fires a past time
        // right away.
        val nextTriggerTime = modelAlarm.milisecond

        // previewIntent also uses request code 9996, but targets ActivityAlarmPreview, so the two
        // do not replace each other.
        var preViewActivity: PendingIntent =
            PendingIntent.getActivity(
                this, 9996,
                Intent(this, MainActivityNew::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // Because the request code is the alarm id, scheduling the same id again overwrites that
        // alarm instead of adding a second one.
        val alarmIntent = alarmReceiverIntent(modelAlarm.id)

        AlarmManagerCompat.setAlarmClock(
            alarmManager,
            nextTriggerTime,
            preViewActivity,
            alarmIntent
        )

        val dismissalTime: Long = modelAlarm.milisecond
        val earlyDismissIntent = earlyDismissIntent(modelAlarm.id)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, dismissalTime, earlyDismissIntent)
        } else {
            AlarmManagerCompat.setExact(alarmManager, AlarmManager.RTC_WAKEUP, dismissalTime, earlyDismissIntent)
        }
    } catch (e: Exception) {
        ContextCompat.getMainExecutor(this).execute { Toast.makeText(this, R.string.alarm_not_set, Toast.LENGTH_LONG).show() }
    }
}

/**
 * The input is divided by 1000 and rounded. For example, 90500 becomes 90.5, which rounds to 91
 * and, with hours forced, gives "00:01:31".
 */
fun formatElapsed(second: Long): String {
    return formatTime((second / 1000.0f).roundToInt(), true)
}

/**
 * Integer division splits the total. For example, 3725 gives 1 h, 2 min and 5 s, which is
 * "01:02:05". Hours are not capped at 24.
 */
fun formatDuration(rawSeconds: Int): String {
    val hours = rawSeconds / 3600
    val minutes = rawSeconds % 3600 / 60
    val seconds = rawSeconds % 60
    val format = "%02d:%02d:%02d"
    return java.lang.String.format(format, hours, minutes, seconds)
}

/**
 * The output keeps list order. A value outside 1 to 7 adds an empty name but still gets a
 * separator, so [2, 9, 4] gives the mon label, an empty slot, then the wed label.
 */
fun Context.getSelectedDaysText(mList: ArrayList<Int>): String {
    val stringBuilder = StringBuilder()
    mList.forEachIndexed { index, day ->
        val dayName = when (day) {
            1 -> getLocalizedResources().getString(R.string.sun)
            2 -> getLocalizedResources().getString(R.string.mon)
            3 -> getLocalizedResources().getString(R.string.tue)
            4 -> getLocalizedResources().getString(R.string.wed)
            5 -> getLocalizedResources().getString(R.string.thu)
            6 -> getLocalizedResources().getString(R.string.fri)
            7 -> getLocalizedResources().getString(R.string.sat)
            else -> ""
        }
        stringBuilder.append(dayName)
        // separator between days, none after the last one
        if (index != mList.size - 1) {
            stringBuilder.append(", ")
        }
    }
    return stringBuilder.toString()
}

// Runs the callback off the main thread
fun ensureBackgroundThread(callback: () -> Unit) {
    // On the main thread the callback goes to a new thread. On any other thread it runs
    // synchronously in the caller, which waits for it.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread { callback() }.start()
    } else {
        callback()
    }
}

/**
 * Hours appear when rawSeconds is at least 3600 or alwaysShowHours is set. For example, 125 gives
 * "02:05", or "00:02:05" with the flag, and 3725 gives "01:02:05" either way.
 */
fun formatTime(rawSeconds: Int, alwaysShowHours: Boolean): String {
    val builder = StringBuilder(8)
    val hours = rawSeconds / 3600
    val minutes = rawSeconds % 3600 / 60
    val seconds = rawSeconds % 60
    if (rawSeconds >= 3600) {
        builder.append(String.format(Locale.getDefault(), "%02d", hours)).append(":")
    } else if (alwaysShowHours) {
        builder.append(String.format(Locale.getDefault(), "%02d", hours)).append(":")
    }
    builder.append(String.format(Locale.getDefault(), "%02d", minutes)).append(":")
    builder.append(String.format(Locale.getDefault(), "%02d", seconds))
    return builder.toString()
}

/**
 * Changes the shared Resources configuration in place as well as the JVM default locale, so later
 * lookups and default-locale formatting use the saved language. getSelectedDaysText calls this
 * once per day.
 */
fun Context.getLocalizedResources(): Resources {
    val resources = resources
    val langCode = PrefsHelper.getStringPref(this, "LANGUAGE_SELECT", "en")
    val locale = Locale(langCode)
    Locale.setDefault(locale)

    val config: Configuration = resources.configuration
    config.setLocale(locale)

    // Apply the locale to the resources
    @Suppress("DEPRECATION")
    resources.updateConfiguration(config, resources.displayMetrics)

    return resources
}

/**
 * The id separates stopwatch broadcasts. Calling again with the same id updates the event extra of
 * the existing PendingIntent.
 */
fun Context.stopwatchIntent(event: String, id: Int): PendingIntent {
    val intent = Intent(this, StopwatchEventBrodCast::class.java).apply {
        putExtra("event", event)
    }
    return PendingIntent.getBroadcast(
        this,
        id,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Returns epoch millis for the target h:m:00. Example 1: days [2, 4], Monday 09:00, alarm 08:00.
 * nextAlarmDay gives 4, and today is selected but its time has passed, so 2 days are added, giving
 * Wednesday 08:00. Example 2: no days, Saturday 22:00, alarm 07:00. One day is added, giving
 * Sunday 07:00. A time still ahead today keeps today.
 */
fun Context.computeNextTrigger(selectDay: ArrayList<Int>, hour: Long, minute: Long): Long {
    val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
    var todaySelected = selectDay.contains(day) == true
    var nextDay = nextAlarmDay(selectDay)
    val h = hour.toInt()
    val m = minute.toInt()
    val calendar = Calendar.getInstance()

    // The two are equal only when nextAlarmDay returns today, which needs a single selected day
    // that is today. If its time has passed, adding 7 days then setting DAY_OF_WEEK lands on that
    // weekday of next week.
    if (day == nextDay) {
        val c = Calendar.getInstance()
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        // Same day but time passed -> move to the next day or next week
        if (hour >= h && (hour != h || minute >= m)) {
            if (selectDay.size == 0) {
                val x = if (day == 7) 1 else day + 1
                calendar.set(Calendar.DAY_OF_WEEK, x)
            } else {
                calendar.add(Calendar.DAY_OF_WEEK, 7)
                calendar.set(Calendar.DAY_OF_WEEK, nextDay)
            }
        }
    } else {
        if (selectDay.size == 0) {
            val x = if (day == 7) 1 else day + 1
            val c = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)

            if (hour < h || (hour == h && minute < m)) {
                // time hasn't passed yet today -> schedule for today
                calendar.set(Calendar.HOUR_OF_DAY, h)
                calendar.set(Calendar.MINUTE, m)
                calendar.set(Calendar.SECOND, 0)
            } else if (day >= x) {
                // With no days selected, day >= x holds only on Saturday, where x wraps to 1 and
                // 7-7+1 = 1. Otherwise x-day is also 1, so a passed time moves exactly one day
                // ahead.
                calendar.add(Calendar.DAY_OF_WEEK, 7 - day + x)
            } else {
                calendar.add(Calendar.DAY_OF_WEEK, x - day)
            }
        } else if (!todaySelected) {
            // Today is not selected, so move to nextDay, wrapping past Saturday. For example,
            // Friday (6) to Monday (2) adds 7-6+2 = 3 days.
            if (day < nextDay) {
                calendar.add(Calendar.DAY_OF_WEEK, nextDay - day)
            } else {
                calendar.add(Calendar.DAY_OF_WEEK, 7 - day + nextDay)
            }
        } else {
            val c = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)

            // time hasn't passed yet today -> schedule for today
            if (hour < h || (hour == h && minute < m)) {
                calendar.set(Calendar.HOUR_OF_DAY, h)
                calendar.set(Calendar.MINUTE, m)
                calendar.set(Calendar.SECOND, 0)
            } else {
                // nextAlarmDay skips today here. For example, [2, 4] on Wednesday (4) gives x = 2,
                // and 7-4+2 = 5 days lands on Monday.
                val x = nextAlarmDay(selectDay)
                if (day >= x) {
                    calendar.add(Calendar.DAY_OF_WEEK, 7 - day + x)
                } else {
                    calendar.add(Calendar.DAY_OF_WEEK, x - day)
                }
            }
        }
    }

    // Set after any add for every branch, so the chosen date always ends at h:m:00.
    calendar.set(Calendar.HOUR_OF_DAY, h)
    calendar.set(Calendar.MINUTE, m)
    calendar.set(Calendar.SECOND, 0)


    val triggerTime = calendar.timeInMillis
    return triggerTime
}

/**
 * Sorts the caller's list in place when it has several entries. Returns the first selected day
 * after today, otherwise the smallest selected day that is not today, otherwise -1 (for example,
 * an empty list). For example, [6, 2] on Wednesday gives 6, and [2, 3] on Thursday gives 2.
 */
fun Context.nextAlarmDay(weekDay: ArrayList<Int>): Int {
    // Current day of the week (1 = Sunday, 2 = Monday, ..., 7 = Saturday)
    val calendar = Calendar.getInstance()
    val currentDay = calendar.get(Calendar.DAY_OF_WEEK)

    // Special case: if only one day is set and it's today, return it directly
    if (weekDay.size == 1 && currentDay == weekDay[0]) {
        return currentDay
    }

    if (weekDay.size > 1) {
        Collections.sort(weekDay)  // Sort only if needed
    }

    var nextDayIndex = -1

    // Step 1: Check for the next available day after today
    for (day in weekDay) {
        if (day > currentDay) {
            nextDayIndex = day
            break
        }
    }

    // Step 2: If no future day found, pick the first day in the list
    if (nextDayIndex == -1) {
        for (day in weekDay) {
            if (day != currentDay) {  // Avoid returning today
                nextDayIndex = day
                break
            }
        }
    }

    return nextDayIndex
}

fun Activity.openUrlUnused() = Unit

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * The width is 75% of the activity's display width, so 1080 px gives 810. Nothing happens if the
 * dialog has no window.
 */
fun Dialog.setDialogWidth(mActivity: Activity) {
    val displayMetrics = DisplayMetrics()
    mActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    val width = (displayMetrics.widthPixels * 0.75).toInt()
    window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

/**
 * GONE also frees the view's layout space, while beInvisible keeps it. hide does the same as this.
 */
fun View.beGone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

/**
 * earlyDismissIntent uses the same id as its request code, and the different receiver components
 * keep that pair distinct.
 */
fun Context.alarmReceiverIntent(alarmId: Int): PendingIntent {
    val intent = Intent(this, AlarmReceiver::class.java).apply {
        putExtra("ALARM_ID", alarmId)
    }
    return PendingIntent.getBroadcast(
        this,
        alarmId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Uses the default locale. SimpleDateFormat.format accepts the Long as a Number of epoch millis,
 * and an invalid pattern throws IllegalArgumentException.
 */
fun ActivityAddReminder.formatDate(milisecond: Long, format: String): String {
    val simpleDateFormat = SimpleDateFormat(format)
    val dateString = simpleDateFormat.format(milisecond)
    return dateString
}

fun Context.getReminderRepository(): ReminderRepository {
    return ReminderRepository(this)
}

/**
 * Removes the untagged notification with this id. An id that is not showing is ignored.
 */
fun Context.cancelNotification(id: Int) {
    val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(id)
}

fun Context.isBatteryOptimizationDisabled(): Boolean {
    val packageName = packageName
    val powerManager = ContextCompat.getSystemService(this, PowerManager::class.java) as PowerManager
    return powerManager.isIgnoringBatteryOptimizations(packageName)
}

/**
 * The check uses Locale.US so the "AM" comparison holds in any device language. It returns 1
 * before noon and 2 from noon on.
 */
fun Context.getAmPmIndex(milisecond: Long): Int {
    val sdf = SimpleDateFormat("a", Locale.getDefault())
    val amPm = sdf.format(Date(milisecond))

    val enSdf = SimpleDateFormat("a", Locale.US)
    return if (enSdf.format(Date(milisecond)) == "AM") 1 else 2
}

/**
 * An empty uri returns before the player is touched. The shared player is reset before reuse
 * because setDataSource throws on a player that already has a source.
 */
fun playRingtone(context: Context?, uri: String) {
    if (uri.length == 0)
        return
    val parsedUri: Uri
    try {
        if (ringtonePlayer == null) {
            ringtonePlayer = MediaPlayer()
        } else {
            ringtonePlayer?.reset()
        }
        parsedUri = Uri.parse(uri)
        (context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
            mode = AudioManager.MODE_NORMAL
            // Flags 0 raises STREAM_MUSIC to its maximum without showing the volume UI.
            // MediaPlayer plays on that stream unless it is given other audio attributes.
            setStreamVolume(
                AudioManager.STREAM_MUSIC,
                getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                0
            )
        }
        context?.grantUriPermission(
            "alarmclock.alarm.simplealarm.clock.alarmapp",
            Uri.parse(uri),
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    } catch (_: SecurityException) {
        // A SecurityException during setup stops before playback. Failures during playback below
        // fall back to the default alarm sound.
        return
    }
    try {
        ringtonePlayer?.setDataSource(context, parsedUri)
        ringtonePlayer?.prepare()
        ringtonePlayer?.start()
        // Looping is enabled, so the sound repeats until the player is stopped or reset.
        ringtonePlayer?.isLooping = true
    } catch (_: Exception) {
        try {
            // reset returns the player to the idle state, which the second setDataSource requires.
            ringtonePlayer?.reset()
            ringtonePlayer?.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
            ringtonePlayer?.prepare()
            ringtonePlayer?.start()
            ringtonePlayer?.isLooping = true
        } catch (_: Exception) {
        }
    }
}

/**
 * Only the JVM default locale is set. Unlike getLocalizedResources, the Resources configuration is
 * left unchanged.
 */
fun Context.applyAppLocale(): Locale {
    // get saved language key
    val langCode = PrefsHelper.getStringPref(this, "LANGUAGE_SELECT", "en")
    // create locale
    val locale = Locale(langCode)
    Locale.setDefault(locale)
    return locale
}

fun MainActivityNew.logScreenView(screenName: String) {
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
    FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
}

/**
 * Every alarm id shares request code 9996, so with FLAG_UPDATE_CURRENT the latest call's ALARM_ID
 * replaces the earlier one in the single PendingIntent.
 */
fun Context.previewIntent(alarmId: Int): PendingIntent {
    val intent = Intent(this, ActivityAlarmPreview::class.java).apply {
        putExtra("ALARM_ID", alarmId)
    }

    // Android 14+: allow the activity to start from the background
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        val options = ActivityOptions.makeBasic().apply {
            setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
            )
        }

        PendingIntent.getActivity(
            this,
            9996,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            options.toBundle()
        )
    } else {
        PendingIntent.getActivity(
            this,
            9996,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
