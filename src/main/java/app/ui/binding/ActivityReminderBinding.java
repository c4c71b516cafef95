/*
 * Wraps the six child views of activity_reminder in typed fields and keeps the RelativeLayout root
 * as root. inflate creates the layout without a parent and hands it to bind. bind finds the views
 * in order, from btnStop to txtTitle, and throws a NullPointerException naming the first one that
 * is missing.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of activity_reminder: the ringing reminder over its wallpaper.
 */
public final class ActivityReminderBinding {
    public final RelativeLayout root;
    /**
     * btnStop is typed as TextView, so the layout's view with this ID must be a TextView or a
     * subclass.
     */
    public final TextView btnStop;
    public final ImageView imgBg;
    public final TextView txtAm;
    public final TextView txtDate;
    public final TextView txtTime;
    public final TextView txtTitle;

    public ActivityReminderBinding(final RelativeLayout root, final TextView btnStop, final ImageView imgBg,
            final TextView txtAm, final TextView txtDate, final TextView txtTime, final TextView txtTitle) {
        this.root = root;
        this.btnStop = btnStop;
        this.imgBg = imgBg;
        this.txtAm = txtAm;
        this.txtDate = txtDate;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    public static ActivityReminderBinding inflate(final LayoutInflater layoutInflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return bind(layoutInflater.inflate(R.layout.activity_reminder, null, false));
    }

    public static ActivityReminderBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.btnStop;
        // A null result from any lookup skips the remaining ones and falls through to the throw.
        final TextView btnStop = ViewBindings.findChildViewById(view, R.id.btnStop);
        if (btnStop != null) {
            n = R.id.imgBg;
            final ImageView imgBg = ViewBindings.findChildViewById(view, R.id.imgBg);
            if (imgBg != null) {
                n = R.id.txtAm;
                final TextView txtAm = ViewBindings.findChildViewById(view, R.id.txtAm);
                if (txtAm != null) {
                    n = R.id.txtDate;
                    final TextView txtDate = ViewBindings.findChildViewById(view, R.id.txtDate);
                    if (txtDate != null) {
                        n = R.id.txtTime;
                        final TextView txtTime = ViewBindings.findChildViewById(view, R.id.txtTime);
                        if (txtTime != null) {
                            n = R.id.txtTitle;
                            final TextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
                            if (txtTitle != null) {
                                // The view passed in must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                return new ActivityReminderBinding((RelativeLayout) view, btnStop, imgBg, txtAm, txtDate,
                                        txtTime, txtTitle);
                            }
                        }
                    }
                }
            }
        }
        // n names the view whose lookup failed; for example, it is R.id.txtDate when btnStop,
        // imgBg and txtAm were found but txtDate was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
