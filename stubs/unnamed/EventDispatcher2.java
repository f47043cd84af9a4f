// Stand-in: the media engine's renderer event dispatcher (handler plus listener), written from its callers.
package unnamed;

import android.os.Handler;

public class EventDispatcher2 {
    public final Handler handler;
    // Callers reach the same listener under two names.
    public final Listener listener;
    public final Listener owner;

    public EventDispatcher2(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
        this.owner = listener;
    }

    // The player's component listener: the player under its two names.
    public static class Listener {
        public final AnalyticsPlayer analyticsPlayer;
        public final ExoPlayerImpl player;

        public Listener(AnalyticsPlayer analyticsPlayer, ExoPlayerImpl player) {
            this.analyticsPlayer = analyticsPlayer;
            this.player = player;
        }
    }
}
