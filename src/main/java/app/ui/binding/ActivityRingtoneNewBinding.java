/*
 * Finds the picker's four required child views by id and wraps them with the root. inflate builds
 * the layout without a parent and hands it to bind. bind looks the views up in a fixed order,
 * stops at the first one that is missing and throws with that view's resource name.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of the ringtone picker (activity_ringtone_new): the sound-group chips and the confirm
 * button. The list page goes into frameContainer.
 */
public final class ActivityRingtoneNewBinding {
    public final Button btnDone;
    public final ChipGroup chipGroup;
    public final Chip chipRelax;
    public final Chip chipSystemDefault;
    public final LinearLayout root;

    public ActivityRingtoneNewBinding(final LinearLayout root, final Button btnDone, final ChipGroup chipGroup, final Chip chipRelax, final Chip chipSystemDefault) {
        this.root = root;
        this.btnDone = btnDone;
        this.chipGroup = chipGroup;
        this.chipRelax = chipRelax;
        this.chipSystemDefault = chipSystemDefault;
    }

    public static ActivityRingtoneNewBinding inflate(final LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_ attributes are not applied here.
        return bind(layoutInflater.inflate(R.layout.activity_ringtone_new, null, false));
    }

    public static ActivityRingtoneNewBinding bind(final View view) {
        // n is set to each id before its lookup, so at the throw it names the first missing view:
        // with btnDone found and chipGroup absent, n is left as R.id.chipGroup.
        int n = R.id.btnDone;
        final Button btnDone = ViewBindings.findChildViewById(view, R.id.btnDone);
        if (btnDone != null) {
            n = R.id.chipGroup;
            final ChipGroup chipGroup = ViewBindings.findChildViewById(view, R.id.chipGroup);
            if (chipGroup != null) {
                n = R.id.chipRelax;
                final Chip chipRelax = ViewBindings.findChildViewById(view, R.id.chipRelax);
                if (chipRelax != null) {
                    n = R.id.chipSystemDefault;
                    final Chip chipSystemDefault = ViewBindings.findChildViewById(view, R.id.chipSystemDefault);
                    if (chipSystemDefault != null) {
                        // Casts the given view to LinearLayout; any other root type throws
                        // ClassCastException.
                        return new ActivityRingtoneNewBinding((LinearLayout) view, btnDone, chipGroup, chipRelax, chipSystemDefault);
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
