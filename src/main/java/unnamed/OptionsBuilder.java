package unnamed;

/** Mutable settings for a MediaOptions; the end time defaults to "end of the media". */
public final class OptionsBuilder {
    public long startTimeMillis;
    public long endTimeMillis = Long.MIN_VALUE;
    public boolean loopEnabled;
    public boolean shuffleEnabled;
    public boolean muted;
}
