/*
 * Checks the background work. It adds a watchlist entry through its dialog. It turns on the resume
 * setting so ResumeJob is scheduled, runs ResumeJob so it leaves QueueJob pending, and runs
 * QueueJob so it starts DownloadService. It also checks that a boot broadcast schedules only the
 * queue job. Statics are reset before each test. runJob builds JobParameters by reflection and
 * waits for the job to report finishing.
 */
package com.lantario.sunodl;

import static com.lantario.sunodl.Screens.child;
import static com.lantario.sunodl.Screens.dialog;
import static com.lantario.sunodl.Screens.find;
import static com.lantario.sunodl.Screens.idle;
import static com.lantario.sunodl.Screens.resetStatics;
import static com.lantario.sunodl.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import com.lantario.sunodl.core.DownloadService;
import com.lantario.sunodl.core.QueueJob;
import com.lantario.sunodl.core.ResumeJob;
import com.lantario.sunodl.ui.SettingsActivity;
import com.lantario.sunodl.ui.WatchlistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

import unnamed.ChunkLock;

/** The background jobs: watchlist screen, resume and queue jobs and their rescheduling. */
@RunWith(AppRunner.class)
public class BackgroundJobsTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The scheduler that the tests query for pending job ids.
     */
    final JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);

    @Before
    public void freshStatics() {
        resetStatics();
    }

    @Test
    public void watchlistAddSavesAndListsTheEntry() {
        WatchlistActivity screen = Robolectric.buildActivity(WatchlistActivity.class).setup().get();
        // The child at path 0, 0, 1 under the content view opens the name dialog, whose edit field
        // gets the name.
        child(screen.findViewById(android.R.id.content), 0, 0, 1).performClick();
        AlertDialog dialog = dialog();
        ((EditText) shadowOf(dialog).getView()).setText("somechannel");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // One entry must appear both as a list row and in the stored recent list.
        assertEquals(1, screen.listLayout.getChildCount());
        assertEquals(1, screen.loader.loadRecent().size());
    }

    @Test
    public void resumeSettingSchedulesTheJobWhichRestartsWaitingDownloadsThroughTheQueueJob() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((Switch) find(settings.getWindow().getDecorView(), settings.getString(R.string.set_resume_jobs))).setChecked(true);
        assertNotNull(scheduler.getPendingJob(ResumeJob.JOB_ID));
        // A waiting download gives ResumeJob something to hand on.
        ChunkLock.getInstance(app).add("https://example.org/a.mp3", "a");
        runJob(Robolectric.buildService(ResumeJob.class).create().get(), ResumeJob.JOB_ID);
        // After ResumeJob runs, QueueJob must be pending.
        assertNotNull(scheduler.getPendingJob(QueueJob.JOB_ID));
        runJob(Robolectric.buildService(QueueJob.class).create().get(), QueueJob.JOB_ID);
        // Running QueueJob ends with DownloadService being started for the waiting item.
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootReschedulesTheQueueJobForWaitingDownloads() {
        ChunkLock.getInstance(app).add("https://example.org/b.mp3", "b");
        // With one item waiting, the boot broadcast must leave QueueJob pending and ResumeJob
        // unscheduled.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNotNull(scheduler.getPendingJob(QueueJob.JOB_ID));
        assertNull(scheduler.getPendingJob(ResumeJob.JOB_ID));
    }

    /** Runs a job service's onStartJob as the scheduler would, and waits for it to call jobFinished. */
    static void runJob(JobService job, int id) throws Exception {
        // Picks the JobParameters constructor with the most parameters, whatever its access, so
        // that the job id can be passed to it.
        Constructor<?> widest = null;
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors())
            if (widest == null || c.getParameterCount() > widest.getParameterCount()) widest = c;
        Class<?>[] types = widest.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++)
            args[i] = types[i] == int.class ? (Object) id : types[i] == boolean.class ? (Object) false : null;
        widest.setAccessible(true);
        job.onStartJob((JobParameters) widest.newInstance(args));
        // Waits up to 5000 ms, because onStartJob may return before the work that calls
        // jobFinished has run.
        waitUntil(() -> shadowOf(job).getIsJobFinished(), 5000);
    }
}
