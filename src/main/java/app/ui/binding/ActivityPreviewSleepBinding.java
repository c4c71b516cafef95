/*
 * Wraps the seven child views of activity_preview_sleep in typed fields. inflate creates the
 * layout without a parent and passes it straight to bind. bind looks the views up one by one, from
 * txtDate to imgClose. The first failed lookup stops the chain and becomes a NullPointerException,
 * so a returned binding never has a null field.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** Binding of activity_preview_sleep, the screen shown while the bedtime sound plays. */
public final class ActivityPreviewSleepBinding {
    public final LinearLayout root;
    public final TextView txtDate;
    public final TextView txtTime;
    public final TextView txtAm;
    public final TextView txtSoundTitle;
    public final TextView txtTimer;
    public final ImageView imgPlay;
    public final TextView imgClose;

    /**
     * Stores the references as given with no checks; only bind guarantees they are non-null.
     */
    public ActivityPreviewSleepBinding(final LinearLayout root, final TextView txtDate, final TextView txtTime, final TextView txtAm,
            final TextView txtSoundTitle, final TextView txtTimer, final ImageView imgPlay, final TextView imgClose) {
        this.root = root;
        this.txtDate = txtDate;
        this.txtTime = txtTime;
        this.txtAm = txtAm;
        this.txtSoundTitle = txtSoundTitle;
        this.txtTimer = txtTimer;
        this.imgPlay = imgPlay;
        this.imgClose = imgClose;
    }

    public static ActivityPreviewSleepBinding inflate(final LayoutInflater layoutInflater) {
        // The root is inflated with no parent, so its layout_ attributes have no container to
        // apply to, and it is not attached anywhere.
        return bind(layoutInflater.inflate(R.layout.activity_preview_sleep, null, false));
    }

    public static ActivityPreviewSleepBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.txtDate;
        final TextView txtDate = ViewBindings.findChildViewById(view, n);
        if (txtDate != null) {
            n = R.id.txtTime;
            final TextView txtTime = ViewBindings.findChildViewById(view, n);
            if (txtTime != null) {
                n = R.id.txtAm;
                final TextView txtAm = ViewBindings.findChildViewById(view, n);
                if (txtAm != null) {
                    n = R.id.txtSoundTitle;
                    final TextView txtSoundTitle = ViewBindings.findChildViewById(view, n);
                    if (txtSoundTitle != null) {
                        n = R.id.txtTimer;
                        final TextView txtTimer = ViewBindings.findChildViewById(view, n);
                        if (txtTimer != null) {
                            n = R.id.imgPlay;
                            final ImageView imgPlay = ViewBindings.findChildViewById(view, n);
                            if (imgPlay != null) {
                                n = R.id.imgClose;
                                // imgClose is held as a TextView, so the view with this ID must be
                                // a TextView or a subclass, or the assignment throws
                                // ClassCastException.
                                final TextView imgClose = ViewBindings.findChildViewById(view, n);
                                if (imgClose != null) {
                                    // The root of activity_preview_sleep must be a LinearLayout,
                                    // or this cast throws ClassCastException.
                                    return new ActivityPreviewSleepBinding((LinearLayout) view, txtDate, txtTime, txtAm,
                                            txtSoundTitle, txtTimer, imgPlay, imgClose);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if txtTimer is missing, the lookups stop there with n equal to R.id.txtTimer,
        // and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
