package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AspectRatioSetter {
    /** A builder for a plain audio focus gain request. */
    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }
}
