/*
 * Confirms the three duration pickers of the time dialog. A nonzero value in any picker closes the
 * dialog as is. When all three read zero, the dialog stays open and the seconds picker is set to
 * 1. The fragment's fields, the HH:MM:SS text and the timer's seconds are then recomputed with the
 * same formula the picker listeners use.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import app.ui.binding.NumberPickerDialogBinding;

import kotlin.jvm.internal.Intrinsics;

/** Closes the time picker dialog; an all-zero duration is bumped to one second instead. */
public final class TimerDialogConfirmListener implements View.OnClickListener {
    public final NumberPickerDialogBinding binding;
    public final TimerFragment fragment;
    public final Timer timer;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        NumberPickerDialogBinding binding = this.binding;
        TimerFragment fragment = this.fragment;
        Timer timer = this.timer;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(timer, "$timer");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // One nonzero picker is enough to close, whichever of the three it is.
        if (((NumberPicker) binding.firstPicker).getValue() != 0 || ((NumberPicker) binding.secondPicker).getValue() != 0 || ((NumberPicker) binding.thirdPicker).getValue() != 0) {
            dialog.dismiss();
            return;
        }
        ((NumberPicker) binding.thirdPicker).setValue(1);
        // NumberPicker.setValue does not notify the change listener, so the seconds field is
        // updated here by hand. With the other fields at zero, this gives 00:00:01 and a total of
        // 1 second.
        fragment.pendingIndex = 1;
        fragment.lastIndex = (fragment.pressedIndex * 60) + (fragment.editingIndex * 3600) + fragment.pendingIndex;
        fragment.getBindingDialog().timeText.setText(String.format("%02d:%02d:%02d", fragment.editingIndex, fragment.pressedIndex, fragment.pendingIndex));
        timer.setSeconds(fragment.lastIndex);
    }

    public TimerDialogConfirmListener(NumberPickerDialogBinding binding, TimerFragment fragment, Timer timer, Dialog dialog) {
        this.binding = binding;
        this.fragment = fragment;
        this.timer = timer;
        this.dialog = dialog;
    }
}
