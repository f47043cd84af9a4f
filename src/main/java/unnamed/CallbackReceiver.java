package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Parcelable result receiver. When written to a parcel it passes a binder stub so the
 * receiving side can send results back.
 */
public class CallbackReceiver implements Parcelable {

    public static final Parcelable.Creator<CallbackReceiver> CREATOR = new ParcelCreatorFactory(13);

    public RemoteResultCallback callback;

    /** Override to handle results. */
    public void onResult(int status, Bundle data) {
    }

    /** Sends a result to the attached callback, if any. */
    public final void sendResult(int status, Bundle data) {
        RemoteResultCallback cb = this.callback;
        if (cb != null) {
            try {
                cb.send(status, data);
            } catch (RemoteException e) {
                // result is dropped when the remote side is unreachable
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new ResultReceiverStub(this);
            }
            out.writeStrongBinder(this.callback.asBinder());
        }
    }
}
