/*
 * Plain mutable holder that pairs an arbitrary token object with a `Handler`.
 */
package unnamed;

import android.os.Handler;

public final class HandlerToken {
    public Object token;
    public Handler handler;
}
