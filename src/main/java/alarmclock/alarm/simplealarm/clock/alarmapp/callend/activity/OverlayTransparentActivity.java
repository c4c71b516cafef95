package alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.listeners.ReminderClickListener;

/**
 * A see-through hint over the system overlay setting, telling which switch to turn on. A tap
 * anywhere closes it.
 */
public final class OverlayTransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay_transparent);
        findViewById(R.id.overlayHint).setOnClickListener(new ReminderClickListener(this, 4));
    }

    // Entry point called by the shared click listener
    public static void closeOnTap(OverlayTransparentActivity activity, View view) {
        activity.finish();
    }
}
