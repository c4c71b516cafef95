/*
 * Gives the add-and-edit-alarm layout's views to callers as typed fields, so they need no repeated
 * lookups. inflate creates the layout with no parent and hands the tree to bind. bind looks up
 * each child by ID in a fixed order inside a labeled block. When all are found it builds the
 * binding around the root; the first missing one leaves the block and ends in a
 * NullPointerException that names its ID. The constructor only stores what it is given and checks
 * nothing itself.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Views of activity_add_alarm, the add and edit alarm screen. Every view is required when it is
 * bound.
 */
public final class ActivityAddAlarmBinding {
    /**
     * The inflated root itself. bind casts the passed view to LinearLayout rather than looking it
     * up, so a layout whose top element is another type fails with ClassCastException instead of
     * the missing-view error.
     */
    public final LinearLayout root;
    /**
     * The hour, minute and AM/PM pickers are the NumberPicker library's class, not the platform
     * widget. A view of another class under these IDs fails with ClassCastException when bind
     * assigns the lookup's result.
     */
    public final NumberPicker amPmPicker;
    public final TextView btnBack;
    public final TextView btnDelete;
    public final TextView btnSave;
    public final NumberPicker hourPicker;
    public final ImageView imgSound;
    public final ImageView imgVibrate;
    public final LinearLayout lineLabel;
    public final LinearLayout lineSnooze;
    public final LinearLayout lineSound;
    public final LinearLayout lineVibrate;
    public final NumberPicker minutePicker;
    public final TextView txtFri;
    public final TextView txtLabel;
    public final TextView txtMon;
    public final TextView txtSat;
    public final TextView txtSnooze;
    public final TextView txtSound;
    public final TextView txtSunday;
    public final TextView txtThu;
    public final TextView txtTue;
    public final TextView txtWed;

