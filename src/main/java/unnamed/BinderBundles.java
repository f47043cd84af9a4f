/*
 * Static helpers that read an IBinder from a Bundle, or store one in it, under a string key.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BinderBundles {
    public static IBinder getBinder(Bundle bundle, String str) {
        return bundle.getBinder(str);
    }

    public static void putBinder(Bundle bundle, String str, IBinder iBinder) {
        bundle.putBinder(str, iBinder);
    }
}
