/*
 * Takes a tapped Timer and copies it. The copy, the inflated sheet binding, and the sound title
 * and URI are stored in fields of the receiving TimerFragment, overwriting whatever an earlier
 * sheet left there. When the copy has no id, its label, sound and vibration are first taken from
 * the repository's last timer. The sheet's views are then filled from the copy, and the close,
 * time, sound, ringtone, vibration, OK and Cancel controls get listeners before the sheet is
 * shown.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import alarm.list.ClickHandler;
import alarm.util.AlarmHelper;
import alarm.util.AlarmUtil;
import app.listeners.ActionClickListener4;
import app.listeners.DialogDismissListener2;
import app.listeners.ReminderClickListener;
import app.listeners.SwitchClickListener;
import app.ui.binding.AddValueFragmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Builds and shows the bottom-sheet editor for one timer; the bound receiver is the
 * TimerFragment that owns the sheet.
 */
public final class TimerDialogSetup extends FunctionReference implements Function1 {
    /**
     * The argument becomes the receiver and is cast to TimerFragment in invoke, so any other type
     * fails there with a ClassCastException.
     */
    public TimerDialogSetup(Object obj) {
        super(1, obj);
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Timer argument fails in this cast, and a null one in the check below.
        Timer row = (Timer) o;
        Intrinsics.checkNotNullParameter(row, "p0");
        // The sheet edits a copy: the row's own instance stays as shown, so the list's diff sees
        // the saved change and redraws the row (and Cancel leaves the row untouched).
        Timer editedTimer = row.copy(row.getId(), row.getSeconds(), row.getState(), row.getVibrate(), row.getSoundUri(),
                row.getSoundTitle(), row.getLabel(), row.getCreatedAt(), row.getChannelId(), row.getOneShot());
        TimerFragment timerFragment = (TimerFragment) this.receiver;
        // Calling getClass throws a NullPointerException if the receiver is null, before any field
        // is written.
        timerFragment.getClass();
        timerFragment.myTimer = editedTimer;
        // requireActivity throws if the fragment is not attached, so the sheet is only built while
        // it is attached.
        BottomSheetDialog dialog = new BottomSheetDialog(timerFragment.requireActivity());
        timerFragment.bindingDialog = AddValueFragmentBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(timerFragment.getBindingDialog().root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window lets only the sheet layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // The sheet resizes when the keyboard opens for the label field.
            window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.setOnShowListener(new BottomSheetShowListener(dialog));
        // Back or an outside tap closes the sheet without running the OK listener.
        dialog.setCancelable(true);
        // A new timer takes its label and sound from the stored timer
        if (editedTimer.getId() == null) {
            FragmentActivity activity = timerFragment.getActivity();
            if (activity != null) {
                // AlarmUtil.getReminderRepository gives the last stored timer; when there is none,
                // or the fragment is detached, the new timer keeps its own label, sound and
                // vibration.
                Timer lastTimer = AlarmUtil.getReminderRepository(activity).getLastTimer();
                if (lastTimer != null) {
                    editedTimer.setLabel(lastTimer.getLabel());
                    editedTimer.setSoundTitle(lastTimer.getSoundTitle());
                    editedTimer.setSoundUri(lastTimer.getSoundUri());
                    // Vibration is switched on whenever a previous timer exists, whatever that
                    // timer's setting. The copy comes before the sound and vibration views below
                    // are filled, so they show what will be saved.
                    editedTimer.setVibrate(true);
                }
            }
        }
        // From here on the views read myTimer, which is the same object as editedTimer.
        AddValueFragmentBinding bindingDialog = timerFragment.getBindingDialog();
        Context requireContext = timerFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        bindingDialog.ringtoneText.setText(AlarmHelper.getSoundName(requireContext, timerFragment.getMyTimer().getSoundTitle()));
        if (timerFragment.getMyTimer().getVibrate()) {
            timerFragment.getBindingDialog().vibrationImage.setImageResource(R.drawable.switch_on_new);
        } else {
            timerFragment.getBindingDialog().vibrationImage.setImageResource(R.drawable.switch_off_new);
        }
        // An empty sound title turns the sound switch off and shows the no_sound text. Otherwise
        // the switch is on, the name replaces the text set above, and titleText and subtitleText
        // take the title and URI.
        if (timerFragment.getMyTimer().getSoundTitle().length() > 0) {
            timerFragment.getBindingDialog().soundImage.setImageResource(R.drawable.switch_on_new);
            AddValueFragmentBinding bindingDialog2 = timerFragment.getBindingDialog();
            Context requireContext2 = timerFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            bindingDialog2.ringtoneText.setText(AlarmHelper.getSoundName(requireContext2, timerFragment.getMyTimer().getSoundTitle()));
            timerFragment.titleText = timerFragment.getMyTimer().getSoundTitle();
            timerFragment.subtitleText = timerFragment.getMyTimer().getSoundUri();
        } else {
            timerFragment.getBindingDialog().ringtoneText.setText("" + timerFragment.getString(R.string.no_sound));
            timerFragment.getBindingDialog().soundImage.setImageResource(R.drawable.switch_off_new);
        }
        timerFragment.getBindingDialog().closeImage.setOnClickListener(new DialogDismissListener2(dialog, 1));
        // The time row's handler gets the same copy, as do the vibration and OK listeners below.
        timerFragment.getBindingDialog().pickTimeLine.setOnClickListener(new ClickHandler(timerFragment, 2, editedTimer));
        timerFragment.getBindingDialog().timeText.setText(AlarmUtil.formatDuration(editedTimer.getSeconds()));
        // The label is trimmed for display, so "  Nap " shows as "Nap".
        timerFragment.getBindingDialog().editText.setText(StringsKt.trim(editedTimer.getLabel()).toString());
        timerFragment.getBindingDialog().soundImage.setOnClickListener(new SwitchClickListener(8, timerFragment));
        timerFragment.getBindingDialog().ringtoneLine.setOnClickListener(new ActionClickListener4(8, timerFragment));
        timerFragment.getBindingDialog().vibrationLine.setOnClickListener(new VibrateToggleListener(timerFragment, editedTimer));
        // OK gets the same editedTimer instance that the sheet's other listeners change.
        timerFragment.getBindingDialog().okText.setOnClickListener(new DialogClickListener(editedTimer, timerFragment, dialog, 0));
        timerFragment.getBindingDialog().cancelText.setOnClickListener(new ReminderClickListener(dialog, 8));
        // Shown last, after every view and listener is in place.
        dialog.show();
        return Unit.INSTANCE;
    }
}
