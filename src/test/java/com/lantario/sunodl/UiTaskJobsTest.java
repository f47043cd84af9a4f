/*
 * Ties background jobs of UiTaskRunner and ActivityBridge2 to the MainActivity screens that start
 * them. The tests cover setting a ringtone and converting a track from its options dialog, the
 * link-card tabs and their panels, and double-tap zoom on TouchImageView. Each test uses the real
 * click path, then drives the main looper and the activity's executor until the posted work has
 * run. Results are checked through shadows of the toast, media scanner, ringtone manager and
 * preferences. posted reaches into the main looper's queue, so a test can inspect a pending
 * runnable before it runs.
 */
package com.lantario.sunodl;

import static com.lantario.sunodl.Screens.child;
import static com.lantario.sunodl.Screens.dialog;
import static com.lantario.sunodl.Screens.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import org.json.JSONArray;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.ActivityBridge2;
import unnamed.HistoryStore2;
import unnamed.TrackInfo4;
import unnamed.UiTaskRunner;

/** UiTaskRunner and ActivityBridge jobs joined to the screens that offer them. */
@RunWith(AppRunner.class)
public class UiTaskJobsTest {
    /**
     * One application context, used by the tests for system services, files and the package name.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The first runnable of this class waiting in the main looper's queue. */
    private static Object posted(Class<?> type) {
        // Reads the queue's private head message by reflection and follows the "next" links, so
        // only messages still waiting are seen. A job that has already run is not found and gives
        // null.
        Object m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            Object r = ((android.os.Message) m).getCallback();
            if (type.isInstance(r)) return r;
        }
        return null;
    }

    @Test
    public void aTrackSetAsRingtonePlaysAShortPreviewThatStopsByItself() {
        String path = "file:///sdcard/Music/one.mp3";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.allEntries.add(new TrackInfo4("One", path)); // the store's JSON keys are hidden literals
        main.buildUi();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Lets the app write system settings through app ops, so the default ringtone can be
        // stored.
        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        // Registers the track's uri with the media player shadow as 20000 ms long with no
        // preparation delay, so the preview can play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, Uri.parse(path)), new ShadowMediaPlayer.MediaInfo(20000, 0));
        ((android.media.AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(android.media.AudioManager.STREAM_RING, 5, 0);
        child(main.listLayout, 1, 1).performClick(); // the track's options
        shadowOf(dialog()).clickOnItem(0); // Ringtone
        assertEquals(main.getString(R.string.ringtone_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse(path), RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));
        // The stop job is taken from the main looper before it runs. Its target must be the
        // playing Ringtone and its type 3.
        UiTaskRunner stop = (UiTaskRunner) posted(UiTaskRunner.class);
        Ringtone tone = (Ringtone) stop.target;
        assertEquals(3, stop.type);
        assertTrue(tone.isPlaying());
        // Three seconds of looper time let the delayed stop job run, so the preview ends with no
        // further call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(tone.isPlaying());
    }

    @Test
    public void aConvertedTrackIsCopiedAndScannedAndTheScannersAnswerAddsItToTheLibrary() throws Exception {
        File source = new File(app.getFilesDir(), "one.mp3");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.allEntries.add(new TrackInfo4("One", Uri.fromFile(source).toString()));
        main.buildUi();
        child(main.listLayout, 1, 1).performClick(); // the track's options
        shadowOf(dialog()).clickOnItem(3); // Convert
        // Submits an empty task and blocks on it, then idle runs what the convert job posted back
        // to the main thread.
        main.executor.submit(() -> { }).get();
        idle();
        // The first path handed to the scanner is taken as the copy. It must sit in the external
        // cache directory and hold the source's three bytes.
        File copy = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertEquals(main.getExternalCacheDir(), copy.getParentFile());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));

        // The device's scanner answers with the copy's media uri (Robolectric's scanner never answers). The
        // library's empty list and its JSON keys are hidden literals, so it starts as a stored empty list.
        main.listener.prefs.edit().putString(HistoryStore2.storageKey, "[]").commit();
        // Calls the scanner callback directly with the copy's path and a media uri.
        new ActivityBridge2(main, "One").onScanCompleted(copy.getPath(), Uri.parse("content://media/external/audio/media/7"));
        idle();
        // The stored library list must hold exactly one entry after the answer.
        assertEquals(1, new JSONArray(main.listener.prefs.getString(HistoryStore2.storageKey, "")).length());

        // A copy that fails says so, and nothing is scanned.
        ShadowMediaScannerConnection.reset();
        // Deleting the source makes the next conversion fail at the copy step.
        source.delete();
        child(main.listLayout, 1, 1).performClick();
        shadowOf(dialog()).clickOnItem(3);
        main.executor.submit(() -> { }).get();
        idle();
        assertEquals(main.getString(R.string.tm_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void theLinkCardTabsHaveTheirOwnPanelsResolvingThroughTheNameParserAndTheMediaLoader() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child indices 0, 1 and 3 below the content view lead to the link-card tab, whose text is
        // checked before the click.
        Button tab = (Button) child(main.getWindow().getDecorView().findViewById(android.R.id.content), 0, 1, 3);
        assertEquals(main.getString(R.string.card_link_key), tab.getText().toString());
        tab.performClick();
        assertEquals(View.VISIBLE, main.keyPage.getVisibility());
        assertEquals(View.GONE, main.scrollView.getVisibility());
        assertEquals(View.GONE, main.libraryPage.getVisibility());

        // Both cards stop at the hidden literals of HttpClient2.cleanUrl; this one on the NameParser's way.
        boolean viaNameParser = false;
        try {
            main.keyPanel.resolver.createTrackOutput("https://media.example.org/watch/abc123XYZ");
        } catch (Exception e) {
            // The |= keeps the flag true once any frame of the failing call belongs to NameParser,
            // whatever the order of frames.
            for (StackTraceElement f : e.getStackTrace()) viaNameParser |= f.getClassName().equals("unnamed.NameParser");
        }
        assertTrue(viaNameParser);

        // The other-sites card goes to the media loader, whose runtime's class names are hidden literals.
        child(main.getWindow().getDecorView().findViewById(android.R.id.content), 0, 1, 4).performClick();
        assertEquals(View.VISIBLE, main.otherPage.getVisibility());
        assertEquals(View.GONE, main.keyPage.getVisibility());
        boolean viaMediaLoader = false;
        try {
            main.otherPanel.resolver.createTrackOutput("https://media.example.org/watch/abc123XYZ");
        } catch (Exception e) {
            // This time the mark is any frame in a method named fetchRemoteMetadata.
            for (StackTraceElement f : e.getStackTrace()) viaMediaLoader |= f.getMethodName().equals("fetchRemoteMetadata");
        }
        assertTrue(viaMediaLoader);
    }

    @Test
    public void aPhotoDoubleTappedZoomsFromItsFitAndKeepsItsEdgeAtTheTop() {
        TouchImageView photo = new TouchImageView(app);
        new FrameLayout(app).addView(photo);
        photo.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        // A 200 by 200 view showing a 100 by 50 bitmap, so the fit scale is 200 / 100 = 2, with
        // width the tighter side.
        photo.layout(0, 0, 200, 200);
        idle();
        long[] at = {0, 50, 150, 200};
        int[] action = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        // Two taps at point (0, 0): downs at 0 and 150 ms, ups at 50 and 200 ms. The second tap
        // starts 100 ms after the first ends.
        for (int i = 0; i < at.length; i++) photo.dispatchTouchEvent(MotionEvent.obtain(0, at[i], action[i], 0, 0, 0));
        float[] m = new float[9];
        photo.getImageMatrix().getValues(m);
        // Scaled by 5, the bitmap becomes 500 by 250 pixels.
        assertEquals(5f, m[Matrix.MSCALE_X], 0.001f); // 2.5 times the fit of 2
        // After the zoom, the image's top edge must sit at the view's top, with a translation of
        // 0.
        assertEquals(0f, m[Matrix.MTRANS_Y], 0.001f);
    }
}
