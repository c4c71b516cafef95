/*
 * Handles clicks for several screens, where type decides both what target is and what the click
 * does. Type 0 opens a bottom-sheet time picker preset from the reminder's stored time, with its
 * pickers wired to MultiActionListener and its OK text wired to TimePickerConfirmListener. Type 1
 * dismisses a dialog, and types 2 and 3 forward the click to fragment helpers. Type 4 flips the
 * bedtime flag kept in preferences and either cancels or schedules the bedtime alarm. Any other
 * type does nothing.
 */
package app.listeners

import alarm.util.bedtimeAlarmIntent
import alarm.util.formatDate
import alarm.util.getAmPmIndex
import alarm.util.scheduleBedtimeAlarm

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MessagesCallEndFragment
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MoreFragment
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.EarlyAlarmDismissalReceiver
import alarm.util.PrefsHelper
import app.alarm.fragment.BedTimeFragment
import app.ui.binding.TimePickerDialogBinding

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Calendar

/**
 * target must match type: ActivityAddReminder for 0, a Dialog for 1, MessagesCallEndFragment for
 * 2, MoreFragment for 3 and BedTimeFragment for 4; a mismatch throws ClassCastException on click.
 */
class ClickDispatcher(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val activity = target as ActivityAddReminder
                val dialog = BottomSheetDialog(activity)
                val popupBinding = TimePickerDialogBinding.inflate(dialog.layoutInflater)
                // The title feature is requested before setContentView, which is required for it
                // to apply.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(popupBinding.root)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // displayedValues maps minValue to the first label, so picker value 1 shows a.m.
                // and value 2 shows p.m.
                val values = arrayOf(activity.getString(R.string.a_m), activity.getString(R.string.p_m))
                popupBinding.amPicker.apply {
                    minValue = 1
                    maxValue = 2
                    displayedValues = values
                }
                // The close image dismisses the sheet through DismissDialogListener with type 0.
                popupBinding.closeImage.setOnClickListener(DismissDialogListener(dialog, 0))

                // Hour and minutes come from formatting the reminder time with the patterns "h"
                // and "mm" and parsing the text back, so "05" becomes 5.
                val hour = Integer.parseInt(activity.formatDate(activity.getReminder().milisecond, "h"))
                popupBinding.hourPicker.value = hour
                val minutes = Integer.parseInt(activity.formatDate(activity.getReminder().milisecond, "mm"))
                popupBinding.minutePicker.value = minutes
                // getAmPmIndex supplies the picker value directly, so it is read within the 1 to 2
                // range set above.
                popupBinding.amPicker.value = activity.getAmPmIndex(activity.getReminder().milisecond)
                if (popupBinding.amPicker.value == 1) {
                    popupBinding.hourPicker.value
                    popupBinding.hourPicker.value
                } else if (popupBinding.hourPicker.value != 12) {
                    popupBinding.hourPicker.value
                }

                // Each picker gets its own MultiActionListener instance, and all of them are bound
                // to the same binding.
                popupBinding.hourPicker.setOnValueChangedListener(MultiActionListener(1, popupBinding))
                popupBinding.minutePicker.setOnValueChangedListener(MultiActionListener(1, popupBinding))
                popupBinding.amPicker.setOnValueChangedListener(MultiActionListener(1, popupBinding))
                // The confirm listener receives the binding, the activity and the sheet together.
                popupBinding.okText.setOnClickListener(
                    TimePickerConfirmListener(popupBinding, activity, dialog),
                )
                dialog.show()
            }
            1 -> {
                // A plain dismiss, also used by CallbackDispatcher for its cancel text.
                val dialog = target as android.app.Dialog
                dialog.dismiss()
            }
            2 -> {
                MessagesCallEndFragment.clearSelection(target as MessagesCallEndFragment, v)
            }
            3 -> {
                MoreFragment.onMailClick(target as MoreFragment, v)
            }
            4 -> {
                // Toggles the bedtime reminder on or off
                val fragment = target as BedTimeFragment
                // The stored BedTime_Status flag, false by default, decides the direction, and the
                // switch image is set to match the new state.
                if (PrefsHelper.getBooleanPref(fragment.requireContext(), "BedTime_Status", false)) {
                    PrefsHelper.setBooleanPref(fragment.requireContext(), "BedTime_Status", false)
                    fragment.getBinding().imgSwitch.setImageResource(R.drawable.switch_off_new)
                    val context = fragment.requireContext()
                    // "alarm" is the name of the AlarmManager system service.
                    val manager = context.getSystemService("alarm") as AlarmManager
                    manager.cancel(context.bedtimeAlarmIntent())
                    // AlarmManager.cancel matches a PendingIntent by request code and Intent, so
                    // code 10003 and this receiver must equal those used when it was set.
                    val broadcast = PendingIntent.getBroadcast(
                        context,
                        10003,
                        Intent(context, EarlyAlarmDismissalReceiver::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                    manager.cancel(broadcast)
                } else {
                    PrefsHelper.setBooleanPref(fragment.requireContext(), "BedTime_Status", true)
                    // A stored 0 means no bedtime was ever saved. The default becomes this time
                    // tomorrow with seconds zeroed but milliseconds kept, so 22:15:40 today
                    // becomes 22:15:00 tomorrow.
                    if (PrefsHelper.getBedTimeMillis(fragment.requireContext(), 0L) == 0L) {
                        val calendar = Calendar.getInstance()
                        // Calendar is lenient by default, so adding one to the last day of the
                        // year rolls into the next year.
                        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1)
                        calendar.set(Calendar.SECOND, 0)
                        PrefsHelper.setBedTimeMillis(fragment.requireContext(), calendar.timeInMillis)
                    } else if (PrefsHelper.getBedTimeMillis(fragment.requireContext(), 0L) <= System.currentTimeMillis()) {
                        // A bedtime that passed while off moves on whole days to its next time, or
                        // setAlarmClock would fire it at once.
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = PrefsHelper.getBedTimeMillis(fragment.requireContext(), 0L)
                        // For example, a bedtime of 22:00 two days ago, checked at 09:00, advances
                        // two days to 22:00 today.
                        while (calendar.timeInMillis <= System.currentTimeMillis()) {
                            calendar.add(Calendar.DAY_OF_YEAR, 1)
                        }
                        PrefsHelper.setBedTimeMillis(fragment.requireContext(), calendar.timeInMillis)
                    }
                    fragment.getBinding().imgSwitch.setImageResource(R.drawable.switch_on_new)
                    val context = fragment.requireContext()
                    // Runs only after the stored bedtime has been settled above.
                    context.scheduleBedtimeAlarm()
                }
            }
        }
    }
}
