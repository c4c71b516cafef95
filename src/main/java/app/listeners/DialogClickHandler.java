package app.listeners;

import alarm.list.TimerAdapter;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import repository.ReminderRepository;
import alarm.util.AlarmUtil;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Handles clicks in the timer label dialog, on timer items and in dialogs
 * that report a change event.
 */
public final class DialogClickHandler implements View.OnClickListener {

    public final Object owner;    // activity, adapter, or change callback
    /**
     * Each actionType casts owner and payload to different types, so they must be paired to match.
     */
    public final int actionType;  // 0=save timer, 1=timer action, other=dismiss with change event
    public final Object payload;  // dialog or timer

    public DialogClickHandler(Object owner, int actionType, Object payload) {
        this.owner = owner;
        this.actionType = actionType;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0: {
                MainActivityNew mainActivityNew = (MainActivityNew) owner;
                BottomSheetDialog dialog = (BottomSheetDialog) payload;
                Timer timer = mainActivityNew.timer;
                // Throws when no timer is set on the activity.
                Intrinsics.checkNotNull(timer);
                // The label comes from the dialog's edit text, trimmed, before the save.
                timer.setLabel(StringsKt.trim(String.valueOf(mainActivityNew.getBindingDialog().editText.getText())).toString());
                ReminderRepository reminderRepository = AlarmUtil.getReminderRepository(mainActivityNew);
                Timer timerToSave = mainActivityNew.timer;
                Intrinsics.checkNotNull(timerToSave);
                // The dialog is not dismissed here; it is passed along with the save to
                // SaveTimerConfigAction.
                reminderRepository.insertOrUpdateTimer(timerToSave, new SaveTimerConfigAction(mainActivityNew, dialog));
                break;
            }
            case 1: {
                TimerAdapter timerAdapter = (TimerAdapter) owner;
                Timer timer = (Timer) payload;
                // Row clicks are forwarded to the adapter's onTimerAction with this row's timer.
                timerAdapter.onTimerAction.invoke(timer);
                break;
            }
            default: {
                Function1 changeEvent = (Function1) owner;
                Dialog dialog = (Dialog) payload;
                // The callback gets false before dismiss, so it runs while the dialog is still
                // showing.
                changeEvent.invoke(Boolean.FALSE);
                dialog.dismiss();
                break;
            }
        }
    }
}
