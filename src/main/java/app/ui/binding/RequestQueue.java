/*
 * Runs queued requests on background threads. add registers a request in a shared set, stamps it
 * with a rising sequence number and puts it on networkQueue. start stops threads from any earlier
 * start, then launches one ba_2 thread built on networkQueue, cacheQueue, network and cache, and
 * four ja_2 threads built on cacheQueue, delivery, network and cache. notifyFinished calls every
 * listener in finishedListeners while holding that list's lock. The fields are typed Object, so
 * each use casts to the type the (fb_2, za_2) constructor gives it.
 */
package app.ui.binding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import ads.internal.aa_2;
import ads.internal.ba_2;
import ads.internal.fb_2;
import ads.internal.ia_2;
import ads.internal.ja_2;
import ads.internal.na_2;
import ads.internal.oa_2;
import ads.internal.q9_2;
import ads.internal.za_2;

public final class RequestQueue {
    /**
     * incrementAndGet makes the first stamp 1 and keeps stamps unique even when add runs on
     * several threads at once.
     */
    public final Object sequence;

    public final Object currentRequests;

    public final Object networkQueue;

    public final Object cacheQueue;

    public final Object requestFinishedListeners;

    public final Object finishedListeners;

    public final Object network;

    public final Object delivery;

    public final Object dispatchers;

    public Object cacheDispatcher;

    public final Object cache;

    public final void add(na_2 request) {
        // The request gets its reference to this queue before it appears in the set or on the
        // queue.
        request.z = this;
        // HashSet is not thread-safe, so adds from several threads are serialized by locking the
        // set itself.
        synchronized ((Set) this.currentRequests) {
            ((Set) this.currentRequests).add(request);
        }

        // y is set before the request enters networkQueue, so its value is already in place by the
        // time another thread can take the request.
        request.y = ((AtomicInteger) this.sequence).incrementAndGet();
        request.m("add-to-queue");
        // Listeners run synchronously on the caller's thread, before the request is queued.
        this.notifyFinished();
        ((PriorityBlockingQueue) this.networkQueue).add(request);
    }

    public final void start() {
        // start may be called more than once; each earlier thread gets v set to true and is
        // interrupted before any new thread is made.
        ba_2 previousCacheDispatcher = (ba_2) this.cacheDispatcher;
        if (previousCacheDispatcher != null) {
            previousCacheDispatcher.v = true;
            previousCacheDispatcher.interrupt();
        }
        ja_2[] previousDispatchers = (ja_2[]) this.dispatchers;
        int index = 0;

        for(int count = previousDispatchers.length; index < count; ++index) {
            ja_2 previous = previousDispatchers[index];
            // Slots stay null until the first start fills them, so they must be checked before
            // use.
            if (previous != null) {
                previous.v = true;
                previous.interrupt();
            }
        }

        ba_2 newCacheDispatcher = new ba_2((PriorityBlockingQueue) this.networkQueue,
                (PriorityBlockingQueue) this.cacheQueue, (aa_2) this.network, (q9_2) this.cache);
        Thread thread = newCacheDispatcher;
        this.cacheDispatcher = newCacheDispatcher;
        thread.start();

        // The count 4 matches the array length set by the (fb_2, za_2) constructor; a shorter
        // array would throw ArrayIndexOutOfBoundsException.
        for(int i = 0; i < 4; ++i) {
            ja_2 networkDispatcher = new ja_2((PriorityBlockingQueue) this.cacheQueue, (ia_2) this.delivery,
                    (aa_2) this.network, (q9_2) this.cache);
            ((ja_2[]) this.dispatchers)[i] = networkDispatcher;
            networkDispatcher.start();
        }

    }

    /**
     * Locking the list keeps other threads that also lock it from changing it mid-iteration, which
     * would throw ConcurrentModificationException.
     */
    public final void notifyFinished() {
        synchronized ((List) this.finishedListeners) {
            Iterator iterator = ((List) this.finishedListeners).iterator();

            while(iterator.hasNext()) {
                oa_2 listener = (oa_2)iterator.next();
                listener.a();
            }

         }
    }

    public RequestQueue(
            RelativeLayout root,
            View header,
            ImageView icon,
            LinearLayout tabOne,
            LinearLayout tabTwo,
            TextView tabThree,
            TextView label,
            TextView subtitle,
            TextView title,
            TextView device,
            TextView spacer
    ) {
        this.sequence = root;
        this.currentRequests = header;
        this.networkQueue = icon;
        this.cacheQueue = tabOne;
        this.network = tabTwo;
        this.delivery = tabThree;
        this.dispatchers = label;
        this.cacheDispatcher = subtitle;
        this.requestFinishedListeners = title;
        this.finishedListeners = device;
        this.cache = spacer;
    }

    public RequestQueue(fb_2 network, za_2 delivery) {
       q9_2 cache = new q9_2(new Handler(Looper.getMainLooper()));
       this.sequence = new AtomicInteger();
       this.currentRequests = new HashSet<>();
       this.networkQueue = new PriorityBlockingQueue<>();
       this.cacheQueue = new PriorityBlockingQueue<>();
       this.requestFinishedListeners = new ArrayList<>();
       this.finishedListeners = new ArrayList<>();
       this.network = network;
       this.delivery = delivery;
       // Four empty slots, filled in by start.
       this.dispatchers = new ja_2[4];
       this.cache = cache;
    }
}
