package viewmodel;

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * The zones picked on the time zone screen. Null until the screen fills it from the saved zones;
 * Done stores it.
 */
public final class TimeZoneViewModel extends ViewModel {
    public ArrayList<ModelTimeZone> selectedZones;
}
