/*
 * Gives the add-and-edit-reminder screen typed access to its rows and controls. inflate creates
 * the layout without a parent and passes it to bind, which checks the children one by one in
 * nested ifs. Only when every lookup succeeds does control reach the innermost return. Otherwise
 * it drops out of all the ifs to a NullPointerException naming the last ID it tried.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of activity_add_reminder: the rows of the add/edit reminder screen.
 */
public final class ActivityAddReminderBinding {
    /**
     * The root is the passed view cast to LinearLayout, not a looked-up child, so a different top
     * element fails with ClassCastException.
     */
    public final LinearLayout root;
    public final TextView btnSave;
    public final ImageView imgBack;
    public final ImageView imgDelete;
    public final ImageView imgSound;
    public final ImageView imgVibrate;
    public final LinearLayout lineDate;
    public final LinearLayout lineRepeat;
    public final LinearLayout lineSound;
    public final LinearLayout lineTime;
    public final LinearLayout lineTitle;
    public final TextView txtDate;
    public final TextView txtRepeat;
    public final TextView txtSound;
    public final TextView txtTime;
    public final TextView txtTitle;

    /**
     * Assigns fields without any null checks; values built outside bind carry no guarantee that
     * the views exist.
     */
    public ActivityAddReminderBinding(final LinearLayout root, final TextView btnSave, final ImageView imgBack,
            final ImageView imgDelete, final ImageView imgSound, final ImageView imgVibrate, final LinearLayout lineDate,
            final LinearLayout lineRepeat, final LinearLayout lineSound, final LinearLayout lineTime,
            final LinearLayout lineTitle, final TextView txtDate, final TextView txtRepeat, final TextView txtSound,
            final TextView txtTime, final TextView txtTitle) {
        this.root = root;
        this.btnSave = btnSave;
        this.imgBack = imgBack;
        this.imgDelete = imgDelete;
        this.imgSound = imgSound;
        this.imgVibrate = imgVibrate;
        this.lineDate = lineDate;
        this.lineRepeat = lineRepeat;
        this.lineSound = lineSound;
        this.lineTime = lineTime;
        this.lineTitle = lineTitle;
        this.txtDate = txtDate;
        this.txtRepeat = txtRepeat;
        this.txtSound = txtSound;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    /**
     * A null parent with attachToRoot false returns the unattached root, whose layout_ attributes
     * have no container to be read against until the caller places it.
     */
    public static ActivityAddReminderBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_add_reminder, null, false));
    }

    /**
     * Builds the binding from an inflated tree by searching below view for each required child, in
     * the order of the constructor's parameters.
     */
    public static ActivityAddReminderBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.btnSave;
        // Each lookup sits one level deeper than the one before, so a later view is searched only
        // after all earlier ones were found. A failure at any depth skips every remaining lookup.
        final TextView btnSave = ViewBindings.findChildViewById(view, R.id.btnSave);
        if (btnSave != null) {
            n = R.id.imgBack;
            final ImageView imgBack = ViewBindings.findChildViewById(view, R.id.imgBack);
            if (imgBack != null) {
                n = R.id.imgDelete;
                final ImageView imgDelete = ViewBindings.findChildViewById(view, R.id.imgDelete);
                if (imgDelete != null) {
                    n = R.id.imgSound;
                    final ImageView imgSound = ViewBindings.findChildViewById(view, R.id.imgSound);
                    if (imgSound != null) {
                        n = R.id.imgVibrate;
                        final ImageView imgVibrate = ViewBindings.findChildViewById(view, R.id.imgVibrate);
                        if (imgVibrate != null) {
                            n = R.id.lineDate;
                            // If imgBack through imgVibrate are present but lineDate is absent, n
                            // is R.id.lineDate here and none of the deeper ifs run. The exception
                            // names lineDate even if later views are also missing.
                            final LinearLayout lineDate = ViewBindings.findChildViewById(view, R.id.lineDate);
                            if (lineDate != null) {
                                n = R.id.lineRepeat;
                                final LinearLayout lineRepeat = ViewBindings.findChildViewById(view, R.id.lineRepeat);
                                if (lineRepeat != null) {
                                    n = R.id.lineSound;
                                    final LinearLayout lineSound = ViewBindings.findChildViewById(view, R.id.lineSound);
                                    if (lineSound != null) {
                                        n = R.id.lineTime;
                                        final LinearLayout lineTime = ViewBindings.findChildViewById(view, R.id.lineTime);
                                        if (lineTime != null) {
                                            n = R.id.lineTitle;
                                            final LinearLayout lineTitle = ViewBindings.findChildViewById(view, R.id.lineTitle);
                                            if (lineTitle != null) {
                                                n = R.id.txtDate;
                                                final TextView txtDate = ViewBindings.findChildViewById(view, R.id.txtDate);
                                                if (txtDate != null) {
                                                    n = R.id.txtRepeat;
                                                    final TextView txtRepeat = ViewBindings.findChildViewById(view, R.id.txtRepeat);
                                                    if (txtRepeat != null) {
                                                        n = R.id.txtSound;
                                                        final TextView txtSound = ViewBindings.findChildViewById(view, R.id.txtSound);
                                                        if (txtSound != null) {
                                                            n = R.id.txtTime;
                                                            final TextView txtTime = ViewBindings.findChildViewById(view, R.id.txtTime);
                                                            if (txtTime != null) {
                                                                n = R.id.txtTitle;
                                                                final TextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
                                                                if (txtTitle != null) {
                                                                    // Reached only when every check above succeeded. The
                                                                    // arguments must follow the constructor's order,
                                                                    // since many share the TextView, ImageView or
                                                                    // LinearLayout types and a swap would compile yet
                                                                    // bind the wrong view.
                                                                    return new ActivityAddReminderBinding((LinearLayout) view, btnSave,
                                                                            imgBack, imgDelete, imgSound, imgVibrate, lineDate, lineRepeat,
                                                                            lineSound, lineTime, lineTitle, txtDate, txtRepeat, txtSound,
                                                                            txtTime, txtTitle);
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
                    }
                }
            }
        }
        // Reached from whichever if failed first. getResourceName turns n into a
        // package:type/entry string, so the message shows the view's name from the layout, for
        // example ending in id/lineDate.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
