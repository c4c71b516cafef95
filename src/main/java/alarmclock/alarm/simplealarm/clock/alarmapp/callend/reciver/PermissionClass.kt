package alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.provider.Settings

/**
 * Overlay checks, with MIUI's extra "background pop-up" grant.
 */
class PermissionClass {
    fun isMi(): Boolean = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)

    /**
     * True when MIUI's app-op 10021 (display pop-up windows while running in the background) is
     * not allowed. Devices without that op answer false.
     */
    fun notAllowedForMi(context: Context): Boolean {
        return try {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
            )
            method.invoke(manager, 10021, Process.myUid(), context.packageName) as Int != AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }

    fun isOverlayPermissionGranted(context: Context): Boolean = Settings.canDrawOverlays(context)
}
