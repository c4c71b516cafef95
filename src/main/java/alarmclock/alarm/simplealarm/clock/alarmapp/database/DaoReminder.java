package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The reminders of the modelReminder table. "Not complete" are those still to ring (milisecond at
 * or after the given time), "complete" those already past.
 */
public interface DaoReminder {

    long insertOrUpdateTimer(ModelReminderMain.ModelReminder reminder);

    void delete(ModelReminderMain.ModelReminder reminder);

    ModelReminderMain.ModelReminder getReminder(int id);

    List<ModelReminderMain.ModelReminder> getReminderList(int id);

    int getReminderCount(int id);

    List<ModelReminderMain.ModelReminder> getReminderNormal();

    LiveData<List<ModelReminderMain.ModelReminder>> getReminderLive();

    List<ModelReminderMain.ModelReminder> getReminderNotComplete(long now);

    List<ModelReminderMain.ModelReminder> getReminderComplete(long now);

    List<ModelReminderMain.ModelReminder> getReminderDailyRepeatMode(long now, String repeatMode);
}
