/*
 * Handles one click on the add-alarm screen, the kind fixed by actionType at construction: showing
 * the delete dialog, saving the alarm, or toggling day 5 in the screen's selectedDays list. Saving
 * either stops at an auto-start permission dialog or does the full save. The full save writes the
 * chosen days into the activity's alarm, enables it, clears snooze, stores it, schedules it and
 * closes the screen. The handler keeps no state of its own; it reads and changes the activity's
 * alarm and day list.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.AutoStartHelper;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarm.util.AlarmUtil;
import alarm.util.DialogsKt;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

public final class AddAlarmClickHandler implements View.OnClickListener {
    public final ActivityAddAlarm activity;
    public final int actionType; // 0=dialog, 1=save, other=toggle day 5

    public AddAlarmClickHandler(ActivityAddAlarm activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0: {
                DialogsKt.showDeleteDialog(activity, new ActivityAddAlarm.AutoStartSettingsCallback(activity));
                break;
            }
            case 1: {
                // Both checks must hold for the permission dialog to appear; otherwise the save
                // runs at once.
                if (AutoStartHelper.shouldAskAutoStartPermission(activity) && view.isEnabled()) {
                    DialogsKt.showPermissionDialog(activity, new ActivityAddAlarm.AutoStartPermissionCallback(activity));
                } else {
                    activity.getAlarm().setDays(activity.selectedDays);
                    activity.getAlarm().setEnabled(true);
                    activity.getAlarm().setSnooze(false);
                    // An "id" extra means an existing alarm is being edited, so it is updated;
                    // otherwise it is inserted and takes the returned row id, narrowed to int.
                    if (activity.getIntent().hasExtra("id")) {
                        AppDatabase.Companion.getDatabase(activity).daoQuery().updateAlarm(activity.getAlarm());
                    } else {
                        long newId = AppDatabase.Companion.getDatabase(activity).daoQuery().insertAlarm(activity.getAlarm());
                        activity.getAlarm().setId((int) newId);
                    }
                    // Scheduling follows the store, so a newly inserted alarm already carries its
                    // id when it is scheduled.
                    AlarmUtil.scheduleAlarm(activity, activity.getAlarm());
                    if (activity.getIntent().getBooleanExtra("isFromCallEnd", false)) {
                        activity.startActivity(new Intent(activity, MainActivityNew.class));
                    }
                    activity.finish();
                }
                break;
            }
            default: {
                ArrayList<Integer> selectedDays = activity.selectedDays;
                // boxed so that remove() removes the value, not an index
                Integer day = 5;
                if (selectedDays.contains(day)) {
                    activity.selectedDays.remove(day);
                } else {
                    activity.selectedDays.add(day);
                }
                // Redraws the day controls after the list changes.
                activity.refreshDays();
                break;
            }
        }
    }
}
