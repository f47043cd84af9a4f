/*
 * Saving a result item on the main screen's download panel must first ask for confirmation and
 * start the download only on OK. The panel is given a result with one audio item and rendered
 * again, so the download button exists without any analysis.
 */
package com.lantario.sunodl;

import static com.lantario.sunodl.Screens.click;
import static com.lantario.sunodl.Screens.dialog;
import static com.lantario.sunodl.Screens.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.lantario.sunodl.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.DownloadPanel;
import unnamed.MediaInfo3;
import unnamed.MediaItem;

/** Kinds of the first commit's multi-job classes that the screens now create. */
@RunWith(AppRunner.class)
public class KindSweepJobsTest {

    @Test
    public void savingAResultItemAsksFirstAndItsOkButtonDismissesTheDialogAndStartsTheDownload() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The panel is the main screen's own, so the click below reaches its real listeners.
        DownloadPanel panel = main.panel;
        MediaInfo3 result = new MediaInfo3();
        result.url = "https://a.example.org/page";
        result.title = "Track";
        result.tags.add(new MediaItem(0, "https://a.example.org/one.mp3", "one", "mp3", "audio/mpeg"));
        panel.result = result;
        // Rendering builds the result rows, including the download button found by its text.
        DownloadPanel.renderResult(panel);
        click(panel.resultContainer, main.getString(R.string.dl_download));
        AlertDialog ask = dialog();
        assertTrue(ask.isShowing());
        // While the question is open, the panel is not busy.
        assertFalse(panel.busy);

        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // ActionClickListener3 kind 4
        idle();
        assertFalse(ask.isShowing());
        // After OK, the log holds the start line for one item, log_start_n with 1.
        assertTrue(panel.logText.getText().toString().contains(main.getString(R.string.log_start_n, 1)));
    }
}
