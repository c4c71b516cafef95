/*
 * Computes one of three values on the calling thread, chosen by the type given at construction:
 * for 0 a result from j1_2.l applied to a Uri target, for 1 a new jy0 built from an iy0 target's
 * fields, and for any other type uz0.a on a tz0 target's b field. The target must match the class
 * its case casts to.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Callable;

import app.ads.j1_2;
import app.ads.z0;

import ads.internal.iy0;
import ads.internal.jy0;
import ads.internal.tz0;
import ads.internal.uz0;

public final class CallableTask implements Callable {


    public final Object target;
    public final int type;

    public CallableTask(final int type, final Object target) {

        this.type = type;
        this.target = target;
    }


    @Override
    public final Object call() {

        // Any type other than 0 or 1, negative values included, takes the default branch.
        return switch (type) {
            default -> uz0.a(((tz0) target).b);
            case 1 -> new jy0((Context) ((iy0) target).c,
                ((iy0) target).d.e, ((iy0) target).c());
            case 0 -> {

                final z0 handler = j1_2.l;
                final j1_2 util = g5.r.A.c;
                yield j1_2.l((Uri) target);
            }
        };
    }
}
