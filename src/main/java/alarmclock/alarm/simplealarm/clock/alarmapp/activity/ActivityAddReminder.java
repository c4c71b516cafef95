/*
 * Edits one reminder held in `reminder`, loaded by the "id" extra or built new in `onCreate`. The
 * listener objects made in `onCreate` receive this activity, reach the reminder and views through
 * `getReminder` and `getBinding`, and call the refresh methods. `refreshViews` draws every field
 * and is called last in `onCreate`, after the reminder exists. `DeleteAction` removes the
 * reminder's row, its scheduled broadcast and its notification, then closes the screen.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain;
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.AlarmReceiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Calendar;

import alarm.util.AlarmHelper;
import alarm.util.AlarmUtil;
import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener4;
import app.listeners.CallbackDispatcher;
import app.listeners.ClickActionHandler;
import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickDispatcher3;
import app.listeners.ReminderClickListener;
import app.listeners.ReminderClickListener2;
import app.listeners.SwitchClickListener;
import app.ui.binding.ActivityAddReminderBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adds a reminder, or edits the stored one whose id comes in the "id" extra. The listeners in
 * app.listeners change the reminder held here and call the refresh methods; save stores and
 * schedules it.
 */
public final class ActivityAddReminder extends BaseLanguage {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;

    public ActivityAddReminderBinding binding;
    public ModelReminderMain.ModelReminder reminder;

    /**
     * The date picked last, or 0 while none was picked.
     */
    public long selectedMillis;

    /**
     * The last sound chosen in the picker, restored when the sound is switched on again.
     */
    public String selectedSoundTitle = "";
    /**
     * Paired with selectedSoundTitle: an edited reminder starts with its stored sound here, and a
     * new one stays empty until a sound is chosen.
     */
    public String selectedSoundUri = "";

