/*
 * Binds a list of ModelAlarm objects to alarm rows. Each row gets a status line, an optional
 * title, a 12-hour time with a lower-case am/pm marker, and an on/off switch. onBindViewHolder
 * first recomputes the alarm's next trigger time from its days, hours and minute through
 * AlarmUtil, except for a snoozed one-time alarm. It then picks a status text for repeating,
 * one-time or snoozed alarms and ends in editTextView, which draws the rest of the row from that
 * stored trigger time. A tap on the switch changes the model object from the list in place, writes
 * it to the database and passes it to onAlarmClick.
 */
package alarm.list;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AlarmItemBinding;

import alarm.util.AlarmUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AlarmAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Read on every bind and on getItemCount, so entries changed through the switch stay changed
     * for later binds.
     */
    public ArrayList<ModelAlarm> alarms;
    /**
     * Called after each switch tap, once the flipped alarm has been saved.
     */
    public final Function1<? super ModelAlarm, Unit> onAlarmClick;

    public static final class AlarmViewHolder extends RecyclerView.ViewHolder {

        public final AlarmItemBinding binding;

        public AlarmViewHolder(AlarmItemBinding alarmItemBinding) {
            super(alarmItemBinding.root);
            this.binding = alarmItemBinding;
        }
    }

    /**
     * Raw-typed list and callback; a list holding anything other than ModelAlarm fails with
     * ClassCastException in onBindViewHolder.
     */
    public AlarmAdapter2(FragmentActivity alarmActivity, ArrayList alarms, Function1 onAlarmClick) {
        this.activity = alarmActivity;
        this.alarms = alarms;
        this.onAlarmClick = onAlarmClick;
    }

    @Override
    public final int getItemCount() {
        return this.alarms.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new AlarmViewHolder(AlarmItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AlarmViewHolder viewHolder = (AlarmViewHolder) holder;
        Object obj = this.alarms.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "mList[position]");
        ModelAlarm modelAlarm = (ModelAlarm) obj;
        AlarmItemBinding alarmItemBinding = viewHolder.binding;
        alarmItemBinding.txtStatus.setSelected(true);
        alarmItemBinding.txtTitle.setSelected(true);
        Context context = this.activity;
        TextView txtStatus = alarmItemBinding.txtStatus;
        // Repeating alarm: the days text is set, but the status view is then hidden, and the
        // trigger time is recomputed for those days.
        if (!modelAlarm.getDays().isEmpty()) {
            txtStatus.setText(AlarmUtil.getSelectedDaysText(context, modelAlarm.getDays()));
            modelAlarm.setMilisecond(AlarmUtil.computeNextTrigger(this.activity, modelAlarm.getDays(), modelAlarm.getHours(), modelAlarm.getMinute()));
            txtStatus.setVisibility(View.GONE);
            // A repeating alarm that is not snoozed stops here; a snoozed one falls through to the
            // snooze countdown below.
            if (!modelAlarm.isSnooze()) {
                editTextView(viewHolder, modelAlarm);
                return;
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(txtStatus, "binding.txtStatus");
            txtStatus.setVisibility(View.VISIBLE);
            if (!modelAlarm.isSnooze()) {
                // A one-time alarm is recomputed with an empty day list; a snoozed one-time alarm
                // keeps its stored milisecond and skips to the snooze text.
                modelAlarm.setMilisecond(AlarmUtil.computeNextTrigger(this.activity, new ArrayList<>(), modelAlarm.getHours(), modelAlarm.getMinute()));
                long triggerAtMillis = modelAlarm.getMilisecond();
                long currentTimeMillis = System.currentTimeMillis();
                Calendar calendarAlarm = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendarAlarm, "getInstance()");
                calendarAlarm.setTimeInMillis(triggerAtMillis);
                Calendar calendarCurrentTime = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendarCurrentTime, "getInstance()");
                calendarCurrentTime.setTimeInMillis(currentTimeMillis);
                // YEAR and DAY_OF_YEAR must both match for "today"; any other trigger day shows
                // "tomorrow".
                boolean isSameDay = calendarAlarm.get(Calendar.YEAR) == calendarCurrentTime.get(Calendar.YEAR) && calendarAlarm.get(Calendar.DAY_OF_YEAR) == calendarCurrentTime.get(Calendar.DAY_OF_YEAR);
                txtStatus.setText(context.getString(isSameDay ? R.string.today : R.string.tomorrow));
                editTextView(viewHolder, modelAlarm);
                return;
            }
        }
        // Snooze path, shared by snoozed repeating and snoozed one-time alarms; it counts down to
        // milisecondSnooze, not to milisecond.
        Intrinsics.checkNotNullExpressionValue(txtStatus, "binding.txtStatus");
        txtStatus.setVisibility(View.VISIBLE);
        long milisecondSnooze = modelAlarm.getMilisecondSnooze();
        Intrinsics.checkNotNullParameter(context, "context");
        // Zero or negative remaining time means the snooze moment has passed and selects the
        // passed-time message.
        long remainingMillis = milisecondSnooze - System.currentTimeMillis();
        String statusText;
        if (remainingMillis > 0L) {
            // Worked example: 5,430,000 ms left gives hours 1 and 1,830,000 % ... / 60000 = 30
            // minutes, shown as "01" and "30"; 30,000 ms left gives 0 and 0, so shownMinutes
            // becomes 1.
            long hourMillis = 3600000;
            long hours = remainingMillis / hourMillis;
            long minutes = remainingMillis % hourMillis / 60000;
            // a pending snooze shows at least one minute
            long shownMinutes = hours == 0L && minutes == 0L ? 1L : minutes;
            // These two calls use the default locale, while the time in editTextView uses
            // AlarmUtil.applyAppLocale.
            String hoursText = String.format("%02d", hours);
            String minutesText = String.format("%02d", shownMinutes);
            String snoozeLabel = context.getString(R.string.snooze);
            String alarmLabel = context.getString(R.string.alarm);
            String hoursLabel = context.getString(R.string.hours);
            String minuteLabel = context.getString(R.string.minute);
            statusText = new StringBuilder().append(snoozeLabel).append(" ").append(alarmLabel).append(", ").append(hoursText)
                    .append(" ").append(hoursLabel).append(" ").append(minutesText).append(" ").append(minuteLabel)
                    .toString();
        } else {
            statusText = context.getString(R.string.the_time_has_pass);
            Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.the_time_has_pass)");
        }
        txtStatus.setText(statusText);
        editTextView(viewHolder, modelAlarm);
    }

    /**
     * Draws the parts of the row that every alarm state shares; it reads milisecond, so it must
     * run after onBindViewHolder has set that value.
     */
    private void editTextView(AlarmViewHolder viewHolder, ModelAlarm modelAlarm) {
        AlarmItemBinding alarmItemBinding = viewHolder.binding;
        TextView txtTitle = alarmItemBinding.txtTitle;
        Intrinsics.checkNotNullExpressionValue(txtTitle, "holder.binding.txtTitle");
        // The title is hidden first because holders are reused; it is shown again only for a
        // non-empty title.
        txtTitle.setVisibility(View.GONE);
        // True exactly when the title length is greater than zero.
        boolean hasTitle = true ^ (modelAlarm.getTitle().length() <= 0);
        if (hasTitle) {
            Intrinsics.checkNotNullExpressionValue(txtTitle, "holder.binding.txtTitle");
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(modelAlarm.getTitle());
        }
        final Activity activity = this.activity;
        // "hh" is the 12-hour clock, so a trigger at 13:05 shows "01:05" here and "pm" below,
        // lower-cased with Locale.ROOT.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm", AlarmUtil.applyAppLocale(activity));
        String timeText = timeFormat.format(new Date(modelAlarm.getMilisecond())).toString();
        alarmItemBinding.txtDate.setText(timeText);
        SimpleDateFormat amPmFormat = new SimpleDateFormat("a", AlarmUtil.applyAppLocale(activity));
        String amPm = amPmFormat.format(new Date(modelAlarm.getMilisecond())).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(amPm, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        alarmItemBinding.txtAm.setText(amPm);
        // The switch shows the alarm's state; a tap flips it, saves it and hands it to the screen,
        // as in the main alarm list (turning off also clears the snooze).
        alarmItemBinding.btnSwitch.setImageResource(modelAlarm.isEnabled() ? R.drawable.switch_on_new : R.drawable.switch_off_new);
        alarmItemBinding.btnSwitch.setOnClickListener(v -> {
            modelAlarm.setEnabled(!modelAlarm.isEnabled());
            if (!modelAlarm.isEnabled()) {
                modelAlarm.setSnooze(false);
            }
            alarmItemBinding.btnSwitch.setImageResource(modelAlarm.isEnabled() ? R.drawable.switch_on_new : R.drawable.switch_off_new);
            // The save happens before onAlarmClick, so the callback receives an alarm whose new
            // state is already written.
            AppDatabase.Companion.getDatabase(activity).daoQuery().updateAlarm(modelAlarm);
            onAlarmClick.invoke(modelAlarm);
        });
        // The listener is rebuilt on every bind, so it always holds the alarm now shown in this
        // holder.
        viewHolder.itemView.setOnClickListener(new ClickHandler(this, 0, modelAlarm));
    }
}
