/*
 * Handles two clicks on the main screen: opening settings, or switching the sound of the timer
 * being edited in the timer dialog. A sound counts as on when the timer's sound title is
 * non-empty. Switching on restores the activity's pendingTitle and pendingSubtitle, or launches
 * the ringtone picker when nothing is pending. Switching off clears the title and URI. Either way
 * the dialog's switch image and ringtone text are then redrawn from the new title.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;
import app.ui.binding.AddValueFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import alarm.util.AlarmHelper;

import android.content.Intent;
import android.view.View;

public final class MainActivityClickHandler implements View.OnClickListener {
    public final MainActivityNew activity;
    public final int actionType; // 0=settings, other=toggle timer sound

    public MainActivityClickHandler(MainActivityNew activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0: {
                activity.startActivity(new Intent(activity, ActivitySettingNew.class));
                break;
            }
            default: {
                Timer timer = activity.timer;
                // The activity's timer must be set before this click, or this throws
                // NullPointerException.
                Intrinsics.checkNotNull(timer);
                if (timer.getSoundTitle().length() == 0) {
                    if (activity.pendingTitle.length() == 0) {
                        // The pick arrives later through the launcher's callback, so the title is
                        // still empty below and the dialog shows no sound until then.
                        activity.ringtoneLauncher.launch(new Intent(activity, ActivityRingtoneNew.class).putExtra("timer", "timer").putExtra("title", activity.timer.getSoundTitle()).putExtra("path", activity.timer.getSoundUri()));
                    } else {
                        activity.timer.setSoundTitle(activity.pendingTitle);
                        activity.timer.setSoundUri(activity.pendingSubtitle);
                    }
                } else {
                    // The pending values are kept, so the next click switches the same sound back
                    // on without opening the picker.
                    activity.timer.setSoundTitle("");
                    activity.timer.setSoundUri("");
                }
                boolean hasSound = activity.timer.getSoundTitle().length() > 0;
                AddValueFragmentBinding bindingDialog = activity.getBindingDialog();
                if (hasSound) {
                    bindingDialog.soundImage.setImageResource(R.drawable.switch_on_new);
                    AddValueFragmentBinding bindingDialog2 = activity.getBindingDialog();
                    String soundName = AlarmHelper.getSoundName(activity, activity.timer.getSoundTitle());
                    bindingDialog2.ringtoneText.setText(soundName);
                } else {
                    String noSoundText = "" + activity.getString(R.string.no_sound);
                    bindingDialog.ringtoneText.setText(noSoundText);
                    activity.getBindingDialog().soundImage.setImageResource(R.drawable.switch_off_new);
                }
                break;
            }
        }
    }
}
