/*
 * Wraps the views of the activity_alarm_preview layout in typed fields, so callers reach them
 * without repeated lookups. Callers either use an inflate method, which builds the layout and
 * hands the new view to bind, or call bind on a view they already have. bind looks up all nine
 * child views in a fixed order. It fails with a NullPointerException naming the first one it
 * cannot find, so a binding object exists only when every field refers to a view.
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
 * The ringing screen, layout activity_alarm_preview.
 */
public final class ActivityAlarmPreviewBinding {
    /**
     * The inflated layout's top view; every other field is a view found beneath it.
     */
    public final RelativeLayout root;
    public final ImageView imgBg;
    public final ImageView imgDismas;
    public final ImageView imgSnooze;
    public final TextView txtAm;
    public final TextView txtDate;
    public final TextView txtDismiss;
    public final TextView txtSnooz;
    public final TextView txtTime;
    public final TextView txtTitle;

    public ActivityAlarmPreviewBinding(final RelativeLayout root, final ImageView imgBg, final ImageView imgDismas, final ImageView imgSnooze, final TextView txtAm, final TextView txtDate, final TextView txtDismiss, final TextView txtSnooz, final TextView txtTime, final TextView txtTitle) {
        this.root = root;
        this.imgBg = imgBg;
        this.imgDismas = imgDismas;
        this.imgSnooze = imgSnooze;
        this.txtAm = txtAm;
        this.txtDate = txtDate;
        this.txtDismiss = txtDismiss;
        this.txtSnooz = txtSnooz;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root are not resolved
     * against any container, and the result is not attached.
     */
    public static ActivityAlarmPreviewBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it is then used for addView; with
     * false it may be null.
     */
    public static ActivityAlarmPreviewBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        // Passing false is needed even when attaching: with true, LayoutInflater returns parent
        // rather than the inflated root, and bind would then cast and search the wrong view.
        // parent is still used to build the root's layout params.
        final View inflate = layoutInflater.inflate(R.layout.activity_alarm_preview, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityAlarmPreviewBinding bind(final View rootView) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.imgBg;
        // findChildViewById searches the root's descendants; a null result skips every later
        // lookup and falls through to the throw below.
        final ImageView imgBg = ViewBindings.findChildViewById(rootView, R.id.imgBg);
        if (imgBg != null) {
            n = R.id.imgDismas;
            final ImageView imgDismas = ViewBindings.findChildViewById(rootView, R.id.imgDismas);
            if (imgDismas != null) {
                n = R.id.imgSnooze;
                final ImageView imgSnooze = ViewBindings.findChildViewById(rootView, R.id.imgSnooze);
                if (imgSnooze != null) {
                    n = R.id.txtAm;
                    final TextView txtAm = ViewBindings.findChildViewById(rootView, R.id.txtAm);
                    if (txtAm != null) {
                        n = R.id.txtDate;
                        final TextView txtDate = ViewBindings.findChildViewById(rootView, R.id.txtDate);
                        if (txtDate != null) {
                            n = R.id.txtDismiss;
                            final TextView txtDismiss = ViewBindings.findChildViewById(rootView, R.id.txtDismiss);
                            if (txtDismiss != null) {
                                n = R.id.txtSnooz;
                                final TextView txtSnooz = ViewBindings.findChildViewById(rootView, R.id.txtSnooz);
                                if (txtSnooz != null) {
                                    n = R.id.txtTime;
                                    final TextView txtTime = ViewBindings.findChildViewById(rootView, R.id.txtTime);
                                    if (txtTime != null) {
                                        n = R.id.txtTitle;
                                        final TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
                                        if (txtTitle != null) {
                                            // The cast requires the layout's root to be a RelativeLayout.
                                            return new ActivityAlarmPreviewBinding((RelativeLayout) rootView, imgBg, imgDismas, imgSnooze, txtAm, txtDate, txtDismiss, txtSnooz, txtTime, txtTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; n then holds that view's ID, and
        // getResourceName turns it into its package:id/name form. For example, if imgSnooze is
        // missing, the message ends with imgSnooze's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }
}
