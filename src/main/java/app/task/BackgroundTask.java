package app.task;

import alarm.AlarmHelper;

import alarmclock.alarm.simplealarm.clock.alarmapp.MyApp;
import alarmclock.alarm.simplealarm.clock.alarmapp.MyApp.RunningTimersAction;

import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import cb.k;
import cb.m_2;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.fragment.AdapterOwner;

import m2.j;
import m2.l_2;
import m2.o_2;

import reminder.ReminderRepository;
import reminder.ReminderRepository.TaskWrapper;

import alarm.util.AlarmUtil;

/**
 * Dispatches on kind, and target must match the cast of that branch: 0 MyApp, 1 AdapterOwner, 2
 * o_2, any other value besides 3 AppStartTrace, else run throws ClassCastException.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;

    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wraps the running-timers action with the app's reminder repository and passes it to
     * AlarmUtil.runOnBackground.
     */
    private static void startRunningTimers(BackgroundTask task) {
        MyApp app = (MyApp) task.target;
        Intrinsics.checkNotNullParameter(app, "this$0");
        ReminderRepository repository = AlarmUtil.getReminderRepository(app);
        RunningTimersAction action = new RunningTimersAction(app);
        AlarmUtil.runOnBackground(new TaskWrapper(action, repository));
    }

    private static void refreshAdapter(BackgroundTask task) {
        AdapterOwner owner = (AdapterOwner) task.target;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        RecyclerView.Adapter adapter = owner.adapter;
        // With no adapter bound, the refresh is skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private static void registerWithService(BackgroundTask task) {
        o_2 client = (o_2) task.target;
        Intrinsics.checkNotNullParameter(client, "this$0");
        // Nothing happens when no service is set; a RemoteException from r3 is swallowed and the
        // observer is then not added.
        try {
            j service = client.g;
            if (service != null) {
                client.e = service.r3(client.h, client.a);
                l_2 tracker = client.b;
                l_2.c_2 observer = client.f;
                // f must be set before this task runs, otherwise an uninitialized-property
                // exception is thrown.
                if (observer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
                tracker.a(observer);
            }
        } catch (RemoteException ignored) {
        }
    }

    private static void recordFirstDraw(BackgroundTask task) {
        AppStartTrace trace = (AppStartTrace) task.target;
        if (trace.I == null) {
            trace.u.getClass();
            trace.I = new Timer();
            m_2.a_2 drawMetric = m_2.X();
            drawMetric.y("_experiment_onDrawFoQ");
            drawMetric.w(trace.f().s);
            Timer startTimer = trace.f();
            Timer drawTimer = trace.I;
            startTimer.getClass();
            // The metric value is the difference of the two t fields, e.g. 1500 and 1200 give 300.
            drawMetric.x(drawTimer.t - startTimer.t);
            m_2 metric = drawMetric.n();
            m_2.a_2 traceBuilder = trace.w;
            traceBuilder.u(metric);
            // The class-load metric is added only when z is non-null.
            if (trace.z != null) {
                m_2.a_2 classLoadMetric = m_2.X();
                classLoadMetric.y("_experiment_procStart_to_classLoad");
                classLoadMetric.w(trace.f().s);
                Timer processStart = trace.f();
                Timer classLoad = trace.d();
                processStart.getClass();
                classLoadMetric.x(classLoad.t - processStart.t);
                traceBuilder.u(classLoadMetric.n());
            }

            String foreground = trace.N ? "true" : "false";

            traceBuilder.r();
            // The foreground flag is stored as the string "true" or "false".
            m_2.I(traceBuilder.t).put("systemDeterminedForeground", foreground);
            traceBuilder.v(trace.L, "onDrawCount");
            k session = trace.J.a();
            traceBuilder.r();
            m_2.J(traceBuilder.t, session);
            // All metrics and attributes are put on the builder before h receives it.
            trace.h(traceBuilder);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                startRunningTimers(this);
                break;
            case 1:
                refreshAdapter(this);
                break;
            case 2:
                registerWithService(this);
                break;
            case 3:
                // This branch always ends in a NullPointerException.
                AlarmHelper.handle(this.target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            default:
                recordFirstDraw(this);
                break;
        }
    }
}
