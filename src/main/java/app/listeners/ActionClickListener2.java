/*
 * Dispatches clicks from many screens through one listener class: the constructor stores an action
 * number and a target object, and onClick switches on that number, casts the target to the type
 * that case expects and acts on it. The cases cover toggling an alarm day, picking a reminder
 * date, stopping a bedtime session, saving time zones, opening a permission dialog, closing or
 * switching screens, sharing stopwatch laps and saving a language choice. Any number outside 0 to
 * 9 falls to the language case, so the number and the target's type must be chosen together.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityPreviewSleep;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySelectTimeZone;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityWallpaper;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ResumeAdCallback;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.AfterCallActivity;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.PermissionScreen;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MessagesCallEndFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.CommonModel;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.lang.Activitylanguage;
import alarmclock.alarm.simplealarm.clock.alarmapp.service.BedTimeService;

import alarm.list.LapAdapter;
import alarm.util.AlarmUtil;
import alarm.util.CountdownTicker;
import alarm.util.DialogsKt;
import alarm.util.PrefsHelper;
import plugin.adsdk.service.AdConfig;
import app.alarm.fragment.StopwatchFragment;
import app.ui.binding.StopwatchFragmentBinding;
import app.util.MiscUtils;
import bedtime.BedTimeState;
import model.Lap;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Picks the switch case in onClick; values 0 to 9 each have their own case and every other
     * value runs the language case.
     */
    public final int actionId;
    /**
     * Cast in onClick to the type the chosen case needs; a target of another type makes that cast
     * throw ClassCastException.
     */
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ActivityAddAlarm addAlarm = (ActivityAddAlarm) this.target;
                // The list is the activity's own field, so the toggle below changes the selection
                // in place.
                ArrayList<Integer> selectedDays = addAlarm.selectedDays;
                // Boxed on purpose: remove(Integer) removes the element equal to 7, whereas
                // remove(int) would remove the element at index 7.
                Integer day = 7;
                if (selectedDays.contains(day)) {
                    addAlarm.selectedDays.remove(day);
                } else {
                    addAlarm.selectedDays.add(day);
                }
                // refreshDays runs after either branch so the day views follow the toggled list.
                addAlarm.refreshDays();
                return;
            }
            case 1: {
                ActivityAddReminder reminder = (ActivityAddReminder) this.target;
                final Calendar calendar = Calendar.getInstance();
                // A zero value means no date was picked yet; a reminder opened with an "id" extra
                // then starts from its stored time, otherwise the calendar stays at the current
                // moment.
                if (reminder.selectedMillis == 0L) {
                    Intent intent = reminder.getIntent();
                    if (intent.hasExtra("id")) {
                        calendar.setTimeInMillis(reminder.getReminder().getMilisecond());
                        // Storing the time here makes later clicks take the else branch.
                        reminder.selectedMillis = reminder.getReminder().getMilisecond();
                    }
                } else {
                    calendar.setTimeInMillis(reminder.selectedMillis);
                }
                // The month is zero-based, which is what DatePickerDialog expects.
                final int year = calendar.get(Calendar.YEAR);
                final int month = calendar.get(Calendar.MONTH);
                final int day = calendar.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog datePickerDialog = new DatePickerDialog(reminder, new ReminderDateSetListener(reminder), year, month, day);
                // The minimum date is the moment the dialog opens, so earlier days cannot be
                // chosen.
                datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.show();
                return;
            }
            case 2: {
                ActivityPreviewSleep sleep = (ActivityPreviewSleep) this.target;
                try {
                    // The ticker is removed from the shared handler before both are nulled, so no
                    // pending tick runs after the session ends.
                    final CountdownTicker ticker = BedTimeState.ticker;
                    if (ticker != null) {
                        final Handler handler = BedTimeState.handler;
                        if (handler != null) {
                            handler.removeCallbacks(ticker);
                        }
                    }
                    BedTimeState.handler = null;
                    BedTimeState.ticker = null;
                    // Notification id 1010 is cancelled for this activity.
                    AlarmUtil.cancelNotification(sleep, 1010);
                    // The player is stopped, released and nulled, so no later code reaches a
                    // released instance through AlarmUtil.secondaryPlayer.
                    final MediaPlayer player = AlarmUtil.secondaryPlayer;
                    if (player != null) {
                        player.stop();
                        final MediaPlayer player2 = AlarmUtil.secondaryPlayer;
                        if (player2 != null) {
                            player2.release();
                        }
                        AlarmUtil.secondaryPlayer = null;
                    }
                    // The service receives status false in its intent; from Android O on it is
                    // started as a foreground service, on older versions with startService.
                    final Intent serviceIntent = new Intent(sleep, BedTimeService.class);
                    serviceIntent.putExtra("status", false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        sleep.startForegroundService(serviceIntent);
                    }
                    else {
                        sleep.startService(serviceIntent);
                    }
                    // The activity finishes only when every step above succeeded; an exception
                    // returns early and leaves it open.
                    sleep.finish();
                    return;
                }
                catch (Exception ex) {
                    return;
                }
            }
            case 3: {
                ActivitySelectTimeZone selectTimeZone = (ActivitySelectTimeZone) this.target;
                // The DAO delete runs before insertAll, and the activity finishes only after both,
                // so the saved zones are written from the view model's current selection.
                AppDatabase.Companion.getDatabase(selectTimeZone).DaoTimezone().delete();
                AppDatabase.Companion.getDatabase(selectTimeZone).DaoTimezone().insertAll(selectTimeZone.viewModel.getValue().selectedZones);
                selectTimeZone.finish();
                return;
            }
            case 4: {
                ActivitySettingNew settings = (ActivitySettingNew) this.target;
                // The dialog receives a ResumeAdCallback built on the same settings activity.
                DialogsKt.showPermissionDialog(settings, new ResumeAdCallback(settings));
                return;
            }
            case 5: {
                Activity wallpaper = (ActivityWallpaper) this.target;
                wallpaper.finish();
                return;
            }
            case 6: {
                ((MainActivityNew) this.target).getBinding().viewpager.setCurrentItem(1, false);
                return;
            }
            case 7: {
                // This case and the next hand the clicked view on to static helpers of the
                // target's class.
                AfterCallActivity.selectFirstTab((AfterCallActivity) this.target, view);
                return;
            }
            case 8: {
                MessagesCallEndFragment.sendSecondMessage((MessagesCallEndFragment) this.target, view);
                return;
            }
            case 9: {
                StopwatchFragment fragment = (StopwatchFragment) this.target;
                LapAdapter stopwatchAdapter = fragment.stopwatchAdapter;
                // With no laps nothing is shared and the click just returns.
                if (stopwatchAdapter.getItemCount() != 0) {
                    StringBuilder builder = new StringBuilder();
                    String lapLabel = fragment.requireContext().getString(R.string.lap);
                    String lapTimeLabel = fragment.requireContext().getString(R.string.lap_time);
                    String splitTimeLabel = fragment.requireContext().getString(R.string.split_time);
                    String totalTimeLabel = fragment.requireContext().getString(R.string.total_time);
                    // Arabic lists the columns in reverse order
                    if ("ar".equals(PrefsHelper.getStringPref(fragment.requireContext(), "LANGUAGE_SELECT", "en"))) {
                        StopwatchFragmentBinding binding = fragment.binding;
                        builder.append(totalTimeLabel + " : " + binding.stopwatchTime.getText());
                        builder.append("\n");
                        builder.append(lapLabel + "             " + lapTimeLabel + "                  " + splitTimeLabel);
                        builder.append("\n");
                        // sortedWith returns a new sorted list, so the adapter's laps keep their
                        // order; each row holds lap time, total time and then the lap number.
                        for (Object item : kotlin.collections.CollectionsKt.sortedWith(fragment.stopwatchAdapter.laps, new StopwatchFragment.RtlLapComparator<>())) {
                            Lap lap = (Lap) item;
                            builder.append(MiscUtils.formatDuration(true, lap.lapTime) + "           " + MiscUtils.formatDuration(true, lap.totalTime) + "                " + lap.order);
                            builder.append("\n");
                        }
                    } else {
                        StopwatchFragmentBinding binding = fragment.binding;
                        builder.append(totalTimeLabel + " : " + binding.stopwatchTime.getText());
                        builder.append("\n");
                        builder.append(lapLabel + "       " + lapTimeLabel + "            " + splitTimeLabel);
                        builder.append("\n");
                        // Rows here start with the lap number, followed by lap time and total
                        // time, sorted by the LTR comparator.
                        for (Object item : kotlin.collections.CollectionsKt.sortedWith(fragment.stopwatchAdapter.laps, new StopwatchFragment.LtrLapComparator<>())) {
                            Lap lap = (Lap) item;
                            builder.append(lap.order + "           " + MiscUtils.formatDuration(true, lap.lapTime) + "                " + MiscUtils.formatDuration(true, lap.totalTime));
                            builder.append("\n");
                        }
                    }
                    // The text is offered as plain text through a system chooser titled Share Lap
                    // Time Data.
                    final Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", builder.toString());
                    fragment.startActivity(Intent.createChooser(shareIntent, "Share Lap Time Data"));
                    return;
                }
                return;
            }
            default: {
                Activitylanguage language = (Activitylanguage) this.target;
                // The choice is saved before the branch, so both paths keep it.
                PrefsHelper.setStringPref(language, "LANGUAGE_SELECT", language.selectedLanguage);
                if ("splash".equals(language.getIntent().getStringExtra("from"))) {
                    // From the splash screen an empty choice becomes en and is saved again, so the
                    // locale below is not built from an empty code.
                    if (language.selectedLanguage.equals("")) {
                        language.selectedLanguage = "en";
                    }
                    PrefsHelper.setStringPref(language, "LANGUAGE_SELECT", language.selectedLanguage);
                    final Locale locale = new Locale(language.selectedLanguage);
                    // The next screen is PermissionScreen when shouldShowCallEnd accepts the
                    // configured callEndShow value, otherwise MainActivityNew; the locale is
                    // applied after finish is called.
                    language.startActivity(CommonModel.INSTANCE.shouldShowCallEnd(AdConfig.config.callEndShow, language) ? new Intent(language, PermissionScreen.class) : new Intent(language, MainActivityNew.class));
                    language.finish();
                    language.updateLocale(locale);
                    return;
                }
                // Opened from anywhere else, the screen shows an interstitial instead, passing a
                // CallbackDispatcher2 built with code 1 and this activity.
                language.showInterstitial(new CallbackDispatcher2(1, language));
            }
        }
    }

    public ActionClickListener2(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }
}
