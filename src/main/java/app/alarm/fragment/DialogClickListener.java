/*
 * Handles a click in one of two bottom sheet dialogs, chosen by kind. With kind 0, it copies the
 * trimmed label text into the timer and hands the timer to the reminder repository, whose callback
 * stores it, reloads the list and closes the sheet. With any other kind, it excludes the host from
 * AppOpenManager, launches the auto-start permission request, reports true to the caller's
 * callback and dismisses the sheet. The two untyped arguments change meaning with kind and are
 * cast inside each branch.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.AutoStartHelper;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import alarm.util.AlarmUtil;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import plugin.adsdk.service.AdActivityHost;
import plugin.adsdk.service.AppOpenManager;

/**
 * Click handler for bottom sheet dialogs; {@code kind} selects between saving a
 * timer and requesting the auto-start permission.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the timer-save branch; every other value runs the auto-start branch.
     */
    public final int kind;
    /**
     * Holds a Timer for kind 0 and an AdActivityHost for any other kind.
     */
    public final Object argument;
    /**
     * Holds a TimerFragment for kind 0 and a Function1 callback that takes a Boolean for any other
     * kind.
     */
    public final Object secondArgument;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Timer timer = (Timer) argument;
                TimerFragment fragment = (TimerFragment) secondArgument;
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(timer, "$timer");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Surrounding whitespace is stripped, so a label typed as "  Tea " is stored as
                // "Tea".
                timer.setLabel(StringsKt.trim(String.valueOf(fragment.getBindingDialog().editText.getText())).toString());
                FragmentActivity activity = fragment.getActivity();
                // If the fragment has no activity, nothing is saved and the sheet stays open,
                // because only the save callback dismisses it.
                if (activity != null) {
                    AlarmUtil.getReminderRepository(activity).insertOrUpdateTimer(timer, new TimerSavedCallback(fragment, timer, dialog));
                }
                return;
            }
            default: {
                AdActivityHost host = (AdActivityHost) argument;
                Function1 changeEvent = (Function1) secondArgument;
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(host, "$this_showAutoStartPermissionDialog");
                Intrinsics.checkNotNullParameter(changeEvent, "$changeEvent");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The host is added to AppOpenManager's exclusion list before the app hands off to
                // the permission screen.
                AppOpenManager.addExcludedActivity(host);
                ActivityResultLauncher<Intent> autoStartLauncher = host.autoStartLauncher;
                Intrinsics.checkNotNullExpressionValue(autoStartLauncher, "autoStartLauncher");
                AutoStartHelper.requestAutoStartPermission(host, autoStartLauncher);
                // The callback gets true once the request has been launched, not when the user
                // grants it.
                changeEvent.invoke(Boolean.TRUE);
                dialog.dismiss();
                return;
            }
        }
    }

    public DialogClickListener(Object argument, Object secondArgument, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.secondArgument = secondArgument;
        this.dialog = dialog;
    }
}
