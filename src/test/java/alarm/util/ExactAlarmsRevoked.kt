package alarm.util

import android.app.AlarmManager
import android.app.PendingIntent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlarmManager

/**
 * AlarmManager as on Android 12, where the user may take back the right to set exact alarms:
 * after ShadowAlarmManager.setCanScheduleExactAlarms(false), setting an alarm clock throws.
 */
@Implements(AlarmManager::class)
class ExactAlarmsRevoked : ShadowAlarmManager() {
    @Implementation
    public override fun setAlarmClock(info: AlarmManager.AlarmClockInfo, operation: PendingIntent) {
        if (!canScheduleExactAlarms()) throw SecurityException("Caller needs permission to set exact alarms")
        super.setAlarmClock(info, operation)
    }
}
