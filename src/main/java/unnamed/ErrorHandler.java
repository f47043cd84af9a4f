package unnamed;

import android.media.MediaPlayer;

import com.lantario.sunodl.ui.VideoPlayerActivity;

/** When the built-in player fails, offers the video to another app and closes the screen. */
public final class ErrorHandler implements MediaPlayer.OnErrorListener {
    public final VideoPlayerActivity activity;
    public final String url;

    public ErrorHandler(VideoPlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        VideoPlayerActivity.startPlayer(activity, url);
        activity.finish();
        return true;
    }
}
