/*
 * Wraps one ringtone row's checkbox, play icon and title with the row's root. inflate builds the
 * row against parent, adds it only when asked, then calls bind. bind looks the three views up in
 * order and throws, naming the first one that is absent.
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

/**
 * Views of one ringtone row (item_ringtone_new).
 */
public final class ItemRingtoneBinding {
    public final ImageView imgCheckbox;
    public final ImageView imgPlay;
    public final RelativeLayout root;
    public final TextView txtTitle;

    /**
     * The root is passed twice, as the binding root and as the row itself.
     */
    public ItemRingtoneBinding(final RelativeLayout root, final ImageView imgCheckbox, final ImageView imgPlay, final RelativeLayout rootAgain, final TextView txtTitle) {
        // The rootAgain argument is not kept; root alone refers to the row.
        this.root = root;
        this.imgCheckbox = imgCheckbox;
        this.imgPlay = imgPlay;
        this.txtTitle = txtTitle;
    }

    public static ItemRingtoneBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        // Passing parent without attaching lets the row's layout_ attributes be resolved by the
        // parent's LayoutParams; the row is added only below, when asked.
        final View inflate = layoutInflater.inflate(R.layout.item_ringtone_new, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException.
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemRingtoneBinding bind(final View view) {
        int n = R.id.imgCheckbox;
        final ImageView imgCheckbox = ViewBindings.findChildViewById(view, R.id.imgCheckbox);
        if (imgCheckbox != null) {
            n = R.id.imgPlay;
            final ImageView imgPlay = ViewBindings.findChildViewById(view, R.id.imgPlay);
            if (imgPlay != null) {
                // n tracks the id being looked up: with imgCheckbox and imgPlay found but txtTitle
                // missing, the exception names txtTitle.
                n = R.id.txtTitle;
                final TextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
                if (txtTitle != null) {
                    // The cast requires the layout's root to be a RelativeLayout.
                    return new ItemRingtoneBinding((RelativeLayout) view, imgCheckbox, imgPlay, (RelativeLayout) view, txtTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
