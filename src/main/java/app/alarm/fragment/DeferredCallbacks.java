package app.alarm.fragment;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One holder serves four callback interfaces; target's type depends on which method is called: a
 * function, a View, a proxy or a config.
 */
public final class DeferredCallbacks implements b2.n_2, p1.f, ia.a_2.a_3, h7.a_2 {
    public final Object target;

    public DeferredCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        ec.l_2 function = (ec.l_2) this.target;
        int mode = AlarmFragment.defaultMode;
        fc.j.e(function, "$tmp0");
        function.invoke(obj);
    }

    public final boolean b(p1.i content, int flags, Bundle opts) {
        View contentViewInstance = (View) this.target;
        // On API 25 and up with the lowest flag bit set, b() must succeed first; any exception
        // rejects the content with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                content.a.b();
            } catch (Exception e) {
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) content.a.d();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The input info goes into a copy, so the caller's Bundle is never changed.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(content.a.getDescription(), new ClipData.Item(content.a.a()));
        // API 31 and up use one builder, older versions the other; both get the same clip and
        // source 2.
        m1.c_2.b_2 builder = Build.VERSION.SDK_INT >= 31 ? new m1.c_2.a_2(clipData, 2) : new m1.c_2.c_3(clipData, 2);
        builder.a(content.a.c());
        builder.setExtras(opts);
        // True only when l returns null.
        return m1.d0_2.l(contentViewInstance, builder.build()) == null;
    }

    @Override
    public final void c(ia.b_2 provider) {
        l9.a_2 proxy = (l9.a_2) this.target;
        proxy.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        e9.a_2 analytics = (e9.a_2) provider.get();
        b4.e_2 analyticsLogger = new b4.e_2(8, analytics);
        l9.b_2 listener = new l9.b_2();
        // Registers under "clx" first and falls back to "crash" when that returns null; with no
        // handle at all, nothing is wired.
        e9.b_2 handle = analytics.c("clx", listener);
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            handle = analytics.c("crash", listener);
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            g5.h_2 receiver = new g5.h_2();
            n9.c_2 timedLogger = new n9.c_2(analyticsLogger, TimeUnit.MILLISECONDS);
            // Items already queued in proxy.c are replayed into the receiver under the proxy's
            // lock before the receiver and logger are published.
            synchronized (proxy) {
                for (o9.a_2 item : (ArrayList<o9.a_2>) proxy.c) {
                    receiver.b(item);
                }
                listener.b = receiver;
                listener.a = timedLogger;
                proxy.b = receiver;
                proxy.a = timedLogger;
            }
        }
    }

    @Override
    public final Object f(h7.i task) {
        eb.f config = (eb.f) this.target;
        config.getClass();
        // Nothing is reset or reported unless r() is true; otherwise false is returned.
        if (task.r()) {
            fb.d_2 store = config.c;
            synchronized (store) {
                store.c = h7.l_2.e(null);
            }
            store.b.a();
            if (task.n() != null) {
                JSONArray array = ((fb.e_2) task.n()).d;
                b9.c_2 callback = config.a;
                if (callback != null) {
                    try {
                        callback.c(eb.f.i(array));
                    } catch (JSONException | b9.a_2 unused) {
                    }
                }
            }
            return true;
        }
        return false;
    }
}
