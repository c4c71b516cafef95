/*
 * Routes two kinds of callback to a screen, chosen by an integer type and a target that is cast on
 * use. For an activity result, type 0 treats target as ActivityAddReminder and copies a picked
 * sound into its reminder, then refreshes it. Any other type passes the result to
 * PermissionScreen.handleAutoStartResult. notCompleted ignores type, treats target as
 * ActivitySettingNew, and shows a dialog that the user can leave only through its cancel or allow
 * text.
 */
package app.listeners

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.PermissionScreen
import ads.tracking.NotCompletedCallback

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The result of a picker or a permission request, and a refused permission; target must be the
 * type the called method casts to.
 */
class CallbackDispatcher(val type: Int, val target: Any) :
    ActivityResultCallback<ActivityResult>,
    NotCompletedCallback {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                val activity = target as ActivityAddReminder
                // Only RESULT_OK changes anything for type 0, so a cancelled picker leaves the
                // reminder as it was.
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing or empty title restores the last selection.
                    if (!result.data?.getStringExtra("title").isNullOrEmpty()) {
                        // The pick goes into the reminder and also into the activity's
                        // selectedSound fields, which the else branch restores from on a later
                        // empty result.
                        activity.getReminder().soundTitle = result.data?.getStringExtra("title").toString()
                        activity.getReminder().soundUri = result.data?.getStringExtra("path").toString()
                        activity.selectedSoundTitle = activity.getReminder().soundTitle
                        activity.selectedSoundUri = activity.getReminder().soundUri
                    } else {
                        activity.getReminder().soundTitle = activity.selectedSoundTitle
                        activity.getReminder().soundUri = activity.selectedSoundUri
                    }
                    // Runs after either branch, so the screen shows whatever sound the reminder
                    // now holds.
                    activity.refreshSound()
                }
            }
            else -> PermissionScreen.handleAutoStartResult(this.target as PermissionScreen, result)
        }
    }

    override fun notCompleted() {
        val activity = target as ActivitySettingNew
        val dialog = Dialog(activity)
        // Features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close it, so the user must answer through one of
        // the two texts.
        dialog.setCancelable(false)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_permission_not_granted)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The transparent background lets the layout's own shape show, and the window spans the
        // full width with a height that follows its content.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val allowText = dialog.findViewById<View>(R.id.textAllow) as TextView
        val cancelText = dialog.findViewById<View>(R.id.textCancel) as TextView
        // ClickDispatcher type 1 only dismisses the dialog it is given.
        cancelText.setOnClickListener(
            ClickDispatcher(
                type = 1,
                target = dialog,
            ),
        )
        // The allow text gets both the dialog and the activity, with type 0.
        allowText.setOnClickListener(
            ActionClickListener(dialog, 0, activity),
        )
        dialog.show()
    }
}
