/*
 * Dispatches one click handler to one of nine actions, chosen by the mode fixed at construction.
 * Each action casts the stored target to the screen or dialog that its mode expects. Modes 0 to 7
 * each expect a specific type, and any other mode treats the target as a stopwatch fragment. A
 * mismatched mode and target therefore fails with ClassCastException when the view is clicked, not
 * when the listener is built. The actions open another screen, close the current one, change a
 * visible view, or pass the clicked view to a static handler on the owning class.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySelectTimeZone;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityWallpaper;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.AfterCallActivity;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MessagesCallEndFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.lang.Activitylanguage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.alarm.fragment.StopwatchFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener3 implements View.OnClickListener {

    public final int mode;
    /**
     * Typed as OnCreateContextMenuListener only because activities, fragments and dialogs all
     * implement it. This class uses it only as a cast source and never as a context-menu listener.
     */
    public final View.OnCreateContextMenuListener target;

    public ActionClickListener3(View.OnCreateContextMenuListener target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        View.OnCreateContextMenuListener owner = target;
        // Mode is final, so a given listener instance always takes the same branch on every click.
        switch (this.mode) {
            case 0: {
                ActivityAddAlarm activityAddAlarm = (ActivityAddAlarm) owner;
                int defaultMode = ActivityAddAlarm.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activityAddAlarm, "this$0");
                // The alarm's current sound title and URI go to the picker so it can show the
                // present choice. The result is delivered to whatever callback the add-alarm
                // screen registered with ringtoneLauncher, not to this listener.
                Intent pickerIntent = new Intent(activityAddAlarm, ActivityRingtoneNew.class).putExtra("alarm", "alarm").putExtra("title", activityAddAlarm.getAlarm().getSoundTitle()).putExtra("path", activityAddAlarm.getAlarm().getSoundUri());
                activityAddAlarm.ringtoneLauncher.launch(pickerIntent);
                break;
            }
            case 1: {
                ActivitySelectTimeZone activitySelectTimeZone = (ActivitySelectTimeZone) owner;
                int defaultMode = ActivitySelectTimeZone.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activitySelectTimeZone, "this$0");
                activitySelectTimeZone.finish();
                break;
            }
            case 2: {
                ActivitySettingNew activitySettingNew = (ActivitySettingNew) owner;
                int defaultValue = ActivitySettingNew.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activitySettingNew, "this$0");
                // Request code 5 lets the settings screen tell this language screen's result apart
                // in its own result handling.
                activitySettingNew.startActivityForResult(new Intent(activitySettingNew, Activitylanguage.class), 5);
                break;
            }
            case 3: {
                ActivityWallpaper activityWallpaper = (ActivityWallpaper) owner;
                int defaultWallpaperIndex = ActivityWallpaper.DEFAULT_WALLPAPER_INDEX;
                Intrinsics.checkNotNullParameter(activityWallpaper, "this$0");
                View relativeLayout = activityWallpaper.getBinding().relPreview;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.relPreview");
                // GONE, rather than INVISIBLE, also removes the preview from layout, so it no
                // longer takes up space.
                relativeLayout.setVisibility(View.GONE);
                break;
            }
            case 4: {
                MainActivityNew mainActivityNew = (MainActivityNew) owner;
                int defaultMode = MainActivityNew.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainActivityNew, "this$0");
                // Jumps straight to pager page index 2; passing false skips the scroll animation.
                mainActivityNew.getBinding().viewpager.setCurrentItem(2, false);
                break;
            }
            case 5: {
                Dialog dialog = (Dialog) owner;
                int defaultMode = MainActivityNew.DEFAULT_MODE;
                // In this mode the target is the dialog itself, not an activity, so the caller
                // must pass the dialog that should close.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
            case 6: {
                // Passes the clicked view along so the activity's static handler can branch on
                // which view was pressed.
                AfterCallActivity.onViewClick((AfterCallActivity) owner, view);
                break;
            }
            case 7: {
                MessagesCallEndFragment.onViewClick((MessagesCallEndFragment) owner, view);
                break;
            }
            // Every mode outside 0 to 7 lands here, so the target must be a StopwatchFragment.
            default: {
                StopwatchFragment stopwatchFragment = (StopwatchFragment) owner;
                int defaultMode = StopwatchFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(stopwatchFragment, "this$0");
                stopwatchFragment.resetStopwatch();
                break;
            }
        }
    }
}
