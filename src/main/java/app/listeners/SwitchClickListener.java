/*
 * Runs one of nine click handlers chosen by kind, casting target to the screen or fragment that
 * handler serves: the reminder repeat-mode sheet, closing the time-zone picker, the call-end
 * switch in settings, the wallpaper preview, the main pager, two call-end screens, the stopwatch
 * reset and the timer sound switch. onClick only dispatches, and most handlers are private static
 * methods that take the target and the clicked view. The call-end switch shares the IS_CALL_END
 * preference and the permission sequence with CallbackDispatcher2, which it registers as a
 * completion callback. The timer sound switch edits the same sound fields that
 * ActionClickListener4 hands to the ringtone picker.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySelectTimeZone;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityWallpaper;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.AfterCallActivity;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MessagesCallEndFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.AutoStartHelper;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.CommonModel;
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchController;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import alarm.util.AlarmHelper;
import alarm.util.PrefsHelper;
import app.alarm.fragment.StopwatchFragment;
import app.alarm.fragment.TimerFragment;
import app.ui.binding.AddValueFragmentBinding;
import app.ui.binding.StopwatchFragmentBinding;
import app.util.MiscUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class SwitchClickListener implements View.OnClickListener {

    // Selects which action this listener performs.
    public final int kind;
    /**
     * Must be an instance of the type that the chosen kind casts to, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the repeat-mode bottom sheet by hand from dialog_repeatmode, checks the radio button
     * that matches the reminder's current mode, and hands later changes to RepeatModeListener.
     */
    private static void showRepeatModeDialog(ActivityAddReminder activity, View view) {
        int requestCode = ActivityAddReminder.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        // With a null parent and attachToRoot false, the layout's own root is returned; it is
        // later cast to LinearLayout, so the layout's root must be one.
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_repeatmode, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int missingId = R.id.imgClose;
        View imgClose = (ImageView) ViewBindings.findChildViewById(root, R.id.imgClose);
        if (imgClose != null) {
            missingId = R.id.radioDaily;
            RadioButton radioDaily = ViewBindings.findChildViewById(root, R.id.radioDaily);
            if (radioDaily != null) {
                missingId = R.id.radioEvery3Month;
                RadioButton radioEvery3Month = ViewBindings.findChildViewById(root, R.id.radioEvery3Month);
                if (radioEvery3Month != null) {
                    missingId = R.id.radioGroup;
                    RadioGroup radioGroup = ViewBindings.findChildViewById(root, R.id.radioGroup);
                    if (radioGroup != null) {
                        missingId = R.id.radioMonthly;
                        RadioButton radioMonthly = ViewBindings.findChildViewById(root, R.id.radioMonthly);
                        if (radioMonthly != null) {
                            missingId = R.id.radioNever;
                            RadioButton radioNever = ViewBindings.findChildViewById(root, R.id.radioNever);
                            if (radioNever != null) {
                                missingId = R.id.radioWeekly;
                                RadioButton radioWeekly = ViewBindings.findChildViewById(root, R.id.radioWeekly);
                                if (radioWeekly != null) {
                                    missingId = R.id.radioYearly;
                                    RadioButton radioYearly = ViewBindings.findChildViewById(root, R.id.radioYearly);
                                    if (radioYearly != null) {
                                        missingId = R.id.txtTitle;
                                        // txtTitle is only required to exist; it is not kept or
                                        // changed.
                                        if (ViewBindings.findChildViewById(root, R.id.txtTitle) != null) {
                                            bottomSheetDialog.setContentView((LinearLayout) root);
                                            imgClose.setOnClickListener(new DialogDismissListener3(bottomSheetDialog, 0));
                                            // A String switch compares with equals, so only these
                                            // exact lowercase codes check a button; any other
                                            // value leaves none checked, and a null mode throws
                                            // NullPointerException.
                                            switch (activity.getReminder().getRepeatMode()) {
                                                case "weekly":
                                                    radioWeekly.setChecked(true);
                                                    break;
                                                case "yearly":
                                                    radioYearly.setChecked(true);
                                                    break;
                                                case "daily":
                                                    radioDaily.setChecked(true);
                                                    break;
                                                case "never":
                                                    radioNever.setChecked(true);
                                                    break;
                                                case "monthly":
                                                    radioMonthly.setChecked(true);
                                                    break;
                                                case "every3Month":
                                                    radioEvery3Month.setChecked(true);
                                                    break;
                                                default:
                                                    break;
                                            }
                                            // The listener is attached after the preselection, so
                                            // the setChecked call above does not trigger it.
                                            radioGroup.setOnCheckedChangeListener(new RepeatModeListener(activity, bottomSheetDialog));
                                            bottomSheetDialog.show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id. For
        // example, if radioMonthly is absent, the message names radioMonthly's resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private static void closeTimeZonePicker(ActivitySelectTimeZone activity, View view) {
        int requestCode = ActivitySelectTimeZone.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Flips IS_CALL_END only when overlay and phone-state permissions are granted and no
     * auto-start prompt is needed; otherwise it asks for whichever requirement comes first. A
     * missing phone-state permission is requested with CallbackDispatcher2 kind 0 as the first
     * callback, which runs the remaining checks when it completes.
     */
    private static void toggleCallEnd(ActivitySettingNew activity, View view) {
        int defaultValue = ActivitySettingNew.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CommonModel model = CommonModel.INSTANCE;
        if (model.isOverlayPermissionGrantedDialog(activity) && model.isReadPhoneStatePermissionGranted(activity)) {
            if (!AutoStartHelper.shouldAskAutoStartPermission(activity)) {
                // The default of true means an unset preference counts as on, so the first tap
                // turns the call-end feature off.
                if (PrefsHelper.getBooleanPref(activity, "IS_CALL_END", true)) {
                    activity.getBinding().imgSwitchCall.setImageResource(R.drawable.setting_off);
                    PrefsHelper.setBooleanPref(activity, "IS_CALL_END", false);
                } else {
                    PrefsHelper.setBooleanPref(activity, "IS_CALL_END", true);
                    activity.getBinding().imgSwitchCall.setImageResource(R.drawable.setting_on);
                }
                return;
            }
            // With both permissions granted but auto-start still wanted, a stored
            // key_checked_auto_start of true ends the tap with no toggle and no prompt; otherwise
            // control falls through to the auto-start request at the end.
            if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("key_checked_auto_start", false)) {
                return;
            }
        } else {
            // Reached when either permission is missing; phone-state is checked first, so overlay
            // is handled only after it is granted.
            if (!model.isReadPhoneStatePermissionGranted(activity)) {
                activity.checkRunTimePermissionCallEnd(new CallbackDispatcher2(0, activity), new CallbackDispatcher(1, activity), false, "android.permission.READ_PHONE_STATE");
                return;
            }
            String manufacturer = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            Intrinsics.checkNotNullExpressionValue(manufacturer.toLowerCase(locale), "this as java.lang.String).toLowerCase(locale)");
            // Phone-state is granted here. Without an auto-start need, the overlay dialog opens
            // only when isOverlayPermissionGranted reports false; with one, control falls through
            // so auto-start is requested first.
            if (!AutoStartHelper.shouldAskAutoStartPermission(activity)) {
                if (!model.isOverlayPermissionGranted(activity)) {
                    activity.showOverlayPermissionDialog();
                    return;
                }
                return;
            }
        }
        // Reached from two paths: both permissions granted with auto-start not yet marked checked,
        // or phone-state granted with an auto-start need while the overlay check failed.
        ActivityResultLauncher<Intent> autoStartLauncher = activity.autoStartLauncher;
        Intrinsics.checkNotNullExpressionValue(autoStartLauncher, "autoStartLauncher");
        AutoStartHelper.requestAutoStartPermission(activity, autoStartLauncher);
    }

    private static void hideWallpaperPreview(ActivityWallpaper activity, View view) {
        int wallpaperIndex = ActivityWallpaper.DEFAULT_WALLPAPER_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        View relPreview = activity.getBinding().relPreview;
        Intrinsics.checkNotNullExpressionValue(relPreview, "binding.relPreview");
        // The preview closes without storing WALLPAPER, unlike the apply action in
        // ActionClickListener4.
        relPreview.setVisibility(View.GONE);
    }

    private static void selectFifthTab(MainActivityNew activity, View view) {
        int defaultMode = MainActivityNew.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Index 4 is the fifth page; false switches to it directly, without the smooth-scroll
        // animation.
        activity.getBinding().viewpager.setCurrentItem(4, false);
    }

    /**
     * Resets the shared StopwatchController and then the fragment, and returns the screen to its
     * idle look: top line, share icon, reset, lap and sort-indicator views hidden, and a zero time
     * shown.
     */
    private static void onStopwatchResetClick(StopwatchFragment fragment, View view) {
        int requestCode = StopwatchFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        StopwatchFragmentBinding stopwatchBinding = fragment.binding;
        if (stopwatchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View lineTop = stopwatchBinding.lineTop;
        Intrinsics.checkNotNullExpressionValue(lineTop, "binding.lineTop");
        lineTop.setVisibility(View.GONE);
        View imgShare = fragment.getMActivity().getBinding().imgShare;
        Intrinsics.checkNotNullExpressionValue(imgShare, "mActivity.binding.imgShare");
        imgShare.setVisibility(View.GONE);
        StopwatchController.reset();
        fragment.resetStopwatch();
        // binding is read again after resetStopwatch and checked again, so a null left by that
        // call throws UninitializedPropertyAccessException naming binding.
        StopwatchFragmentBinding bindingAfterReset = fragment.binding;
        if (bindingAfterReset == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View stopwatchReset = bindingAfterReset.stopwatchReset;
        Intrinsics.checkNotNullExpressionValue(stopwatchReset, "stopwatchReset");
        stopwatchReset.setVisibility(View.GONE);
        View stopwatchLap = bindingAfterReset.stopwatchLap;
        Intrinsics.checkNotNullExpressionValue(stopwatchLap, "stopwatchLap");
        stopwatchLap.setVisibility(View.GONE);
        // The time text is filled from a zero duration, not left with the last reading.
        bindingAfterReset.stopwatchTime.setText(MiscUtils.formatDuration(false, 0L));
        View llSwitchIndicatorContainer = bindingAfterReset.stopwatchSortingIndicatorsHolder;
        Intrinsics.checkNotNullExpressionValue(llSwitchIndicatorContainer, "stopwatchSortingIndicatorsHolder");
        llSwitchIndicatorContainer.setVisibility(View.GONE);
    }

    /**
     * Acts as an on/off switch for the timer sound. With no sound set, it restores titleText and
     * subtitleText if present or opens the picker; with a sound set, it clears it. The dialog's
     * switch image and label are then redrawn from the resulting state.
     */
    private static void onTimerSoundClick(TimerFragment fragment, View view) {
        int defaultIndex = TimerFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Example: an empty soundTitle and a titleText of Bell copy Bell and subtitleText into the
        // timer with no picker; an empty soundTitle with an empty titleText launches the picker
        // instead.
        if ((fragment.getMyTimer().getSoundTitle().length() == 0 ? 1 : 0) != 0) {
            if ((fragment.titleText.length() == 0 ? 1 : 0) != 0) {
                Intent pickerIntent = new Intent(fragment.requireContext(), ActivityRingtoneNew.class).putExtra("timer", "timer").putExtra("title", fragment.getMyTimer().getSoundTitle()).putExtra("path", fragment.getMyTimer().getSoundUri());
                // launch returns at once, so the title is still empty below and the no-sound state
                // shows until resultLauncher's callback changes it.
                fragment.resultLauncher.launch(pickerIntent);
            } else {
                fragment.getMyTimer().setSoundTitle(fragment.titleText);
                fragment.getMyTimer().setSoundUri(fragment.subtitleText);
            }
        } else {
            // Clearing both fields turns the sound off; the empty title is what the check below
            // treats as no sound.
            fragment.getMyTimer().setSoundTitle("");
            fragment.getMyTimer().setSoundUri("");
        }
        // Computed after the branches, so it reflects the state just set, not the state at the
        // click.
        boolean hasSound = fragment.getMyTimer().getSoundTitle().length() > 0;
        AddValueFragmentBinding bindingDialog = fragment.getBindingDialog();
        if (hasSound) {
            bindingDialog.soundImage.setImageResource(R.drawable.switch_on_new);
            AddValueFragmentBinding addValueFragmentBinding2 = fragment.getBindingDialog();
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The label comes from AlarmHelper.getSoundName applied to the stored title, not from
            // the raw title.
            String soundName = AlarmHelper.getSoundName(context, fragment.getMyTimer().getSoundTitle());
            addValueFragmentBinding2.ringtoneText.setText(soundName);
        } else {
            String noSoundText = fragment.getString(R.string.no_sound);
            bindingDialog.ringtoneText.setText(noSoundText);
            fragment.getBindingDialog().soundImage.setImageResource(R.drawable.switch_off_new);
        }
    }

    @Override
    public final void onClick(View view) {
        // Kinds outside 0 to 8 match no case, and the click is ignored.
        switch (this.kind) {
            case 0:
                showRepeatModeDialog((ActivityAddReminder) this.target, view);
                return;
            case 1:
                closeTimeZonePicker((ActivitySelectTimeZone) this.target, view);
                return;
            case 2:
                toggleCallEnd((ActivitySettingNew) this.target, view);
                return;
            case 3:
                hideWallpaperPreview((ActivityWallpaper) this.target, view);
                return;
            case 4:
                selectFifthTab((MainActivityNew) this.target, view);
                return;
            case 5:
                AfterCallActivity.selectFourthTab((AfterCallActivity) this.target, view);
                return;
            case 6:
                MessagesCallEndFragment.showMessageAddField((MessagesCallEndFragment) this.target, view);
                return;
            case 7:
                onStopwatchResetClick((StopwatchFragment) this.target, view);
                return;
            case 8:
                onTimerSoundClick((TimerFragment) this.target, view);
                return;
        }
    }
}
