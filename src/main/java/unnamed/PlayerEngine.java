package unnamed;

import androidx.media3.common.Player;

/** The app's media player, as the video screen drives it (PlayerBuilder builds one). */
public interface PlayerEngine extends Player {
}
