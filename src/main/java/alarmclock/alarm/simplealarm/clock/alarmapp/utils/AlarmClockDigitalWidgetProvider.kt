/*
 * Builds the digital clock home-screen widget. For each widget id it inflates
 * widget_layout_digital and makes the date/time holder open an activity. On Android 10 and later
 * it reuses the base intent of the app's most recent task when one is returned. Otherwise it opens
 * ActivitySplash in a fresh task.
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

class AlarmClockDigitalWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        for (value in appWidgetIds) {

            val widgetView = RemoteViews(context.packageName, R.layout.widget_layout_digital)

            val intent: Intent
            //start activity with top activity intent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // getRunningTasks(1) returns at most one task, and on these versions only the
                // app's own tasks, so the list is empty when the app has no task.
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
            widgetView.setOnClickPendingIntent(
                R.id.widget_date_time_holder,
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )


            appWidgetManager.updateAppWidget(value, widgetView)
            appWidgetManager.updateAppWidget(value, widgetView)

        }
    }
}
