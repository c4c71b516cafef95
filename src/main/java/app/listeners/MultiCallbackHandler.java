package app.listeners;

import ads.tracking.CompletionCallback;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import app.ui.binding.TimePickerDialogBinding;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.shawnlin.numberpicker.NumberPicker;

import java.io.File;

// Класс-адаптер для обработки разных типов колбэков
public final class MultiCallbackHandler implements
        a0.a_2,
        NumberPicker.d_2,
        CompletionCallback,
        b2.n_2,
        ia.a_2.a_3,
        h7.a_2 {

    /**
     * owner is cast to a different type in each callback, so it must match the callback that is
     * actually invoked.
     */
    public final Object owner;

    public MultiCallbackHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    // При успехе удаляет файл полученного объекта
    public final Object f(h7.i task) {
        boolean r5;
        // On success, the result's file is deleted and true is returned. A failed task returns
        // false and nothing is deleted.
        if (task.r()) {
            p9.z_2 result = (p9.z_2) task.n();
            result.c();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = result.b();
            boolean deleted = file.delete();
            file.getPath();
            if (deleted) {
                Log.isLoggable("FirebaseCrashlytics", 3);
            }
            r5 = true;
        } else {
            task.m();
            r5 = false;
        }
        return r5;
    }

    @Override
    public final void e() {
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
    public final void b(Object o) {
        ActivityAddAlarm context = (ActivityAddAlarm) owner;
        ActivityResult activityResult = (ActivityResult) o;
        // -1 is Activity.RESULT_OK. A cancelled pick leaves the alarm sound unchanged.
        if (activityResult.getResultCode() == -1) {
            boolean hasTitle = String.valueOf(activityResult.getData() != null ? activityResult.getData().getStringExtra("title") : null).length() > 0;
            if (hasTitle) {
                context.getAlarm().setSoundTitle(String.valueOf(activityResult.getData() != null ? activityResult.getData().getStringExtra("title") : null));
                context.getAlarm().setSoundUri(String.valueOf(activityResult.getData() != null ? activityResult.getData().getStringExtra("path") : null));
                context.soundTitle = context.getAlarm().getSoundTitle();
                context.soundUri = context.getAlarm().getSoundUri();
            } else {
                context.getAlarm().setSoundTitle(context.soundTitle);
                context.getAlarm().setSoundUri(context.soundUri);
            }
            context.refreshSound();
        }
    }

    @Override
    public final void c(ia.b_2 provider) {
        m9.b_2 core = (m9.b_2) owner;
        Log.isLoggable("FirebaseCrashlytics", 3);
        m9.a_2 component = (m9.a_2) provider.get();
        core.b.set(component);
    }


    @Override
    public final void a(Object o) {
        // Преобразуем владельца к функции
        ec.l_2 function1 = (ec.l_2) owner;

        // Вызываем функцию, передавая результат
        function1.invoke(o);
    }

    @Override
    public final void completed() {
        // The settings activity closes once the callback reports completion.
        Activity activity = (ActivitySettingNew) owner;
        activity.finish();
    }
}
