package alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderViews;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.content.Context;

import java.util.Calendar;

import kotlin.text.StringsKt;

/**
 * Hour wheel. getPosition falls back to the hour read when the adapter was created.
 */
public final class WPHoursPickerAdapter2 extends WheelAdapter {
    private final int currentHour;

    public WPHoursPickerAdapter2() {
        Calendar calendar = Calendar.getInstance();
        // The hour of day (0 to 23) is read once here, so later calls never see the clock move.
        this.currentHour = calendar.get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public String getValue(Context context, int i) {
        // The %02d pattern pads single digits, so position 7 shows as 07.
        String formatted = String.format("%02d", i);
        return context.getString(R.string.numberPick, formatted);
    }

    @Override
    public int getPosition(String value) {
        Integer parsed = StringsKt.toIntOrNull(value);
        // A null result from toIntOrNull maps to the construction-time hour instead of throwing.
        return parsed != null ? parsed.intValue() : this.currentHour;
    }

    @Override
    public String getTextWithMaximumLength() {
        return "23";
    }
}
