package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.AutoStartHelper;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.CommonModel;
import alarmclock.alarm.simplealarm.clock.alarmapp.lang.Activitylanguage;

import android.content.Intent;
import android.database.Cursor;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.perf.config.RemoteConfigManager;

import ads.tracking.CompletionCallback;
import alarm.util.PrefsHelper;
import app.locale.LocaleHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * Implements several single-method callback interfaces. Each method casts target to the type it
 * expects, and kind matters only in completed(). A target of the wrong type throws
 * ClassCastException.
 */
public final class CallbackDispatcher2 implements CompletionCallback, x4.b_2.a_2, w4.u_2.a_2, o9.b_2, h7.a_2, h7.f {

    // Selects which action this callback performs.
    public final int kind;
    public final Object target;

    public CallbackDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void d(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override
    public final void completed() {
        // Kind 0 continues the call-end grant. Every other kind applies the language choice.
        switch (this.kind) {
            case 0:
                onCallEndPermissionGranted((ActivitySettingNew) this.target);
                break;
            default:
                applySelectedLanguage((Activitylanguage) this.target);
                break;
        }
    }

    /**
     * Runs after phone-state permission is granted. Overlay permission is checked next, then
     * auto-start, and the toggle flips only when neither is pending.
     */
    private static void onCallEndPermissionGranted(ActivitySettingNew activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!CommonModel.INSTANCE.isOverlayPermissionGrantedDialog(activity)) {
            activity.showOverlayPermissionDialog();
            return;
        }
        if (AutoStartHelper.shouldAskAutoStartPermission(activity)) {
            ActivityResultLauncher<Intent> autoStartLauncher = activity.autoStartLauncher;
            Intrinsics.checkNotNullExpressionValue(autoStartLauncher, "autoStartLauncher");
            AutoStartHelper.requestAutoStartPermission(activity, autoStartLauncher);
        } else {
            // Here the toggle state is kept in the view's selected flag and stored through
            // setBoolPref.
            activity.getBinding().callEndToggle.setSelected(!activity.getBinding().callEndToggle.isSelected());
            PrefsHelper.setBoolPref(activity, "IS_CALL_END", activity.getBinding().callEndToggle.isSelected());
        }
    }

    private static void applySelectedLanguage(Activitylanguage activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only "ar" sets right-to-left (1). Every other code gets left-to-right (0).
        if (activity.selectedLanguage.equals("ar")) {
            activity.getWindow().getDecorView().setLayoutDirection(1);
        } else {
            activity.getWindow().getDecorView().setLayoutDirection(0);
        }
        Locale locale = new Locale(activity.selectedLanguage);
        activity.updateLocale(locale);
        LocaleHelper.applyLocale(activity, activity.selectedLanguage);
        activity.finish();
        Intent intent = new Intent(activity, MainActivityNew.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing MainActivityNew are
        // cleared from the task.
        intent.setFlags(67108864);
        activity.startActivity(intent);
        activity.overridePendingTransition(17432576, 17432577);
    }

    @Override
    public final Object a() {
        v4.o_2 owner = (v4.o_2) this.target;
        for (p4.s item : owner.b.y()) {
            owner.c.a(item, 1);
        }
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        w4.u_2 store = (w4.u_2) this.target;
        Cursor cursor = (Cursor) obj;
        m4.b_2 ignored = w4.u_2.x;
        // Each row supplies an int in column 0 and a string in column 1, reported under
        // MESSAGE_TOO_OLD. An empty cursor does nothing, and the cursor is not closed here.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String name = cursor.getString(1);
            store.a(count, s4.c_2.a_2.MESSAGE_TOO_OLD, name);
        }
        return null;
    }

    @Override
    public final void b(o9.a_2 handler) {
        l9.a_2 proxy = (l9.a_2) this.target;
        // Holding proxy's monitor keeps the instanceof check and the add together against other
        // code locking proxy.
        synchronized (proxy) {
            if (proxy.b instanceof o9.c_2) {
                proxy.c.add(handler);
            }
            proxy.b.b(handler);
        }
    }

    @Override
    public final Object f(h7.i task) {
        h7.j source = (h7.j) this.target;
        ExecutorService executor = p9.k0_2.a;
        if (task.r()) {
            source.b(task.n());
            return null;
        }
        // When r() is false and m() is null, nothing is passed to source.
        if (task.m() == null) {
            return null;
        }
        source.a(task.m());
        return null;
    }
}
