/*
 * Runs the main screen's jobs end to end. Links typed on the queue page go into the stored queue
 * and through DownloadService, whose progress and finish show on the main screen. The queue screen
 * labels a failed task and reorders tasks. The history screen filters, deletes, clears all and
 * opens an audio file in the full player. The link panel and the queue page clear their fields and
 * report empty input. Statics are reset before each test.
 */
package com.lantario.sunodl;

import static com.lantario.sunodl.Screens.child;
import static com.lantario.sunodl.Screens.dialog;
import static com.lantario.sunodl.Screens.idle;
import static com.lantario.sunodl.Screens.resetStatics;
import static com.lantario.sunodl.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.lantario.sunodl.core.DownloadService;
import com.lantario.sunodl.ui.FullPlayerActivity;
import com.lantario.sunodl.ui.HistoryActivity;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.QueueActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.ChunkLock;
import unnamed.DownloadPanel;
import unnamed.HistoryStore;
import unnamed.MediaInfo2;
import unnamed.TrackInfo2;

/** Main screen jobs: the download queue, the queue and history screens, the link panel's clear/paste/analyse guards. */
@RunWith(AppRunner.class)
public class MainJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStatics() {
        resetStatics();
    }

    @Test
    public void queuedLinksRunThroughTheServiceWhichCountsRetriesAndReportsBackToTheMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two links and a non-link token become three queue entries, and the last one is named
        // not-a-link.
        main.inputField.setText("https://a.example.org/one.mp3\nhttps://b.example.org/two.mp4 not-a-link");
        // Path 1, 2 under the download page is the download button. It queues the entries and
        // starts the service.
        child(main.downloadPage, 1, 2).performClick();
        assertEquals(3, ChunkLock.getInstance(main).getPendingCount());
        assertTrue(main.downloading);
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());

        // The service gets the same intent the screen sent and is started once.
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        ArrayList<String> shown = new ArrayList<>();
        // Every text the info view shows is recorded, because each progress line is replaced
        // before the run ends.
        main.infoText.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) { shown.add(s.toString()); }
            public void afterTextChanged(android.text.Editable s) {}
        });
        // Waits up to 20 s for the service to clear its running flag. It then idles so the report
        // to the screen is applied.
        assertTrue(waitUntil(() -> !DownloadService.serviceRunning, 20000));
        idle();
        boolean counted = false;
        // Any progress line k of 3, for k from 0 to 3, counts as shown.
        for (int k = 0; k <= 3; k++) counted |= shown.contains(main.getString(R.string.dl_progress_n, k, 3));
        assertTrue(shown.toString(), counted);
        ArrayList<MediaInfo2> tasks = ChunkLock.getInstance(main).getAll();
        assertEquals(3, tasks.size());
        // All three tasks stay in the queue with status 2 or higher. The non-link task shows one
        // retry.
        for (MediaInfo2 t : tasks) assertTrue(t.status >= 2);
        assertEquals("not-a-link", tasks.get(2).name);
        assertEquals(1, tasks.get(2).retryCount);
        // Afterwards the screen clears its downloading flag, hides the progress view and replaces
        // the downloading text.
        assertFalse(main.downloading);
        assertEquals(View.GONE, main.progressView.getVisibility());
        assertFalse(main.getString(R.string.downloading).equals(main.infoText.getText().toString()));
    }

    @Test
    public void queueScreenLabelsAFailedTaskAndMovesTasksUpDownAndToTheTop() {
        ChunkLock queue = ChunkLock.getInstance(app);
        // Tasks are added with null names. The label and order checks below then read each task's
        // link as its name.
        for (String s : new String[] {"https://e.org/a", "https://e.org/b", "https://e.org/c"}) queue.add(s, null);
        ArrayList<MediaInfo2> failed = queue.getAll();
        // Status 4 with a message, saved through replaceAll, makes the first row show dl_failed
        // with that message.
        failed.get(0).status = 4;
        failed.get(0).message = "timeout";
        queue.replaceAll(failed);
        QueueActivity screen = Robolectric.buildActivity(QueueActivity.class).setup().get();
        assertEquals("https://e.org/a\n" + app.getString(R.string.dl_failed, "timeout"),
                ((TextView) child(screen.contentLayout, 0, 0)).getText().toString());
        // In a row, child 1 moves it up, child 2 moves it down and child 3 moves it to the top.
        child(screen.contentLayout, 2, 1).performClick(); // c up: a c b
        child(screen.contentLayout, 0, 2).performClick(); // a down: c a b
        child(screen.contentLayout, 2, 3).performClick(); // b to the top: b c a
        StringBuilder order = new StringBuilder();
        for (MediaInfo2 t : queue.getAll()) order.append(t.name.charAt(t.name.length() - 1));
        assertEquals("bca", order.toString());
        // Moving tasks keeps all three rows and changes only their order.
        assertEquals(3, screen.contentLayout.getChildCount());
    }

    @Test
    public void historyScreenFiltersByTabAndTextDeletesOneClearsAllAndOpensAnAudioFileInThePlayer() {
        HistoryStore store = new HistoryStore(app);
        // Each row is a title, a file name and the number put in trackNumber. Only the song has 2,
        // and only it passes the audio tab below.
        String[][] rows = {{"Clip", "clip.mp4", "0"}, {"Song", "song.mp3", "2"}, {"Cover", "cover.jpg", "1"}};
        for (String[] r : rows) {
            TrackInfo2 e = new TrackInfo2();
            e.title = r[0];
            e.genre = r[1];
            e.year = "file:///sdcard/Download/" + r[1];
            e.trackNumber = Integer.parseInt(r[2]);
            store.add(e);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Path 0, 0, 0 under the content view opens history. The recorded intent is used to build
        // HistoryActivity.
        child(main.getWindow().getDecorView().findViewById(android.R.id.content), 0, 0, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), open.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, open).setup().get();
        // itemText holds the shown row count as a string.
        assertEquals("3", history.itemText);

        LinearLayout tabs = (LinearLayout) child(history.listLayout.getParent().getParent(), 1);
        tabs.getChildAt(1).performClick(); // audio
        assertEquals("1", history.itemText);
        // Child 2 of a row's second part opens the entry. Opening the audio file starts
        // FullPlayerActivity.
        child(history.listLayout, 0, 1, 2).performClick(); // open the song
        assertEquals(FullPlayerActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        tabs.getChildAt(0).performClick();
        history.searchField.setText("cover");
        assertEquals("1", history.itemText);
        // Child 5 deletes the entry. Clearing the search then shows the two that are left.
        child(history.listLayout, 0, 1, 5).performClick(); // delete the cover
        history.searchField.setText("");
        assertEquals(2, store.loadEntries().size());
        assertEquals("2", history.itemText);

        // Clear all asks first, and only the positive button empties the store.
        child(history.listLayout.getParent().getParent(), 0, 1).performClick(); // clear all
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(store.loadEntries().isEmpty());
        assertEquals("0", history.itemText);
    }

    @Test
    public void panelAndQueuePageClearTheirFieldsAndGiveTheAppsMessageForEmptyInput() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadPanel panel = main.panel;
        // header is the row beside the url field: child 0 pastes and child 1 clears.
        View header = child(panel.urlInput.getParent(), 0, 1);

        // Analyse with an empty field only toasts dl_paste_first.
        panel.analyzeButton.performClick();
        assertEquals(main.getString(R.string.dl_paste_first), ShadowToast.getTextOfLatestToast());
        child(header, 0).performClick(); // paste, the clipboard is empty
        assertEquals(main.getString(R.string.clipboard_empty), ShadowToast.getTextOfLatestToast());

        panel.urlInput.setText("https://e.org/x");
        panel.logText.setText("line");
        child(header, 1).performClick();
        // The log is cleared through its own header's button.
        child(panel.logText.getParent().getParent(), 0, 1).performClick();
        assertEquals("", panel.urlInput.getText().toString());
        assertEquals("", panel.logText.getText().toString());
        // Clearing also resets the status label to ready_social.
        assertEquals(main.getString(R.string.ready_social), panel.statusLabel.getText().toString());

        // The queue page's row: child 0 pastes and child 2 downloads.
        View row = child(main.downloadPage, 1);
        child(row, 0).performClick(); // queue page paste
        assertEquals(main.getString(R.string.clipboard_empty), main.clipboardTextView.getText().toString());
        child(row, 2).performClick(); // download with nothing typed
        // With nothing typed, download writes err_empty_link to errorText instead of queueing.
        assertEquals(main.getString(R.string.err_empty_link), main.errorText.getText().toString());
        main.inputField.setText("x");
        // Children 1 and 3 together empty the field and the clipboard line and reset the info text
        // to ready.
        child(row, 1).performClick();
        child(row, 3).performClick();
        assertEquals("", main.inputField.getText().toString());
        assertEquals("", main.clipboardTextView.getText().toString());
        assertEquals(main.getString(R.string.ready), main.infoText.getText().toString());
    }
}
