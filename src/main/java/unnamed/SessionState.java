package unnamed;

public final class SessionState {
    public int index;
    public final long startMillis;
    public final boolean enabled;
    public final Object payload;

    // The third argument is accepted but not stored.
    public SessionState(long startMillis, boolean enabled, long unusedTimeMs, Object payload) {
        this.startMillis = startMillis;
        this.enabled = enabled;
        this.payload = payload;
    }
}
