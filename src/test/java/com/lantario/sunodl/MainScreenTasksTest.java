/*
 * Drives the main screen under Robolectric through four tasks: a link shared by ACTION_SEND, a
 * library scan, the end of a download run, and a crash report left by an earlier run. Each test
 * first clears the app's static handles and launches MainActivity through start. It then clicks
 * the latest dialog's buttons or items and runs the main looper before it checks views, the
 * queue's pending count, started services or activities, and toasts. The controller is kept in a
 * field so the after-hook can tear the screen down, and the crash test calls that hook itself
 * between its two launches.
 */
package com.lantario.sunodl;

import static com.lantario.sunodl.Screens.dialog;
import static com.lantario.sunodl.Screens.idle;
import static com.lantario.sunodl.Screens.resetStatics;
import static com.lantario.sunodl.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.lantario.sunodl.core.DownloadService;
import com.lantario.sunodl.ui.DonateActivity;
import com.lantario.sunodl.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import unnamed.CacheFileNames;
import unnamed.ChunkLock;
import unnamed.HistoryStore;
import unnamed.HttpClient2;
import unnamed.TrackInfo2;

/** Main screen tasks: the dialog for a link that arrives, the library scan, the end of a run (pending link, donate prompt), the crash report's offer. */
@RunWith(AppRunner.class)
public class MainScreenTasksTest {
    private static final String LINK = "https://e.org/song";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set by start and torn down by closeScreen; it stays null in a test that never launches a
     * screen, which is why closeScreen checks it.
     */
    private ActivityController<MainActivity> screen;

    @Before
    public void freshStatics() {
        resetStatics();
    }

    /** The screen goes at the end, so that no later test reaches it through the services' static handles. */
    @After
    public void closeScreen() {
        // Pause, stop and destroy in that order walk the lifecycle back the way setup walked it
        // forward.
        if (screen != null) screen.pause().stop().destroy();
    }

    private MainActivity start(Intent intent) {
        // setup runs create through resume and visible, so the intent given here is handled as the
        // screen opens, and its dialog is already showing when start returns.
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return screen.get();
    }

