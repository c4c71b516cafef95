/*
 * Builds the after-call reminder tab from a view binding: hour and minute wheels start at the
 * current time, the date label shows selectedDate, and the list adapter starts empty. onResume
 * fills the list from the database, so rows appear only once the view exists. Taps reach the
 * fragment through the static entry points, which forward to pickDate, saveReminder or
 * hideKeyboard. pickDate changes only the day in selectedDate, and saveReminder merges that day
 * with the wheel values, so the chosen day survives wheel changes. A successful save inserts,
 * schedules, clears the text and reloads the list.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.adapter.RemindersAdapter;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderDb.ReminderData;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderViews.WPHoursPickerAdapter2;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderViews.WPMinutesPickerAdapter;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import alarm.list.ActionClickListener;
import alarm.list.ClickHandler;
import alarm.util.AlarmScheduler;
import app.listeners.ActionClickListener4;
import app.ui.binding.ReminderBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The after-call "remind me" tab: a text, a date and hour/minute wheels make a reminder that is
 * stored and scheduled like any other; below them, the reminders still to come.
 */
public final class ReminderFragment extends Fragment {
    /**
     * Kept so that loadReminders and hideKeyboard can reach the views; it is set in onCreateView,
     * so both must run after it.
     */
    private ReminderBinding binding;
    private RemindersAdapter adapter;
    // The chosen day; the time of day comes from the wheels.
    private final Calendar selectedDate = Calendar.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ReminderBinding binding = ReminderBinding.inflate(inflater, container, false);
        this.binding = binding;
        Calendar now = Calendar.getInstance();
        binding.hourPicker.setAdapter(new WPHoursPickerAdapter2());
        // The max must be set before the value, because setValue clamps to the current maximum:
        // with maxValue still 0, setValue(14) would become 0.
        binding.hourPicker.setMaxValue(23);
        binding.hourPicker.setValue(now.get(Calendar.HOUR_OF_DAY));
        binding.minutePicker.setAdapter(new WPMinutesPickerAdapter());
        binding.minutePicker.setMaxValue(59);
        binding.minutePicker.setValue(now.get(Calendar.MINUTE));
        // selectedDate starts at the moment the fragment is created, so the label first shows
        // today.
        showDate(binding);
        adapter = new RemindersAdapter(requireActivity(), new ArrayList<>());
        binding.recyclerReminders.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerReminders.setAdapter(adapter);
        binding.root.setOnClickListener(new ActionClickListener4(7, this));
        binding.txtDate.setOnClickListener(new ActionClickListener(this, 1, binding));
        binding.btnSave.setOnClickListener(new ClickHandler(this, 1, binding));
        return binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so edits made in the reminder screen show here.
        loadReminders();
    }

    // Entry points called by the shared click listeners
    public static void onReminderActionClick(ReminderFragment fragment, View view) {
        fragment.hideKeyboard();
    }

    public static void onOptionClicked(ReminderFragment fragment, ReminderBinding binding, View view) {
        fragment.pickDate(binding);
    }

    public static void handleClick(ReminderFragment fragment, ReminderBinding binding, View view) {
        fragment.saveReminder(binding);
    }

    private void pickDate(ReminderBinding binding) {
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (picker, year, month, dayOfMonth) -> {
            // Only the year, month and day change; the time-of-day fields are left alone because
            // saveReminder overwrites them.
            selectedDate.set(year, month, dayOfMonth);
            showDate(binding);
        }, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // Earlier days are disabled, while today stays pickable.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    private void showDate(ReminderBinding binding) {
        binding.txtDate.setText(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(selectedDate.getTime()));
    }

    /**
     * A past time or an empty text is refused with a message, as in the reminder screen. A new
     * reminder takes the model's defaults: it rings once, vibrates and has no sound.
     */
    private void saveReminder(ReminderBinding binding) {
        // A copy is used so selectedDate keeps only the picked day. For example, the 10th with
        // wheels at 7 and 30 gives 07:30:00.000 on the 10th.
        Calendar calendar = (Calendar) selectedDate.clone();
        calendar.set(Calendar.HOUR_OF_DAY, binding.hourPicker.getValue());
        calendar.set(Calendar.MINUTE, binding.minutePicker.getValue());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String text = binding.editReminder.getText().toString().trim();
        // The time check comes first, so a past time with an empty text shows only the date
        // message. Seconds are zeroed, so at 14:05:20 choosing 14:05 gives 14:05:00, which is in
        // the past and is refused.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            Toast.makeText(requireContext(), getString(R.string.select_correct_date_time), Toast.LENGTH_SHORT).show();
        } else if (text.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.please_add_title), Toast.LENGTH_SHORT).show();
        } else {
            ModelReminderMain.ModelReminder reminder = new ModelReminderMain.ModelReminder(0, text, calendar.getTimeInMillis(), true, true, "", "", "never");
            long id = AppDatabase.Companion.getDatabase(requireContext()).daoReminder().insertOrUpdateTimer(reminder);
            // The row id returned by the insert replaces the 0 passed to the constructor, so the
            // scheduler gets the stored reminder's id.
            reminder.setId((int) id);
            AlarmScheduler.scheduleReminder(requireContext(), reminder);
            binding.editReminder.setText("");
            hideKeyboard();
            loadReminders();
        }
    }

    private void loadReminders() {
        // HH:mm is 24-hour, matching the 0 to 23 hour wheel.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        ArrayList<ReminderData> reminders = new ArrayList<>();
        // Each reminder the dao returns for the current time becomes a row whose date and time are
        // formatted here.
        for (ModelReminderMain.ModelReminder reminder : AppDatabase.Companion.getDatabase(requireContext()).daoReminder().getReminderNotComplete(System.currentTimeMillis())) {
            Date date = new Date(reminder.getMilisecond());
            reminders.add(new ReminderData(reminder.getId(), reminder.getTitle(), dateFormat.format(date), timeFormat.format(date), reminder.getMilisecond()));
        }
        adapter.reminders = reminders;
        adapter.notifyDataSetChanged();
        // The empty-state label is shown exactly when no rows were loaded.
        binding.txtNoReminder.setVisibility(reminders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.root.getWindowToken(), 0);
        // Focus is cleared as well, so the field does not stay focused.
        binding.editReminder.clearFocus();
    }
}
