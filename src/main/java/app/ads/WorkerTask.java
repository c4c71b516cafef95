/*
 * Runs one of twenty-one short actions chosen by type, casting target to the class its case
 * expects. Most cases are a single call; case 1 drains a messenger request queue, case 5 polls a
 * video preload and reposts itself on the j1_2 handler until it ends, and case 16 recomputes an
 * elapsed time under a lock.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.internal.ads.r2_2;

import d7.p5_2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import app.ads.j1_2;
import app.ads.o_2;

import ads.internal.a80;
import ads.internal.cq;
import ads.internal.d20;
import ads.internal.fa1;
import ads.internal.fm0;
import ads.internal.gi;
import ads.internal.i42;
import ads.internal.ix0;
import ads.internal.jd1;
import ads.internal.l30;
import ads.internal.n20;
import ads.internal.n61;
import ads.internal.nb0;
import ads.internal.nd1;
import ads.internal.p60;
import ads.internal.q10;
import ads.internal.r30;
import ads.internal.ri;
import ads.internal.s00;
import ads.internal.sv0;
import ads.internal.ul0;
import ads.internal.v00;
import ads.internal.vi;
import ads.internal.x20;
import ads.internal.xc_2;
import ads.internal.y10;
import ads.internal.y71;
import ads.internal.y80;
import ads.internal.z00;

public final class WorkerTask implements Runnable {

    public final Object target;
    public final int type;

    @Override
    public final void run() {

        switch (type) {

            case 0: {
                final o_2 owner = (o_2) target;
                // g is set to 4 before b runs, so b sees the new value.
                owner.g = 4;
                owner.b();
                break;
            }

            case 1: {
                final a6.i connection = (a6.i) target;

                // sends queued requests until the queue is empty or the connection is no longer bound
                while (true) {

                    final a6.k request;

                    synchronized (connection) {

                        // The loop stops as soon as the connection leaves state 2, and an empty
                        // queue calls c before returning.
                        if (connection.a != 2)
                            return;

                        if (connection.d.isEmpty()) {
                            connection.c();
                            return;
                        }

                        // Inside the lock each polled request is stored in e under its id a and
                        // given a 30-second scheduled s0_2 task before its message is sent.
                        request = (a6.k) connection.d.poll();
                        connection.e.put(request.a, request);
                        connection.f.b.schedule(new r5.s0_2(connection, 1, request), 30L, TimeUnit.SECONDS);
                    }

                    if (Log.isLoggable("MessengerIpcClient", 3)) {
                        final int length = String.valueOf(request).length();
                        new StringBuilder(length + 8);
                    }

                    final Context context = connection.f.a;
                    final Messenger replyTo = connection.b;
                    // what carries request.c, arg1 the request id a and replyTo the connection's
                    // messenger; the bundle adds the oneWay flag, the package name and the
                    // request's data bundle.
                    final Message message = Message.obtain();
                    message.what = request.c;
                    message.arg1 = request.a;
                    message.replyTo = replyTo;
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("oneWay", request.b());
                    bundle.putString("pkg", context.getPackageName());
                    bundle.putBundle("data", request.d);
                    message.setData(bundle);

                    try {

                        // The plain Messenger in t is preferred; otherwise the zzd in u sends
                        // through its s field. If both are null the IllegalStateException is not
                        // caught here and leaves run.
                        final yc.f messengers = connection.c;
                        final Messenger messenger = (Messenger) messengers.t;
                        if (messenger != null) {
                            messenger.send(message);
                            continue;
                        }

                        final zzd fallback = (zzd) messengers.u;
                        if (fallback == null)
                            throw new IllegalStateException("Both messengers are null");

                        fallback.s.send(message);

                    } catch (RemoteException e) {
                        // A RemoteException passes state 2 and its message to connection.a, then
                        // the loop repeats, and the state check at its top decides whether to
                        // continue. The loop leaves only by return or a thrown exception, so
                        // control never falls into case 2.
                        connection.a(2, e.getMessage());
                    }
                }
            }

            case 2:
                ((cq) target).c();
                break;

            case 3: {
                final v00 player = (v00) target;
                final String[] noArgs = new String[0];
                // reading the field may trigger class initialisation
                final int staticValue = v00.K;
                player.c("surfaceDestroyed", noArgs);
                break;
            }

            case 4: {
                final s00 listener = ((q10) target).x;
                // A null listener in x means nothing happens.
                if (listener != null)
                    ((v00) listener).e();
                break;
            }

            case 5:
                pollPreload();
                break;

            case 6: {
                // reading the field may trigger class initialisation
                final int staticValue = r30.X;
                final vi reporter = g5.r.A.g.c();
                final String value = (String) target;
                // The value is reported only when reporter.g does not already contain it; the
                // LinkedHashMap keeps sdkVersion before ue in the parameters.
                if (!reporter.g.contains(value)) {
                    final LinkedHashMap params = new LinkedHashMap<>();
                    params.put("sdkVersion", reporter.f);
                    params.put("ue", value);
                    reporter.b(reporter.a(reporter.b, params), null);
                }
                break;
            }

            case 7:
                r2_2.P0((r2_2) target);
                break;

            case 8:
                y71.a(((p60) target).s_2, true);
                break;

            case 9:
                ((a80) target).e();
                break;
            case 10:
                gi.a(((nb0) target).u);
                ((nb0) target).z = true;
                break;

            case 11:
                ((ul0) target).a();
                break;

            case 12:
                ((fm0) target).b.a.a(((fm0) target).a, false);
                break;

            case 13:
                ((y80) target).F();
                break;

            case 14:
                // Uses the same z4 and E0.a gate as the visibility case in DispatchTask.
                if (((Boolean) h5.s.d.c.a(ri.z4)).booleanValue() && a6.r.E0.a)
                    ((fa1) target).b();
                break;

            case 15:
                ((l30) target).h0();
                break;

            case 16:
                updateElapsedTime();
                break;

            case 17: {
                final ix0 owner = (ix0) target;
                // Wraps owner in an xc_2 with code 8 and runs it on owner's executor f.
                final xc_2 task = new xc_2(8, owner);
                owner.f.execute(task);
                break;
            }

            case 18:
                ((n61) target).B();
                break;

            case 19:
                // A fresh nd1 is wrapped in jd1 and passed to b on each run.
                nd1 listener = new nd1();
                ((h7.j) target).b(new jd1(listener));
                break;

            default:
                ((p5_2) target).C = null;
                break;
        }
    }


    public WorkerTask(final int type, final Object target) {

        this.type = type;
        this.target = target;
    }


    private void updateElapsedTime() {

        final sv0 sv0 = (sv0) target;
        synchronized (sv0) {
            // h becomes a.b() minus i, computed under the sv0 lock; for example a.b() of 5000 and
            // i of 1200 give 3800.
            sv0.h = sv0.a.b() - sv0.i;
        }
    }


    // Checks the preload progress; reschedules itself until the download is done, aborted or failed.
    private void pollPreload() {

        final n20 cache = (n20) target;
        // The key derived from cache.w is passed with every progress, completion and error report.
        final String cacheKey = n20.w(cache.w);
        // error starts as "error" and is replaced just before each deliberate throw, so the
        // failure report names the cause; any other exception keeps "error".
        String error = "error";

        finished: {

            h5.s flags;

            try {

                flags = h5.s.d;
                // ri.r is read as seconds and converted to milliseconds; for example 10 gives
                // 10000, compared with the time since cache.A.
                final long millis = (Long) flags.c.a(ri.r) * 1000L;
                final long preBufferLimit = ((Integer) flags.c.a(ri.q)).intValue();
                final boolean trustExoPlayer = (Boolean) flags.c.a(ri.G1);

                synchronized (cache) {

                    g5.r.A.j.getClass();
                    if (System.currentTimeMillis() - cache.A > millis) {

                        error = "downloadTimeout";
                        throw new IOException("Timeout reached. Limit: " + millis + " ms");
                    }

                    if (cache.x) {

                        error = "externalAbort";
                        throw new IOException("Abort requested before buffering finished. ");
                    }

                    // When y is set the poll stops without rescheduling and goes on to remove the
                    // cache from the registry.
                    if (cache.y)
                        break finished;

                    final i42 exoPlayer = cache.v.A;
                    if (exoPlayer == null) {

                        error = "exoPlayerReleased";
                        throw new IOException("ExoPlayer was released during preloading.");
                    }

                    // Progress is checked only when p() returns a positive value; otherwise the
                    // method falls through and reposts.
                    final long L = exoPlayer.p();
                    if (L > 0) {

                        final long duration = cache.v.A.n();
                        // cache.n is called only when n() differs from the value stored in B on an
                        // earlier poll, so polls with no change send no report.
                        if (duration != cache.B) {

                            final boolean cached = duration > 0;
                            long remainingBufferDuration = -1;
                            // The buffer, length and duration values stay -1 unless flag G1 is on;
                            // with it, remaining buffer is 0 when M is non-null with o set, else
                            // E.
                            if (trustExoPlayer) {
                                final x20 stream = cache.v;
                                remainingBufferDuration = stream.M != null && stream.M.o ? 0 : stream.E;
                            }

                            long videoLength = -1;
                            if (trustExoPlayer)
                                videoLength = cache.v.t();

                            long videoDuration = -1;
                            if (trustExoPlayer)
                                videoDuration = cache.v.p();

                            cache.n(cache.w, cacheKey, duration, L, cached, remainingBufferDuration, videoLength,
                                videoDuration, z00.s_2.get(), z00.t.get());

                            cache.B = duration;
                        }

                        // When n() reaches p(), d20 is posted on l5.f.b and polling ends; for
                        // example p() 1000 and n() 1000 finish here.
                        if (duration >= L) {

                            l5.f.b.post(new d20(cache, cache.w, cacheKey, L));
                            break finished;
                        }

                        // Polling also ends once E reaches the ri.q limit and n() is positive.
                        if (cache.v.E >= preBufferLimit && duration > 0)
                            break finished;
                    }
                }

            } catch (Exception e) {

                // On any exception the failure is logged and reported, cache.a() runs, m gets the
                // error code with n20.x(error, e), and the poll ends.
                l5.i.e("Failed to preload url " + cache.w + " Exception: " + e.getMessage());
                g5.r.A.g.h("VideoStreamExoPlayerCache.preload", e);
                cache.a();
                cache.m(cache.w, cacheKey, error, n20.x(error, e));
                break finished;
            }

            // Reached only when no stop condition held; the task reposts itself after the ri.s
            // delay, and return skips the removal below so the cache stays registered.
            j1_2.l.postDelayed(new WorkerTask(5, cache),
                (Long) flags.c.a(ri.s));
            return;
        }

        // Every path that ends polling removes cache.z from the y10 registry's s.
        final y10 registry = g5.r.A.y;
        registry.s.remove(cache.z);
    }
}
