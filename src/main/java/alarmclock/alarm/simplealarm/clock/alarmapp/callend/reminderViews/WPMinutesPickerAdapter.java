package alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderViews;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.content.Context;

import java.util.Calendar;

import kotlin.text.StringsKt;

/**
 * Minute wheel. getPosition falls back to the minute read when the adapter was created.
 */
public final class WPMinutesPickerAdapter extends WheelAdapter {
    private final int currentMinute;

    public WPMinutesPickerAdapter() {
        Calendar calendar = Calendar.getInstance();
        // The minute (0 to 59) is read once, so the fallback stays fixed for the adapter's
        // lifetime.
        this.currentMinute = calendar.get(Calendar.MINUTE);
    }


    @Override
    public String getValue(Context context, int position) {
        // The %02d pattern pads single digits, so position 5 shows as 05.
        String formatted = String.format("%02d", position);
        return context.getString(R.string.numberPick, formatted);
    }

    @Override
    public int getPosition(String value) {
        Integer parsed = StringsKt.toIntOrNull(value);
        // A null result from toIntOrNull maps to the construction-time minute.
        return parsed != null ? parsed.intValue() : this.currentMinute;
    }

    @Override
    public String getTextWithMaximumLength() {
        return "59";
    }
}
