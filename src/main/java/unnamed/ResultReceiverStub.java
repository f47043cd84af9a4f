/*
 * Server-side Binder for the IResultReceiver interface. Incoming transaction 1 is unpacked into a
 * result code and an optional Bundle, which send hands to the wrapped CallbackReceiver.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class ResultReceiverStub extends Binder implements ResultReceiverInterface {

    public ResultReceiverStub(CallbackReceiver callbackreceiver)
    {
        receiver = callbackreceiver;
        // Registering the descriptor lets queryLocalInterface on this binder return the object
        // itself within the same process.
        attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

	public final void send(int sResultCode, Bundle bundle)
    {
        receiver.onResult(sResultCode, bundle);
    }

    public final IBinder asBinder()
    {
        return this;
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        // Only user transaction codes (1 to 0xffffff) carry an interface token; a mismatch makes
        // enforceInterface throw.
        if(code >= 1 && code <= 0xffffff)
            data.enforceInterface("android.support.v4.os.IResultReceiver");
        switch(code)
        {
        default:
            return super.onTransact(code, data, reply, flags);

        // Binder's INTERFACE_TRANSACTION code, answered with the descriptor.
        case 1598968902: 
            reply.writeString("android.support.v4.os.IResultReceiver");
            return true;

        case 1: // '\001'
            int resultCode = data.readInt();
            Bundle bundle;
            // A nonzero flag int precedes a Bundle; zero means no Bundle was sent.
            if(data.readInt() != 0)
            {
                android.os.Parcelable.Creator creator = Bundle.CREATOR;
                bundle = (Bundle)creator.createFromParcel(data);
            } else
            {
                bundle = null;
            }
            send(resultCode, bundle);
        	break;
        }
       
        return true;
    }

    public final CallbackReceiver receiver;
    public static final int transactionBase = 0;
   

}
