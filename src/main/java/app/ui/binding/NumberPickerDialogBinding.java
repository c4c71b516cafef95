/*
 * Inflates the number picker dialog layout and keeps its root, three platform NumberPicker
 * widgets, and cancel and ok text views. inflate looks up picker_1, picker_2, picker_3, txtCancel
 * and txtOk in that order, recording each id in n before the search. A failed lookup therefore
 * throws an exception naming that id. When all five views exist, the root is cast to LinearLayout
 * and wrapped.
 */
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
    /**
     * Every field is declared as Object, so code reading them must cast back to the type the
     * constructor received: LinearLayout, NumberPicker or TextView.
     */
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
        // A null parent with attachToRoot false leaves the returned root detached for the caller
        // to place.
        final View inflate = layoutInflater.inflate(R.layout.dialog_number_picker, null, false);
        int n = R.id.picker_1;
        final NumberPicker firstPicker = ViewBindings.findChildViewById(inflate, R.id.picker_1);
        if (firstPicker != null) {
            n = R.id.picker_2;
            final NumberPicker secondPicker = ViewBindings.findChildViewById(inflate, R.id.picker_2);
            if (secondPicker != null) {
                n = R.id.picker_3;
                final NumberPicker thirdPicker = ViewBindings.findChildViewById(inflate, R.id.picker_3);
                if (thirdPicker != null) {
                    n = R.id.txtCancel;
                    final TextView cancelView = ViewBindings.findChildViewById(inflate, R.id.txtCancel);
                    if (cancelView != null) {
                        n = R.id.txtOk;
                        final TextView confirmed = ViewBindings.findChildViewById(inflate, R.id.txtOk);
                        if (confirmed != null) {
                            // The arguments follow the constructor order: root, the three pickers,
                            // then cancel and ok.
                            return new NumberPickerDialogBinding((LinearLayout) inflate, firstPicker, secondPicker, thirdPicker, cancelView, confirmed);
                        }
                    }
                }
            }
        }
        // Reached only after one of the five lookups returned null; n still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }
}
