/*
 * Routes a click to one of nine actions chosen by kind, each casting target to the screen or
 * fragment it works on. The actions open the ringtone picker for a reminder or a timer, open the
 * wallpaper screen from settings, apply the previewed wallpaper, or pass the click to a static
 * handler on a permission screen or a call-end fragment. kind and target are fixed at
 * construction, so an instance always performs the same action.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityWallpaper;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.PermissionScreen;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.OverLayPermissionScreen;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MessagesCallEndFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MoreFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.ReminderFragment;

import android.content.Intent;
import android.view.View;

import alarm.util.PrefsHelper;
import app.alarm.fragment.TimerFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener4 implements View.OnClickListener {

    // Selects which action this listener performs.
    public final int kind;
    /**
     * Must be an instance of the type that the chosen kind casts to, or onClick throws
     * ClassCastException; the branches that call checkNotNullParameter also throw on null.
     */
    public final Object target;

    public ActionClickListener4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind outside 0 to 7, negative values included, falls to the default timer branch, so
        // a bad kind surfaces as a ClassCastException there.
        switch (this.kind) {
            case 0:
                ActivityAddReminder reminder = (ActivityAddReminder) this.target;
                int requestCode = ActivityAddReminder.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(reminder, "this$0");
                // Passes the reminder's current sound title and URI under the title and path
                // extras; the reminder extra marks the caller, and the result goes to whatever
                // callback ringtoneLauncher was registered with.
                Intent intent = new Intent(reminder, ActivityRingtoneNew.class).putExtra("reminder", "reminder").putExtra("title", reminder.getReminder().getSoundTitle()).putExtra("path", reminder.getReminder().getSoundUri());
                reminder.ringtoneLauncher.launch(intent);
                break;
            case 1:
                int defaultValue = ActivitySettingNew.DEFAULT_VALUE;
                ActivitySettingNew settings = (ActivitySettingNew) this.target;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                settings.startActivity(new Intent(settings, ActivityWallpaper.class));
                break;
            case 2:
                ActivityWallpaper activityWallpaper = (ActivityWallpaper) this.target;
                int wallpaperIndex = ActivityWallpaper.DEFAULT_WALLPAPER_INDEX;
                Intrinsics.checkNotNullParameter(activityWallpaper, "this$0");
                View relPreview = activityWallpaper.getBinding().relPreview;
                Intrinsics.checkNotNullExpressionValue(relPreview, "binding.relPreview");
                relPreview.setVisibility(View.GONE);
                // Saves the selection under WALLPAPER, and then the adapter reads that same
                // preference back, so its selectedPosition always matches what was stored rather
                // than a separate copy.
                PrefsHelper.setIntPref(activityWallpaper, "WALLPAPER", activityWallpaper.selectedWallpaper);
                WallpaperAdapter wallpaperAdapter = activityWallpaper.adapter;
                if (wallpaperAdapter != null) {
                    wallpaperAdapter.selectedPosition = PrefsHelper.getIntPref(wallpaperAdapter.context, "WALLPAPER", 0);
                    // A full refresh redraws both the previously selected row and the newly
                    // selected one.
                    wallpaperAdapter.notifyDataSetChanged();
                    break;
                } else {
                    // throwUninitializedPropertyAccessException throws, naming mAdapter, so the
                    // statement after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            case 3:
                PermissionScreen.onPermissionViewClick((PermissionScreen) this.target, view);
                break;
            case 4:
                OverLayPermissionScreen.onOverlayViewClick((OverLayPermissionScreen) this.target, view);
                break;
            case 5:
                MessagesCallEndFragment.onMessagesActionClick((MessagesCallEndFragment) this.target, view);
                break;
            case 6:
                MoreFragment.onAddContactClick((MoreFragment) this.target, view);
                break;
            case 7:
                ReminderFragment.onReminderActionClick((ReminderFragment) this.target, view);
                break;
            default:
                TimerFragment timerFragment = (TimerFragment) this.target;
                int defaultIndex = TimerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(timerFragment, "this$0");
                // Mirrors the reminder branch but uses the timer's sound fields and the timer
                // extra; requireContext throws if the fragment is not attached.
                Intent pickerIntent = new Intent(timerFragment.requireContext(), ActivityRingtoneNew.class).putExtra("timer", "timer").putExtra("title", timerFragment.getMyTimer().getSoundTitle()).putExtra("path", timerFragment.getMyTimer().getSoundUri());
                timerFragment.resultLauncher.launch(pickerIntent);
                break;
        }
    }
}
