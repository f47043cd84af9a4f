/*
 * Static helper that forwards a MediaDataSource to MediaMetadataRetriever.setDataSource, adding no
 * checks or handling of its own.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

/**
 * Helper for {@link MediaMetadataRetriever} calls.
 */
public abstract class MediaMetadataHelper {
    public static void applyDataSource(final MediaMetadataRetriever retriever, final MediaDataSource source) {
        retriever.setDataSource(source);
    }
}
