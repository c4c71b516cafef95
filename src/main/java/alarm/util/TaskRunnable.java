/*
 * Runs one of several unrelated actions picked by an integer id fixed at construction, on a target
 * whose expected type depends on that id. Ids 0 to 2 call one method on the target, 3 and 4 hand
 * it to AlarmHelper.consume, 6 sets up Firebase Messaging proxy notifications, and 7 joins a list
 * of strings into SharedPreferences. Any other id treats the target as an AppStartTrace and
 * records start-up timing metrics. A target of the wrong type fails with ClassCastException at the
 * cast.
 */
package alarm.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.widget.Toolbar;

import cb.d_2;
import cb.k;
import cb.m_2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import h7.l_2;

import bedtime.AlarmHelper;

import java.util.ArrayList;

import oa.r;
import oa.w_2;

public final class TaskRunnable implements Runnable {
    public final int id;
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.id;
        Object obj = this.target;
        // Ids without a case, such as 5, fall to default.
        switch (i) {
            case 0:
                ec.a_2 callback = (ec.a_2) obj;
                callback.a();
                return;
            case 1:
                ((Toolbar) obj).l();
                return;
            case 2:
                ((androidx.emoji2.text.g_2.b_2) obj).c();
                return;
            case 3:
                AlarmHelper.consume(obj);
                throw null;
            case 4:
                AlarmHelper.consume(obj);
                throw null;
            case 6:
                Context context = ((FirebaseMessaging) obj).d;
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                // Does nothing once proxy_notification_initialized is true in that preferences
                // file.
                if (!applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    boolean delegationEnabled = true;
                    try {
                        Context appContext = context.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA, needed for metaData to be
                            // filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                            // Delegation defaults to true; only an explicit manifest entry
                            // overrides it, and NameNotFoundException keeps the default.
                            if (!(applicationInfo == null || applicationInfo.metaData == null || !applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled"))) {
                                delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                    // On API 29 and up, r runs on this thread with the context, the flag and a new
                    // task; older versions only call l_2.e with null.
                    if (Build.VERSION.SDK_INT >= 29) {
                        h7.j task = new h7.j<>();
                        new r(context, delegationEnabled, task).run();
                        return;
                    }
                    l_2.e((Object) null);
                    return;
                }
                return;
            case 7:
                w_2 queue = (w_2) obj;
                // Holding queue.d's lock keeps the list unchanged while it is joined, and commit()
                // writes synchronously. E.g. entries a and b with queue.c "," store "a,b,".
                synchronized (queue.d) {
                    SharedPreferences.Editor editor = queue.a.edit();
                    String key = queue.b;
                    StringBuilder builder = new StringBuilder();
                    for (String entry : queue.d) {
                        builder.append(entry);
                        builder.append(queue.c);
                    }
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            default:
                // Each duration is the difference of two timers' t values and each start comes
                // from a timer's s; e.g. start t 1000 and D t 1600 give 600.
                AppStartTrace appStartTrace = (AppStartTrace) obj;
                Timer timer = AppStartTrace.O;
                m_2.a_2 traceBuilder = m_2.X();
                traceBuilder.y("_as");
                traceBuilder.w(appStartTrace.d().s);
                Timer start = appStartTrace.d();
                Timer timer2 = appStartTrace.D;
                traceBuilder.x(timer2.t - start.t);
                // Capacity 3 fits the one child always added plus the two added when C is set.
                ArrayList arrayList = new ArrayList(3);
                m_2.a_2 uiBuilder = m_2.X();
                uiBuilder.y("_astui");
                uiBuilder.w(appStartTrace.d().s);
                Timer uiStart = appStartTrace.d();
                Timer timer3 = appStartTrace.B;
                uiBuilder.x(timer3.t - uiStart.t);
                arrayList.add((m_2) uiBuilder.n());
                // Without C, only the first child metric is attached.
                if (appStartTrace.C != null) {
                    m_2.a_2 firstDrawBuilder = m_2.X();
                    firstDrawBuilder.y("_astfd");
                    firstDrawBuilder.w(appStartTrace.B.s);
                    Timer timer4 = appStartTrace.B;
                    Timer timer5 = appStartTrace.C;
                    firstDrawBuilder.x(timer5.t - timer4.t);
                    arrayList.add((m_2) firstDrawBuilder.n());
                    m_2.a_2 initBuilder = m_2.X();
                    initBuilder.y("_asti");
                    initBuilder.w(appStartTrace.C.s);
                    Timer timer6 = appStartTrace.C;
                    Timer timer7 = appStartTrace.D;
                    initBuilder.x(timer7.t - timer6.t);
                    arrayList.add((m_2) initBuilder.n());
                }
                traceBuilder.r();
                m_2.H(traceBuilder.t, arrayList);
                k counters = appStartTrace.J.a();
                traceBuilder.r();
                m_2.J(traceBuilder.t, counters);
                m_2 metric = traceBuilder.n();
                d_2 appState = d_2.FOREGROUND_BACKGROUND;
                // The finished metric goes to appStartTrace.t together with the
                // FOREGROUND_BACKGROUND state.
                appStartTrace.t.b(metric, appState);
                return;
        }
    }
}
