/*
 * Click handler for the add-alarm screen: kind 0 opens a bottom sheet for editing the alarm's
 * label, and any other kind toggles day value 4 in selectedDays and redraws the day labels. The
 * label sheet is pre-filled with the alarm's current title. Its cancel button is wired to
 * DialogDismissListener2, and its OK button to TitleEditConfirmListener, which receives the
 * binding, the activity and the dialog.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import app.ui.binding.LabelDialogBinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class TitleClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityAddAlarm activity;

    public TitleClickListener(ActivityAddAlarm activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            default:
                ActivityAddAlarm titleToggleActivity = this.activity;

                int kindToggle = ActivityAddAlarm.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(titleToggleActivity, "this$0");

                // Example: if 4 is absent, one click adds it and the next click removes it.
                int dayValue = 4;
                // Present means remove and absent means add. refreshDays must follow so the labels
                // match the set.
                if (titleToggleActivity.selectedDays.contains(Integer.valueOf(dayValue))) {
                    titleToggleActivity.selectedDays.remove(Integer.valueOf(dayValue));
                } else {
                    titleToggleActivity.selectedDays.add(Integer.valueOf(dayValue));
                }

                titleToggleActivity.refreshDays();
                return;

            case 0:
                ActivityAddAlarm addAlarmActivity = this.activity;
                int DEFAULT_VALUE = ActivityAddAlarm.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(addAlarmActivity, "this$0");
                BottomSheetDialog dialog = new BottomSheetDialog(addAlarmActivity);

                // Inflated before the window feature is requested, but attached to the dialog only
                // after that request.
                LabelDialogBinding binding = LabelDialogBinding.inflate(dialog.getLayoutInflater());
                // The feature must be requested before setContentView, or Android throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView((LinearLayout) binding.root);

                Window window = dialog.getWindow();
                if (window != null) {
                    // Fully transparent, so only the layout's own background shows.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                ((TextInputEditText) binding.labelInput).setText(addAlarmActivity.getAlarm().getTitle().toString());

                TextView cancelTextView = binding.cancelText;
                DialogDismissListener2 dismissListener2 = new DialogDismissListener2(dialog, 0);
                cancelTextView.setOnClickListener(dismissListener2);

                TextView okTextView = (TextView) binding.okText;
                // The confirm listener gets this same binding, so it works on the input view shown
                // in this sheet.
                TitleEditConfirmListener titleEditConfirmListener = new TitleEditConfirmListener(binding, addAlarmActivity, dialog);
                okTextView.setOnClickListener(titleEditConfirmListener);

                dialog.show();
                return;
        }
    }
}
