/*
 * Holds the views of the dilaog_label layout: a root, a label input, and cancel and ok views.
 * inflate finds the editLabel, txtCancel and txtOk children in that order and throws, naming the
 * first missing id, if any lookup returns null.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class LabelDialogBinding {
    public final TextView cancelText;
    /**
     * These fields use the wider View and ViewGroup types so that both constructors can assign
     * them. The first constructor stores a text input and a text view, and the second stores a
     * relative layout and a recycler view in the same slots.
     */
    public final View labelInput;
    public final ViewGroup root;
    public final View okText;

    public LabelDialogBinding(final LinearLayout root, final TextInputEditText labelInput, final TextView cancelText, final TextView okText) {
        this.root = root;
        this.labelInput = labelInput;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    public LabelDialogBinding(final RelativeLayout root, final RelativeLayout labelInput, final RecyclerView okText, final TextView cancelText) {
        this.root = root;
        this.labelInput = labelInput;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    public static LabelDialogBinding inflate(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.dilaog_label, null, false);
        // n is set to each id before its lookup, so the exception below names the view that was
        // not found.
        int n = R.id.editLabel;
        final TextInputEditText labelInput = ViewBindings.findChildViewById(inflate, R.id.editLabel);
        if (labelInput != null) {
            n = R.id.txtCancel;
            final TextView cancelText = ViewBindings.findChildViewById(inflate, R.id.txtCancel);
            if (cancelText != null) {
                n = R.id.txtOk;
                final TextView okText = ViewBindings.findChildViewById(inflate, R.id.txtOk);
                if (okText != null) {
                    // inflate calls the first constructor, which requires the layout root to be a
                    // LinearLayout for this cast to succeed.
                    return new LabelDialogBinding((LinearLayout) inflate, labelInput, cancelText, okText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }
}
