// Stand-in: small working replacement for the media engine's handler wrapper with its message pool, written from its callers.
package unnamed;

import android.os.Handler;
import java.util.ArrayList;

public class MessagePool {
    public static final ArrayList pool = new ArrayList(50);

    public final Handler handler;

    public MessagePool(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
