/*
 * Once the MediaPlayer is prepared, hides the loading spinner, applies the looping choice and
 * starts the activity's video view.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lantario.sunodl.ui.VideoPlayerActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerActivity activity;
    public final ProgressBar progressBar;
    public final boolean looping;
    public final ImageView imageView;

    public VideoPreparedListener(VideoPlayerActivity activity, ProgressBar progressBar, boolean looping, ImageView imageView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.looping = looping;
        this.imageView = imageView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        progressBar.setVisibility(View.GONE);
        // The image stays visible over a looping video and is hidden otherwise.
        if (!looping) {
            imageView.setVisibility(View.GONE);
        }
        // Looping is set on the prepared player itself, since the video view exposes no looping
        // setter.
        mediaPlayer.setLooping(looping);
        activity.videoView.start();
    }
}
