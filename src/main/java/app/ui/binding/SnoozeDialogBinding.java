/*
 * Inflates the dialog_snooze layout and exposes its close image, title text, radio group and six
 * radio buttons. inflate checks each child in a fixed order: imgClose, radio1, radio10, radio15,
 * radio3, radio30, radio5, radioGroup, then txtTitle. It stops at the first absent one and throws
 * an exception named after its id. The radio buttons are stored individually as well as through
 * their group, so each option can be reached directly.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Each radioN id maps to the field snoozeNRadio; for example, radio15 maps to snooze15Radio. The
 * field order here differs from both the constructor order and the lookup order.
 */
public final class SnoozeDialogBinding {
    public final ImageView closeImage;
    public final RadioButton snooze10Radio;
    public final RadioButton snooze30Radio;
    public final RadioButton snooze3Radio;
    public final RadioButton snooze5Radio;
    public final RadioButton snooze1Radio;
    public final RadioButton snooze15Radio;
    public final RadioGroup radioGroup;
    public final LinearLayout root;
    public final TextView titleText;

    /**
     * closeImage comes before root in this signature. The six RadioButton parameters share a type,
     * so a misordered call compiles but binds the wrong buttons.
     */
    public SnoozeDialogBinding(final ImageView closeImage, final LinearLayout root, final RadioButton snooze1Radio,
            final RadioButton snooze10Radio, final RadioButton snooze15Radio, final RadioButton snooze3Radio,
            final RadioButton snooze30Radio, final RadioButton snooze5Radio, final RadioGroup radioGroup,
            final TextView titleText) {
        this.root = root;
        this.closeImage = closeImage;
        this.snooze1Radio = snooze1Radio;
        this.snooze10Radio = snooze10Radio;
        this.snooze15Radio = snooze15Radio;
        this.snooze3Radio = snooze3Radio;
        this.snooze30Radio = snooze30Radio;
        this.snooze5Radio = snooze5Radio;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
    }

    public static SnoozeDialogBinding inflate(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.dialog_snooze, null, false);
        // n is reset before each lookup, so it names the view being searched. If radio3 were
        // missing, the chain would exit with n equal to R.id.radio3 and the message would name
        // that entry.
        int n = R.id.imgClose;
        final ImageView closeImage = ViewBindings.findChildViewById(inflate, R.id.imgClose);
        if (closeImage != null) {
            n = R.id.radio1;
            final RadioButton snooze1Radio = ViewBindings.findChildViewById(inflate, R.id.radio1);
            if (snooze1Radio != null) {
                n = R.id.radio10;
                final RadioButton snooze10Radio = ViewBindings.findChildViewById(inflate, R.id.radio10);
                if (snooze10Radio != null) {
                    n = R.id.radio15;
                    final RadioButton snooze15Radio = ViewBindings.findChildViewById(inflate, R.id.radio15);
                    if (snooze15Radio != null) {
                        n = R.id.radio3;
                        final RadioButton snooze3Radio = ViewBindings.findChildViewById(inflate, R.id.radio3);
                        if (snooze3Radio != null) {
                            n = R.id.radio30;
                            final RadioButton snooze30Radio = ViewBindings.findChildViewById(inflate, R.id.radio30);
                            if (snooze30Radio != null) {
                                n = R.id.radio5;
                                final RadioButton snooze5Radio = ViewBindings.findChildViewById(inflate, R.id.radio5);
                                if (snooze5Radio != null) {
                                    n = R.id.radioGroup;
                                    final RadioGroup radioGroup = ViewBindings.findChildViewById(inflate, R.id.radioGroup);
                                    if (radioGroup != null) {
                                        n = R.id.txtTitle;
                                        final TextView titleText = ViewBindings.findChildViewById(inflate, R.id.txtTitle);
                                        if (titleText != null) {
                                            // The root must be a LinearLayout for this cast to
                                            // succeed.
                                            return new SnoozeDialogBinding(closeImage, (LinearLayout) inflate, snooze1Radio, snooze10Radio, snooze15Radio, snooze3Radio, snooze30Radio, snooze5Radio, radioGroup, titleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after some lookup returned null; the resource name of n is appended to the
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }
}
