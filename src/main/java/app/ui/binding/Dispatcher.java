/*
 * Bundles many unrelated callbacks behind one class: each constructor fixes kind and fills target
 * and extra, and most methods cast those two fields to whatever types they expect. toString, m and
 * g branch on kind. The other methods assume the object was built with a matching constructor and
 * fail with ClassCastException otherwise. push, pop and take treat target as the head and extra as
 * the tail of a singly linked queue of yc.g_2 nodes, guarded by the object's monitor.
 */
package app.ui.binding;

import android.app.AlertDialog;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbuc;

import h5.j1_2;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import ads.internal.aq;
import ads.internal.b00;
import ads.internal.fo;
import ads.internal.fp;
import ads.internal.fq0;
import ads.internal.hl1;
import ads.internal.j20;
import ads.internal.jb2;
import ads.internal.jl1;
import ads.internal.kh1;
import ads.internal.kt;
import ads.internal.l30;
import ads.internal.ob2;
import ads.internal.oi1;
import ads.internal.pb2;
import ads.internal.q00;
import ads.internal.qq0;
import ads.internal.ra0;
import ads.internal.ri;
import ads.internal.sa0;
import ads.internal.ta0;
import ads.internal.ud;
import ads.internal.vk1;
import ads.internal.wr;
import ads.internal.ws;
import ads.internal.x50;
import ads.internal.xt;

// Shared callback holder; the behaviour of several methods depends on kind.
public class Dispatcher implements n5.e_2, hl1, vk1, pb2 {
    /**
     * kind selects the branch taken in toString, m and g; it is final, so an instance keeps one
     * role for its whole life.
     */
    public final int kind;
    public Object extra;
    public Object target;

    public Dispatcher(j1_2 info) {
        this.kind = 1;
        this.extra = info;

        // If info.d() throws RemoteException, the exception is caught after l5.i.g(6) and target
        // stays null, so toString for kind 1 then returns null.
        String result = null;
        try {
            result = info.d();
        } catch (RemoteException ex) {
            l5.i.g(6);
        }
        this.target = result;
    }

    /**
     * Leaves target and extra null; since both fields are public and mutable, any method that
     * casts them needs them assigned after construction.
     */
    public Dispatcher() {
        this.kind = 13;
    }

    public Dispatcher(x50 source) {
        this.kind = 7;
        this.target = source;
    }

    /**
     * extra is a fresh AtomicBoolean(false) that createExtractor uses both as its lock and as a
     * flag that, once set, stays set.
     */
    public Dispatcher(s6.j0_2 extensionInfo) {
        this.kind = 4;
        this.target = extensionInfo;
        this.extra = new AtomicBoolean(false);
    }

    /**
     * extra is a synchronized HashMap, so single calls on it need no outside lock, though
     * iterating over it still does.
     */
    public Dispatcher(ia.b_2 owner) {
        this.kind = 12;
        this.extra = Collections.synchronizedMap(new HashMap<>());
        this.target = owner;
    }

    /**
     * This overload stores obj in target and obj2 in extra, while the (Object, Object, int)
     * overload below stores its first argument in extra, so the argument order decides which field
     * gets what.
     */
    public Dispatcher(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.extra = obj2;
    }

    public Dispatcher(Object targetArg, Object callback, int kind) {
        this.kind = kind;
        this.extra = targetArg;
        this.target = callback;
    }

    public Dispatcher(d6.o0_2 adController, AlertDialog alertDialog) {
        this.kind = 3;
        this.extra = adController;
        this.target = alertDialog;
    }

