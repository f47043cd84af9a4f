/*
 * Reacts to a video player's events using the views and url it was built with. On STATE_READY it
 * hides the progress bar, and the image view only when looping is false. On any playback error it
 * opens a new VideoPlayerActivity for the same url and finishes this one.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.lantario.sunodl.ui.VideoPlayerActivity;

/** Video screen player events: hides the spinner (and the cover unless looping) when ready; hands off on error. */
public final class PlayerEventListener implements Player.Listener {
    public final VideoPlayerActivity activity;
    public final ProgressBar progressBar;
    public final boolean looping;
    public final ImageView imageView;
    public final String url;

    public PlayerEventListener(VideoPlayerActivity activity, ProgressBar progressBar, boolean looping, ImageView imageView, String url) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.looping = looping;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            progressBar.setVisibility(View.GONE);
            // With looping set, the image view keeps its current visibility.
            if (!looping) imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // The new screen is started before this one finishes, so playback of the url restarts with
        // a fresh player.
        VideoPlayerActivity.startPlayer(activity, url);
        activity.finish();
    }
}
