/*
 * Wraps one wallpaper cell's photo and selection mark with its CardView root. inflate builds the
 * cell against parent and adds it only when attachToParent is set. bind looks up both images and
 * throws with the name of the first one missing.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

/**
 * Views of one wallpaper cell (item_wallpaper).
 */
public final class ItemWallpaperBinding {
    public final CardView root;
    public final ImageView imgPhoto;
    public final ImageView imgSelect;

    public ItemWallpaperBinding(final CardView root, final ImageView imgPhoto, final ImageView imgSelect) {
        this.root = root;
        this.imgPhoto = imgPhoto;
        this.imgSelect = imgSelect;
    }

    public static ItemWallpaperBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attachToParent false so the cell is not added twice; addView below does
        // that, and it needs a non-null parent.
        final View inflate = layoutInflater.inflate(R.layout.item_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemWallpaperBinding bind(final View view) {
        int n = R.id.imgPhoto;
        final ImageView imgPhoto = ViewBindings.findChildViewById(view, R.id.imgPhoto);
        if (imgPhoto != null) {
            n = R.id.imgSelect;
            final ImageView imgSelect = ViewBindings.findChildViewById(view, R.id.imgSelect);
            if (imgSelect != null) {
                // The cast requires the layout's root to be a CardView.
                return new ItemWallpaperBinding((CardView) view, imgPhoto, imgSelect);
            }
        }
        // n holds the id last looked up, for example R.id.imgSelect when only imgPhoto was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
