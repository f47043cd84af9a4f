/*
 * Foreground service that drives the shared download queue. onStartCommand adds any link passed in
 * KEY_ONE to the ChunkLock queue and enters the foreground. While serviceRunning is false, it also
 * takes a timed wake lock and starts a worker thread. runWorkers takes items from the queue while
 * fewer than two run, each on its own thread with a shared counter, and reports progress until the
 * queue drains or stopping is set. ACTION_STOP and onDestroy both call unlockChunks, which sets
 * stopping and flags every Downloader held in chunks.
 */
package com.lantario.sunodl.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ActivityBridge;
import unnamed.ChunkLock;
import unnamed.Downloader;
import unnamed.HttpClient2;
import unnamed.MediaInfo2;
import unnamed.MediaTrackHandler;
import unnamed.NotificationChannels;
import unnamed.TaskRunnable2;
import unnamed.UiTaskRunner;

/** Foreground service that works through the download queue (ChunkLock), two links at a time. */
public class DownloadService extends Service {
    public static final String ACTION_STOP = "com.lantario.sunodl.action.STOP_DOWNLOADS";
    public static final String TAG = "DownloadService";
    public static final String NAME = "downloads";
    public static final String KEY_ONE = "url";
    /**
     * Static and volatile so that other components and threads see it; ResumeJob reads it to
     * decide whether to schedule a queue job.
     */
    public static volatile boolean serviceRunning;
    public static volatile ActivityBridge taskHandle;

    /**
     * Shared with download threads; iterating it requires holding its lock, as unlockChunks does.
     */
    public final List chunks = Collections.synchronizedList(new ArrayList());
    public volatile boolean stopping;
    public int completed;
    public int total;
    public int retryCount;
    public int startId;
    public String tag = "";
    public PowerManager.WakeLock wakeLock;

    /** Queues the link named by the intent (if any) and starts the service. */
    public static void startServiceSafely(Context context, Intent intent, boolean foreground) {
        try {
            // Foreground starts go through HttpClient2.startServiceCompat; an exception from
            // either start path is swallowed, so a refused start fails silently.
            if (foreground) HttpClient2.startServiceCompat(context, intent);
            else context.startService(intent);
        } catch (Exception ignored) {
        }
    }

    public static void startFromContext(Context context) {
        startServiceSafely(context, new Intent(context, DownloadService.class), true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        // A stop request flags running downloads and returns before queueing anything and before
        // startForeground.
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            unlockChunks();
            return START_NOT_STICKY;
        }
        String url = intent == null ? null : intent.getStringExtra(KEY_ONE);
        if (url != null && url.trim().length() > 0) {
            // Blank or missing links are skipped; the link is trimmed and queued with the intent's
            // EXTRA_TITLE, which may be null.
            ChunkLock.getInstance(this).add(url.trim(), intent.getStringExtra(Intent.EXTRA_TITLE));
        }
        NotificationChannels.createChannels(this);
        // startForeground runs on every start command, including repeats while the worker is busy.
        startForeground(1101, buildNotification(false));
        // The static flag keeps repeated start commands from starting a second worker thread.
        if (!serviceRunning) {
            serviceRunning = true;
            stopping = false;
            try {
                wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(1, TAG);
                // The lock lapses after 3600000 ms, one hour, unless released earlier; if it
                // cannot be taken, work goes on without it.
                wakeLock.acquire(3600000L);
            } catch (Exception ignored) {
            }
            new Thread(new UiTaskRunner(this, 4)).start();
        }
        return START_NOT_STICKY;
    }

    /** Runs the queue until it is empty or stopped; called on the service's worker thread. */
    public static void runWorkers(DownloadService service) throws InterruptedException {
        ChunkLock queue = ChunkLock.getInstance(service);
        queue.resetRunning();
        AtomicInteger running = new AtomicInteger();
        int done = 0;
        int failed = 0;
        ArrayList<MediaInfo2> started = new ArrayList<MediaInfo2>();
        MediaTrackHandler progress = new MediaTrackHandler(service, 11);
        while (!service.stopping) {
            // At most two tasks run at once: a new one is taken only while the shared counter is
            // below 2, and every TaskRunnable2 gets that same counter.
            MediaInfo2 task = running.get() < 2 ? queue.takeNext() : null;
            if (task != null) {
                started.add(task);
                running.incrementAndGet();
                new Thread(new TaskRunnable2(service, task, running, 0)).start();
            } else if (running.get() == 0) {
                break;
            } else {
                Thread.sleep(300);
            }
            done = 0;
            // Progress counts started tasks with status 2 or more against started plus pending;
            // for example, 3 started with one at status 3 and 2 pending gives 1 of 5.
            for (int i = 0; i < started.size(); i++) if (started.get(i).status >= 2) done++;
            progress.updateProgress(done, started.size() + queue.getPendingCount());
        }
        while (running.get() > 0) Thread.sleep(200);
        done = 0;
        for (int i = 0; i < started.size(); i++) {
            // Status 3 counts as done, 4 as failed and any other as the remainder; for example,
            // statuses 3, 3, 4, 1 give 2, 1 and 1.
            if (started.get(i).status == 3) done++;
            else if (started.get(i).status == 4) failed++;
        }
        // No summary is shown when nothing was started.
        if (!started.isEmpty()) progress.showDownloadNotification(done, failed, started.size() - done - failed);
    }

    /** Asks every running download to stop. */
    public void unlockChunks() {
        stopping = true;
        // The explicit lock is needed because a synchronizedList does not lock iteration by
        // itself.
        synchronized (chunks) {
            for (int i = 0; i < chunks.size(); i++) {
                Downloader dl = (Downloader) chunks.get(i);
                dl.isStopping = true;
                dl.canceled = true;
            }
        }
    }

    public Notification buildNotification(boolean finished) {
        Intent open = new Intent(this, MainActivity.class);
        open.setFlags(603979776);
        Notification.Builder b = NotificationChannels.createNotificationBuilder(this, NotificationChannels.downloadChannelId)
                .setSmallIcon(R.drawable.ic_download)
                .setContentTitle(getString(finished ? R.string.notif_done : R.string.dl_downloading))
                .setContentText(tag)
                .setOngoing(!finished)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, 201326592));
        // The progress bar appears only while running and once total is positive, showing
        // completed out of total.
        if (!finished && total > 0) b.setProgress(total, completed, false);
        return b.build();
    }

    public void showNotification(boolean finished) {
        try {
            NotificationChannels.getNotificationManager(this).notify(1101, buildNotification(finished));
        } catch (Exception ignored) {
        }
    }

    public void releaseWakeLock() {
        try {
            // Releasing a lock that is not held throws, and a timed lock may already have lapsed,
            // so isHeld is checked first; setting the field to null makes later calls no-ops.
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        } catch (Exception ignored) {
        }
        wakeLock = null;
    }

    public void stopForegroundSafely() {
        try {
            stopForeground(true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        // Downloads are flagged to stop before the wake lock is released.
        unlockChunks();
        releaseWakeLock();
        super.onDestroy();
    }
}
