/*
 * Starts a prepared MediaPlayer unless the owning activity is finishing, in which case the player
 * is released instead. After starting, it posts a UiTaskRunner (this, 10) to the activity's
 * handler to run 15 seconds later.
 */
package unnamed;

import android.media.MediaPlayer;

import com.lantario.sunodl.ui.MainActivity;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MainActivity activity;

    public PlaybackPreparedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (!activity.isFinishing()) {
            mp.start();
            activity.handler.postDelayed(new UiTaskRunner(this, 10), 15000); // 15 seconds
        } else {
            activity.releasePlayer();
        }
    }
}
