package app.listeners;

import alarm.util.PrefsHelper;
import alarm.util.AlarmHelper;
import app.alarm.fragment.BedTimeFragment;
import app.main.SplashActivity;
import app.ui.binding.BedTimeFragmentBinding;
import app.ui.binding.TimePickerDialogBinding;
import ads.tracking.AdPrefs;
import ads.tracking.CompletionCallback;
import plugin.adsdk.service.AdConfig;
import plugin.adsdk.service.AppOpenManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.shawnlin.numberpicker.NumberPicker;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;

/**
 * Each method casts target to the type its callback expects, so the target passed in must match
 * the callback that will be invoked; any other type throws ClassCastException.
 */
public final class DelegatingCallback
implements NumberPicker.d_2, a0.a_2, x4.b_2.a_2, h7.a_2, h7.d_2, CompletionCallback, AppOpenManager.AdLoadCallback {

    private final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public final Object a() {
        ((v4.m_2) target).i.b();
        return null;
    }

    @Override
    public final void b(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        BedTimeFragment this$0 = (BedTimeFragment) target;
        // -1 is Activity.RESULT_OK; a cancelled or failed pick leaves the stored sound unchanged.
        if (activityResult.getResultCode() != -1) {
            return;
        }
        Intent data = activityResult.getData();
        // A missing title extra becomes the text "null" here, so it still passes this length
        // check.
        boolean isNotEmpty = String.valueOf(
                data != null ? data.getStringExtra("title") : null).length() > 0;
        if (!isNotEmpty) {
            return;
        }
        Context context = this$0.requireContext();
        String extraTitle = data != null ? data.getStringExtra("title") : null;
        // The title and path are written under separate keys, so both must be stored together to
        // stay paired.
        PrefsHelper.setStringPref(context, "BedTime_SoundTitle", String.valueOf(extraTitle));
        Context context2 = this$0.requireContext();
        String extraPath = data != null ? data.getStringExtra("path") : null;
        PrefsHelper.setStringPref(context2, "BedTime_SoundPath", String.valueOf(extraPath));
        BedTimeFragmentBinding viewBinding = this$0.getBinding();
        Context context3 = this$0.requireContext();
        // This reads back the title just stored; "Harp" applies only when the key is absent.
        String prefValue = PrefsHelper.getStringPref(this$0.requireContext(), "BedTime_SoundTitle", "Harp");
        String soundName = AlarmHelper.getSoundName(context3, prefValue);
        viewBinding.txtSoundName.setText(soundName);
    }

    /**
     * A null target makes this a no-op.
     */
    public final void onAdFlowFinished() {
        CompletionCallback callback = (CompletionCallback) target;
        if (callback != null) {
            callback.completed();
        }
    }

    @Override
    public final void completed() {
        SplashActivity this$0 = (SplashActivity) target;
        // The key spelling "parchase" must match wherever the flag is written.
        boolean hasPurchased = AdPrefs.getBoolean(
                (Context) this$0, "parchase", false);
        if (hasPurchased) {
            AdConfig.INSTANCE.migrateToNoAds();
            this$0.startUpdateFlow(new TimePickerListener(6, this$0));
        } else {
            // Ads are set up and preloaded before the update flow starts, and are started only
            // after it; purchasers skip all three steps.
            AdConfig.setUp((Context) this$0);
            AdConfig.preloadAds((Context) this$0);
            this$0.startUpdateFlow(new TimePickerListener(6, this$0));
            AdConfig.startAds((Context) this$0);
        }
    }

    @Override
    public final void e() {
        TimePickerDialogBinding this_with = (TimePickerDialogBinding) target;
        int amPm = this_with.amPicker.getValue();
        NumberPicker hourPicker = this_with.hourPicker;
        // The picker values are read but not used further.
        if (amPm == 1) {
            hourPicker.getValue();
        } else if (hourPicker.getValue() == 12) {
            return;
        }
        hourPicker.getValue();
    }

    // Turns the registration response bundle into the token or an IOException.
    @Override
    public final Object f(h7.i result) throws IOException {
        ((oa.m_2) this.target).getClass();
        // A null response bundle is reported as SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) result.o();
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // The order is registration_id first, then unregistered, then error; "RST" maps to
        // INSTANCE_ID_RESET, other error text is passed through, and no error at all gives
        // SERVICE_NOT_AVAILABLE.
        String registrationId = bundle.getString("registration_id");
        if (registrationId == null) {
            registrationId = bundle.getString("unregistered");
            if (registrationId == null) {
                String str = bundle.getString("error");
                if ("RST".equals(str)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (str != null) {
                    throw new IOException(str);
                } else {
                    bundle.toString();
                    new Throwable();
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        }
        return registrationId;
    }

    @Override
    public final void n(h7.i result) {
        ((ScheduledFuture) this.target).cancel(false);
    }
}
