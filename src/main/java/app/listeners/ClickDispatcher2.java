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
 * mode selects both the action and the type target is cast to; a mismatched pair throws
 * ClassCastException.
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
                ActivityAddAlarm this$0 = (ActivityAddAlarm) target;
                // Toggles day index 6 in the repeat days.
                Integer day = 6;
                if (this$0.selectedDays.contains(day)) {
                    this$0.selectedDays.remove(day);
                } else {
                    this$0.selectedDays.add(day);
                }
                this$0.refreshDays();
                return;
            case 1:
                ActivityAddReminder this$02 = (ActivityAddReminder) target;
                // Past times are rejected, while a time equal to now is accepted.
                if (this$02.getReminder().getMilisecond() >= System.currentTimeMillis()) {
                    if (this$02.getReminder().getTitle().length() == 0) {
                        Toast.makeText(this$02, this$02.getString(
                                R.string.please_add_title), Toast.LENGTH_SHORT).show();
                    } else {
                        long reminderId = AppDatabase.Companion.getDatabase(this$02).daoReminder().insertOrUpdateTimer(
                                this$02.getReminder()
                        );
                        // The database id is set before scheduling, so the scheduled reminder
                        // carries its stored id.
                        this$02.getReminder().setId((int) reminderId);
                        AlarmScheduler.scheduleReminder(this$02, this$02.getReminder());
                        this$02.finish();
                    }
                } else {
                    Toast.makeText(this$02, this$02.getString(
                            R.string.select_correct_date_time), Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                ActivityPreviewSleep this$03 = (ActivityPreviewSleep) target;
                MediaPlayer mediaPlayer = AlarmUtil.secondaryPlayer;
                // When no player exists, the click does nothing.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        AlarmUtil.secondaryPlayer.pause();

                        if (BedTimeState.ticker != null) {
                            Handler handler = BedTimeState.handler;
                            if (handler != null) {
                                handler.removeCallbacks(BedTimeState.ticker);
                            }
                        }
                        // Both statics are cleared so the next play creates a fresh handler and
                        // ticker instead of posting a stale one.
                        BedTimeState.handler = null;
                        BedTimeState.ticker = null;
                        this$03.getBinding().imgPlay.setImageResource(R.drawable.ic_play);
                    } else {
                        // The ticker is posted before playback starts, so the countdown runs while
                        // the sound plays.
                        BedTimeState.handler = new Handler(Looper.getMainLooper());
                        BedTimeState.ticker = new CountdownTicker();
                        BedTimeState.handler.post(BedTimeState.ticker);
                        AlarmUtil.secondaryPlayer.start();
                        this$03.getBinding().imgPlay.setImageResource(R.drawable.ic_pause);
                    }
                }
                return;
            case 3:
                ActivityRingtoneNew this$04 = (ActivityRingtoneNew) target;
                this$04.confirmSelection();
                return;
            case 4:
                ActivitySettingNew this$05 = (ActivitySettingNew) target;
                this$05.startActivity(
                        new Intent(this$05, ActivityFragmentViewer.class));
                return;
            case 5:
                MainActivityNew this$06 = (MainActivityNew) target;
                // false jumps to the first page without animation.
                this$06.getBinding().viewpager.setCurrentItem(0, false);
                return;
            case 6:
                AfterCallActivity.openMainActivity((AfterCallActivity) target, it0);
                return;
            case 7:
                MessagesCallEndFragment.sendFirstMessage((MessagesCallEndFragment) target, it0);
                return;
            case 8:
                BedTimeFragment this$07 = (BedTimeFragment) target;
                Intent putExtra = new Intent(
                        this$07.requireContext(),
                        ActivityRingtoneNew.class
                ).putExtra("bed", "bed");
                this$07.resultLauncher.launch(putExtra);
                return;
        }
    }
}
