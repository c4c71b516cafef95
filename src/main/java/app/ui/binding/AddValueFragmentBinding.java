/*
 * Inflates the fragment_add_value layout and holds direct references to its twelve views: the root
 * LinearLayout, a text input, three images, three row containers and four text views. The static
 * inflate method inflates the layout without a parent and looks up each required child by id in a
 * fixed order. It builds the binding only once every lookup has returned a view. If any child is
 * absent it throws instead, naming the first id that was not found, so a binding produced by
 * inflate never has a null field.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are public and final and are set once by the constructor; the binding does no work
 * after that, so callers read and wire the views themselves.
 */
public final class AddValueFragmentBinding {
    public final TextView cancelText;
    public final LinearLayout pickTimeLine;
    public final RelativeLayout ringtoneLine;
    public final RelativeLayout vibrationLine;
    public final TextView ringtoneText;
    public final TextView timeText;
    public final TextView okText;
    public final ImageView closeImage;
    public final ImageView vibrationImage;
    public final ImageView soundImage;
    public final TextInputEditText editText;
    public final LinearLayout root;

    /**
     * The parameter order (root, input, images, rows, texts) differs from the field declaration
     * order, and inflate passes its locals in this parameter order. Several parameters share a
     * type, so a swapped argument would still compile but would bind the wrong view.
     */
    public AddValueFragmentBinding(final LinearLayout root, final TextInputEditText editText, final ImageView closeImage,
            final ImageView soundImage, final ImageView vibrationImage, final LinearLayout pickTimeLine,
            final RelativeLayout ringtoneLine, final RelativeLayout vibrationLine, final TextView cancelText,
            final TextView okText, final TextView ringtoneText, final TextView timeText) {
        this.root = root;
        this.editText = editText;
        this.closeImage = closeImage;
        this.soundImage = soundImage;
        this.vibrationImage = vibrationImage;
        this.pickTimeLine = pickTimeLine;
        this.ringtoneLine = ringtoneLine;
        this.vibrationLine = vibrationLine;
        this.cancelText = cancelText;
        this.okText = okText;
        this.ringtoneText = ringtoneText;
        this.timeText = timeText;
    }

    public static AddValueFragmentBinding inflate(final LayoutInflater layoutInflater) {
        // Passing a null parent with attachToRoot false returns the layout's own root unattached,
        // and whoever shows it has to attach it.
        final View inflate = layoutInflater.inflate(R.layout.fragment_add_value, null, false);
        // n always holds the id of the lookup in progress, because each step overwrites it before
        // searching. When the chain falls through, n is therefore the first id that came back
        // null: if edit_text is found but imgClose is not, n is R.id.imgClose when control reaches
        // the throw.
        int n = R.id.edit_text;
        final TextInputEditText editText = ViewBindings.findChildViewById(inflate, R.id.edit_text);
        if (editText != null) {
            n = R.id.imgClose;
            final ImageView closeImage = ViewBindings.findChildViewById(inflate, R.id.imgClose);
            if (closeImage != null) {
                n = R.id.imgSound;
                final ImageView soundImage = ViewBindings.findChildViewById(inflate, R.id.imgSound);
                if (soundImage != null) {
                    n = R.id.imgVibration;
                    final ImageView vibrationImage = ViewBindings.findChildViewById(inflate, R.id.imgVibration);
                    if (vibrationImage != null) {
                        n = R.id.linePickTime;
                        final LinearLayout pickTimeLine = ViewBindings.findChildViewById(inflate, R.id.linePickTime);
                        if (pickTimeLine != null) {
                            n = R.id.lineRingtone;
                            final RelativeLayout ringtoneLine = ViewBindings.findChildViewById(inflate, R.id.lineRingtone);
                            if (ringtoneLine != null) {
                                n = R.id.lineVibration;
                                final RelativeLayout vibrationLine = ViewBindings.findChildViewById(inflate, R.id.lineVibration);
                                if (vibrationLine != null) {
                                    n = R.id.txtCancel;
                                    final TextView cancelText = ViewBindings.findChildViewById(inflate, R.id.txtCancel);
                                    if (cancelText != null) {
                                        n = R.id.txtOk;
                                        final TextView okText = ViewBindings.findChildViewById(inflate, R.id.txtOk);
                                        if (okText != null) {
                                            n = R.id.txtRingtone;
                                            final TextView ringtoneText = ViewBindings.findChildViewById(inflate, R.id.txtRingtone);
                                            if (ringtoneText != null) {
                                                n = R.id.txtTime;
                                                final TextView timeText = ViewBindings.findChildViewById(inflate, R.id.txtTime);
                                                if (timeText != null) {
                                                    // The root is cast to LinearLayout, so the layout's
                                                    // top-level element must be one; otherwise this
                                                    // throws ClassCastException rather than the
                                                    // missing-view error.
                                                    return new AddValueFragmentBinding((LinearLayout) inflate, editText, closeImage, soundImage, vibrationImage, pickTimeLine, ringtoneLine, vibrationLine, cancelText, okText, ringtoneText, timeText);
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
        // This is reached only when a lookup returned null. getResourceName turns the numeric id
        // into its package:type/entry name, so the message ends with something like id/imgClose.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }
}
