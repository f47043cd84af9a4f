package unnamed;

import android.media.MediaDrmResetException;

/**
 * Helper class for {@code android.media.MediaDrmResetException}.
 */
public abstract class MediaDrmResetCheck {
    /**
     * Whether the given throwable is a {@code MediaDrmResetException}.
     */
    public static boolean isMediaDrmResetException(Throwable throwable) {
        return throwable instanceof MediaDrmResetException;
    }
}
