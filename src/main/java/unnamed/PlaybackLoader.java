/*
 * Opens the track's file path with MediaMetadataRetriever, decodes any embedded picture into a
 * bitmap and reads three tags. It then posts a mode 2 TaskRunnable2 carrying these results to the
 * main looper. If anything throws, the cover or the tags stay null, and the post still happens.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lantario.sunodl.media.PlayerService;

/** Reads the cover and tags of the track being played and hands them to the player service. */
public final class PlaybackLoader implements Runnable {
    public final PlayerService service;
    public final TrackInfo4 info;
    public final String requestedTitle;

    public PlaybackLoader(PlayerService service, TrackInfo4 info, String requestedTitle) {
        this.service = service;
        this.info = info;
        this.requestedTitle = requestedTitle;
    }

    @Override
    public final void run() {
        Bitmap cover = null;
        String[] tags = null;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(service, Uri.parse(info.filePath));
            byte[] art = r.getEmbeddedPicture();
            if (art != null) cover = BitmapFactory.decodeByteArray(art, 0, art.length);
            // The tags are ordered artist, album, title. tag trims each value and turns a missing
            // one into "", so the array holds no nulls.
            tags = new String[]{tag(r, MediaMetadataRetriever.METADATA_KEY_ARTIST),
                    tag(r, MediaMetadataRetriever.METADATA_KEY_ALBUM), tag(r, MediaMetadataRetriever.METADATA_KEY_TITLE)};
        } catch (Exception ignored) {
        } finally {
            try {
                // Releasing in finally frees the retriever even when setDataSource or decoding
                // failed.
                r.release();
            } catch (Exception ignored) {
            }
        }
        new Handler(Looper.getMainLooper()).post(new TaskRunnable2(this, cover, tags, 2));
    }

    public static String tag(MediaMetadataRetriever r, int key) {
        String v = r.extractMetadata(key);
        return v == null ? "" : v.trim();
    }
}
