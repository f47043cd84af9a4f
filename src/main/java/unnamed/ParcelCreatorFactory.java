/*
 * Rebuilds objects from a Parcel and picks the class by kind: 16 gives a TemporalLayerConfig read
 * from the parcel, and any other kind gives a CallbackReceiver. For a receiver, the parcel's
 * strong binder becomes the callback. A local RemoteResultCallback is used as is, and a remote
 * binder is wrapped in a proxy that sends results over it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/** Parcelable.Creator for the app's parcelables; kind picks the class (13 CallbackReceiver, 16 TemporalLayerConfig). */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Descriptor used both for queryLocalInterface and as the interface token that the proxy
     * writes first.
     */
    static final String RECEIVER = "android.support.v4.os.IResultReceiver";
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 16) return new TemporalLayerConfig(in);
        CallbackReceiver receiver = new CallbackReceiver();
        final IBinder binder = in.readStrongBinder();
        // A null binder leaves the receiver's callback unset.
        if (binder == null) return receiver;
        IInterface local = binder.queryLocalInterface(RECEIVER);
        // queryLocalInterface returns the in-process object, so local callbacks are called
        // directly without marshalling.
        receiver.callback = local instanceof RemoteResultCallback ? (RemoteResultCallback) local : new RemoteResultCallback() {
            @Override
            public void send(int resultCode, Bundle data) throws RemoteException {
                Parcel p = Parcel.obtain();
                try {
                    p.writeInterfaceToken(RECEIVER);
                    p.writeInt(resultCode);
                    // A 0 or 1 flag comes before the bundle so that null data can be told apart
                    // from a present bundle.
                    if (data == null) {
                        p.writeInt(0);
                    } else {
                        p.writeInt(1);
                        data.writeToParcel(p, 0);
                    }
                    // Code 1 with FLAG_ONEWAY returns without waiting, so no reply parcel is
                    // needed.
                    binder.transact(1, p, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel even when transact throws.
                    p.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
        return receiver;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 16 ? new TemporalLayerConfig[size] : new CallbackReceiver[size];
    }
}
