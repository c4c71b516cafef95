/*
 * Inflates the permission dialog's layout with no parent and checks that its two required children
 * exist before wrapping them. The lookup stops at the first missing ID and throws
 * NullPointerException naming that ID. A returned binding therefore always holds both views.
 */
package databinding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of dialog_allow_permission: the text and the Allow row.
 */
public final class DialogAllowPermissionBinding {
    public final LinearLayout root;
    public final TextView txtAccess;
    public final LinearLayout lineAllow;

    private DialogAllowPermissionBinding(LinearLayout root, TextView txtAccess, LinearLayout lineAllow) {
        this.root = root;
        this.txtAccess = txtAccess;
        this.lineAllow = lineAllow;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DialogAllowPermissionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes produce no LayoutParams until the view is
        // added somewhere.
        View root = inflater.inflate(R.layout.dialog_allow_permission, null, false);
        int id = R.id.txtAccess;
        TextView txtAccess = ViewBindings.findChildViewById(root, id);
        if (txtAccess != null) {
            id = R.id.lineAllow;
            LinearLayout lineAllow = ViewBindings.findChildViewById(root, id);
            if (lineAllow != null) {
                // The root is cast to LinearLayout, so the layout's top-level element must be one.
                return new DialogAllowPermissionBinding((LinearLayout) root, txtAccess, lineAllow);
            }
        }
        // id still holds the ID whose lookup failed, which getResourceName turns into its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
