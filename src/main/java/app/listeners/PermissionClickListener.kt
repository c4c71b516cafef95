/*
 * Handles the two permission-screen buttons of ActivitySettingNew. Type 0 opens the privacy policy
 * URL, and any other type sends the user to grant the overlay permission. On MIUI, when the
 * permission is missing, it opens the MIUI permission editor and stops. Otherwise, if overlay is
 * not yet granted, it opens the system overlay settings, registers an AppOps watcher for that op
 * and, off MIUI, starts OverlayTransparentActivity on top. The one watcher it holds is removed by
 * a lifecycle observer added at construction.
 */
package app.listeners

import alarm.util.openUrl

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.OverlayTransparentActivity

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import plugin.adsdk.service.AdConfig
import plugin.adsdk.service.AppOpenManager

class PermissionClickListener(val activity: ActivitySettingNew, val type: Int) :
    View.OnClickListener {

    // The overlay watcher started last; it is stopped before another starts and when the
    // activity is destroyed.
    private var overlayWatcher: OverlayPermissionListener? = null

    /**
     * Registering in init ties watcher cleanup to the activity's destroy for every listener
     * instance.
     */
    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = stopOverlayWatcher()
        })
    }

    /**
     * Does nothing when no watcher is held, and clearing the field makes repeated calls harmless.
     */
    private fun stopOverlayWatcher() {
        val watcher = overlayWatcher ?: return
        (activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(watcher)
        overlayWatcher = null
    }

    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                // The activity is excluded from app-open ads and flagged as awaiting resume before
                // it leaves for the browser.
                AppOpenManager.addExcludedActivity(activity)
                activity.awaitingAdResume = true
                activity.openUrl(AdConfig.config.privacyPolicyUrl)
            }
            else -> {
                // Both checks come from the activity's permission helper. If the MIUI editor fails
                // to start, the error is printed and the click ends without falling back to the
                // system screen.
                if (activity.getPermissionClass().isMi() && activity.getPermissionClass().notAllowedForMi(activity)) {
                    try {
                        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                        intent.setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity",
                        )
                        intent.putExtra("extra_pkgname", activity.packageName)
                        AppOpenManager.isShowingAd = true
                        // Uses request code 12345 here and 1234 for the overlay settings screen.
                        activity.startActivityForResult(intent, 12345)
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                }
                // Already granted, so there is nothing to open or watch.
                if (activity.getPermissionClass().isOverlayPermissionGranted(activity)) {
                    return
                }
                val overlayIntent = Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + activity.packageName),
                )
                AppOpenManager.isShowingAd = true
                activity.startActivityForResult(overlayIntent, 1234)
                val appOpsManager: AppOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val overlayPermissionListener = OverlayPermissionListener(activity, appOpsManager)
                // The op constant needs API 23. Any earlier watcher is stopped first, so only one
                // stays registered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    stopOverlayWatcher()
                    appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, activity.packageName, overlayPermissionListener)
                    overlayWatcher = overlayPermissionListener
                }
                // Off MIUI, a transparent activity is launched in a new task over the settings
                // screen, and NO_HISTORY drops it once the user leaves it.
                if (!activity.getPermissionClass().isMi()) {
                    Intent(activity.applicationContext, OverlayTransparentActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        activity.startActivity(this)
                    }
                }
            }
        }
    }
}
