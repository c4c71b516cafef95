/*
 * Serves as one adapter for four callback interfaces, each of which casts the stored owner to the
 * type it needs: a time-picker binding, an alarm-editing activity, a function or a settings
 * activity. An instance works only for the interface whose cast its owner satisfies; calling
 * another of its methods throws ClassCastException.
 */
package app.listeners;

import kotlin.jvm.functions.Function1;

import ads.tracking.CompletionCallback;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import app.ui.binding.TimePickerDialogBinding;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.shawnlin.numberpicker.NumberPicker;


// Класс-адаптер для обработки разных типов колбэков
public final class MultiCallbackHandler implements
        ActivityResultCallback,
        NumberPicker.OnValueChangeListener,
        CompletionCallback,
        Observer {

    /**
     * Its runtime type decides which of the methods below can run without a failed cast.
     */
    public final Object owner;

    public MultiCallbackHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        TimePickerDialogBinding binding = (TimePickerDialogBinding) owner;

        if (binding.amPicker.getValue() == 1) {
            binding.hourPicker.getValue();
        } else {
            if (binding.hourPicker.getValue() == 12) {
                return;
            }
        }
        binding.hourPicker.getValue();
    }


    @Override
    public final void onActivityResult(Object o) {
        ActivityAddAlarm context = (ActivityAddAlarm) owner;
        ActivityResult activityResult = (ActivityResult) o;
        // A cancelled pick leaves the alarm sound unchanged.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // A result without a title keeps the sound the alarm had.
            boolean hasTitle = activityResult.getData() != null && activityResult.getData().getStringExtra("title") != null
                    && activityResult.getData().getStringExtra("title").length() > 0;
            if (hasTitle) {
                // Title and path come from the result's extras under "title" and "path".
                context.getAlarm().setSoundTitle(String.valueOf(activityResult.getData() != null ? activityResult.getData().getStringExtra("title") : null));
                context.getAlarm().setSoundUri(String.valueOf(activityResult.getData() != null ? activityResult.getData().getStringExtra("path") : null));
                // These remembered copies let a later result without a title restore this sound.
                context.savedSoundTitle = context.getAlarm().getSoundTitle();
                context.savedSoundUri = context.getAlarm().getSoundUri();
            } else {
                context.getAlarm().setSoundTitle(context.savedSoundTitle);
                context.getAlarm().setSoundUri(context.savedSoundUri);
            }
            // updateSound runs after either branch, but not on a cancelled result.
            context.updateSound();
        }
    }

    @Override
    public final void onChanged(Object o) {
        // Преобразуем владельца к функции
        Function1 callback = (Function1) owner;

        // Вызываем функцию, передавая результат
        callback.invoke(o);
    }

    @Override
    public final void completed() {
        // Finishing here closes the settings screen once the completion callback fires.
        Activity activity = (ActivitySettingNew) owner;
        activity.finish();
    }
}
