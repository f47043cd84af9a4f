// Stand-in: small working replacement for the media engine's analytics event time (when and for which period an event happened).
package unnamed;

public final class PlayerMessage {
    public final long realtimeMs;
    public final int windowIndex;
    public final Object period;

    public PlayerMessage(long realtimeMs, int windowIndex, Object period) {
        this.realtimeMs = realtimeMs;
        this.windowIndex = windowIndex;
        this.period = period;
    }
}
