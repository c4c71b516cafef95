/*
 * Saves the label typed in a bottom sheet as the alarm's title, shows it on the add-alarm screen,
 * then closes the dialog.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;
import app.ui.binding.LabelDialogBinding;

import android.text.Editable;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

public final class TitleEditConfirmListener implements View.OnClickListener {

    private final LabelDialogBinding binding;
    private final ActivityAddAlarm activity;
    private final BottomSheetDialog dialog;

    public TitleEditConfirmListener(LabelDialogBinding binding, ActivityAddAlarm activity, BottomSheetDialog dialog) {
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LabelDialogBinding binding = this.binding;
        ActivityAddAlarm activity = this.activity;
        BottomSheetDialog dialog = this.dialog;

        Editable text = ((TextInputEditText) binding.labelInput).getText();
        // Text that is empty after trimming, such as only spaces, clears the title and shows the
        // add_label placeholder instead.
        if (StringsKt.trim(text).toString().length() == 0) {
            activity.getAlarm().setTitle("");
            activity.getBinding().txtLabel.setText(activity.getString(R.string.add_label));
        } else {
            ModelAlarm alarm = activity.getAlarm();
            Editable labelText = ((TextInputEditText) binding.labelInput).getText();
            // The trimmed text is stored, so leading and trailing spaces never reach the title,
            // and the screen label shows that stored title.
            alarm.setTitle(StringsKt.trim(labelText).toString());

            activity.getBinding().txtLabel.setText(activity.getAlarm().getTitle());
        }
        dialog.dismiss();
    }
}
