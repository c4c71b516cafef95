/*
 * Binds ReminderData rows into item_reminder_call_end views for a RecyclerView. Both getItemCount
 * and onBindViewHolder read the public reminders field, so an owner can swap in a new list and
 * call notifyDataSetChanged, as the reminder fragment does on every reload. Each bind attaches a
 * new click listener built with the row's own reminder, and the holder's static onReminderClick
 * uses that reminder's id to open ActivityAddReminder.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.adapter;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderDb.ReminderData;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AlarmPreviewClickListener;

import java.util.ArrayList;

/**
 * The after-call reminder list: one row per reminder, showing its text, date and time. A tap
 * opens the reminder in the reminder screen.
 */
public final class RemindersAdapter extends RecyclerView.Adapter<RemindersAdapter.ReminderViewHolder> {
    /**
     * Used to start the reminder screen from a row tap; the fragment passes requireActivity(), so
     * rows open screens on the hosting activity.
     */
    public final Activity activity;
    public ArrayList<ReminderData> reminders;

    public RemindersAdapter(Activity activity, ArrayList<ReminderData> reminders) {
        this.activity = activity;
        this.reminders = reminders;
    }

    public static final class ReminderViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtContent;
        public final TextView txtDate;
        public final TextView txtTime;

        public ReminderViewHolder(View itemView) {
            super(itemView);
            txtContent = itemView.findViewById(R.id.txtContent);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtTime = itemView.findViewById(R.id.txtTime);
        }

        /**
         * Opens the reminder by its id, the way the reminder list does.
         */
        public static void onReminderClick(RemindersAdapter adapter, ReminderData reminder, View view) {
            adapter.activity.startActivity(new Intent(adapter.activity, ActivityAddReminder.class).putExtra("id", (int) reminder.getId()));
        }
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReminderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder_call_end, parent, false));
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder holder, int position) {
        // Holders are recycled across positions, so the listener is replaced on every bind;
        // keeping an old one would open whichever reminder the holder last showed.
        ReminderData reminder = reminders.get(position);
        holder.txtContent.setText(reminder.getContent());
        // Despite its name, getReminderData returns the date as text that the loader already
        // formatted, so the adapter only sets strings.
        holder.txtDate.setText(reminder.getReminderData());
        holder.txtTime.setText(reminder.getReminderTime());
        holder.itemView.setOnClickListener(new AlarmPreviewClickListener(this, 2, reminder));
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }
}
