/*
 * Builds the analog clock home-screen widget. For each widget id it inflates widget_layout and
 * makes the analogClock view open an activity. From Android 10 that activity comes from the base
 * intent of the app's latest task when there is one. Otherwise, and on older versions, it opens
 * ActivitySplash in a new, cleared task.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.utils

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySplash
import android.app.ActivityManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

class AlarmClockWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        for (value in appWidgetIds) {

            val widgetView = RemoteViews(context.packageName, R.layout.widget_layout)

            val intent: Intent
            //start activity with top activity intent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // At most one task is requested; on these versions only the app's own tasks are
                // listed, so an empty list means the app has none running.
                val tasks =
                    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningTasks(1)
                if (tasks.isNotEmpty()) {
                    intent = tasks[0].baseIntent
                } else {
                    intent = Intent(context, ActivitySplash::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            } else {
                intent = Intent(context, ActivitySplash::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Request code 0 is shared by all widget ids; FLAG_UPDATE_CURRENT updates the extras
            // of a matching existing PendingIntent instead of creating another.
            widgetView.setOnClickPendingIntent(
                R.id.analogClock,
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )


            appWidgetManager.updateAppWidget(value, widgetView)

        }
    }
}
