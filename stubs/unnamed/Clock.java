// Stand-in: small working replacement for the media engine's clock, written from its callers.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class Clock {
    public static final Clock DEFAULT = new Clock();

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public MessagePool createHandler(Looper looper, Handler.Callback callback) {
        return new MessagePool(new Handler(looper, callback));
    }
}
