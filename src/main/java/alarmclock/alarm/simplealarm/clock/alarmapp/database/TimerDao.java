package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Timers are looked up by id. getTimersLive is the only observable query; the other methods return
 * plain values.
 */
public interface TimerDao {
    List<Timer> getTimers();

    List<Timer> getTimerList(int id);

    long insertOrUpdateTimer(Timer timer);

    void deleteTimer(int id);

    Timer getTimer(int id);

    LiveData<List<Timer>> getTimersLive();

    void deleteTimers(List<Timer> timer);

}
