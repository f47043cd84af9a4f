/*
 * Wraps an Android LogSessionId; the shared NONE instance holds LOG_SESSION_ID_NONE and is created
 * once, at class load.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder {
    public static final SessionIdHolder NONE;
    public final LogSessionId sessionId;
    public SessionIdHolder(LogSessionId logSessionId) {
        this.sessionId = logSessionId;
    }
    static {
         NONE = new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);
     }
}
