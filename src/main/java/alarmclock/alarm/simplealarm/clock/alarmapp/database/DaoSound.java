/*
 * Declares storage operations for custom sound records: insert returning a row id, delete, update,
 * a lookup by URI, and plain or observable listings of every row.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelCustomSound;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface DaoSound {

    long insert(ModelCustomSound workout);

    void delete(ModelCustomSound workout);


    boolean isExit(String uri);


    LiveData<List<ModelCustomSound>> getAllLive();

    List<ModelCustomSound> getAllNormal();


    void update(ModelCustomSound sound);

}
