/*
 * Inflates the dilaog_timepicker layout and binds its ok text, its close image and three
 * NumberPicker widgets from the com.shawnlin.numberpicker library rather than the platform class.
 * inflate also requires lineBottom and txtTitle to be present but keeps no reference to them.
 * Those two views therefore affect only whether inflation succeeds.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBindings;

public final class TimePickerDialogBinding {
    /**
     * amPicker, hourPicker and minutePicker are filled from pickerAm, pickerHours and pickerMinute
     * respectively.
     */
    public final NumberPicker amPicker;
    public final ImageView closeImage;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final LinearLayout root;
    public final TextView okText;

    public TimePickerDialogBinding(final LinearLayout root, final TextView okText, final ImageView closeImage,
            final NumberPicker amPicker, final NumberPicker hourPicker, final NumberPicker minutePicker) {
        this.root = root;
        this.okText = okText;
        this.closeImage = closeImage;
        this.amPicker = amPicker;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
    }

    public static TimePickerDialogBinding inflate(final LayoutInflater layoutInflater) {
        // The root is inflated detached. n records each id before its lookup, starting with btnOk,
        // so the exception names the first view not found.
        final View inflate = layoutInflater.inflate(R.layout.dilaog_timepicker, null, false);
        int n = R.id.btnOk;
        final TextView okText = ViewBindings.findChildViewById(inflate, R.id.btnOk);
        if (okText != null) {
            n = R.id.imgClose;
            final ImageView closeImage = ViewBindings.findChildViewById(inflate, R.id.imgClose);
            if (closeImage != null) {
                n = R.id.lineBottom;
                // This is a presence check only: the found view is discarded, but a layout without
                // lineBottom still fails here with its id in the message.
                if (ViewBindings.findChildViewById(inflate, R.id.lineBottom) != null) {
                    n = R.id.pickerAm;
                    final NumberPicker amPicker = ViewBindings.findChildViewById(inflate, R.id.pickerAm);
                    if (amPicker != null) {
                        n = R.id.pickerHours;
                        final NumberPicker hourPicker = ViewBindings.findChildViewById(inflate, R.id.pickerHours);
                        if (hourPicker != null) {
                            n = R.id.pickerMinute;
                            final NumberPicker minutePicker = ViewBindings.findChildViewById(inflate, R.id.pickerMinute);
                            if (minutePicker != null) {
                                n = R.id.txtTitle;
                                // txtTitle gets the same presence check and is the last
                                // requirement before the root is cast to LinearLayout and the
                                // binding is built.
                                if (ViewBindings.findChildViewById(inflate, R.id.txtTitle) != null) {
                                    return new TimePickerDialogBinding((LinearLayout) inflate, okText, closeImage, amPicker, hourPicker, minutePicker);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the seven checks fails, with n holding the id of the failing check.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }
}
