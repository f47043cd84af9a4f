// Stand-in: the player built by PlayerBuilder; it hands on to media3's ExoPlayer, which does the playing.
package unnamed;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.exoplayer.ExoPlayer;

public class ExoPlayerImpl extends ForwardingPlayer implements PlayerEngine {
    // The obfuscated engine's analytics controller; media3 does this work here, so it stays unset.
    public PlayerController controller;
    public Object currentPayload;
    public final Messenger messenger = new Messenger();

    public ExoPlayerImpl(PlayerBuilder builder) {
        super(new ExoPlayer.Builder(builder.context).setLooper(builder.looper)
                .setSeekBackIncrementMs(builder.seekBackMs).setSeekForwardIncrementMs(builder.seekForwardMs).build());
    }

    // Listener-event sender of the obfuscated engine; media3's player sends its own events, so this one is a plain stand-in.
    public static class Messenger {
        public void send(int event, Object payload) {
        }
    }
}
