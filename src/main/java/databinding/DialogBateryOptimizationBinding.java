/*
 * Inflates the battery-optimization dialog's layout with no parent and looks up its four required
 * children: two texts, then the Allow and Cancel rows. Each lookup records its ID in id before it
 * runs. The first null result skips the rest and throws NullPointerException with that ID's
 * resource name, so a returned binding never has a null view. The private constructor leaves
 * inflate as the only way to get one.
 */
package databinding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of dialog_batery_optimization: the two texts and the Allow and Cancel rows.
 */
public final class DialogBateryOptimizationBinding {
    public final LinearLayout root;
    public final TextView txtAccess;
    public final TextView txtLatter;
    public final LinearLayout lineAllow;
    public final LinearLayout lineCancel;

    private DialogBateryOptimizationBinding(LinearLayout root, TextView txtAccess, TextView txtLatter, LinearLayout lineAllow, LinearLayout lineCancel) {
        this.root = root;
        this.txtAccess = txtAccess;
        this.txtLatter = txtLatter;
        this.lineAllow = lineAllow;
        this.lineCancel = lineCancel;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in the order txtAccess, txtLatter, lineAllow, lineCancel; for example, if only
     * lineAllow is absent, the message names lineAllow and lineCancel is never looked up.
     */
    public static DialogBateryOptimizationBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_batery_optimization, null, false);
        int id = R.id.txtAccess;
        TextView txtAccess = ViewBindings.findChildViewById(root, id);
        if (txtAccess != null) {
            id = R.id.txtLatter;
            TextView txtLatter = ViewBindings.findChildViewById(root, id);
            if (txtLatter != null) {
                id = R.id.lineAllow;
                LinearLayout lineAllow = ViewBindings.findChildViewById(root, id);
                if (lineAllow != null) {
                    id = R.id.lineCancel;
                    LinearLayout lineCancel = ViewBindings.findChildViewById(root, id);
                    if (lineCancel != null) {
                        // The root is cast to LinearLayout only after all four children are found,
                        // so the layout's top-level element must be one.
                        return new DialogBateryOptimizationBinding((LinearLayout) root, txtAccess, txtLatter, lineAllow, lineCancel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
