package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Views of the number picker dialog (dialog_number_picker).
 */
public final class NumberPickerDialogBinding {
    public final Object confirmed;
    public final Object cancelView;
    public final Object firstPicker;
    public final Object root;
    public final Object secondPicker;
    public final Object thirdPicker;

    public NumberPickerDialogBinding(final LinearLayout root, final NumberPicker firstPicker, final NumberPicker secondPicker, final NumberPicker thirdPicker, final TextView cancelView, final TextView confirmed) {
        this.root = root;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.cancelView = cancelView;
        this.confirmed = confirmed;
    }

    public static NumberPickerDialogBinding inflate(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.dialog_number_picker, null, false);
        // n is set to each ID before its lookup. The exception below then names the first view
        // that came back null.
        int n = R.id.picker_1;
        final NumberPicker numberPicker = ViewBindings.findChildViewById(inflate, R.id.picker_1);
        if (numberPicker != null) {
            n = R.id.picker_2;
            final NumberPicker numberPicker2 = ViewBindings.findChildViewById(inflate, R.id.picker_2);
            if (numberPicker2 != null) {
                n = R.id.picker_3;
                final NumberPicker numberPicker3 = ViewBindings.findChildViewById(inflate, R.id.picker_3);
                if (numberPicker3 != null) {
                    n = R.id.txtCancel;
                    final TextView textView = ViewBindings.findChildViewById(inflate, R.id.txtCancel);
                    if (textView != null) {
                        n = R.id.txtOk;
                        final TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.txtOk);
                        if (textView2 != null) {
                            return new NumberPickerDialogBinding((LinearLayout) inflate, numberPicker, numberPicker2, numberPicker3, textView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. The nested checks stop there, so later IDs are never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }
}
