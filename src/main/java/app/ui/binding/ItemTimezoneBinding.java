/*
 * Binds one timezone row from item_timezone, whose root is a SwipeHolder, to its country name,
 * time, date and AM/PM texts. inflate creates the row detached, attaches it if asked, and calls
 * bind. bind checks lineRight and then the four texts in order, and fails on the first one that is
 * missing.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.utils.SwipeHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ItemTimezoneBinding {
    /**
     * Named rootView rather than root. It is the same object passed to bind, cast to SwipeHolder.
     */
    public final SwipeHolder rootView;
    public final TextView txtAM;
    public final TextView txtCountryName;
    public final TextView txtDate;
    public final TextView txtTime;

    public ItemTimezoneBinding(final SwipeHolder rootView, final TextView txtAM, final TextView txtCountryName, final TextView txtDate, final TextView txtTime) {
        this.rootView = rootView;
        this.txtAM = txtAM;
        this.txtCountryName = txtCountryName;
        this.txtDate = txtDate;
        this.txtTime = txtTime;
    }

    public static ItemTimezoneBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.item_timezone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTimezoneBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing. lineRight must exist but is not kept.
        int n = R.id.lineRight;
        if (ViewBindings.findChildViewById(view, R.id.lineRight) != null) {
            n = R.id.txtAM;
            final TextView txtAM = ViewBindings.findChildViewById(view, R.id.txtAM);
            if (txtAM != null) {
                n = R.id.txtCountryName;
                final TextView txtCountryName = ViewBindings.findChildViewById(view, R.id.txtCountryName);
                if (txtCountryName != null) {
                    n = R.id.txtDate;
                    final TextView txtDate = ViewBindings.findChildViewById(view, R.id.txtDate);
                    if (txtDate != null) {
                        n = R.id.txtTime;
                        final TextView txtTime = ViewBindings.findChildViewById(view, R.id.txtTime);
                        if (txtTime != null) {
                            // Because of the SwipeHolder cast, bind accepts only a view of that
                            // class. A plain view tree with the same IDs passes every lookup and
                            // then fails here with ClassCastException.
                            return new ItemTimezoneBinding((SwipeHolder) view, txtAM, txtCountryName, txtDate, txtTime);
                        }
                    }
                }
            }
        }
        // If lineRight is missing, n still has its starting value, so the message names lineRight.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
