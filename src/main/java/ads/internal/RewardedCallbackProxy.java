/*
 * Binder proxy for the IRewardedCallback interface: success, failure and error each send one
 * transaction, with codes 2, 3 and 4.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class RewardedCallbackProxy extends BinderProxyBase implements RewardedCallback {
    public RewardedCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", 0);
    }

    @Override
    public final void onSuccess() {
        // The success transaction carries a parcel with no arguments written to it.
        sendTransaction(obtainParcel(), 2);
    }

    @Override
    public final void onFailure(String str) {
        Parcel parcel = obtainParcel();
        // str is sent as the failure reason.
        parcel.writeString(str);
        sendTransaction(parcel, 3);
    }

    @Override
    public final void onError(zze error) {
        Parcel parcel = obtainParcel();
        // The error is written as a parcelable, so the receiving side must read a parcelable of
        // the same type for transaction 4.
        ParcelHelper.writeParcelable(parcel, error);
        sendTransaction(parcel, 4);
    }
}
