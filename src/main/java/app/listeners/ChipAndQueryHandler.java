/*
 * Reacts to a chip change in the ringtone picker by recording the sound category on the picker's
 * selection, marking the chosen chip with a tick icon and pointing the picker's adapter at the
 * matching list. The three constructor arguments are typed Object and cast on each change. They
 * must therefore be the activity, the relax list and the system list, in that order, or the cast
 * throws ClassCastException. Any preview still playing is then stopped.
 */
package app.listeners;

import alarm.list.RingtoneAdapter;
import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;
import android.media.MediaPlayer;

import com.google.android.material.chip.ChipGroup;


import java.util.ArrayList;

/**
 * Handles the sound-group chips of the ringtone picker.
 */
public final class ChipAndQueryHandler implements
        ChipGroup.OnCheckedChangeListener {

    /**
     * The picker, the relax sounds and the system sounds.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ChipAndQueryHandler(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onCheckedChanged(ChipGroup chipGroup, int i) {
        ActivityRingtoneNew activityRingtoneNew = (ActivityRingtoneNew) first;
        ArrayList relaxList = (ArrayList) second;
        ArrayList systemList = (ArrayList) third;
        RingtoneAdapter ringtoneAdapter = null;
        // Any other id changes neither the category nor the list but still reaches the playback
        // check below.
        switch (i) {
            case R.id.chipRelax:
                // Category 1 goes with the relax chip and 0 with the system chip.
                activityRingtoneNew.getSelection().category = 1;
                activityRingtoneNew.getBinding().chipRelax.setCheckedIconResource(R.drawable.img_select_yes);
                activityRingtoneNew.getBinding().chipRelax.setChecked(true);
                // With no adapter yet, only the category and the chip change.
                ringtoneAdapter = activityRingtoneNew.adapter;
                if (ringtoneAdapter != null) {
                    ringtoneAdapter.ringtones = relaxList;
                    ringtoneAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            case R.id.chipSystemDefault:
                activityRingtoneNew.getSelection().category = 0;
                activityRingtoneNew.getBinding().chipSystemDefault.setCheckedIconResource(R.drawable.img_select_yes);
                activityRingtoneNew.getBinding().chipSystemDefault.setChecked(true);
                // With a "bed" extra the system chip sets category 0 but still shows the relax
                // list.
                if (!activityRingtoneNew.getIntent().hasExtra("bed")) {
                    ringtoneAdapter = activityRingtoneNew.adapter;
                    if (ringtoneAdapter != null) {
                        ringtoneAdapter.ringtones = systemList;
                        ringtoneAdapter.notifyDataSetChanged();
                        break;
                    }
                } else {
                    ringtoneAdapter = activityRingtoneNew.adapter;
                    if (ringtoneAdapter != null) {
                        ringtoneAdapter.ringtones = relaxList;
                        ringtoneAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        MediaPlayer mediaPlayer = activityRingtoneNew.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            activityRingtoneNew.stopRingtone();
            // Notifies again after stopping so the rows redraw once playback has stopped.
            RingtoneAdapter ringtoneAdapter2 = activityRingtoneNew.adapter;
            if (ringtoneAdapter2 != null) {
                ringtoneAdapter2.notifyDataSetChanged();
            }
        }
    }
}
