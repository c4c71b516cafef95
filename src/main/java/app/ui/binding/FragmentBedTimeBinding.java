/*
 * Wraps the eleven child views of fragment_bedtime in typed fields, with a FrameLayout root. The
 * only inflate takes a parent and an attach flag: it inflates without attaching, optionally adds
 * the result to the parent, then passes it to bind. bind looks the views up in order, from
 * imgArrow to txtSoundTitle. It throws a NullPointerException naming the first ID it cannot find,
 * so a returned binding has every field set.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of fragment_bedtime, the bedtime page. txtDate shows the bedtime and txtSoundTime the
 * length of the sound timer.
 */
public final class FragmentBedTimeBinding {
    /**
     * Root of fragment_bedtime; bind casts the view it receives to FrameLayout.
     */
    public final FrameLayout root;
    public final ImageView imgArrow;
    public final ImageView imgArrowSound;
    public final ImageView imgSwitch;
    public final RelativeLayout lineSelectSound;
    public final RelativeLayout lineSelectTime;
    public final RelativeLayout lineTime;
    public final LinearLayout lineTop;
    public final TextView txtAm;
    public final TextView txtDate;
    public final TextView txtSoundTime;
    public final TextView txtSoundTitle;

    /**
     * Stores the references unchecked; only bind guarantees they are non-null.
     */
    public FragmentBedTimeBinding(final FrameLayout root, final ImageView imgArrow, final ImageView imgArrowSound,
            final ImageView imgSwitch, final RelativeLayout lineSelectSound, final RelativeLayout lineSelectTime,
            final RelativeLayout lineTime, final LinearLayout lineTop, final TextView txtAm, final TextView txtDate,
            final TextView txtSoundTime, final TextView txtSoundTitle) {
        this.root = root;
        this.imgArrow = imgArrow;
        this.imgArrowSound = imgArrowSound;
        this.imgSwitch = imgSwitch;
        this.lineSelectSound = lineSelectSound;
        this.lineSelectTime = lineSelectTime;
        this.lineTime = lineTime;
        this.lineTop = lineTop;
        this.txtAm = txtAm;
        this.txtDate = txtDate;
        this.txtSoundTime = txtSoundTime;
        this.txtSoundTitle = txtSoundTitle;
    }

    /**
     * parent must be non-null when attachToParent is true, because it is then passed to addView;
     * with false it may be null.
     */
    public static FragmentBedTimeBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        // false is passed so inflate returns the layout's own root rather than parent; parent,
        // when given, still supplies layout params for that root.
        final View inflate = layoutInflater.inflate(R.layout.fragment_bedtime, parent, false);
        // Attaching after inflation keeps the root in hand for bind, with the same end result as
        // attaching during inflation.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentBedTimeBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.imgArrow;
        // Here n itself is the argument of each lookup, so the ID searched and the ID reported
        // cannot drift apart.
        final ImageView imgArrow = ViewBindings.findChildViewById(view, n);
        if (imgArrow != null) {
            n = R.id.imgArrowSound;
            final ImageView imgArrowSound = ViewBindings.findChildViewById(view, n);
            if (imgArrowSound != null) {
                n = R.id.imgSwitch;
                final ImageView imgSwitch = ViewBindings.findChildViewById(view, n);
                if (imgSwitch != null) {
                    n = R.id.lineSelectSound;
                    // lineSelectSound, lineSelectTime and lineTime are RelativeLayouts while
                    // lineTop is a LinearLayout; each must match its view class in the layout, or
                    // the assignment throws ClassCastException.
                    final RelativeLayout lineSelectSound = ViewBindings.findChildViewById(view, n);
                    if (lineSelectSound != null) {
                        n = R.id.lineSelectTime;
                        final RelativeLayout lineSelectTime = ViewBindings.findChildViewById(view, n);
                        if (lineSelectTime != null) {
                            n = R.id.lineTime;
                            final RelativeLayout lineTime = ViewBindings.findChildViewById(view, n);
                            if (lineTime != null) {
                                n = R.id.lineTop;
                                final LinearLayout lineTop = ViewBindings.findChildViewById(view, n);
                                if (lineTop != null) {
                                    n = R.id.txtAm;
                                    final TextView txtAm = ViewBindings.findChildViewById(view, n);
                                    if (txtAm != null) {
                                        n = R.id.txtDate;
                                        final TextView txtDate = ViewBindings.findChildViewById(view, n);
                                        if (txtDate != null) {
                                            n = R.id.txtSoundTime;
                                            final TextView txtSoundTime = ViewBindings.findChildViewById(view, n);
                                            if (txtSoundTime != null) {
                                                n = R.id.txtSoundTitle;
                                                final TextView txtSoundTitle = ViewBindings.findChildViewById(view, n);
                                                if (txtSoundTitle != null) {
                                                    // The cast throws ClassCastException if the layout's
                                                    // root is not a FrameLayout.
                                                    return new FragmentBedTimeBinding((FrameLayout) view, imgArrow, imgArrowSound,
                                                            imgSwitch, lineSelectSound, lineSelectTime, lineTime, lineTop, txtAm,
                                                            txtDate, txtSoundTime, txtSoundTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if txtSoundTime is missing, the chain stops after txtDate with n equal to
        // R.id.txtSoundTime, and txtSoundTitle is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
