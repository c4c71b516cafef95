/*
 * Collects the views of one timer row from item_timer_new under a RelativeLayout root. These are a
 * delete icon, a label, the remaining time, play/pause and reset icons, and two LinearLayout
 * containers. inflate creates the row detached, adds it to the parent if asked, and then calls
 * bind. bind checks seven IDs in order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. It builds the binding only when all seven are present.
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
 * Views of one timer row (item_timer_new). itemLayout is the row's clickable part (relMain).
 */
public final class ItemTimerBinding {
    public final RelativeLayout root;
    public final ImageView imgDelete;
    public final LinearLayout itemLayout;
    public final TextView timerLabel;
    public final ImageView timerPlayPause;
    public final ImageView timerReset;
    public final TextView timerTime;

    /**
     * Parameters follow the order in which bind passes them. The third is the lineRight container,
     * and the fourth, relMain, becomes itemLayout.
     */
    public ItemTimerBinding(final RelativeLayout root, final ImageView imgDelete, final LinearLayout lineRight, final LinearLayout itemLayout,
            final TextView timerLabel, final ImageView timerPlayPause, final ImageView timerReset, final TextView timerTime) {
        this.root = root;
        this.imgDelete = imgDelete;
        this.itemLayout = itemLayout;
        this.timerLabel = timerLabel;
        this.timerPlayPause = timerPlayPause;
        this.timerReset = timerReset;
        this.timerTime = timerTime;
    }

    public static ItemTimerBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.item_timer_new, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemTimerBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.imgDelete;
        final ImageView imgDelete = ViewBindings.findChildViewById(view, R.id.imgDelete);
        if (imgDelete != null) {
            n = R.id.lineRight;
            final LinearLayout lineRight = ViewBindings.findChildViewById(view, R.id.lineRight);
            if (lineRight != null) {
                n = R.id.relMain;
                // relMain is looked up as a LinearLayout. The generic lookup result is cast to the
                // expected type at this assignment, so a view of another class under this ID fails
                // with ClassCastException.
                final LinearLayout relMain = ViewBindings.findChildViewById(view, R.id.relMain);
                if (relMain != null) {
                    n = R.id.timer_label;
                    final TextView timerLabel = ViewBindings.findChildViewById(view, R.id.timer_label);
                    if (timerLabel != null) {
                        n = R.id.timer_play_pause;
                        final ImageView timerPlayPause = ViewBindings.findChildViewById(view, R.id.timer_play_pause);
                        if (timerPlayPause != null) {
                            n = R.id.timer_reset;
                            final ImageView timerReset = ViewBindings.findChildViewById(view, R.id.timer_reset);
                            if (timerReset != null) {
                                n = R.id.timer_time;
                                final TextView timerTime = ViewBindings.findChildViewById(view, R.id.timer_time);
                                if (timerTime != null) {
                                    // Arguments are ordered to match the constructor, with relMain
                                    // in the itemLayout slot. The root cast requires
                                    // item_timer_new's root to be a RelativeLayout.
                                    return new ItemTimerBinding((RelativeLayout) view, imgDelete, lineRight, relMain, timerLabel, timerPlayPause, timerReset, timerTime);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check leads here; n then holds the ID of the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
