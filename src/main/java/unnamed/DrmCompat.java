/*
 * Static helpers around MediaDrm calls. applyLogSessionId links a player's log session id to the
 * DRM playback component of a session, unless the id is LOG_SESSION_ID_NONE.
 */
package unnamed;

import android.media.MediaDrm;
import android.media.metrics.LogSessionId;

public abstract class DrmCompat {
    public static boolean requiresSecureDecoder(MediaDrm mediaDrm, String str) {
        return mediaDrm.requiresSecureDecoder(str);
    }

    public static void applyLogSessionId(MediaDrm mediaDrm, byte[] sessionUid, MediaSource playerId) {
        SessionIdHolder sessionIdHolder = playerId.sessionIdHolder;
        LogSessionId logSessionId = sessionIdHolder.sessionId;
        // No session id set means no component lookup.
        if (logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            return;
        }
        MediaDrm.PlaybackComponent playbackComponent = mediaDrm.getPlaybackComponent(sessionUid);
        playbackComponent.setLogSessionId(logSessionId);
    }
}