    /**
     * The trailing int only separates this overload from the (Object, int, Object) one; it is
     * never stored.
     */
    public Dispatcher(Object first, Object second, int kind, int ignored) {
        this.kind = kind;
        this.target = first;
        this.extra = second;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // For kind 1 this is the string read from info.d() at construction, or null if
                // that call threw.
                return (String) this.target;
            default:
                return super.toString();
        }
    }

    @Override
    public final z8.a_2 a_9() {
        // Holding the lock on state across the check and the set of state.b means only one caller
        // ever stores request and calls state.a(); later callers only get another jl1.I result
        // built from state.a with the same ri.Da value as a millisecond count and state.g.
        fq0 source = (fq0) this.target;
        zzbuc request = (zzbuc) this.extra;
        h5.s flags = h5.s.d;

        long longValue = ((Long) flags.c.a(ri.Da)).longValue();

        qq0 state = source.c;
        synchronized (state) {
            if (state.b) {
                return jl1.I(state.a, longValue, TimeUnit.MILLISECONDS, state.g);
            }
            state.b = true;
            state.h = request;
            state.a();
            z8.a_2 future = jl1.I(state.a, longValue, TimeUnit.MILLISECONDS, state.g);
            // Only the first caller attaches ud(8, state), so that listener is registered once per
            // state however many callers arrive.
            future.k(new ud(8, state), b00.f);
            return future;
        }
    }

    @Override
    public final Object d(Object adObj) {
        n5.d0_2 ad = (n5.d0_2) adObj;

        // A null ad is reported to target through s and the method returns null, so callers of d
        // must handle a null result; RemoteException from target is caught in both branches and
        // never stops the method.
        if (ad == null) {
            l5.i.e("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((kt) this.target).s("Adapter returned null.");
            } catch (RemoteException ex) {
                l5.i.g(6);
            }
            return null;
        } else {
            try {
                ((kt) this.target).Y1(new ws(ad));
            } catch (RemoteException ex) {
                l5.i.g(6);
            }
            // The returned xt wraps extra, not the ad.
            wr responder = (wr) this.extra;
            return new xt(responder);
        }
    }

    @Override
    public final void h(a5.b_2 result) {
        try {
            ((kt) this.target).x(result.a());
        } catch (RemoteException ex) {
            l5.i.g(6);
        }
    }

    @Override
    public final oi1 j(int index, j20 d2h, int[] boundsArray) {
        // Adds one ob2 for each i from 0 to d2h.a minus 1, all sharing index, d2h, target and
        // extra, with only i and boundsArray[i] changing; boundsArray needs at least d2h.a
        // entries, and when d2h.a is 0 the list stays empty.
        kh1 segList = new kh1();
        for (int i = 0; i < d2h.a; i++) {
            String unitPath = (String) this.extra;
            jb2 adUnitInfo = (jb2) this.target;
            int d2hCount = i;
            int weight = boundsArray[i];
            int adTypesValue = index;

            ob2 segInfo = new ob2(adTypesValue, d2h, d2hCount, adUnitInfo, weight, unitPath);
            segList.y(segInfo);
        }
        return segList.C();
    }

    public static Dispatcher create() {
        // Uses the (Object, Object, int) overload, so the a.b_2 lands in extra and the v2.x_2 in
        // target, with kind 2.
        return new Dispatcher(new a.b_2(7), new v2.x_2(), 2);
    }

    /**
     * Sends onError with message and the action string from extra; a null target skips the send,
     * and a JSONException is caught, so callers never see it.
     */
    public final void notifyError(String message) {
        try {
            JSONObject jsonObj = new JSONObject()
                    .put("message", message)
                    .put("action", (String) this.extra);
            aq atom = (l30) this.target;
            if (atom != null) {
                atom.u("onError", jsonObj);
            }
        } catch (JSONException jEx) {
            l5.i.g(6);
        }
    }

    @Override
    public final void m(Throwable th) {
        // Only kind 8 reacts: it passes the throwable to the listener in target, then queues ud(5,
        // adapter) on b00.e; every other kind ignores the throwable.
        switch (this.kind) {
            case 8:
                hl1 onAdsReadyListener = (hl1) this.target;
                onAdsReadyListener.m(th);
                ta0 adapter = (ta0) this.extra;
                b00.e.execute(new ud(5, adapter));
                return;
        }
    }

    @Override
    public final void g(Object readyObj) {
        int typeCode = this.kind;

        // Kind 8 returns from inside the case; every other kind falls through to the S0 call after
        // the switch, which casts readyObj to l30.
        switch (typeCode) {
            case 8:
                List futures = ((ra0) readyObj).a;
                hl1 gmaListener = (hl1) this.target;
                ta0 sdkAdapter = (ta0) this.extra;

                // A null or empty list skips the chaining and only posts q00(3, listener) on the
                // adapter's executor.
                if (!(futures == null || futures.isEmpty())) {
                    // Each pass wraps the running chain in jl1.D with Throwable.class and fp(1,
                    // listener), then in jl1.H with sa0 for the current future, so the final chain
                    // nests the futures in list order; every step runs on sdkAdapter.a.
                    z8.a_2 initFuture = jl1.E(null);

                    for (z8.a_2 singleAdFuture : (List<z8.a_2>) futures) {
                        z8.a_2 promiseAfterFallback = jl1.D(initFuture, Throwable.class, new fp(1, gmaListener), sdkAdapter.a);

                        initFuture = jl1.H(
                                promiseAfterFallback,
                                new sa0(sdkAdapter, gmaListener, singleAdFuture),
                                sdkAdapter.a);
                    }

                    // x3.i is attached only once, at the end of the chain, after all futures are
                    // linked.
                    jl1.L(initFuture, new x3.i(sdkAdapter, gmaListener, 7), sdkAdapter.a);
                    return;
                }

                sdkAdapter.a.execute(new q00(3, gmaListener));
                return;
        }
        ((l30) readyObj).S0((String) this.target, (fo) this.extra);
    }

    /**
     * The last two arguments are sent under the keys width and height: (10, 20, 300, 50) sends x
     * 10, y 20, width 300, height 50.
     */
    public final void notifySizeChanged(int left, int top, int right, int bottom) {
        try {
            JSONObject jsonObj = new JSONObject()
                    .put("x", left)
                    .put("y", top)
                    .put("width", right)
                    .put("height", bottom);

            l30 atom = (l30) this.target;
            atom.u("onSizeChanged", jsonObj);

        } catch (JSONException jEx) {
            l5.i.g(6);
        }
    }

    /**
     * Appends at the tail. On an empty queue the item also becomes the head, and a null tail with
     * a non-null head throws IllegalStateException. notifyAll wakes a thread waiting in take.
     */
    public final synchronized void push(yc.g_2 item) {
        Object tail = this.extra;
        if ((yc.g_2) tail != null) {
            ((yc.g_2) tail).c = item;
        } else if ((yc.g_2) this.target != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.target = item;
        }
        this.extra = item;
        this.notifyAll();
    }

    /**
     * Removes and returns the head, or returns null when the queue is empty; extra is cleared when
     * the last node leaves, so the next push does not link onto a removed node.
     */
    public final synchronized yc.g_2 pop() {
        Object res = this.target;
        yc.g_2 node = (yc.g_2) res;
        if ((yc.g_2) res != null) {
            Object next = ((yc.g_2) res).c;
            this.target = next;
            if ((yc.g_2) next == null) {
                this.extra = null;
            }
        }
        return node;
    }

    /**
     * When the queue is empty this waits once, for at most one second, then pops whatever is
     * there, so it can return null after a timeout or an early wakeup and callers must handle
     * that.
     */
    public final synchronized yc.g_2 take() throws InterruptedException {
        Object head = this.target;
        if ((yc.g_2) head == null) {
            this.wait(1000L);
        }
        yc.g_2 result = pop();
        return result;
    }

    /**
     * Locking on the flag lets only one thread at a time ask extensionInfo.a_7() for the
     * constructor. A ClassNotFoundException sets the flag, so later calls return null without
     * trying again, while other exceptions are rethrown wrapped. args go straight to newInstance,
     * so their count and types must match that constructor.
     */
    public final s6.q0_2 createExtractor(Object... args) {
        s6.j0_2 extensionInfo = (s6.j0_2) this.target;
        AtomicBoolean extensionLoadErrorFlag = (AtomicBoolean) this.extra;
        Constructor constructor;

        synchronized (extensionLoadErrorFlag) {
            if (!extensionLoadErrorFlag.get()) {
                try {
                    constructor = extensionInfo.a_7();
                } catch (ClassNotFoundException e) {
                    extensionLoadErrorFlag.set(true);
                    constructor = null;
                } catch (Exception e) {
                    String details = "Error instantiating extension";
                    throw new RuntimeException(details, e);
                }
            } else {
                constructor = null;
            }
        }

        if (constructor == null) {
            return null;
        }

        s6.q0_2 extractor;
        try {
            Object instanceCandidate = constructor.newInstance(args);
            extractor = (s6.q0_2) instanceCandidate;
        } catch (Exception e) {
            String details = "Unexpected error creating extractor";
            throw new IllegalStateException(details, e);
        }

        return extractor;
    }
}