    private static Intent share(String text) {
        return new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text);
    }

    @Test
    public void aSharedLinkIsOfferedAndGoesToThePanelOrTheQueue() {
        MainActivity main = start(share("listen: " + LINK + " now"));
        // The shared text was "listen: … now", and the title is only LINK, so the screen takes the
        // URL out of the words around it.
        assertEquals(LINK, shadowOf(dialog()).getTitle().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // analyse
        idle();
        assertEquals(LINK, main.panel.urlInput.getText().toString());
        assertEquals(View.VISIBLE, main.scrollView.getVisibility());
        assertTrue(main.scrollView.getScrollY() > 0); // on to the panel's log

        // A second share on the same screen goes through handleIntent directly, as a new intent
        // would, and opens a fresh dialog.
        main.handleIntent(share(LINK));
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick(); // download
        idle();
        // With no run going, download queues the link at once: the queue holds one entry, the
        // screen marks itself downloading, and DownloadService is the next started service.
        assertEquals(1, ChunkLock.getInstance(main).getPendingCount());
        assertTrue(main.downloading);
        assertEquals(DownloadService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aLinkDownloadedBeforeSaysSoAndThePickedFilterIsKeptForItsAnalysis() {
        TrackInfo2 done = new TrackInfo2();
        done.title = "Song";
        // The history entry holds the link in its lyrics field, and that is enough for the screen
        // to title its dialog with dup_link instead of the bare link.
        done.lyrics = LINK;
        new HistoryStore(app).add(done);
        MainActivity main = start(share(LINK));
        assertEquals(main.getString(R.string.dup_link, LINK), shadowOf(dialog()).getTitle().toString());
        // The duplicate dialog is a list: item 1 sets the adapter's mode to 1 and still sends the
        // link to the panel.
        shadowOf(dialog()).clickOnItem(1); // audio
        idle();
        assertEquals(1, main.adapter.getMode());
        assertEquals(LINK, main.panel.urlInput.getText().toString());

        // Clearing the input first means the later check only passes if the repeated analyse
        // writes the link again.
        main.panel.urlInput.setText("");
        main.handleIntent(share(LINK));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // analyse again
        idle();
        assertEquals(LINK, main.panel.urlInput.getText().toString());
    }

    @Test
    public void aLinkQueuedDuringARunStartsWhenItEndsThenTheDonatePromptOpensTheDonateScreen() {
        MainActivity main = start(null);
        // Marks a run as going, so download has to hold the link back instead of queueing it.
        main.downloading = true;
        main.handleIntent(share(LINK));
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        // During a run the link is not queued (count 0) but parked in inputField.
        assertEquals(0, ChunkLock.getInstance(main).getPendingCount());
        assertEquals(LINK, main.inputField.getText().toString());

        // The dialog showing now is kept to prove that no new one opens when the run ends.
        AlertDialog offer = dialog();
        main.bridge.onSizeChanged(1, 0, 0); // the service's end of the run
        idle();
        // After the run ends, the parked link is queued (count 1) and a new run starts, while the
        // latest dialog is still the earlier one.
        assertEquals(1, ChunkLock.getInstance(main).getPendingCount());
        assertTrue(main.downloading);
        assertEquals(offer, dialog());
        // The donate prompt comes only after a delay: it is absent after the plain idle above and
        // present once the looper is moved on two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(main.getString(R.string.donate_prompt_title), shadowOf(dialog()).getTitle().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(DonateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A media store that has nothing to give. */
    public static class NoMedia extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static void scan(MainActivity main) throws InterruptedException {
        // Counting from before the click means any new toast, whether the error or the count, ends
        // the wait; after ten seconds the wait gives up and the caller's assertions decide.
        int before = ShadowToast.shownToastCount();
        // Child 1 of the library page is the control that starts a scan.
        main.libraryPage.getChildAt(1).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() != before, 10000);
    }

    @Test
    public void libraryScanRunsFromTheLibraryPageToItsReportOfTheErrorOrTheCountAndReloadsTheList() throws Exception {
        MainActivity main = start(null);
        main.showPage(2);
        // A placeholder, so that music_empty afterwards shows the list was reloaded after the
        // scan.
        main.statusView.setText("before");
        scan(main); // the store refuses the query of the hidden columns: the report is its error
        // With no provider registered, the first scan fails, and its toast is exactly the error
        // text left in HttpClient2.lastScanError.
        assertTrue(HttpClient2.lastScanError.length() > 0);
        assertEquals(HttpClient2.lastScanError, ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.music_empty), main.statusView.getText().toString()); // reloaded

        Robolectric.setupContentProvider(NoMedia.class, MediaStore.AUTHORITY);
        scan(main);
        assertEquals(main.getString(R.string.scan_done, 0), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void crashReportIsWrittenThenOfferedAtTheNextStartAndRemovedWhetherCopiedOrLeftUncopiedAtCancel() {
        File report = new File(app.getFilesDir(), CacheFileNames.crashFileName);
        // Cancel runs first, then the positive button, each with a freshly written report, so both
        // paths must delete it.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            // Passing an uncaught exception straight to the handler on the current thread is
            // enough to get the report file written.
            new CacheFileNames(app, null).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            assertTrue(report.exists());
            // On the first pass no screen exists and this does nothing; on the second it destroys
            // the first pass's screen, so the new start is a fresh launch that reads the report.
            closeScreen();
            start(null);
            dialog().getButton(button).performClick();
            idle();
            assertFalse(report.exists());
            // Cancel leaves no toast; for the positive button only the deleted file is checked.
            if (button == AlertDialog.BUTTON_NEGATIVE) assertNull(ShadowToast.getTextOfLatestToast());
        }
    }
}
