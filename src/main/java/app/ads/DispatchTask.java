/*
 * Runs one of thirteen deferred actions chosen by type, each casting target and arg to the classes
 * its case expects, so a mismatched pair fails with ClassCastException only when run executes.
 * Case 3 is the largest: it creates a JavaScript engine, registers its load and reload handlers,
 * starts loading, and posts a delayed check that shares the start time and list with the load
 * listener. The two general constructors differ only in parameter order, and the third fixes type
 * 3.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.internal.ads.r2_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzq;

import d7.b6_2;
import d7.n4_2;
import d7.v6_2;

import h5.g3_2;
import h5.m2_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Timer;

import app.ads.j1_2;
import app.ads.o_2;
import app.ads.y0_2;

import ads.internal.da2;
import ads.internal.e00;
import ads.internal.eq;
import ads.internal.fa1;
import ads.internal.gn0;
import ads.internal.gq;
import ads.internal.jq;
import ads.internal.kq;
import ads.internal.la1;
import ads.internal.lq;
import ads.internal.mq;
import ads.internal.n42;
import ads.internal.na1;
import ads.internal.pa1;
import ads.internal.pq;
import ads.internal.q11;
import ads.internal.ql1;
import ads.internal.ri;
import ads.internal.rq;
import ads.internal.t22;
import ads.internal.v52;
import ads.internal.x62;
import ads.internal.y80;

// Runs one of several deferred tasks, selected by type.
public final class DispatchTask implements Runnable {

    public final Object target;
    public final Object arg;
    /**
     * Values 0 to 11 select a named case; every other value runs the default branch, which
     * notifies an h7 listener.
     */
    public final int type;


    @Override
    public final void run() {

        switch (type) {

            case 0: {

                final o_2 info = (o_2) target;
                final ql1 executor = (ql1) arg;
                final g5.r runtime = g5.r.A;

                // When runtime.m.f rejects the three fields of info, b is called on them directly
                // on this thread; otherwise the work is wrapped in g3_2 and handed to the
                // executor.
                if (!runtime.m.f(info.a, info.d_4, info.e)) {

                    runtime.m.b(info.a, info.d_4, info.e);

                } else {

                    executor.execute(new g3_2(1, info));
                }

                break;
            }


            case 1: {

                final s6.r source = (s6.r) target;
                final String executable = (String) arg;
                // reading the field may trigger class initialisation
                final int staticValue = q11.a;
                ((t22) source.b).s.p.q(executable);

                break;
            }


            case 2: {

                ((gq) target).s.n((String) arg);

                break;
            }


            case 3: {

                final pq listener = (pq) arg;
                g5.r.A.j.getClass();
                // The start time is taken before the engine is built so the load listener, the
                // jsLoaded handler and the delayed check all measure from the same moment.
                final long currentTimeMillis = System.currentTimeMillis();
                // One list instance is passed to both jq and mq, so the load listener and the
                // delayed check see the same contents.
                final ArrayList atomicReference = new ArrayList();

                final gq engine;

                try {

                    y0_2.h("loadJavascriptEngine > Before createJavascriptEngine");
                    engine = new gq(((rq) target).b, ((rq) target).d);
                    y0_2.h("loadJavascriptEngine > After createJavascriptEngine");

                } catch (Throwable th) {

                    // When creation fails, no handler is registered: with flag S6 on, the failure
                    // goes to listener.f and the method returns; otherwise it is logged through h
                    // or i depending on U6, and listener.c is called.
                    l5.i.g(6);

                    if (((Boolean) h5.s.d.c.a(ri.S6)).booleanValue()) {

                        listener.f("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", th);

                        return;

                    } else {

                        if (((Boolean) h5.s.d.c.a(ri.U6)).booleanValue()) {

                            g5.r.A.g.h("SdkJavascriptFactory.loadJavascriptEngine", th);

                        } else {

                            g5.r.A.g.i("SdkJavascriptFactory.loadJavascriptEngine", th);
                        }
                    }

                    listener.c();
                    return;
                }

                y0_2.h("loadJavascriptEngine > Before setting new engine loaded listener");
                // The loaded listener is installed before any content is loaded so an early load
                // event still reaches jq.
                engine.s.a0().z = new c2.c_2(7, new jq(currentTimeMillis, engine, listener, (rq) target, atomicReference));
                y0_2.h("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                engine.H0("/jsLoaded", new kq((rq) target, currentTimeMillis, listener, engine));
                y80 reloadResult = new y80(4);
                lq reloadHandler = new lq((rq) target, engine, reloadResult);
                // reloadResult and reloadHandler refer to each other: lq receives the y80, and g
                // then registers lq back on that y80.
                reloadResult.g(reloadHandler);
                y0_2.h("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                engine.H0("/requestReload", reloadHandler);
                String str = ((rq) target).c;
                y0_2.h("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(str)));

                // The checks run in order, so a string that ends in ".js" always takes this
                // branch, even one that starts with "<html>". For example "sdk/x.js" is wrapped in
                // a page with a single script tag, "<html><body></body></html>" is loaded as HTML,
                // and "sdk/x" goes to the wrapper loader.
                if (str.endsWith(".js")) {

                    y0_2.h("loadJavascriptEngine > Before newEngine.loadJavascript");
                    y0_2.h("loadJavascript on adWebView from path: ".concat(String.valueOf(str)));
                    final String html = String.format(
                        "<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", str);
                    gq.a(new eq(engine, 0, html));
                    y0_2.h("loadJavascriptEngine > After newEngine.loadJavascript");

                } else if (str.startsWith("<html>")) {

                    y0_2.h("loadJavascriptEngine > Before newEngine.loadHtml");
                    y0_2.h("loadHtml on adWebView from html");
                    gq.a(new m2_2(engine, 3, str));
                    y0_2.h("loadJavascriptEngine > After newEngine.loadHtml");

                } else {

                    y0_2.h("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    y0_2.h("loadHtmlWrapper on adWebView from path: ".concat(String.valueOf(str)));
                    gq.a(new r5.y_2(engine, 1, str));
                    y0_2.h("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }

                y0_2.h("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                // The delay comes from flag ri.c as an Integer widened to long; after it the mq
                // check runs on the j1_2.l handler with the same start time, engine, listener and
                // list.
                long longValue = (long) ((Integer) h5.s.d.c.a(ri.c)).intValue();
                j1_2.l.postDelayed(
                    new mq(currentTimeMillis, engine, listener, (rq) target, atomicReference),
                    longValue
                );

                break;
            }


            case 4: {

                ((r2_2) target).a1((String) arg);

                break;
            }


            case 5: {

                final gn0 owner = (gn0) target;
                final e00 item = (e00) arg;
                owner.i.execute(new a5.u_2(item));

                break;
            }


            case 6: {

                // The view is marked NOT_VISIBLE only when both flag z4 and a6.r.E0.a are true;
                // otherwise the case does nothing.
                if (((Boolean) h5.s.d.c.a(ri.z4)).booleanValue() && a6.r.E0.a) {

                    final View view = (View) arg;
                    ((fa1) target).a(view, la1.NOT_VISIBLE);

                }

                break;
            }


            case 7: {

                final pa1 tracker = (pa1) target;
                final y80 result = (y80) arg;

                // Every observer in tracker.c is told b before the one-off na1 task is scheduled
                // one second later on a new Timer, which receives the timer itself along with
                // tracker and result.
                for (final fa1 observer : (Collection<fa1>) tracker.c.values()) {

                    observer.b();
                }

                final Timer timer = new Timer();
                timer.schedule(new na1(tracker, result, timer), 1000L);

                break;
            }


            case 8: {

                final v52 dispatcher = ((x62) target).a.P0;
                final n42 payload = (n42) arg;

                // When the dispatcher has no handler in a, the payload is dropped without posting.
                if (dispatcher.a != null) {

                    dispatcher.a.post(new m2_2(dispatcher, 12, payload));
                }

                break;
            }


            case 9: {

                final da2 mediaPeriod = (da2) target;
                final s6.g1_2 seekMap = (s6.g1_2) arg;
                // O becomes seekMap when G is null, else a new f1_2 built from the constant and 0.
                // Q is true only when V is false and seekMap.a() equals that constant, and then R
                // is 7; otherwise R is 1.
                mediaPeriod.O = mediaPeriod.G == null ? seekMap : new s6.f1_2(-9223372036854775807L, 0L);
                mediaPeriod.P = seekMap.a();
                mediaPeriod.Q = !mediaPeriod.V
                    && seekMap.a() == -9223372036854775807L;

                mediaPeriod.R = mediaPeriod.Q ? 7 : 1;

                // When K is set, w.q receives P, seekMap.e() and Q; otherwise w() runs instead.
                if (mediaPeriod.K)
                    mediaPeriod.w.q(mediaPeriod.P, seekMap.e(), mediaPeriod.Q);

                else
                    mediaPeriod.w();

                break;
            }


            case 10: {

                final n4_2 owner = (n4_2) arg;
                // owner.s.a() runs before either lookup, and g6.g_2.i is applied to the id before
                // y is called with it.
                owner.s.a();
                final zzac entry = (zzac) target;

                // Both branches look up the zzq for entry.s and skip the call when it is null; a
                // null l0() on entry.u sends the pair to i, any other value to l.
                if (entry.u.l0() == null) {

                    final v6_2 store = owner.s;
                    final String id = entry.s;
                    g6.g_2.i(id);
                    final zzq info = store.y(id);

                    if (info != null)
                        store.i(entry, info);

                } else {

                    final v6_2 store = owner.s;
                    final String id = entry.s;
                    g6.g_2.i(id);
                    final zzq info = store.y(id);

                    if (info != null)
                        store.l(entry, info);
                }

                break;
            }


            case 11: {

                final b6_2 client = ((AppMeasurementDynamiteService) arg).s.o();
                final y6.u0_2 callback = (y6.u0_2) target;
                // j and k run on the client before D queues the z_2 task built from A(false) and
                // the callback.
                client.j();
                client.k();
                client.D(new r5.z_2(client, client.A(false), callback, 3));

                break;
            }


            default: {

                // The listener is read and called while holding the lock t, so it cannot change
                // between the null check and the call; a null listener means nothing is sent.
                synchronized (((h7.q) arg).t) {

                    final h7.d_2 listener = ((h7.q) arg).u;

                    if (listener != null)
                        listener.n((h7.i) target);
                }

                break;
            }
        }
    }


    /**
     * Same fields as the constructor below with target first; callers pick the order that matches
     * their arguments.
     */
    public DispatchTask(final Object target, final int type, final Object arg) {

        this.type = type;
        this.target = target;
        this.arg = arg;
    }


    public DispatchTask(final Object arg, final Object target, final int type) {

        this.type = type;
        this.arg = arg;
        this.target = target;
    }


    /**
     * Fixes type 3, so run loads a JavaScript engine described by target and reports to arg.
     */
    public DispatchTask(final rq target, final pq arg) {

        this.type = 3;
        this.target = target;
        this.arg = arg;
    }
}
