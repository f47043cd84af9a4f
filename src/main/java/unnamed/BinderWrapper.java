/*
 * Hands out whatever IBinder is stored in the public remote field as its binder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements ExtraBinder {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
