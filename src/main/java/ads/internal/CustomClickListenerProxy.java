/*
 * Client-side Binder proxy for the IOnCustomClickListener interface. onCustomClick writes the
 * click event as a binder interface followed by the string, then sends the parcel as transaction
 * code 1.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

public final class CustomClickListenerProxy extends BinderProxyBase implements CustomClickListener {
    public CustomClickListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener", 0);
    }

    @Override
    public final void onCustomClick(ClickEvent clickEvent, String str) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeInterface(parcel, clickEvent);
        parcel.writeString(str);
        sendTransaction(parcel, 1);
    }
}
