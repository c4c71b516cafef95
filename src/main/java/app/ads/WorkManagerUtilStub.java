/*
 * Receives Binder transactions under the IWorkManagerUtil descriptor and turns each into a call on
 * the abstract WorkManagerUtil methods. y4 reads arguments from data in the order the sender wrote
 * them, invokes the method, then writes a no-exception marker and, for enqueueWork and
 * scheduleWork, the boolean result as 1 or 0.
 */
package app.ads;

import android.os.Parcel;

import com.google.android.gms.ads.internal.offline.buffering.zza;

import ads.internal.kf;
import ads.internal.lf;

public abstract class WorkManagerUtilStub extends kf implements WorkManagerUtil {

    public WorkManagerUtilStub() {

        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean y4(final int code, final Parcel data, final Parcel reply) {

        final boolean result;

        // Code 1 is enqueueWork, 2 is initialize and 3 is scheduleWork; any other code returns
        // false so the transaction is reported as not handled.
        switch (code) {

            case 1: {
                final q6.a_2 wrapper = q6.a_2.a_3.q0(data.readStrongBinder());
                final String first = data.readString();
                final String second = data.readString();
                // lf.b is called on data after every argument has been read and before the method
                // runs.
                lf.b(data);
                result = enqueueWork(wrapper, first, second);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }

            case 2: {
                final q6.a_2 wrapper = q6.a_2.a_3.q0(data.readStrongBinder());
                lf.b(data);
                initialize(wrapper);
                reply.writeNoException();
                break;
            }

            default:
                return false;

            case 3: {
                final q6.a_2 wrapper = q6.a_2.a_3.q0(data.readStrongBinder());
                // The request is read with zza.CREATOR after the binder, matching the order the
                // sender wrote them.
                final zza request = (zza) lf.a(data, zza.CREATOR);
                lf.b(data);
                result = scheduleWork(wrapper, request);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
            }
        }

        return true;
    }
}
