/*
 * Maps four callback interfaces onto one object whose single target is cast differently in each
 * callback: a BedTimeFragment for the sound-picker result, a CompletionCallback for the end of the
 * ad flow, a SplashActivity for completed, and a TimePickerDialogBinding for picker changes. An
 * instance works only for the callback that matches the target type it was given; any other call
 * fails at the cast. The picker result saves the chosen sound's title and path to preferences and
 * refreshes the fragment's sound label.
 */
package app.listeners;

import alarm.util.PrefsHelper;
import alarm.util.AlarmHelper;
import app.alarm.fragment.BedTimeFragment;
import app.main.SplashActivity;
import app.ui.binding.FragmentBedTimeBinding;
import app.ui.binding.TimePickerDialogBinding;
import ads.tracking.CompletionCallback;
import plugin.adsdk.service.AdConfig;
import plugin.adsdk.service.AppOpenManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.shawnlin.numberpicker.NumberPicker;


public final class DelegatingCallback
implements NumberPicker.OnValueChangeListener, ActivityResultCallback, CompletionCallback, AppOpenManager.AdLoadCallback {

    private final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        BedTimeFragment fragment = (BedTimeFragment) target;
        // A cancelled or failed pick leaves the stored sound unchanged.
        if (activityResult.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = activityResult.getData();
        // A result without a title keeps the stored sound.
        boolean isNotEmpty = data != null && data.getStringExtra("title") != null
                && data.getStringExtra("title").length() > 0;
        if (!isNotEmpty) {
            return;
        }
        Context context = fragment.requireContext();
        String extraTitle = data != null ? data.getStringExtra("title") : null;
        PrefsHelper.setStringPref(context, "BedTime_SoundTitle", String.valueOf(extraTitle));
        Context pathContext = fragment.requireContext();
        String extraPath = data != null ? data.getStringExtra("path") : null;
        PrefsHelper.setStringPref(pathContext, "BedTime_SoundPath", String.valueOf(extraPath));
        FragmentBedTimeBinding viewBinding = fragment.getBinding();
        Context soundNameContext = fragment.requireContext();
        // The label is read back from the stored title, falling back to "Harp" when none is
        // stored, and then converted to a display name.
        String prefValue = PrefsHelper.getStringPref(fragment.requireContext(), "BedTime_SoundTitle", "Harp");
        String soundName = AlarmHelper.getSoundName(soundNameContext, prefValue);
        viewBinding.txtSoundTitle.setText(soundName);
    }

    public final void onAdFlowFinished() {
        // A null target is allowed here; completed is called only when a target is present.
        CompletionCallback callback = (CompletionCallback) target;
        if (callback != null) {
            callback.completed();
        }
    }

    @Override
    public final void completed() {
        SplashActivity splash = (SplashActivity) target;
        // The purchase flag under the key "parchase" chooses between the no-ads path and the full
        // ad setup.
        boolean hasPurchased = PrefsHelper.getBooleanPref(
                splash, "parchase", false);
        if (hasPurchased) {
            AdConfig.INSTANCE.migrateToNoAds();
            splash.checkForUpdate(new TimePickerListener(6, splash));
        } else {
            // Ads are set up and preloaded before the update check is requested, and started only
            // after it.
            AdConfig.setUp(splash);
            AdConfig.preloadAds(splash);
            splash.checkForUpdate(new TimePickerListener(6, splash));
            AdConfig.startAds(splash);
        }
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        TimePickerDialogBinding binding = (TimePickerDialogBinding) target;
        int amPm = binding.amPicker.getValue();
        NumberPicker hourPicker = binding.hourPicker;
        // The picker values are read but not used further.
        if (amPm == 1) {
            hourPicker.getValue();
        } else if (hourPicker.getValue() == 12) {
            return;
        }
        hourPicker.getValue();
    }
}
