/*
 * Binds one row of item_timezoneselect: a RelativeLayout root holding a selection image, a country
 * name and a subtitle text. inflate builds the row without attaching it, adds it to parent on
 * request, and passes it to bind. bind returns a binding only when all three children are found.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ItemTimezoneSelectBinding {
    /**
     * Holds the view given to bind itself, cast to RelativeLayout, not a child of it.
     */
    public final RelativeLayout rootView;
    public final ImageView imgSelect;
    public final TextView txtCountryName;
    public final TextView txtSub;

    public ItemTimezoneSelectBinding(final RelativeLayout rootView, final ImageView imgSelect, final TextView txtCountryName, final TextView txtSub) {
        this.rootView = rootView;
        this.imgSelect = imgSelect;
        this.txtCountryName = txtCountryName;
        this.txtSub = txtSub;
    }

    public static ItemTimezoneSelectBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.item_timezoneselect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTimezoneSelectBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.imgSelect;
        final ImageView imgSelect = ViewBindings.findChildViewById(view, R.id.imgSelect);
        if (imgSelect != null) {
            n = R.id.txtCountryName;
            final TextView txtCountryName = ViewBindings.findChildViewById(view, R.id.txtCountryName);
            if (txtCountryName != null) {
                n = R.id.txtSub;
                final TextView txtSub = ViewBindings.findChildViewById(view, R.id.txtSub);
                if (txtSub != null) {
                    // Reached only after imgSelect, txtCountryName and txtSub were each found, in
                    // that order.
                    return new ItemTimezoneSelectBinding((RelativeLayout) view, imgSelect, txtCountryName, txtSub);
                }
            }
        }
        // n holds whichever of the three IDs failed, for example txtSub if only the subtitle is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
