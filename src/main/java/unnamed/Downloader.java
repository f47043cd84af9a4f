/*
 * Resolves one queued link, downloads its chosen entry into a temporary file under the service's
 * cache folder, checks that the file is real media, then saves it with its tags through
 * MediaFileUtils.saveMedia. Progress during the download goes to a MediaTrackHandler built on this
 * object. The volatile stop and cancel flags can be set from another thread and are read before
 * the work starts and again after the download. The caller reads resultCode once downloadSafely
 * returns or throws.
 */
package unnamed;

import com.lantario.sunodl.core.DownloadService;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

/** Runs one queued link of the download service: resolves it, downloads its first direct entry and saves it. */
public final class Downloader {
    public final DownloadService service;
    public final MediaTrackHandler listener;
    public volatile boolean isStopping;
    public volatile boolean canceled;
    // 0 once the file is saved, 1 when the link could not be saved or the run was stopped.
    public int resultCode = 1;

    public Downloader(DownloadService service, MediaTrackHandler listener) {
        this.service = service;
        this.listener = listener;
    }

    public void downloadSafely(String url, PlayerSettings settings) throws IOException {
        // Reset first, so a success from an earlier link never carries over to an early return or
        // a throw here.
        resultCode = 1;
        if (isStopping) return;
        MediaInfo3 info = SourceResolver.resolveCached(url);
        if (info == null) throw new IOException(url);
        MediaItem item = null;
        // HLS entries need the download panel's tracker, so the queue takes direct files only.
        for (int i = 0; i < info.tags.size() && item == null; i++) {
            MediaItem candidate = MediaUtils.normalizeLink(info.tags.get(i));
            if (candidate != null && candidate.url != null && !candidate.segmented) item = candidate;
        }
        if (item == null) throw new IOException(url);
        // The link is normalized before the validity check, so the check sees the form that will
        // be fetched.
        item.url = HttpClient2.normalizeUrl(item.url);
        if (HttpClient2.isInvalidUrl(item.url)) throw new IOException(item.url);
        // A blank or whitespace-only resolved title falls back to the entry's own title.
        String title = info.title != null && info.title.trim().length() > 0 ? info.title.trim() : item.title;
        listener.setServiceName(title);
        String ext = item.extension == null ? "" : item.extension;
        // An extension such as "mp3" becomes ".mp3"; an empty one stays empty, so the file gets no
        // suffix.
        if (ext.length() > 0 && !ext.startsWith(".")) ext = "." + ext;
        // Masking the sign bit keeps the hex name non-negative: a hash of -1 gives
        // "queue_7fffffff". The same link always maps to the same file name.
        File file = new File(service.getCacheDir(), "queue_" + Integer.toHexString(item.url.hashCode() & 0x7fffffff) + ext);
        try {
            HttpUtils.downloadToFile(item.url, file, HttpUtils.defaultHeaders(), 30000, new MediaTrackHandler(this, 12), 0, true);
            // A stopped or cancelled run returns with resultCode still 1, and the finally block
            // still removes the partial file.
            if (canceled || isStopping) return;
            if (!MediaValidator.isValidMedia(file, item.type)) throw new IOException(service.getString(com.lantario.sunodl.R.string.err_bad_media));
            DownloadRecord record = new DownloadRecord();
            record.title = title;
            record.fileTitle = title;
            record.displayTitle = title;
            record.artist = info.artist;
            record.album = info.album;
            record.genre = info.genre;
            record.year = info.year;
            record.createdYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            MediaFileUtils.saveMedia(service, settings, file, MediaFileUtils.sanitizeFileName(title), ext, item.mimeType, item.type, record);
            resultCode = 0;
        } finally {
            // Runs on success, stop and failure alike, so no temporary download stays in the
            // cache.
            file.delete();
        }
    }
}
