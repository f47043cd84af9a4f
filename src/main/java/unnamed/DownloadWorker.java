/*
 * Downloads each media item in the list, one after another, into the app cache on a background
 * thread, then checks each file, adds audio or tags where needed and saves it through
 * MediaFileUtils. For each item the panel picks the best source link. The link is fetched as HLS
 * or as a resumable download. On a retryable failure the page is looked up again and a matching
 * entry is used instead. A file that fails checking gets one more try with a similar item.
 * Progress and log lines reach the UI thread through small runnables, and a failure in one item is
 * caught so the loop goes on. At the end one callback reports the totals, unless the panel was
 * detached, which ends the run early with no callback.
 */
package unnamed;

import com.lantario.sunodl.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Holds the fixed inputs for one batch. packageName is used as the cover-image source and as
 * coverUrl, baseUrl as a title, and mimeType as the artist and format in the saved records.
 */
public final class DownloadWorker implements Runnable {
   /**
    * A raw list of MediaItem read by index; its size is read again on every pass, so the loop
    * follows the list's current length.
    */
   public final ArrayList items;
   public final DownloadPanel task;
   public final String packageName;
   public final String baseUrl;
   public final String mimeType;
   public final String query;
   public final PlayerSettings listener;

   public DownloadWorker(DownloadPanel task, ArrayList items, String packageName, String baseUrl, String mimeType, String query, PlayerSettings listener) {
      this.task = task;
      this.items = items;
      this.packageName = packageName;
      this.baseUrl = baseUrl;
      this.mimeType = mimeType;
      this.query = query;
      this.listener = listener;
   }

