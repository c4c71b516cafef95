/*
 * Holds typed references to the views of one alarm list row, built by inflating the row layout and
 * looking up each required child by id. inflate walks the ids in a fixed order inside a labeled
 * block. Each lookup records its id before searching, so the first lookup that returns null breaks
 * out with that id still set, and the code after the block turns it into a resource name for the
 * exception. Only when every lookup succeeds does it reach the constructor, which stores the views
 * in public final fields.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once by the constructor, so a binding always points at the same
 * view objects; callers change the row by changing those views, not the binding.
 */
public final class AlarmItemBinding {
    /**
     * root is the inflated row itself. inflate casts it to LinearLayout only after every child
     * lookup has passed, so a layout whose top element is another type fails there with
     * ClassCastException.
     */
    public final LinearLayout root;

    public final ImageView btnSwitch;

    public final ImageView imgFri;

    public final ImageView imgMon;

    public final ImageView imgSat;

    public final ImageView imgSunday;

    public final ImageView imgThu;

    public final ImageView imgTue;

    public final ImageView imgWed;

    public final LinearLayout lineEnd;

    public final TextView txtAm;

    public final TextView txtDate;

    public final TextView txtFri;

    public final TextView txtMon;

    public final TextView txtSat;

    public final TextView txtStatus;

    public final TextView txtSunday;

    public final TextView txtThu;

    public final TextView txtTitle;

    public final TextView txtTue;

    public final TextView txtWed;

    public static AlarmItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false keeps the row detached from parent, and parent only supplies layout
        // parameters, so the caller must add the returned root to a hierarchy itself.
        View rootView = inflater.inflate(R.layout.item_alarm_latest, parent, false);

        // id is declared outside the labeled block so that after a break it still holds the id of
        // the view that was not found.
        int id;
        // Any break in this block jumps past the return straight to the error path below, which
        // replaces a deep chain of nested ifs.
        missingId: {
            // Each step assigns id before its lookup; if these two lines were swapped, a failure
            // would report the id of the previous, successful view instead of the missing one.
            id = R.id.btnSwitch;
            // The assignment casts before the null check, so a view of another type under this id
            // throws ClassCastException instead.
            ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }

            id = R.id.imgDown;
            ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.imgFri;
            ImageView imgFri = ViewBindings.findChildViewById(rootView, id);
            if (imgFri == null) {
                break missingId;
            }

            id = R.id.imgMon;
            ImageView imgMon = ViewBindings.findChildViewById(rootView, id);
            if (imgMon == null) {
                break missingId;
            }

            id = R.id.imgSat;
            ImageView imgSat = ViewBindings.findChildViewById(rootView, id);
            if (imgSat == null) {
                break missingId;
            }

            id = R.id.imgSunday;
            ImageView imgSunday = ViewBindings.findChildViewById(rootView, id);
            if (imgSunday == null) {
                break missingId;
            }

            id = R.id.imgThu;
            ImageView imgThu = ViewBindings.findChildViewById(rootView, id);
            if (imgThu == null) {
                break missingId;
            }

            id = R.id.imgTue;
            ImageView imgTue = ViewBindings.findChildViewById(rootView, id);
            if (imgTue == null) {
                break missingId;
            }

            id = R.id.imgWed;
            ImageView imgWed = ViewBindings.findChildViewById(rootView, id);
            if (imgWed == null) {
                break missingId;
            }

            id = R.id.lineEnd;
            LinearLayout lineEnd = ViewBindings.findChildViewById(rootView, id);
            if (lineEnd == null) {
                break missingId;
            }

            id = R.id.txtAm;
            TextView txtAm = ViewBindings.findChildViewById(rootView, id);
            if (txtAm == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtFri;
            TextView txtFri = ViewBindings.findChildViewById(rootView, id);
            if (txtFri == null) {
                break missingId;
            }

            id = R.id.txtMon;
            TextView txtMon = ViewBindings.findChildViewById(rootView, id);
            if (txtMon == null) {
                break missingId;
            }

            id = R.id.txtSat;
            TextView txtSat = ViewBindings.findChildViewById(rootView, id);
            if (txtSat == null) {
                break missingId;
            }

            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txtSunday;
            TextView txtSunday = ViewBindings.findChildViewById(rootView, id);
            if (txtSunday == null) {
                break missingId;
            }

            id = R.id.txtThu;
            TextView txtThu = ViewBindings.findChildViewById(rootView, id);
            if (txtThu == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtTue;
            TextView txtTue = ViewBindings.findChildViewById(rootView, id);
            if (txtTue == null) {
                break missingId;
            }

            id = R.id.txtWed;
            TextView txtWed = ViewBindings.findChildViewById(rootView, id);
            if (txtWed == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly: root, btnSwitch, the
            // seven day images, lineEnd, then the twelve TextViews as the constructor lists them.
            return new AlarmItemBinding((LinearLayout) rootView, btnSwitch, imgFri, imgMon, imgSat,
                    imgSunday, imgThu, imgTue, imgWed, lineEnd, txtAm, txtDate, txtFri, txtMon, txtSat,
                    txtStatus, txtSunday, txtThu,
                    txtTitle, txtTue, txtWed);
        }
        // getResourceName turns the integer id into its full resource name, so a missing txtDate
        // is reported by name rather than as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException carrying that name, so inflate
        // never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Twenty-one positional arguments: root, eight ImageViews, lineEnd and eleven TextViews.
     * Neighbours of one type can be swapped without a compile error.
     */
    public AlarmItemBinding(LinearLayout root, ImageView btnSwitch, ImageView imgFri, ImageView imgMon,
            ImageView imgSat, ImageView imgSunday, ImageView imgThu, ImageView imgTue, ImageView imgWed,
            LinearLayout lineEnd, TextView txtAm, TextView txtDate, TextView txtFri, TextView txtMon,
            TextView txtSat, TextView txtStatus, TextView txtSunday, TextView txtThu, TextView txtTitle,
            TextView txtTue, TextView txtWed) {
        // References are stored without null checks: inflate guarantees non-null views, but direct
        // callers of this constructor must supply them themselves.
        this.root = root;
        this.btnSwitch = btnSwitch;
        this.imgFri = imgFri;
        this.imgMon = imgMon;
        this.imgSat = imgSat;
        this.imgSunday = imgSunday;
        this.imgThu = imgThu;
        this.imgTue = imgTue;
        this.imgWed = imgWed;
        this.lineEnd = lineEnd;
        this.txtAm = txtAm;
        this.txtDate = txtDate;
        this.txtFri = txtFri;
        this.txtMon = txtMon;
        this.txtSat = txtSat;
        this.txtStatus = txtStatus;
        this.txtSunday = txtSunday;
        this.txtThu = txtThu;
        this.txtTitle = txtTitle;
        this.txtTue = txtTue;
        this.txtWed = txtWed;
    }
}
