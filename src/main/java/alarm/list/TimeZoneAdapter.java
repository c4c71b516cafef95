/*
 * Lists world time zones in a RecyclerView, showing each zone's current clock time, am/pm marker,
 * date and offset from the device's own time. Rows are inflated and checked in onCreateViewHolder,
 * then onBindViewHolder fills them by passing the zone id of the ModelTimeZone at that position to
 * formatTime. Values come from the clock at bind time, so a row refreshes only when it is rebound.
 */
package alarm.list;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone;
import alarmclock.alarm.simplealarm.clock.alarmapp.utils.SwipeHolder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import alarm.util.AlarmUtil;
import app.ui.binding.ItemTimezoneBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public final class TimeZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public ArrayList<ModelTimeZone> timeZones;

    public TimeZoneAdapter(FragmentActivity activity, ArrayList<ModelTimeZone> timeZones) {
        this.activity = activity;
        this.timeZones = timeZones;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_timezone, viewGroup, false);
        // missingId always holds the id of the next child to look up, so the exception names the
        // first one absent from the layout; the root view must also be a SwipeHolder or the cast
        // fails.
        int missingId = R.id.lineRight;
        if (ViewBindings.findChildViewById(view, R.id.lineRight) != null) {
            missingId = R.id.txtAM;
            TextView txtAM = ViewBindings.findChildViewById(view, R.id.txtAM);
            if (txtAM != null) {
                missingId = R.id.txtCountryName;
                TextView txtCountryName = ViewBindings.findChildViewById(view, R.id.txtCountryName);
                if (txtCountryName != null) {
                    missingId = R.id.txtDate;
                    TextView txtDate = ViewBindings.findChildViewById(view, R.id.txtDate);
                    if (txtDate != null) {
                        missingId = R.id.txtTime;
                        TextView txtTime = ViewBindings.findChildViewById(view, R.id.txtTime);
                        if (txtTime != null) {
                            ItemTimezoneBinding binding = new ItemTimezoneBinding((SwipeHolder) view, txtAM, txtCountryName, txtDate, txtTime);
                            return new TimeZoneViewHolder(binding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        TimeZoneViewHolder timeZoneViewHolder = (TimeZoneViewHolder) viewHolder;
        ItemTimezoneBinding binding = timeZoneViewHolder.binding;

        binding.txtCountryName.setText(timeZones.get(position).getTitle());

        // "hh" gives a 12-hour clock, which is why the am/pm marker is shown separately in txtAM.
        String strFormattedTime = formatTime(timeZones.get(position).getZoneName(), "hh:mm");
        binding.txtTime.setText(strFormattedTime);

        String amPm = formatTime(timeZones.get(position).getZoneName(), "a").toLowerCase();
        binding.txtAM.setText(amPm);


        // Both timestamps are written and read back with the same pattern and the device's default
        // time zone, so subtracting them yields the zone's wall-clock offset from local time.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", AlarmUtil.applyAppLocale(activity));
        String myTime = sdf.format(new Date());

        String countryTime = formatTime(timeZones.get(position).getZoneName(), "dd-MM-yyyy HH:mm:ss");

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", AlarmUtil.applyAppLocale(activity));

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = formatter.parse(countryTime);
            d2 = formatter.parse(myTime);

            // in milliseconds
            long diff = d1.getTime() - d2.getTime();

            // Integer division truncates toward zero, so both parts keep the sign of diff; for a
            // zone 5 h 30 min ahead, diff is 19,800,000 ms, giving 330 % 60 = 30 minutes and 5
            // hours.
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000);
            long localDiffHours = diffHours;
            long localDiffMinutes = diffMinutes;

            String resultDiff = "";
            // For the example above this prints "(+5.30 h)"; an offset of 0 h with positive
            // minutes also lands here.
            if (localDiffHours > 0 || (localDiffHours == 0 && localDiffMinutes > 0)) {
                resultDiff = "(+" + localDiffHours + "." + localDiffMinutes + " h)";
            } else if (localDiffHours < 0 || (localDiffHours == 0 && localDiffMinutes < 0)) {
                // Both parts are negative here, so they are negated and the sign written once: -5
                // h 30 min gives -5 and -30, printed "(-5.30 h)".
                localDiffMinutes = localDiffMinutes * (-1);
                localDiffHours = localDiffHours * (-1);
                resultDiff = "(-" + localDiffHours + "." + localDiffMinutes + " h)";
            } else {
                resultDiff = "Country time and my time are the same.";
            }
            binding.txtDate.setText(formatTime(timeZones.get(position).getZoneName(), "EEE, dd MMM") + " " + resultDiff);
        } catch (ParseException e) {
            // The ParseException is rethrown through sneakyThrow, so onBindViewHolder needs no
            // throws clause while the checked exception still propagates.
            throw sneakyThrow(e);
        }
    }

    /**
     * Renders the current instant in the named zone with the given pattern and the app's locale;
     * TimeZone.getTimeZone falls back to GMT for an id it does not recognise.
     */
    public String formatTime(String zoneID, String format) {
        TimeZone timeZone = TimeZone.getTimeZone(zoneID);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, AlarmUtil.applyAppLocale(activity));
        dateFormat.setTimeZone(timeZone);

        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public int getItemCount() {
        return timeZones.size();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased to Throwable, so no type check happens and the original
        // exception is thrown unchanged.
        throw (T) throwable;
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without looking them up again.
     */
    public static final class TimeZoneViewHolder extends RecyclerView.ViewHolder {
        public final ItemTimezoneBinding binding;

        public TimeZoneViewHolder(ItemTimezoneBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
