/*
 * Shows the alarm list in a RecyclerView, where each row has a 12-hour time with a lowercase am/pm
 * marker, an optional title, an on/off switch image, weekday markers for repeat days and a status
 * line. bindStatus recomputes the next trigger through AlarmUtil and writes it into the model
 * before onBindViewHolder formats that value, so binding a row also changes its item, except for a
 * snoozed one-time alarm. updateAlarm replaces an item matched by id and redraws the whole list.
 * Switch and row clicks go to MultiClickListener and AlarmPreviewClickListener, which receive this
 * adapter and the row's model.
 */
package alarm.list;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AlarmPreviewClickListener;
import app.listeners.MultiClickListener;
import app.ui.binding.AlarmItemBinding;
import alarm.util.AlarmUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class AlarmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * Backing list read by position in onBindViewHolder; updateAlarm edits it in place.
     */
    public ArrayList<ModelAlarm> items;
    public final Function1<? super ModelAlarm, Unit> onItemClick;

    public static final class AlarmViewHolder extends RecyclerView.ViewHolder {
        public final AlarmItemBinding binding;

        public AlarmViewHolder(AlarmItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Builds the countdown text from the current clock to targetTime: the snooze and alarm labels,
     * then hours and remaining minutes, each zero-padded to two digits.
     */
    public final String getTimeLeftText(Activity activity, long targetTime) {
        Intrinsics.checkNotNullParameter(activity, "context");
        long currentTime = System.currentTimeMillis();
        long timeLeftMillis = targetTime - currentTime;

        if (timeLeftMillis > 0) {
            // Example: 5,400,000 ms left gives 1 hour and (5,400,000 mod 3,600,000) / 60,000 = 30
            // minutes, shown as 01 and 30.
            long hours = timeLeftMillis / 3600000;
            long minutes = (timeLeftMillis % 3600000) / 60000;
            // Less than a minute left would show 00 and 00, so it is rounded up to one minute.
            if (hours == 0L && minutes == 0L) {
                minutes = 1L;
            }
            String formattedHours = String.format("%02d", hours);
            String formattedMinutes = String.format("%02d", minutes);

            String snooze = activity.getString(R.string.snooze);
            String alarm = activity.getString(R.string.alarm);
            String hour = activity.getString(R.string.hours);
            String min = activity.getString(R.string.minute);

            return new StringBuilder().append(snooze).append(" ").append(alarm).append(", ")
                    .append(formattedHours).append(" ").append(hour).append(" ").append(formattedMinutes)
                    .append(" ").append(min).toString();
        } else {
            // Zero or negative time left, including a snooze time already passed, returns the
            // fixed passed-time text.
            String time_has_pass = activity.getString(R.string.the_time_has_pass);
            Intrinsics.checkNotNullExpressionValue(time_has_pass, "context.getString(R.string.the_time_has_pass)");
            return time_has_pass;
        }
    }

    /**
     * Sets the status line for one row and, except for a snoozed one-time alarm, writes the
     * freshly computed next trigger into the model.
     */
    public final void bindStatus(ModelAlarm binderModel, AlarmItemBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        String txt;
        // Repeating alarm: the status first gets the selected-days text and is then hidden; it
        // reappears, with the countdown replacing that text, only while the alarm is snoozed.
        if (!binderModel.getDays().isEmpty()) {
            binding.txtStatus.setText(AlarmUtil.getSelectedDaysText(activity, binderModel.getDays()));
            long nextTime = AlarmUtil.computeNextTrigger(activity, binderModel.getDays(),
                    binderModel.getHours(), binderModel.getMinute());
            binderModel.setMilisecond(nextTime);
            TextView txtStatus = binding.txtStatus;
            txtStatus.setVisibility(View.GONE);

            if (binderModel.isSnooze()) {
                String left = getTimeLeftText(activity, binderModel.getMilisecondSnooze());
                Intrinsics.checkNotNullExpressionValue(txtStatus, "binding.txtStatus");
                txtStatus.setVisibility(View.VISIBLE);
                txt = left;
            } else {
                // Returns with the status hidden, leaving the days text set but unseen.
                return;
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(binding.txtStatus, "binding.txtStatus");
            // One-time alarm: the status line is visible in both branches below.
            binding.txtStatus.setVisibility(View.VISIBLE);

            if (binderModel.isSnooze()) {
                txt = getTimeLeftText(activity, binderModel.getMilisecondSnooze());
                Intrinsics.checkNotNullExpressionValue(binding.txtStatus, "binding.txtStatus");
                binding.txtStatus.setVisibility(View.VISIBLE);
            } else {
                // An empty day list asks AlarmUtil for the next one-time occurrence of the stored
                // hours and minute.
                long nextTimestamp = AlarmUtil.computeNextTrigger(activity, new ArrayList<>(),
                        binderModel.getHours(), binderModel.getMinute());
                binderModel.setMilisecond(nextTimestamp);
                long nextMillis = binderModel.getMilisecond();
                long currentTimeMillis = System.currentTimeMillis();

                Calendar alarmCalendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(alarmCalendar, "getInstance()");
                alarmCalendar.setTimeInMillis(nextMillis);

                Calendar nowCalendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(nowCalendar, "getInstance()");
                nowCalendar.setTimeInMillis(currentTimeMillis);

                // Compares the calendar year and day of year of the trigger against now; any other
                // day, not only the next one, is shown as tomorrow.
                boolean isToday =
                        alarmCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) &&
                                alarmCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR);

                txt = activity.getString(isToday ? R.string.today : R.string.tomorrow);
            }
        }
        binding.txtStatus.setText(txt);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AlarmViewHolder viewHolder = (AlarmViewHolder) holder;
        Object obj = items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "mList[position]");
        ModelAlarm binderModel = (ModelAlarm) obj;

        AlarmItemBinding binding = viewHolder.binding;
        // Selecting the text views lets a marquee ellipsize scroll, if the layout uses one.
        binding.txtStatus.setSelected(true);
        binding.txtTitle.setSelected(true);

        // bindStatus runs before the time is formatted because it updates the model's milisecond
        // value, which txtDate and txtAm read.
        bindStatus(binderModel, binding);

        TextView collapseTxtTitle = binding.txtTitle;
        Intrinsics.checkNotNullExpressionValue(collapseTxtTitle, "holder.binding.txtTitle");
        // The title is hidden first and shown only when non-empty, so a recycled row never keeps
        // the previous item's title visible.
        AlarmUtil.beGone(collapseTxtTitle);
        boolean conditionTitle = binderModel.getTitle().length() > 0;

        if (conditionTitle) {
            TextView showTxtTitle = binding.txtTitle;
            Intrinsics.checkNotNullExpressionValue(showTxtTitle, "holder.binding.txtTitle");
            AlarmUtil.beVisible(showTxtTitle);
            binding.txtTitle.setText(binderModel.getTitle());
        }

        // The hh pattern is a 12-hour clock, so 13:05 shows as 01:05 with pm in txtAm; both
        // formats use the app locale from AlarmUtil.
        binding.txtDate.setText(new SimpleDateFormat("hh:mm", AlarmUtil.applyAppLocale(activity)).format(new Date(binderModel.getMilisecond())).toString());
        String amPm = new SimpleDateFormat("a", AlarmUtil.applyAppLocale(activity)).format(new Date(binderModel.getMilisecond())).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(amPm, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        binding.txtAm.setText(amPm);

        if (binderModel.isEnabled()) {
            binding.btnSwitch.setImageResource(R.drawable.switch_on_new);
        } else {
            binding.btnSwitch.setImageResource(R.drawable.switch_off_new);
        }

        ArrayList<Integer> mListDay = binderModel.getDays();
        Intrinsics.checkNotNullParameter(mListDay, "mListDay");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullExpressionValue(binding.imgSunday, "binding.imgSunday");
        // All seven day markers are reset to invisible and to line_color before the matching ones
        // are lit, which clears state left by a recycled row.
        AlarmUtil.beInvisible(binding.imgSunday);
        Intrinsics.checkNotNullExpressionValue(binding.imgMon, "binding.imgMon");
        AlarmUtil.beInvisible(binding.imgMon);
        Intrinsics.checkNotNullExpressionValue(binding.imgTue, "binding.imgTue");
        AlarmUtil.beInvisible(binding.imgTue);
        Intrinsics.checkNotNullExpressionValue(binding.imgWed, "binding.imgWed");
        AlarmUtil.beInvisible(binding.imgWed);
        Intrinsics.checkNotNullExpressionValue(binding.imgThu, "binding.imgThu");
        AlarmUtil.beInvisible(binding.imgThu);
        Intrinsics.checkNotNullExpressionValue(binding.imgFri, "binding.imgFri");
        AlarmUtil.beInvisible(binding.imgFri);
        Intrinsics.checkNotNullExpressionValue(binding.imgSat, "binding.imgSat");
        AlarmUtil.beInvisible(binding.imgSat);

        Intrinsics.checkNotNullExpressionValue(binding.txtSunday, "binding.txtSunday");
        AlarmUtil.setTextColorRes(binding.txtSunday, R.color.line_color);
        Intrinsics.checkNotNullExpressionValue(binding.txtMon, "binding.txtMon");
        AlarmUtil.setTextColorRes(binding.txtMon, R.color.line_color);
        Intrinsics.checkNotNullExpressionValue(binding.txtTue, "binding.txtTue");
        AlarmUtil.setTextColorRes(binding.txtTue, R.color.line_color);
        Intrinsics.checkNotNullExpressionValue(binding.txtWed, "binding.txtWed");
        AlarmUtil.setTextColorRes(binding.txtWed, R.color.line_color);
        Intrinsics.checkNotNullExpressionValue(binding.txtThu, "binding.txtThu");
        AlarmUtil.setTextColorRes(binding.txtThu, R.color.line_color);
        Intrinsics.checkNotNullExpressionValue(binding.txtFri, "binding.txtFri");
        AlarmUtil.setTextColorRes(binding.txtFri, R.color.line_color);
        Intrinsics.checkNotNullExpressionValue(binding.txtSat, "binding.txtSat");
        AlarmUtil.setTextColorRes(binding.txtSat, R.color.line_color);

        // Days hold Calendar constants, SUNDAY as 1 through SATURDAY as 7; a value outside that
        // range lights no marker.
        boolean conditionSunday = mListDay.contains(Calendar.SUNDAY);
        if (conditionSunday) {
            AlarmUtil.beVisible(binding.imgSunday);
            AlarmUtil.setTextColorRes(binding.txtSunday, R.color.blue);
        }

        boolean conditionMonday = mListDay.contains(Calendar.MONDAY);
        if (conditionMonday) {
            AlarmUtil.beVisible(binding.imgMon);
            AlarmUtil.setTextColorRes(binding.txtMon, R.color.blue);
        }

        boolean conditionTuesday = mListDay.contains(Calendar.TUESDAY);
        if (conditionTuesday) {
            AlarmUtil.beVisible(binding.imgTue);
            AlarmUtil.setTextColorRes(binding.txtTue, R.color.blue);
        }

        boolean conditionWednesday = mListDay.contains(Calendar.WEDNESDAY);
        if (conditionWednesday) {
            AlarmUtil.beVisible(binding.imgWed);
            AlarmUtil.setTextColorRes(binding.txtWed, R.color.blue);
        }

        boolean conditionThursday = mListDay.contains(Calendar.THURSDAY);
        if (conditionThursday) {
            AlarmUtil.beVisible(binding.imgThu);
            AlarmUtil.setTextColorRes(binding.txtThu, R.color.blue);
        }

        boolean conditionFriday = mListDay.contains(Calendar.FRIDAY);
        if (conditionFriday) {
            AlarmUtil.beVisible(binding.imgFri);
            AlarmUtil.setTextColorRes(binding.txtFri, R.color.blue);
        }

        boolean conditionSaturday = mListDay.contains(Calendar.SATURDAY);
        if (conditionSaturday) {
            AlarmUtil.beVisible(binding.imgSat);
            AlarmUtil.setTextColorRes(binding.txtSat, R.color.blue);
        }

        // Listeners are recreated on each bind so they capture the model this holder currently
        // shows.
        binding.btnSwitch.setOnClickListener(new MultiClickListener(binderModel, holder, this, 1));
        holder.itemView.setOnClickListener(new AlarmPreviewClickListener(this, 1, binderModel));
    }

    public AlarmAdapter(AppCompatActivity activity, ArrayList<ModelAlarm> items,
                        Function1<? super ModelAlarm, Unit> onItemClick) {
        this.activity = activity;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    /**
     * Replaces the first item whose id equals the model's; an unknown id leaves the list
     * unchanged, but every row is still rebound.
     */
    public final void updateAlarm(ModelAlarm model) {
        Intrinsics.checkNotNullParameter(model, "model");
        Iterator<ModelAlarm> it = items.iterator();
        int index = 0;

        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            boolean condition = it.next().getId() == model.getId();
            if (condition) {
                break;
            }
            index++;
        }

        if (index != -1) {
            items.set(index, model);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new AlarmViewHolder(AlarmItemBinding.inflate(inflater, viewGroup));
    }
}
