/*
 * Wraps the fragment_ringtone layout. inflate creates the view tree, adds it to the parent if
 * asked, and passes it to bind. bind requires a single RecyclerView child and returns it together
 * with the FrameLayout root.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the ringtone list page (fragment_ringtone).
 */
public final class FragmentRingtoneBinding {
    public final RecyclerView recyecleView;
    public final FrameLayout root;

    public FragmentRingtoneBinding(final FrameLayout root, final RecyclerView recyecleView) {
        this.root = root;
        this.recyecleView = recyecleView;
    }

    /**
     * The layout is inflated detached so the returned view is its own root. Adding it afterwards
     * gives the same result as attaching it during inflation.
     */
    public static FragmentRingtoneBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_ringtone, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentRingtoneBinding bind(final View view) {
        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyecleView);
        if (recyclerView != null) {
            // The cast requires the layout's root to be a FrameLayout.
            return new FragmentRingtoneBinding((FrameLayout) view, recyclerView);
        }
        // With only one required view the missing ID is already known, so no variable is needed to
        // track it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyecleView)));
    }
}
