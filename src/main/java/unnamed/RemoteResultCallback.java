package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives a result code and data, possibly across processes. */
public interface RemoteResultCallback extends IInterface {
    void send(int resultCode, Bundle data) throws RemoteException;
}
