/*
 * Click listener for the add-reminder screen. Mode 0 opens a bottom sheet for editing the reminder
 * label, and any other mode shows a delete confirmation. The label sheet is prefilled with the
 * reminder's current title. Its cancel text gets a DialogDismissListener for the sheet, and its OK
 * text gets a MultiClickListener holding the binding, the activity and the sheet.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import alarm.util.DialogsKt;
import app.ui.binding.LabelDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderClickListener2 implements View.OnClickListener {

    public final int mode;
    public final ActivityAddReminder reminder;

    public ReminderClickListener2(ActivityAddReminder reminder, int mode) {
        this.mode = mode;
        this.reminder = reminder;
    }

    @Override
    public final void onClick(View view) {
        ActivityAddReminder activity = reminder;

        switch (this.mode) {
            case 0:
                int defaultMode = ActivityAddReminder.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                // Uses the dialog's own inflater, so the label layout is inflated with the
                // dialog's context and theme.
                LabelDialogBinding binding = LabelDialogBinding.inflate(dialog.getLayoutInflater());

                // The feature must be requested before setContentView, because requesting a
                // window feature after content is set throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView((LinearLayout) binding.root);

                // getWindow can return null, hence the check. A transparent window background
                // leaves only the layout's own background visible.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                ((TextInputEditText) binding.labelInput).setText(activity.getReminder().getTitle().toString());
                DialogDismissListener cancelListener = new DialogDismissListener(dialog, 1);
                binding.cancelText.setOnClickListener(cancelListener);
                ((TextView) binding.okText).setOnClickListener(new MultiClickListener(binding, activity, dialog, 0));
                // show comes last, once content, background, prefilled text and both listeners are
                // in place.
                dialog.show();
                break;
            // Every mode other than 0 shows the delete dialog.
            default:
                int defaultMode2 = ActivityAddReminder.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // showDeleteDialog receives a DeleteAction bound to this activity.
                DialogsKt.showDeleteDialog(activity, new ActivityAddReminder.DeleteAction(activity));
                break;
        }
    }
}