    /**
     * Stores each argument unchanged and rejects no null, so only a binding built by bind is sure
     * to have every field filled.
     */
    public ActivityAddAlarmBinding(final LinearLayout root, final NumberPicker amPmPicker,
            final TextView btnBack, final TextView btnDelete, final TextView btnSave,
            final NumberPicker hourPicker, final ImageView imgSound, final ImageView imgVibrate,
            final LinearLayout lineLabel, final LinearLayout lineSnooze, final LinearLayout lineSound,
            final LinearLayout lineVibrate, final NumberPicker minutePicker, final TextView txtFri,
            final TextView txtLabel, final TextView txtMon, final TextView txtSat,
            final TextView txtSnooze, final TextView txtSound, final TextView txtSunday,
            final TextView txtThu, final TextView txtTue, final TextView txtWed) {
        this.root = root;
        this.amPmPicker = amPmPicker;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.hourPicker = hourPicker;
        this.imgSound = imgSound;
        this.imgVibrate = imgVibrate;
        this.lineLabel = lineLabel;
        this.lineSnooze = lineSnooze;
        this.lineSound = lineSound;
        this.lineVibrate = lineVibrate;
        this.minutePicker = minutePicker;
        this.txtFri = txtFri;
        this.txtLabel = txtLabel;
        this.txtMon = txtMon;
        this.txtSat = txtSat;
        this.txtSnooze = txtSnooze;
        this.txtSound = txtSound;
        this.txtSunday = txtSunday;
        this.txtThu = txtThu;
        this.txtTue = txtTue;
        this.txtWed = txtWed;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root is returned unattached and
     * its layout_ attributes have no container to be read against until the caller places it.
     */
    public static ActivityAddAlarmBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_add_alarm, null, false));
    }

    /**
     * Builds a binding from an already inflated tree; children are searched beneath view, and the
     * root is the passed view itself.
     */
    public static ActivityAddAlarmBinding bind(final View view) {
        // id is set before each lookup, so after a break it holds the first id whose view is
        // missing.
        int id;
        // A break out of this block skips the return below and reaches the throw. The return is
        // the block's only normal exit, so the code after the block runs only when a view is
        // missing.
        missingId: {
            id = R.id.amPmPicker;
            final NumberPicker amPmPicker = ViewBindings.findChildViewById(view, id);
            if (amPmPicker == null) {
                break missingId;
            }
            id = R.id.btnBack;
            final TextView btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnDelete;
            final TextView btnDelete = ViewBindings.findChildViewById(view, id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.btnSave;
            final TextView btnSave = ViewBindings.findChildViewById(view, id);
            if (btnSave == null) {
                break missingId;
            }
            // For example, if amPmPicker, btnBack, btnDelete and btnSave are found but hourPicker
            // is not, id still holds R.id.hourPicker when the break leaves the block, and the
            // exception names that view.
            id = R.id.hourPicker;
            final NumberPicker hourPicker = ViewBindings.findChildViewById(view, id);
            if (hourPicker == null) {
                break missingId;
            }
            id = R.id.imgSound;
            final ImageView imgSound = ViewBindings.findChildViewById(view, id);
            if (imgSound == null) {
                break missingId;
            }
            id = R.id.imgVibrate;
            final ImageView imgVibrate = ViewBindings.findChildViewById(view, id);
            if (imgVibrate == null) {
                break missingId;
            }
            id = R.id.lineLabel;
            final LinearLayout lineLabel = ViewBindings.findChildViewById(view, id);
            if (lineLabel == null) {
                break missingId;
            }
            id = R.id.lineSnooze;
            final LinearLayout lineSnooze = ViewBindings.findChildViewById(view, id);
            if (lineSnooze == null) {
                break missingId;
            }
            id = R.id.lineSound;
            final LinearLayout lineSound = ViewBindings.findChildViewById(view, id);
            if (lineSound == null) {
                break missingId;
            }
            id = R.id.lineVibrate;
            final LinearLayout lineVibrate = ViewBindings.findChildViewById(view, id);
            if (lineVibrate == null) {
                break missingId;
            }
            id = R.id.minutePicker;
            final NumberPicker minutePicker = ViewBindings.findChildViewById(view, id);
            if (minutePicker == null) {
                break missingId;
            }
            id = R.id.txtFri;
            final TextView txtFri = ViewBindings.findChildViewById(view, id);
            if (txtFri == null) {
                break missingId;
            }
            id = R.id.txtLabel;
            final TextView txtLabel = ViewBindings.findChildViewById(view, id);
            if (txtLabel == null) {
                break missingId;
            }
            id = R.id.txtMon;
            final TextView txtMon = ViewBindings.findChildViewById(view, id);
            if (txtMon == null) {
                break missingId;
            }
            id = R.id.txtSat;
            final TextView txtSat = ViewBindings.findChildViewById(view, id);
            if (txtSat == null) {
                break missingId;
            }
            id = R.id.txtSnooze;
            final TextView txtSnooze = ViewBindings.findChildViewById(view, id);
            if (txtSnooze == null) {
                break missingId;
            }
            id = R.id.txtSound;
            final TextView txtSound = ViewBindings.findChildViewById(view, id);
            if (txtSound == null) {
                break missingId;
            }
            id = R.id.txtSunday;
            final TextView txtSunday = ViewBindings.findChildViewById(view, id);
            if (txtSunday == null) {
                break missingId;
            }
            id = R.id.txtThu;
            final TextView txtThu = ViewBindings.findChildViewById(view, id);
            if (txtThu == null) {
                break missingId;
            }
            id = R.id.txtTue;
            final TextView txtTue = ViewBindings.findChildViewById(view, id);
            if (txtTue == null) {
                break missingId;
            }
            id = R.id.txtWed;
            final TextView txtWed = ViewBindings.findChildViewById(view, id);
            if (txtWed == null) {
                break missingId;
            }
            // Reached only after every lookup returned non-null, so each field of the result is
            // set. The arguments must stay in the constructor's parameter order, because several
            // share a type and a swap would still compile.
            return new ActivityAddAlarmBinding((LinearLayout) view, amPmPicker, btnBack, btnDelete,
                    btnSave, hourPicker, imgSound, imgVibrate, lineLabel, lineSnooze, lineSound,
                    lineVibrate, minutePicker, txtFri, txtLabel, txtMon, txtSat, txtSnooze, txtSound,
                    txtSunday, txtThu, txtTue, txtWed);
        }
        // getResourceName yields the package:type/entry form, so in the case above the message
        // ends with id/hourPicker.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
