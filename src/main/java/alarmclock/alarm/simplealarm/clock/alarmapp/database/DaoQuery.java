package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The alarms of the modelAlarm table. getAlarm and getAlarmFromMilisecond return null when no row
 * matches; getAlarmAll() is the observable list the alarm page shows.
 */
public interface DaoQuery {

    void deleteAlarm(ModelAlarm alarm);

    Object updateHidedropdown(Continuation<? super Unit> continuation) throws Exception;

    ModelAlarm getAlarm(int id);

    LiveData<List<ModelAlarm>> getAlarmAll();

    List<ModelAlarm> getAlarmAll(String soundUri);

    List<ModelAlarm> getAlarmAllActive();

    List<ModelAlarm> getAlarmAllNormal();

    int getAlarmCount(int id);

    ModelAlarm getAlarmFromMilisecond(long milisecond);

    List<ModelAlarm> getAlarmSingle(int id);

    long insertAlarm(ModelAlarm alarm);

    void updateAlarm(ModelAlarm alarm);
}
