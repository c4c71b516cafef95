/*
 * Inflates activity_main_new with no parent and keeps twenty of its views as typed fields.
 * `inflate` looks up every id first, so a layout lacking any of them fails at once with an
 * exception naming that id. The constructor then casts the found views by position. That makes the
 * order of `ids` and the order of the field assignments one contract.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of activity_main_new: the pager with the five pages, the top bar and the bottom tabs.
 */
public final class ActivityMainNewBinding {
    public final LinearLayout root;
    public final ViewPager2 viewpager;
    public final View devider;
    public final TextView txtTitle;
    public final ImageView imgAdd;
    public final ImageView imgSetting;
    public final TextView txtAlarm;
    public final TextView txtClock;
    public final TextView txtStopWatch;
    public final TextView txtBedTime;
    public final TextView txtReminder;
    public final ImageView imgAlarm;
    public final ImageView imgClock;
    public final ImageView imgStopWatch;
    public final ImageView imgBedTime;
    public final ImageView imgReminder;
    public final LinearLayout lineAlarm;
    public final LinearLayout lineClock;
    public final LinearLayout lineStopwatch;
    public final LinearLayout lineBedTime;
    public final LinearLayout lineReminder;

    /**
     * views[i] must hold the view for ids[i]; reordering either list breaks the casts with
     * ClassCastException.
     */
    private ActivityMainNewBinding(LinearLayout root, View[] views) {
        this.root = root;
        this.viewpager = (ViewPager2) views[0];
        this.devider = views[1];
        this.txtTitle = (TextView) views[2];
        this.imgAdd = (ImageView) views[3];
        this.imgSetting = (ImageView) views[4];
        this.txtAlarm = (TextView) views[5];
        this.txtClock = (TextView) views[6];
        this.txtStopWatch = (TextView) views[7];
        this.txtBedTime = (TextView) views[8];
        this.txtReminder = (TextView) views[9];
        this.imgAlarm = (ImageView) views[10];
        this.imgClock = (ImageView) views[11];
        this.imgStopWatch = (ImageView) views[12];
        this.imgBedTime = (ImageView) views[13];
        this.imgReminder = (ImageView) views[14];
        this.lineAlarm = (LinearLayout) views[15];
        this.lineClock = (LinearLayout) views[16];
        this.lineStopwatch = (LinearLayout) views[17];
        this.lineBedTime = (LinearLayout) views[18];
        this.lineReminder = (LinearLayout) views[19];
    }

    /**
     * Returns the same inflated root that the field holds.
     */
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityMainNewBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root gets no parent layout params; the caller
        // attaches it through setContentView.
        View root = inflater.inflate(R.layout.activity_main_new, null, false);
        int[] ids = {R.id.viewpager, R.id.devider, R.id.txtTitle, R.id.imgAdd, R.id.imgSetting, R.id.txtAlarm, R.id.txtClock, R.id.txtStopWatch, R.id.txtBedTime, R.id.txtReminder, R.id.imgAlarm, R.id.imgClock, R.id.imgStopWatch, R.id.imgBedTime, R.id.imgReminder, R.id.lineAlarm, R.id.lineClock, R.id.lineStopwatch, R.id.lineBedTime, R.id.lineReminder};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the views under root for the id; null means the layout has no such view.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full form, for example package:id/viewpager.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The layout's top element must be a LinearLayout, or this cast throws.
        return new ActivityMainNewBinding((LinearLayout) root, views);
    }
}
