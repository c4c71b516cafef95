/*
 * A click listener shared by several owners, where the type given at construction decides how
 * target is cast and what a click does. Type 4 opens a bedtime time-picker bottom sheet, type 0
 * toggles a reminder's sound, and types 1 to 3 pass the click and view to static handlers on their
 * owners. Any other type dismisses target as a Dialog. Target must be the class that its type
 * expects, or the cast throws ClassCastException.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.PermissionScreen;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MessagesCallEndFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MoreFragment;

import alarm.util.AlarmUtil;
import alarm.util.PrefsHelper;
import app.alarm.fragment.BedTimeFragment;
import app.alarm.fragment.BedTimeSaveListener;
import app.ui.binding.TimePickerDialogBinding;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.shawnlin.numberpicker.NumberPicker;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final int type;

    public final View.OnCreateContextMenuListener target;

    @Override
    public final void onClick(View view) {
        View.OnCreateContextMenuListener owner = this.target;
        // type selects which owner's click handling runs
        switch (this.type) {
            case 4:
                final BedTimeFragment bedTimeFragment = (BedTimeFragment) owner;
                // A new sheet and binding are built on every click, so repeated taps each show a
                // fresh sheet.
                final BottomSheetDialog bsd = new BottomSheetDialog(bedTimeFragment.requireContext());
                final TimePickerDialogBinding dialogBinding = TimePickerDialogBinding.inflate(bsd.getLayoutInflater());
                // The title feature is dropped and the window background made transparent, so only
                // the inflated layout draws.
                bsd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bsd.setContentView(dialogBinding.root);
                final Window window = bsd.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                final String[] values = new String[]{ bedTimeFragment.getString(R.string.a_m), bedTimeFragment.getString(R.string.p_m) };
                NumberPicker amPicker = dialogBinding.amPicker;
                // The am/pm picker has two positions: 1 shows the a.m. string and 2 the p.m.
                // string, in the order of values.
                amPicker.setMinValue(1);
                amPicker.setMaxValue(2);
                amPicker.setDisplayedValues(values);
                final DialogDismissListener3 dialogDismissListener1 = new DialogDismissListener3(bsd, 1);
                // The close image dismisses this sheet through DialogDismissListener3, built with
                // the sheet and the argument 1.
                dialogBinding.closeImage.setOnClickListener(dialogDismissListener1);
                // The saved hour and minute are used when present. Otherwise the current time is
                // the fallback.
                // BedTime_Hours is stored in 24-hour form; the picker shows 1 to 12.
                final int bedHour = PrefsHelper.getIntPref(bedTimeFragment.requireContext(), "BedTime_Hours", AlarmUtil.getCurrentHour(bedTimeFragment.requireContext())) % 12;
                // Example: a stored 21 gives 9, and a stored 12 or 0 gives 0, which the picker
                // shows as 12.
                dialogBinding.hourPicker.setValue(bedHour == 0 ? 12 : bedHour);
                dialogBinding.minutePicker.setValue(PrefsHelper.getIntPref(bedTimeFragment.requireContext(), "BedTime_Minute", AlarmUtil.getCurrentMinute(bedTimeFragment.requireContext())));
                // The a.m./p.m. position comes from the saved bedtime millis, with the current
                // time passed as the fallback.
                amPicker.setValue(AlarmUtil.getAmPmIndex(bedTimeFragment.requireContext(), PrefsHelper.getBedTimeMillis(bedTimeFragment.requireContext(), System.currentTimeMillis())));
                final BedTimeSaveListener bedTimeSaveListener = new BedTimeSaveListener(dialogBinding, bedTimeFragment, bsd);
                // Saving is left to BedTimeSaveListener, which gets the binding, the fragment and
                // the sheet. This case only fills in the pickers and shows the sheet.
                dialogBinding.okText.setOnClickListener(bedTimeSaveListener);
                bsd.show();
                break;
            case 0:
                final ActivityAddReminder addReminder = (ActivityAddReminder) owner;
                // A click toggles the sound. If a sound is set, its title and uri are cleared to
                // empty. If none is set, the last selected sound is restored, or the ringtone
                // picker is launched when nothing was ever selected.
                if (addReminder.getReminder().getSoundTitle().length() == 0) {
                    if (addReminder.selectedSoundTitle.length() == 0) {
                        final Intent pickerIntent = new Intent(addReminder, ActivityRingtoneNew.class);
                        addReminder.ringtoneLauncher.launch(pickerIntent);
                    } else {
                        addReminder.getReminder().setSoundTitle(addReminder.selectedSoundTitle);
                        addReminder.getReminder().setSoundUri(addReminder.selectedSoundUri);
                    }
                } else {
                    addReminder.getReminder().setSoundTitle("");
                    addReminder.getReminder().setSoundUri("");
                }
                // This runs on every path, including right after the picker launch, when the
                // reminder's sound is still empty.
                addReminder.refreshSound();
                break;
            default:
                // Any type outside 0 to 4 lands here, so target must then be a Dialog.
                final Dialog dialog = (Dialog) owner;
                dialog.dismiss();
                break;
            case 2:
                MessagesCallEndFragment.handleClick((MessagesCallEndFragment) owner, view);
                break;
            case 1:
                PermissionScreen.handleClick((PermissionScreen) owner, view);
                break;
            case 3:
                MoreFragment.onCalendarClick((MoreFragment) owner, view);
                break;
        }
    }

    /**
     * The owner comes first and the type second; the type is never changed after construction.
     */
    public ClickDispatcher3(View.OnCreateContextMenuListener outer, int type) {
        super();
        this.type = type;
        this.target = outer;
        return;
    }
}
