package alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The call-end permission state: the pref keys and counters the splash uses to pace the
 * permission screens, and the checks for the permissions the after-call screen needs.
 */
object CommonModel {
    val ONE_TIME_PERMISSION_SHOW = "ONE_TIME_PERMISSION_SHOW"
    val PERMISSION_COUNTVALUE_SCREEN = "PERMISSION_COUNTVALUE_SCREEN"
    val PERMISSION_COUNTVALUE_SCREEN_ONCE_PERDAY = "PERMISSION_COUNTVALUE_SCREEN_ONCE_PERDAY"
    val LAST_TIME_PERMISSON_SHOW = "LAST_TIME_PERMISSON_SHOW"

    var permissionCountValueScreen = 1
    var permissionCountValueScreenOncesPerDay = 1

    fun isReadPhoneStatePermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED

    fun isOverlayPermissionGranted(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * On MIUI the after-call screen also needs the "display pop-up windows while running in the
     * background" grant.
     */
    fun isOverlayPermissionGrantedDialog(context: Context): Boolean {
        val permissionClass = PermissionClass()
        return isOverlayPermissionGranted(context) && !(permissionClass.isMi() && permissionClass.notAllowedForMi(context))
    }

    /**
     * True when no overlay screen is needed: the after-call screen is off, or overlay is granted.
     */
    fun isOverlayPermissionGrantedAndCallEndShow(callEndShow: Boolean, context: Context): Boolean =
        !callEndShow || isOverlayPermissionGranted(context)

    /**
     * True when the after-call screen is on and a row of the permission screen (phone state,
     * notifications, auto-start) still asks for something.
     */
    fun shouldShowCallEnd(callEndShow: Boolean, context: Context): Boolean =
        callEndShow && (!isReadPhoneStatePermissionGranted(context) ||
                !AutoStartHelper.INSTANCE.isNotificationPermissionGranted(context) ||
                AutoStartHelper.shouldAskAutoStartPermission(context))

    /**
     * True when the permission screen was last shown a day or more ago, or never.
     */
    fun wasPermissionShown(context: Context): Boolean {
        val lastShown = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getLong(LAST_TIME_PERMISSON_SHOW, 0L)
        return System.currentTimeMillis() - lastShown >= 24 * 60 * 60 * 1000L
    }

    fun isKeyboardVisible(activity: Activity): Boolean =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    /**
     * Hides the navigation bar; a swipe from the edge shows it for a while.
     */
    fun hideNavigationBar(activity: Activity) {
        val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.navigationBars())
    }
}
