/*
 * Routes click events from several screens through one listener class: the constructor's mode
 * picks the action, and target holds the screen or fragment it acts on, cast to the type that mode
 * expects. Modes 0 to 8 do the following: toggle a repeat day, validate and save a reminder, play
 * or pause a sleep sound with its countdown ticker, confirm a ringtone choice, open other screens,
 * switch the main pager, or launch the bed-time sound picker. A mode outside 0 to 8 does nothing.
 * A target of the wrong type for its mode fails at the cast.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityFragmentViewer;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityPreviewSleep;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.AfterCallActivity;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MessagesCallEndFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarm.util.AlarmScheduler;
import alarm.util.AlarmUtil;
import alarm.util.CountdownTicker;
import app.alarm.fragment.BedTimeFragment;
import bedtime.BedTimeState;
import plugin.adsdk.service.AdActivityHost;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * Mode and target are fixed at construction, so one instance always performs the same action on
 * the same object.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    private final int mode;
    private final Object target;

    public ClickDispatcher2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View it0) {
        switch (mode) {
            case 0:
                ActivityAddAlarm addAlarmActivity = (ActivityAddAlarm) target;
                // Toggles day index 6 in the repeat days.
                Integer day = 6;
                if (addAlarmActivity.selectedDays.contains(day)) {
                    addAlarmActivity.selectedDays.remove(day);
                } else {
                    addAlarmActivity.selectedDays.add(day);
                }
                // The day views are redrawn after every toggle so they stay in step with
                // selectedDays.
                addAlarmActivity.refreshDays();
                return;
            case 1:
                ActivityAddReminder reminderActivity = (ActivityAddReminder) target;
                // A reminder must be set for now or later; an earlier time only shows a toast and
                // leaves the screen open.
                if (reminderActivity.getReminder().getMilisecond() >= System.currentTimeMillis()) {
                    // An empty title blocks saving; the title is not trimmed here, so a title of
                    // only spaces passes.
                    if (reminderActivity.getReminder().getTitle().length() == 0) {
                        Toast.makeText(reminderActivity, reminderActivity.getString(
                                R.string.please_add_title), Toast.LENGTH_SHORT).show();
                    } else {
                        long reminderId = AppDatabase.Companion.getDatabase(reminderActivity).daoReminder().insertOrUpdateTimer(
                                reminderActivity.getReminder()
                        );
                        // The returned id is stored on the reminder before scheduling, so the
                        // scheduled reminder carries the saved row's id; the long is narrowed to
                        // int.
                        reminderActivity.getReminder().setId((int) reminderId);
                        AlarmScheduler.scheduleReminder(reminderActivity, reminderActivity.getReminder());
                        reminderActivity.finish();
                    }
                } else {
                    Toast.makeText(reminderActivity, reminderActivity.getString(
                            R.string.select_correct_date_time), Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                ActivityPreviewSleep sleepPreviewActivity = (ActivityPreviewSleep) target;
                // With no secondary player nothing happens, and the play icon is left as it is.
                MediaPlayer mediaPlayer = AlarmUtil.secondaryPlayer;
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        AlarmUtil.secondaryPlayer.pause();

                        // Pausing removes the posted ticker and clears both shared fields, so the
                        // next play starts with a fresh handler and ticker.
                        if (BedTimeState.ticker != null) {
                            Handler handler = BedTimeState.handler;
                            if (handler != null) {
                                handler.removeCallbacks(BedTimeState.ticker);
                            }
                        }
                        BedTimeState.handler = null;
                        BedTimeState.ticker = null;
                        sleepPreviewActivity.getBinding().imgPlay.setImageResource(R.drawable.ic_play);
                    } else {
                        // Playing posts a new ticker on a main-thread handler before starting
                        // playback; these shared fields are what the pause branch later removes.
                        BedTimeState.handler = new Handler(Looper.getMainLooper());
                        BedTimeState.ticker = new CountdownTicker();
                        BedTimeState.handler.post(BedTimeState.ticker);
                        AlarmUtil.secondaryPlayer.start();
                        sleepPreviewActivity.getBinding().imgPlay.setImageResource(R.drawable.ic_pause);
                    }
                }
                return;
            case 3:
                ActivityRingtoneNew ringtoneActivity = (ActivityRingtoneNew) target;
                ringtoneActivity.confirmSelection();
                return;
            case 4:
                ActivitySettingNew settingsActivity = (ActivitySettingNew) target;
                settingsActivity.startActivity(
                        new Intent(settingsActivity, ActivityFragmentViewer.class));
                return;
            case 5:
                MainActivityNew mainActivity = (MainActivityNew) target;
                // Jumps straight to the first page, with smooth scrolling turned off.
                mainActivity.getBinding().viewpager.setCurrentItem(0, false);
                return;
            case 6:
                AfterCallActivity.openMainActivity((AfterCallActivity) target, it0);
                return;
            case 7:
                MessagesCallEndFragment.sendFirstMessage((MessagesCallEndFragment) target, it0);
                return;
            case 8:
                BedTimeFragment bedTimeFragment = (BedTimeFragment) target;
                // The "bed" extra marks the picker as opened from bed time; the result comes back
                // through the fragment's resultLauncher.
                Intent pickerIntent = new Intent(
                        bedTimeFragment.requireContext(),
                        ActivityRingtoneNew.class
                ).putExtra("bed", "bed");
                bedTimeFragment.resultLauncher.launch(pickerIntent);
                return;
        }
    }
}