   @Override
   public void run() {
      // Only the most recent saved name and error are kept; both stay empty if nothing was saved
      // or nothing failed.
      String lastSaved = "";
      String lastError = "";
      int index = 0;
      int savedCount = 0;

      while (index < this.items.size()) {
         // Checked before each item, so a detached panel stops work between downloads; returning
         // here skips the final summary callback.
         if (DownloadPanel.isPanelDetached(this.task)) {
            return;
         }

         MediaItem item = (MediaItem) this.items.get(index);
         // The index is raised before the progress update, so the first item reports position 1 of
         // total, not 0.
         index++;
         int total = this.items.size();
         this.task.runOnUiThread(new ProgressUpdater(this, total, index, item));
         File cacheDir = DownloadPanel.getActivity(this.task).getCacheDir();
         StringBuilder nameBuilder = new StringBuilder().append(StringDecoder.decode("", ""));
         // The cache name comes from the URL's hash, so the same URL maps to the same file; with
         // the sign flipped, a hash of -255 gives the hex name "ff".
         int urlHash = item.url.hashCode();
         if (urlHash < 0) {
            urlHash = -urlHash;
         }

         // This one cache file is reused by every retry of the item and deleted in the finally
         // block below.
         File file = new File(cacheDir, nameBuilder.append(Integer.toHexString(urlHash)).append(item.extension).toString());

         try {
            try {
               // The URL is normalized only when both the item and its URL are present; a null
               // result is handled just below.
               MediaItem resolved = MediaUtils.normalizeLink(DownloadPanel.resolveBestItem(this.task, item));
               if (resolved != null && resolved.url != null) {
                  resolved.url = HttpClient2.normalizeUrl(resolved.url);
               }

               // A missing or invalid link becomes an IOException, which the outer catch logs as
               // this item's failure.
               if (resolved == null || resolved.url == null || HttpClient2.isInvalidUrl(resolved.url)) {
                  throw new IOException(StringDecoder.decode("", "") + (resolved == null ? "" : resolved.url));
               }

               // Single-element arrays let ProgressTracker keep counters it can change; the same
               // tracker serves the first download and every retry of this item.
               long[] lastBytes = {0L};
               int[] lastPercent = {-1};
               ProgressTracker progress = new ProgressTracker(this, lastPercent, lastBytes, total, index);
               HashMap headers = DownloadPanel.buildRequestHeaders(this.task, resolved.url, DownloadPanel.getResult(this.task).sourceType);

               try {
                  // Segmented sources go through the HLS downloader; other sources use the
                  // resumable download, with true on this first try and false on the later
                  // retries.
                  if (resolved.segmented) {
                     HttpClient2.downloadHls(resolved.url, file, headers, progress);
                  } else {
                     HttpClient2.downloadWithResume(resolved.url, file, headers, progress, true);
                  }
               } catch (Exception downloadError) {
                  // Retry with a fresh lookup of the page when the direct download fails.
                  boolean canRetry = DownloadPanel.isSupportedHost(DownloadPanel.getResult(this.task).url)
                        || DownloadPanel.isPlaylistLink(DownloadPanel.getResult(this.task).url);
                  // A retry happens only if the page URL is a supported host or a playlist link
                  // and the panel calls the error retryable; otherwise the first error goes up
                  // unchanged.
                  if (!canRetry || !DownloadPanel.isRetryableError(downloadError)) {
                     throw downloadError;
                  }

                  // The partial file is deleted so the new download starts from an empty file.
                  file.delete();
                  MediaInfo3 info;
                  try {
                     // Playlist links use loadFresh, type 2 uses loadVideo and any other type uses
                     // loadAudio; if the loader fails, info becomes null and the original download
                     // error is thrown again.
                     if (DownloadPanel.isPlaylistLink(DownloadPanel.getResult(this.task).url)) {
                        info = MediaLoader.loadFresh(DownloadPanel.getResult(this.task).url);
                     } else if (resolved.type == 2) {
                        info = MediaLoader.loadVideo(DownloadPanel.getResult(this.task).url);
                     } else {
                        info = MediaLoader.loadAudio(DownloadPanel.getResult(this.task).url);
                     }
                  } catch (Exception e) {
                     info = null;
                  }

                  if (info == null || info.tags.isEmpty()) {
                     throw downloadError;
                  }

                  // If the key is empty, this first pass takes any entry of the same type whose
                  // URL has the required prefix.
                  String key = DownloadPanel.dedupeKey(resolved);
                  MediaItem match = null;
                  for (int i = 0; i < info.tags.size(); i++) {
                     MediaItem candidate = (MediaItem) info.tags.get(i);
                     if (candidate.type == resolved.type
                           && candidate.url != null
                           && candidate.url.startsWith(StringDecoder.decode("", ""))
                           && (key.length() <= 0 || key.equals(DownloadPanel.dedupeKey(candidate)))) {
                        match = candidate;
                        break;
                     }
                  }

                  // Without a key match, any entry of the same type will do (except for type 1).
                  if (match == null && resolved.type != 1) {
                     for (int i = 0; i < info.tags.size(); i++) {
                        MediaItem candidate = (MediaItem) info.tags.get(i);
                        if (candidate.type == resolved.type
                              && candidate.url != null
                              && candidate.url.startsWith(StringDecoder.decode("", ""))) {
                           match = candidate;
                           break;
                        }
                     }
                  }

                  // The matched entry replaces the resolved item, so the later checks, naming and
                  // records use the new one.
                  resolved = match;
                  if (resolved == null) {
                     throw downloadError;
                  }

                  // Headers are built again because they depend on the new URL.
                  HashMap retryHeaders = DownloadPanel.buildRequestHeaders(this.task, resolved.url, DownloadPanel.getResult(this.task).sourceType);
                  if (resolved.segmented) {
                     HttpClient2.downloadHls(resolved.url, file, retryHeaders, progress);
                  } else {
                     HttpClient2.downloadWithResume(resolved.url, file, retryHeaders, progress, false);
                  }
               }

               // A file that fails the check for its type gets one try with a similar item; if
               // none exists, or the second file also fails, the item fails with err_bad_media.
               if (!MediaValidator.isValidMedia(file, resolved.type)) {
                  MediaItem similar = DownloadPanel.findSimilarItem(this.task, resolved);
                  if (similar == null) {
                     throw new IOException(DownloadPanel.getActivity(this.task).getString(R.string.err_bad_media));
                  }

                  this.task.appendLog(DownloadPanel.getActivity(this.task).getString(R.string.dl_bad_retry, similar.title));
                  file.delete();
                  resolved = MediaUtils.normalizeLink(similar);
                  HashMap retryHeaders = DownloadPanel.buildRequestHeaders(this.task, resolved.url, DownloadPanel.getResult(this.task).sourceType);
                  if (resolved.segmented) {
                     HttpClient2.downloadHls(resolved.url, file, retryHeaders, progress);
                  } else {
                     HttpClient2.downloadWithResume(resolved.url, file, retryHeaders, progress, false);
                  }

                  if (!MediaValidator.isValidMedia(file, resolved.type)) {
                     throw new IOException(DownloadPanel.getActivity(this.task).getString(R.string.err_bad_media));
                  }
               }

               // Fetch the separate audio track and merge it into the video.
               if (resolved.type == 0 && resolved.audioUrl != null && resolved.audioUrl.length() > 0) {
                  // Posts a UI update before the audio track is fetched.
                  this.task.runOnUiThread(new UiTaskRunner(this, 16));
                  File audioCacheDir = DownloadPanel.getActivity(this.task).getCacheDir();
                  StringBuilder audioBuilder = new StringBuilder().append(StringDecoder.decode("", ""));
                  int audioHash = resolved.audioUrl.hashCode();
                  if (audioHash < 0) {
                     audioHash = -audioHash;
                  }

                  // The audio file is named from the audio URL's hash, and the merged file from
                  // the video URL's hash; both are temporary.
                  File audioFile = new File(audioCacheDir, audioBuilder.append(Integer.toHexString(audioHash)).append(StringDecoder.decode("", "")).toString());
                  File mergedCacheDir = DownloadPanel.getActivity(this.task).getCacheDir();
                  StringBuilder mergedBuilder = new StringBuilder().append(StringDecoder.decode("", ""));
                  int mergedHash = resolved.url.hashCode();
                  if (mergedHash < 0) {
                     mergedHash = -mergedHash;
                  }

                  File mergedFile = new File(mergedCacheDir, mergedBuilder.append(Integer.toHexString(mergedHash)).append(StringDecoder.decode("", "")).toString());

                  try {
                     String audioUrl = resolved.audioUrl;
                     HttpClient2.downloadWithResume(audioUrl, audioFile, DownloadPanel.buildRequestHeaders(this.task, audioUrl, DownloadPanel.getResult(this.task).sourceType), null, false);
                     // The video is replaced only if the audio file is not empty and the merge
                     // reports success.
                     if (audioFile.length() > 0L && MediaUtils.mergeAudioVideo(file, audioFile, mergedFile)) {
                        file.delete();
                        mergedFile.renameTo(file);
                     }
                  } catch (Exception e) {
                     // The video is kept without the separate audio track.
                  } finally {
                     // The temporary audio and merged files are removed whatever the outcome of
                     // the merge.
                     audioFile.delete();
                     mergedFile.delete();
                  }
               }

               // For type 2 the extension is taken from the file's detected content, not from the
               // link.
               if (resolved.type == 2) {
                  MediaUtils.applyDeclaredExtension(resolved, SearchUtils.detectFileExtension(file));
               }

               if (DownloadPanel.isSupportedHost(DownloadPanel.getResult(this.task).url)
                     && resolved.type == 2
                     && !StringDecoder.decode("", "").equalsIgnoreCase(resolved.extension)
                     && !StringDecoder.decode("", "").equalsIgnoreCase(resolved.extension)) {
                  MediaUtils.applyDeclaredExtension(resolved, SearchUtils.detectFileExtension(file));
               }

               // Tags are embedded only for type 2 files with one of two extensions. An empty
               // packageName or a failed fetch leaves cover null, and the tags are still written.
               if (resolved.type == 2
                     && (StringDecoder.decode("", "").equals(resolved.extension)
                     || StringDecoder.decode("", "").equals(resolved.extension))) {
                  byte[] cover;
                  try {
                     if (this.packageName.length() > 0) {
                        cover = HttpClient2.fetchBytes(this.packageName, DownloadPanel.getHeaders(this.task), 20000);
                     } else {
                        cover = null;
                     }
                  } catch (Exception e) {
                     cover = null;
                  }

                  DialogFactory.embedTags(file, this.baseUrl, this.mimeType, cover);
               }

               // The record's details come from the panel's result. The title falls back to the
               // resolved item's title when the result's title is null or blank after trimming.
               DownloadRecord record = new DownloadRecord();
               record.title = DownloadPanel.appendMediaTitle(this.task, this.baseUrl, resolved);
               record.mimeType = this.mimeType;
               record.platform = DownloadPanel.classifyPlatform(DownloadPanel.getResult(this.task).url);
               record.format = this.mimeType;
               String site;
               // A non-empty sourceType is used as the site; otherwise the platform is worked out
               // from the page URL.
               if (DownloadPanel.getResult(this.task).sourceType != null && DownloadPanel.getResult(this.task).sourceType.length() > 0) {
                  site = DownloadPanel.getResult(this.task).sourceType;
               } else {
                  site = DownloadPanel.classifyPlatform(DownloadPanel.getResult(this.task).url);
               }

               record.site = site;
               String title;
               if (DownloadPanel.getResult(this.task).title != null) {
                  title = DownloadPanel.getResult(this.task).title.trim();
               } else {
                  title = "";
               }

               if (title.length() == 0) {
                  title = resolved.title;
               }

               record.fileTitle = title;
               record.displayTitle = title;
               record.query = this.query;
               record.artist = DownloadPanel.getResult(this.task).artist;
               record.album = DownloadPanel.getResult(this.task).album;
               record.genre = DownloadPanel.getResult(this.task).genre;
               record.year = DownloadPanel.getResult(this.task).year;
               // Calendar field 1 is YEAR, so this stores the current year as text.
               record.createdYear = String.valueOf(Calendar.getInstance().get(1));
               String fileName = DownloadPanel.buildFileName(this.task, this.baseUrl, resolved);
               String extension;
               // The prefix is added only when it is missing, so it never appears twice.
               if (!resolved.extension.startsWith(StringDecoder.decode("", ""))) {
                  extension = StringDecoder.decode("", "") + resolved.extension;
               } else {
                  extension = resolved.extension;
               }

               // saved.first is the name shown in the log and in the final report; saved.second is
               // what the library entry and the history entry store.
               StringPair saved = MediaFileUtils.saveMedia(DownloadPanel.getActivity(this.task), this.listener, file, fileName, extension, resolved.mimeType, resolved.type, record);

               try {
                  // A zero file length is recorded as 1, so each saved item counts for at least
                  // one unit in the usage stats.
                  new PlaybackHistoryStore(DownloadPanel.getActivity(this.task), 3).recordUsage(DownloadPanel.classifyPlatform(DownloadPanel.getResult(this.task).url), file.length() > 0L ? file.length() : 1L);
               } catch (Exception e) {
                  // Usage statistics are optional.
               }

               // Only type 2 items with a non-empty saved.second are added to the library, and a
               // failure there does not fail the download.
               if (resolved.type == 2 && saved.second != null && saved.second.length() > 0) {
                  try {
                     HistoryStore2 library = new HistoryStore2(DownloadPanel.getActivity(this.task));
                     library.upsertEntry(this.baseUrl, saved.second, this.mimeType, DownloadPanel.getResult(this.task).sourceType, this.packageName, 0);
                  } catch (Exception e) {
                     // Registering in the library is optional.
                  }
               }

               // Fields are filled by position, not by name: durationMs gets the file size and
               // sizeBytes gets the current time. Any code that reads the duplicate checker must
               // use the same mapping.
               TrackInfo2 entry = new TrackInfo2();
               entry.title = this.baseUrl;
               entry.artist = this.mimeType;
               entry.album = item.title;
               entry.genre = saved.first;
               entry.year = saved.second;
               entry.lyrics = this.query;
               entry.coverUrl = this.packageName;
               entry.trackNumber = item.type;
               entry.durationMs = file.length();
               entry.sizeBytes = System.currentTimeMillis();
               DownloadPanel.getDuplicateChecker(this.task).add(entry);
               // Counted only after saving and logging have both worked.
               lastSaved = saved.first;
               savedCount++;
               this.task.appendLog(DownloadPanel.getActivity(this.task).getString(R.string.dl_saved, saved.first));
            } catch (Exception e) {
               // The error goes into the log after the item's title; the loop then moves to the
               // next item.
               lastError = DownloadPanel.errorMessage(e);
               this.task.appendLog(item.title + StringDecoder.decode("", "") + DownloadPanel.errorMessage(e));
            }
         } finally {
            // Deletes the cache file on success and on failure alike, so cache files do not pile
            // up over a long batch.
            file.delete();
         }
      }

      // The total is read again here and sent with the saved count, the last saved name and the
      // last error, which may be empty.
      int total = this.items.size();
      this.task.runOnUiThread(new ServiceCallbackRunnable(this, savedCount, total, lastSaved, lastError));
   }
}
