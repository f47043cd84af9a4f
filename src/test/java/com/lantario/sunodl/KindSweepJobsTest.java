package com.lantario.sunodl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantario.sunodl.ui.DonateActivity;
import com.lantario.sunodl.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.DownloadPanel;
import unnamed.MediaInfo3;
import unnamed.MediaItem;

/** Kinds of the first commit's multi-job classes that the screens now create. */
@RunWith(AppRunner.class)
public class KindSweepJobsTest {

    /** The clickable view holding a text label (the panel's action buttons). */
    private static View labelled(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = labelled(((ViewGroup) v).getChildAt(i), label);
            if (found != null) return found.hasOnClickListeners() ? found : v.hasOnClickListeners() ? v : found;
        }
        return null;
    }

    @Test
    public void savingAResultItemAsksFirstAndItsOkButtonDismissesTheDialogAndStartsTheDownload() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadPanel panel = main.panel;
        MediaInfo3 result = new MediaInfo3();
        result.url = "https://a.example.org/page";
        result.title = "Track";
        result.tags.add(new MediaItem(0, "https://a.example.org/one.mp3", "one", "mp3", "audio/mpeg"));
        panel.result = result;
        DownloadPanel.renderResult(panel);
        labelled(panel.resultContainer, main.getString(R.string.dl_download)).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(panel.busy);

        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // ActionClickListener3 kind 4
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertTrue(panel.logText.getText().toString().contains(main.getString(R.string.log_start_n, 1)));
    }

    @Test
    public void theMainScreensBarOpensTheDonationPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(5).performClick(); // MainClickListener kind 7
        assertEquals(DonateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
