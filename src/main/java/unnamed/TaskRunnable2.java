/*
 * Runs one deferred job chosen by taskType, casting target, argument and extra to types that
 * depend on that choice. Type 0 downloads one queued item and records its outcome. Type 1 saves an
 * entry and refreshes an activity. Type 2 applies loaded artwork and tags to the playing track.
 * Types 3 and 4, and every other value, run job-service work and always report the job finished.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Bitmap;

import com.lantario.sunodl.R;
import com.lantario.sunodl.core.DownloadService;
import com.lantario.sunodl.core.QueueJob;
import com.lantario.sunodl.core.ResumeJob;
import com.lantario.sunodl.core.WatchJob;
import com.lantario.sunodl.media.PlayerService;

import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunnable2 implements Runnable {
    /**
     * The three payload objects have no fixed type; run() casts each one per taskType, so a
     * mismatched combination fails with ClassCastException only when run.
     */
    public final Object argument;

    public final Object extra;

    public final Object target;
    public final int taskType;

    public TaskRunnable2(Object target, Object argument, Object extra, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // taskType selects which deferred job this runnable performs
        switch (this.taskType) {
            case 0:
                DownloadService s = (DownloadService) this.target;
                String downloadDir = DownloadService.KEY_ONE;
                MediaTrackHandler st;
                st = new MediaTrackHandler(s, 11);
                // The downloader joins the service's chunks list before work starts and is removed
                // in the finally block, so it leaves the list whether the download finishes, fails
                // or throws.
                Downloader dl = new Downloader(s, st);
                ((DownloadService) this.target).chunks.add(dl);
                try {
                    // Checked before downloading so a download begun while the service is already
                    // stopping is flagged from the start.
                    if (((DownloadService) this.target).stopping) {
                        dl.isStopping = true;
                    }

                    dl.downloadSafely(((MediaInfo2) this.argument).path, new SettingsStore
                            (((DownloadService) this.target)).loadSettings());

                    // Stopping takes precedence, so a nonzero resultCode is ignored when the
                    // service stopped meanwhile; only the status 4 outcomes increment retryCount.
                    if (((DownloadService) this.target).stopping) {
                        ((MediaInfo2) this.argument).status = 2;
                        ((MediaInfo2) this.argument).message = "";
                    } else if (dl.resultCode != 0) {
                        ((MediaInfo2) this.argument).status = 4;
                        String decodedMsg = StringDecoder.decode("", "");
                        ((MediaInfo2) this.argument).message = ((DownloadService)
                                this.target).getString(R.string.dl_failed, decodedMsg);
                        ((MediaInfo2) this.argument).retryCount++;
                    } else {
                        ((MediaInfo2) this.argument).status = 3;
                        ((MediaInfo2) this.argument).message = "";
                    }
                } catch (Exception ex) {
                    ((MediaInfo2) this.argument).status = 4;
                    // An exception records status 4 with its message passed through
                    // sanitizeFileName and counts a retry, as a nonzero resultCode does.
                    String errorMessage = ex.getMessage();
                    ((MediaInfo2) this.argument).message = MediaFileUtils.sanitizeFileName(errorMessage);
                    ((MediaInfo2) this.argument).retryCount++;
                } finally {
                    ((DownloadService) this.target).chunks.remove(dl);
                }

                // Reached after the finally block for every outcome caught above, then the shared
                // counter passed in extra is decremented.
                ChunkLock.getInstance(((DownloadService) this.target)).finish((MediaInfo2) this.argument);
                ((AtomicInteger) this.extra).decrementAndGet();
                break;
            case 1:
                ActivityBridge2 androidHelper = (ActivityBridge2) this.target;
                // The two strings in argument and extra go to saveEntry, and the activity is
                // refreshed only after the save returns.
                androidHelper.activity.listener.saveEntry((String) this.argument, (String) this.extra);
                androidHelper.activity.refresh();
                break;
            case 2:
                boolean changed = false;

                PlaybackLoader mi = (PlaybackLoader) this.target;
                // Results are applied only while the requested title still matches the service's
                // current track, so a load for a track that has since changed is dropped,
                // including the metadata and notification updates.
                if (mi.requestedTitle.equals(mi.service.currentTrackTitle)) {
                    ((PlaybackLoader) this.target).service.artwork = (Bitmap) this.argument;

                    // When present, extra is read as artist, album and title at indices 0, 1 and
                    // 2, so it must hold at least three non-null strings.
                    if ((String[]) this.extra != null) {
                        String fa = ((PlaybackLoader) this.target).info.artist;
                        // Each field is filled only if it is null or blank and the loaded value is
                        // non-empty; an artist of "  " with extra[0] "X" becomes "X" and sets
                        // changed, while an existing artist is kept.
                        if ((fa == null || fa.trim().length() == 0) &&
                                ((String[]) this.extra)[0].length() > 0) {
                            ((PlaybackLoader) this.target).info.artist = ((String[])
                                    this.extra)[0];
                            changed = true;
                        }

                        String fb = ((PlaybackLoader) this.target).info.album;
                        if ((fb == null || fb.trim().length() == 0) &&
                                ((String[]) this.extra)[1].length() > 0) {
                            ((PlaybackLoader) this.target).info.album = ((String[])
                                    this.extra)[1];
                            changed = true;
                        }

                        String fc = ((PlaybackLoader) this.target).info.title;
                        if ((fc == null || fc.trim().length() == 0) &&
                                ((String[]) this.extra)[2].length() > 0) {
                            ((PlaybackLoader) this.target).info.title = ((String[])
                                    this.extra)[2];
                            changed = true;
                        }

                        // History is written and the listener told only when a field was filled;
                        // an upsert failure is swallowed so the callback still runs.
                        if (changed) {
                            try {
                                HistoryStore2 helper = new HistoryStore2
                                        (((PlaybackLoader) this.target).service);
                                helper.upsertEntry(((PlaybackLoader) this.target).info.title, ((PlaybackLoader) this.target).info.filePath, ((PlaybackLoader) this.target).info.artist, ((PlaybackLoader) this.target).info.album, ((PlaybackLoader) this.target).info.genre, ((PlaybackLoader) this.target).info.year);
                            } catch (Exception e) {
                            }

                            Callback cb = PlayerService.listener;

                            if (cb != null) {
                                // The callback gets the index only if currentIndex lies within the
                                // queue, so -1 or an index past the end is not reported.
                                if (((PlaybackLoader) this.target).service.currentIndex >= 0 && ((PlaybackLoader) this.target).service.currentIndex < ((PlaybackLoader) this.target).service.queue.size()) {
                                    cb.onTrackChanged(((PlaybackLoader) this.target).info.title, ((PlaybackLoader) this.target).service.currentIndex);
                                }
                            }
                        }
                    }

                    ((PlaybackLoader) this.target).service.updateMediaMetadata();
                    ((PlaybackLoader) this.target).service.updateNotification();
                }
                break;
            case 3:
                try {
                    // The service starts only when it is not running and work is pending;
                    // jobFinished with false in finally ends the job without a reschedule even if
                    // the check throws.
                    if (!DownloadService.serviceRunning && ChunkLock.getInstance((Context) this.argument).getPendingCount() > 0) {
                        DownloadService.startFromContext((Context) this.argument);
                    }
                } catch (Exception e) {

                } finally {
                    ((QueueJob) this.target).jobFinished((JobParameters) this.extra, false);
                }
                break;
            case 4:
                JobParameters params = (JobParameters) this.extra;
                JobService service = (ResumeJob) this.target;
                try {
                    // Schedules the next resume check, then reports the job done without
                    // reschedule whether or not scheduling threw.
                    ResumeJob.scheduleResumeCheck((Context) this.argument);
                } catch (Exception ignored) {
                } finally {
                    service.jobFinished(params, false);
                }
                break;
            // Every other taskType, negative values included, reaches this watch-job path.
            default:
                JobParameters params2 = (JobParameters) this.extra;
                JobService service2 = (WatchJob) this.target;
                try {
                    DialogFactory.checkWatchJob((Context) this.argument);
                } catch (Exception ignored) {
                } finally {
                    service2.jobFinished(params2, false);
                }
                break;
        }
    }
}
