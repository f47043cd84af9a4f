/*
 * Tracks one media browser client connection and the registry of the service it belongs to.
 * Registry.of gives each service object one shared registry, created on first use. When the
 * client's binder dies, binderDied posts a UiTaskRunner of kind 11 for this holder to the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** A media browser client connection; it leaves its service's registry when the client dies. */
public final class ConnHolder implements IBinder.DeathRecipient {
    /** The connections of one browser service, by client binder. */
    public static final class Registry {
        /**
         * Weak keys let a registry be dropped once its service object is no longer referenced
         * elsewhere.
         */
        static final Map<Object, Registry> ALL = new WeakHashMap<>();
        public final Map<IBinder, ConnHolder> binders = new HashMap<>();

        /**
         * Synchronized so two first calls for the same service cannot create two registries.
         */
        public static synchronized Registry of(Object service) {
            Registry r = ALL.get(service);
            if (r == null) ALL.put(service, r = new Registry());
            return r;
        }
    }

    public final Registry connection;
    public final String packageName;
    public final int pid;
    public final int uid;
    public final ClientHolder clientHolder;

    public ConnHolder(Object service, String packageName, int pid, int uid, ClientHolder clientHolder) {
        this.connection = Registry.of(service);
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
        this.clientHolder = clientHolder;
    }

    @Override
    public void binderDied() {
        // binderDied arrives on a binder thread, so the work is moved to the main looper.
        new Handler(Looper.getMainLooper()).post(new UiTaskRunner(this, 11));
    }
}
