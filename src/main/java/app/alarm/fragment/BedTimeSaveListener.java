/*
 * Saves the time picked in the bedtime bottom sheet. The 12-hour picker values become a 24-hour
 * hour and a minute, and AlarmUtil.computeNextTrigger turns them into the next trigger time.
 * Status, hour, minute and trigger millis are then written to preferences before the fragment
 * redraws, the bedtime alarm is scheduled and the sheet closes.
 */
package app.alarm.fragment;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import alarm.util.AlarmHelper;
import alarm.util.AlarmUtil;
import alarm.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.TimePickerDialogBinding;

public final class BedTimeSaveListener implements View.OnClickListener {
    public final TimePickerDialogBinding binding;
    public final BedTimeFragment fragment;
    public final BottomSheetDialog dialog;

    public BedTimeSaveListener(TimePickerDialogBinding timePickerDialogBinding, BedTimeFragment bedTimeFragment, BottomSheetDialog bottomSheetDialog) {
        this.binding = timePickerDialogBinding;
        this.fragment = bedTimeFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int hourForPicker;
        TimePickerDialogBinding timePickerDialogBinding = this.binding;
        Intrinsics.checkNotNullParameter(timePickerDialogBinding, "$binding");
        BedTimeFragment bedTimeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(bedTimeFragment, "this$0");
        BottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Convert the 12-hour picker value to a 24-hour value
        if (timePickerDialogBinding.amPicker.getValue() == 1) {
            hourForPicker = timePickerDialogBinding.hourPicker.getValue();
            if (timePickerDialogBinding.hourPicker.getValue() == 12) {
                hourForPicker = 0;
            }
        } else {
            // Any other amPicker value adds 12 to the hour except to 12 itself: 7 gives 19, while
            // 12 stays 12.
            hourForPicker = timePickerDialogBinding.hourPicker.getValue() == 12 ? 12 : timePickerDialogBinding.hourPicker.getValue() + 12;
            if (hourForPicker == 24) {
                hourForPicker = 23;
            }
        }
        // Both parts are zero-padded to two digits and then parsed back, so a minute of 5 becomes
        // "05" and then 5 again.
        String minuteText = String.format("%02d", timePickerDialogBinding.minutePicker.getValue());
        String hourText = String.format("%02d", hourForPicker);
        Context requireContext = bedTimeFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Hour and minute go in as longs along with an empty list; the returned millis is the
        // value that gets stored and shown.
        long nextTriggerMillis = AlarmUtil.computeNextTrigger(requireContext, new ArrayList(), Long.parseLong(hourText), Long.parseLong(minuteText));
        AlarmHelper.formatDateTime(nextTriggerMillis);
        // Saving always switches the reminder on, and all values are stored before
        // updateTimeDisplay, which reads them back.
        PrefsHelper.setBooleanPref(bedTimeFragment.requireContext(), "BedTime_Status", true);
        PrefsHelper.setIntPref(bedTimeFragment.requireContext(), "BedTime_Hours", Integer.parseInt(hourText));
        PrefsHelper.setIntPref(bedTimeFragment.requireContext(), "BedTime_Minute", Integer.parseInt(minuteText));
        PrefsHelper.setBedTimeMillis(bedTimeFragment.requireContext(), nextTriggerMillis);
        bedTimeFragment.updateTimeDisplay();
        Context requireContext2 = bedTimeFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        AlarmHelper.scheduleBedtimeAlarm(requireContext2);
        dialog.dismiss();
    }
}
