/*
 * Runs one of two UI updates on the activity held by the bridge. Type 0 resets the play icon, seek
 * bar and time text to the start, and any other type refreshes the playback views.
 */
package unnamed;

import com.lantario.sunodl.ui.MainActivity;

/** Player events on the main screen: 0 playback finished, 1 player ready. */
public final class MainActivityTask implements Runnable {
    public final ActivityBridge bridge;
    public final int type;

    public MainActivityTask(ActivityBridge bridge, int type) {
        this.bridge = bridge;
        this.type = type;
    }

    @Override
    public final void run() {
        MainActivity a = bridge.activity;
        if (type == 0) {
            a.updatePlayPauseIcon(false);
            a.seekBar.setProgress(0);
            a.statusText.setText(MainActivity.formatTime(0));
        } else {
            MainActivity.updatePlaybackViews(a);
        }
    }
}
