// A media browser client connection (as ConnHolder): its subscriptions; it leaves its service's registry when the client dies.
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;

public class BrowserConnection implements IBinder.DeathRecipient {
    /** Subscribed parent id -> list of ObjectPair(callback binder, options). */
    public final HashMap subscriptions = new HashMap();
    public final ConnHolder.Registry connection;
    public final String packageName;
    public final int pid;
    public final int uid;
    public final ClientHolder clientHolder;
    public final ClientHolder client;

    public BrowserConnection(Object service, String packageName, int pid, int uid, ClientHolder clientHolder) {
        this.connection = ConnHolder.Registry.of(service);
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
        this.clientHolder = clientHolder;
        this.client = clientHolder;
    }

    @Override
    public void binderDied() {
        new Handler(Looper.getMainLooper()).post(new UiTaskRunner(this, 12));
    }
}