    /**
     * Set once in onCreate; its results go to CallbackDispatcher with this activity.
     */
    public ActivityResultLauncher<Intent> ringtoneLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The Activity Result API requires registration before the activity reaches STARTED, so
        // this has to happen in onCreate.
        ringtoneLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CallbackDispatcher(0, this)
        );

        if (getIntent().hasExtra("id")) {
            // The 0 default is never used, since hasExtra guards this branch.
            reminder = AppDatabase.getDatabase(this).daoReminder().getReminder(getIntent().getIntExtra("id", 0));
            // Copying the stored sound lets switching the sound off and on again bring it back.
            selectedSoundTitle = reminder.getSoundTitle();
            selectedSoundUri = reminder.getSoundUri();
            binding.imgDelete.setVisibility(View.VISIBLE);
        } else {
            // A new reminder starts at the next whole minute, so saving it at once is not refused
            // as a past time.
            Calendar calendar = Calendar.getInstance();
            // For example, 10:15:42.300 becomes 10:16:42.300, and the two sets below make it
            // 10:16:00.000.
            calendar.add(Calendar.MINUTE, 1);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Built in memory only; nothing is stored until save.
            reminder = new ModelReminderMain.ModelReminder(0, "", calendar.getTimeInMillis(), true, true, "", "", "never");
        }

        // Several rows share a listener class and differ by the number passed, for example
        // ReminderClickListener2 with 0 for the title and 1 for delete.
        binding.imgBack.setOnClickListener(new ReminderClickListener(this, 0));
        binding.imgDelete.setOnClickListener(new ReminderClickListener2(this, 1));
        binding.lineTitle.setOnClickListener(new ReminderClickListener2(this, 0));
        binding.lineDate.setOnClickListener(new ActionClickListener2(1, this));
        binding.lineTime.setOnClickListener(new ClickDispatcher(0, this));
        binding.lineRepeat.setOnClickListener(new SwitchClickListener(0, this));
        binding.imgSound.setOnClickListener(new ClickDispatcher3(this, 0));
        binding.lineSound.setOnClickListener(new ActionClickListener4(0, this));
        binding.imgVibrate.setOnClickListener(new ClickActionHandler(1, this));
        binding.btnSave.setOnClickListener(new ClickDispatcher2(1, this));
        // Runs after the reminder is set in both branches, so the views show the loaded or the new
        // values.
        refreshViews();
    }

    public final ActivityAddReminderBinding getBinding() {
        return binding;
    }

    public final ModelReminderMain.ModelReminder getReminder() {
        return reminder;
    }

    /**
     * Shows every value of the reminder.
     */
    public final void refreshViews() {
        binding.txtTitle.setText(reminder.getTitle());
        refreshDateTime();
        refreshRepeatMode();
        refreshSound();
        binding.imgVibrate.setImageResource(reminder.getVibrate() ? R.drawable.switch_on_new : R.drawable.switch_off_new);
    }

    public final void refreshDateTime() {
        // Both texts come from the same millis: "dd MMM yyyy" gives the day, and "hh:mm a" shows a
        // 19:05 time as 07:05 PM.
        binding.txtDate.setText(AlarmUtil.formatDate(this, reminder.getMilisecond(), "dd MMM yyyy"));
        binding.txtTime.setText(AlarmUtil.formatDate(this, reminder.getMilisecond(), "hh:mm a"));
    }

    public final void refreshRepeatMode() {
        int text;
        // Strings are matched with equals; "never" and any unknown value fall to the default and
        // show reminder_never.
        switch (reminder.getRepeatMode()) {
            case "daily":
                text = R.string.reminder_daily;
                break;
            case "weekly":
                text = R.string.reminder_weekly;
                break;
            case "monthly":
                text = R.string.reminder_monthly;
                break;
            case "every3Month":
                text = R.string.reminder_every_3_month;
                break;
            case "yearly":
                text = R.string.reminder_yearly;
                break;
            default:
                text = R.string.reminder_never;
                break;
        }
        // setText with an int resolves it as a string resource.
        binding.txtRepeat.setText(text);
    }

    /**
     * An empty sound title means the reminder rings without sound.
     */
    public final void refreshSound() {
        if (reminder.getSoundTitle().length() == 0) {
            binding.txtSound.setText(R.string.no_sound);
            binding.imgSound.setImageResource(R.drawable.switch_off_new);
        } else {
            // The shown text is the translated name from AlarmHelper, not the raw stored title.
            binding.txtSound.setText(AlarmHelper.getSoundName(this, reminder.getSoundTitle()));
            binding.imgSound.setImageResource(R.drawable.switch_on_new);
        }
    }

    /**
     * Answer of the delete dialog: true deletes the reminder, cancels its alarm and notification
     * and closes the screen; false does nothing.
     */
    public static final class DeleteAction extends Lambda implements Function1 {
        public final ActivityAddReminder activity;

        public DeleteAction(ActivityAddReminder activity) {
            // The 1 is the Lambda's arity, one parameter.
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object obj) {
            // The dialog's answer arrives as a Boolean inside an Object.
            if (((Boolean) obj).booleanValue()) {
                ModelReminderMain.ModelReminder reminder = activity.getReminder();
                // The row is deleted before the alarm is cancelled; the id still comes from the
                // object in memory.
                AppDatabase.getDatabase(activity).daoReminder().delete(reminder);
                // Must match the receiver intent of AlarmScheduler.scheduleReminder: same action
                // and the reminder id as request code.
                Intent intent = new Intent(activity, AlarmReceiver.class).setAction("REMINDER");
                // The component, the action and the reminder id as request code make an intent
                // equal to the scheduled one (extras are not compared), so cancel finds and
                // removes that alarm; FLAG_IMMUTABLE is required from Android 12.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, reminder.getId(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
                // The notification id is the reminder id.
                AlarmUtil.cancelNotification(activity, reminder.getId());
                activity.finish();
            }
            // Function1 needs a return value, so Unit is returned in both cases.
            return Unit.INSTANCE;
        }
    }
}
