package app.util;

import java.util.Locale;

public final class MiscUtils {
    /**
     * Formats a stopwatch time in ms as "mm:ss", or "hh:mm:ss" from one hour on. With showMillis the
     * hundredths follow, e.g. 65430 gives "01:05.43".
     */
    public static String formatDuration(boolean showMillis, long millis) {
        long hours = millis / 3600000;
        long minutes = millis / 60000 % 60;
        long seconds = millis / 1000 % 60;
        String text = hours > 0
                ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        if (showMillis) {
            text += String.format(Locale.getDefault(), ".%02d", millis % 1000 / 10);
        }
        return text;
    }
}
