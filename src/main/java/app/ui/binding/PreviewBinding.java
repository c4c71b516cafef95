/*
 * Gives typed access to every view of layout_wallpaper_preview. These are a background image, a
 * close icon, snooze and dismiss containers, and the texts for time, AM/PM, date, title, snooze,
 * dismiss and apply. inflate creates the tree detached, adds it to parent when attachToParent is
 * true, and passes it to bind. bind looks up eleven child IDs one after another, each lookup
 * nested inside the success of the one before. One missing view therefore ends the chain and
 * produces a NullPointerException that names it.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * The ringing-screen preview that ActivityWallpaper shows over a picked wallpaper
 * (layout_wallpaper_preview, included as "preview").
 */
public final class PreviewBinding {
    /**
     * root is the view passed to bind itself, not one of its children.
     */
    public final RelativeLayout root;
    public final ImageView imgBg;
    public final ImageView imgClose;
    /**
     * imgDismas and imgSnooze hold LinearLayout containers. They accept child views and layout
     * calls, but not ImageView methods such as setImageResource.
     */
    public final LinearLayout imgDismas;
    public final LinearLayout imgSnooze;
    public final TextView txtAm;
    public final TextView txtApply;
    public final TextView txtDate;
    public final TextView txtSnooze;
    public final TextView txtTime;
    public final TextView txtTitle;

    /**
     * Takes twelve views in the order bind finds them; the txtSnooz argument is stored in the
     * txtSnooze field.
     */
    public PreviewBinding(final RelativeLayout root, final ImageView imgBg, final ImageView imgClose, final LinearLayout imgDismas,
            final LinearLayout imgSnooze, final TextView txtAm, final TextView txtApply, final TextView txtDate,
            final TextView txtDismiss, final TextView txtSnooz, final TextView txtTime, final TextView txtTitle) {
        this.root = root;
        this.imgBg = imgBg;
        this.imgClose = imgClose;
        this.imgDismas = imgDismas;
        this.imgSnooze = imgSnooze;
        this.txtAm = txtAm;
        this.txtApply = txtApply;
        this.txtDate = txtDate;
        this.txtSnooze = txtSnooz;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    /**
     * Inflation is done detached so that bind receives the inflated root, not parent. If
     * attachToParent is true and parent is null, addView throws.
     */
    public static PreviewBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.layout_wallpaper_preview, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static PreviewBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.imgBg;
        // Each view found gates the next lookup, so once one is missing the later views are never
        // searched. For example, if txtDate is missing, txtDismiss through txtTitle are never
        // looked up and n is txtDate.
        final ImageView imgBg = ViewBindings.findChildViewById(view, R.id.imgBg);
        if (imgBg != null) {
            n = R.id.imgClose;
            final ImageView imgClose = ViewBindings.findChildViewById(view, R.id.imgClose);
            if (imgClose != null) {
                n = R.id.imgDismas;
                final LinearLayout imgDismas = ViewBindings.findChildViewById(view, R.id.imgDismas);
                if (imgDismas != null) {
                    n = R.id.imgSnooze;
                    final LinearLayout imgSnooze = ViewBindings.findChildViewById(view, R.id.imgSnooze);
                    if (imgSnooze != null) {
                        n = R.id.txtAm;
                        final TextView txtAm = ViewBindings.findChildViewById(view, R.id.txtAm);
                        if (txtAm != null) {
                            n = R.id.txtApply;
                            final TextView txtApply = ViewBindings.findChildViewById(view, R.id.txtApply);
                            if (txtApply != null) {
                                n = R.id.txtDate;
                                final TextView txtDate = ViewBindings.findChildViewById(view, R.id.txtDate);
                                if (txtDate != null) {
                                    n = R.id.txtDismiss;
                                    final TextView txtDismiss = ViewBindings.findChildViewById(view, R.id.txtDismiss);
                                    if (txtDismiss != null) {
                                        n = R.id.txtSnooz;
                                        final TextView txtSnooz = ViewBindings.findChildViewById(view, R.id.txtSnooz);
                                        if (txtSnooz != null) {
                                            n = R.id.txtTime;
                                            final TextView txtTime = ViewBindings.findChildViewById(view, R.id.txtTime);
                                            if (txtTime != null) {
                                                n = R.id.txtTitle;
                                                final TextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
                                                // txtTitle is the last lookup; only here are all
                                                // eleven children known to be present.
                                                if (txtTitle != null) {
                                                    // The cast requires the layout's root to be a RelativeLayout.
                                                    return new PreviewBinding((RelativeLayout) view, imgBg, imgClose, imgDismas, imgSnooze, txtAm, txtApply, txtDate, txtDismiss, txtSnooz, txtTime, txtTitle);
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
        // n names the first missing ID. getResourceName formats it as package:type/name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
