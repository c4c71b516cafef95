/*
 * Wraps the views of activity_wallpaper in typed fields and exposes the included preview as its
 * own PreviewBinding. inflate creates the layout without a parent and hands it to bind. bind looks
 * up banner_ad_container, imgBack, preview, recyecleView and relPreview in that order. It throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of activity_wallpaper: the wallpaper grid and the preview shown over it.
 */
public final class ActivityWallpaperBinding {
    public final RelativeLayout root;
    public final ImageView imgBack;
    public final PreviewBinding preview;
    public final RecyclerView recyclerView;
    public final RelativeLayout relPreview;

    /**
     * bannerAdContainer is not stored; bind looks it up only so that a layout without
     * banner_ad_container fails to bind.
     */
    public ActivityWallpaperBinding(final RelativeLayout root, final View bannerAdContainer, final ImageView imgBack,
            final PreviewBinding preview, final RecyclerView recyclerView, final RelativeLayout relPreview) {
        this.root = root;
        this.imgBack = imgBack;
        this.preview = preview;
        this.recyclerView = recyclerView;
        this.relPreview = relPreview;
    }

    public static ActivityWallpaperBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_wallpaper, null, false));
    }

    public static ActivityWallpaperBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.banner_ad_container;
        final View bannerAdContainer = ViewBindings.findChildViewById(view, R.id.banner_ad_container);
        if (bannerAdContainer != null) {
            n = R.id.imgBack;
            final ImageView imgBack = ViewBindings.findChildViewById(view, R.id.imgBack);
            if (imgBack != null) {
                n = R.id.preview;
                // The preview view is found first and then wrapped by PreviewBinding.bind; the
                // field keeps that nested binding rather than the view itself.
                final View preview = ViewBindings.findChildViewById(view, R.id.preview);
                if (preview != null) {
                    final PreviewBinding previewBinding = PreviewBinding.bind(preview);
                    // The recyclerView field is filled from the ID recyecleView, so the field name
                    // and the layout ID differ.
                    n = R.id.recyecleView;
                    final RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyecleView);
                    if (recyclerView != null) {
                        n = R.id.relPreview;
                        final RelativeLayout relPreview = ViewBindings.findChildViewById(view, R.id.relPreview);
                        if (relPreview != null) {
                            // The cast requires the layout's root to be a RelativeLayout.
                            return new ActivityWallpaperBinding((RelativeLayout) view, bannerAdContainer, imgBack, previewBinding, recyclerView, relPreview);
                        }
                    }
                }
            }
        }
        // Example: if relPreview is the only view missing, every earlier lookup succeeds and n is
        // R.id.relPreview.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
