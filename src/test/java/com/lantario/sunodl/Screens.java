package com.lantario.sunodl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantario.sunodl.core.DownloadService;
import com.lantario.sunodl.media.PlayerService;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import unnamed.ChunkLock;
import unnamed.MainClickListener;

/**
 * What the tests drive the app's screens with: views by path or by text, the latest dialog, the main looper,
 * waits, and the app's static handles that outlive a screen or a service.
 */
final class Screens {
    private Screens() {
    }

    /** The view reached from v through these child indexes. */
    static View child(Object v, int... path) {
        for (int i : path) v = ((ViewGroup) v).getChildAt(i);
        return (View) v;
    }

    /** Runs what is due on the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** The first view in the tree that is (or holds) this text, or whose MainClickListener has this action id. */
    static View find(View v, Object what) {
        boolean hit = what instanceof String ? v instanceof TextView && what.equals(((TextView) v).getText().toString())
                : shadowOf(v).getOnClickListener() instanceof MainClickListener
                && ((MainClickListener) shadowOf(v).getOnClickListener()).actionId == (Integer) what;
        if (hit) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), what);
            if (f != null) return f;
        }
        return null;
    }

    /** Clicks the row (or button) under root that shows this text, then lets the looper run. */
    static void click(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Clicks the row (or button) of the screen that shows the text of res, then lets the looper run. */
    static void click(Activity a, int res) {
        click(a.getWindow().getDecorView(), a.getString(res));
    }

    /** Lets the main looper run until the condition holds or the time is up; tells whether it holds. */
    static boolean waitUntil(BooleanSupplier done, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
        }
        return done.getAsBoolean();
    }

    /** Clears the static handles that an earlier test's screens, services or queue may have left set. */
    static void resetStatics() {
        ChunkLock.instance = null;
        DownloadService.serviceRunning = false;
        DownloadService.taskHandle = null;
        PlayerService.listener = null;
    }
}
