package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone;

import java.util.ArrayList;

/**
 * A fixed zone list for devices without java.time (below API 26), in the clock page's form: title
 * "City, Region", zone name "GMT" plus the offset.
 */
public final class DefaultTimezones {
    public static ArrayList<ModelTimeZone> getDefaultTimeZones() {
        final ArrayList<ModelTimeZone> timeZones = new ArrayList<>();
        timeZones.add(new ModelTimeZone(1, "Kolkata, Asia", "GMT+05:30"));
        timeZones.add(new ModelTimeZone(2, "Tokyo, Asia", "GMT+09:00"));
        timeZones.add(new ModelTimeZone(3, "Dubai, Asia", "GMT+04:00"));
        timeZones.add(new ModelTimeZone(4, "Shanghai, Asia", "GMT+08:00"));
        timeZones.add(new ModelTimeZone(5, "Lagos, Africa", "GMT+01:00"));
        timeZones.add(new ModelTimeZone(6, "Sao Paulo, America", "GMT-03:00"));
        return timeZones;
    }
}
