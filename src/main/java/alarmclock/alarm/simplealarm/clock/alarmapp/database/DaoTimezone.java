/*
 * Declares storage operations for time zone records: single and batch insert, update, deleting one
 * record or the whole table, and plain or observable listings.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public interface DaoTimezone {

    void delete();

    long insert(ModelTimeZone post);

    void delete(ModelTimeZone post);

    List<ModelTimeZone> getNormal();

    LiveData<List<ModelTimeZone>> getLive();

    void update(ModelTimeZone post);

    void insertAll( ArrayList<ModelTimeZone> list);
}
