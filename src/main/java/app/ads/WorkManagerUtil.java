/*
 * Binder interface with three calls that each take a q6.a_2 wrapper; enqueueWork and scheduleWork
 * return a boolean that the stub writes back to the caller.
 */
package app.ads;

import android.os.IInterface;

import com.google.android.gms.ads.internal.offline.buffering.zza;

public interface WorkManagerUtil extends IInterface {

    boolean enqueueWork(q6.a_2 wrapper, String first, String second);

    void initialize(q6.a_2 wrapper);

    boolean scheduleWork(q6.a_2 wrapper, zza request);
}
