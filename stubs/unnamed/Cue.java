// Stand-in: small working replacement for the media engine's timed cue group, written from its callers.
package unnamed;

import java.util.List;

public class Cue {
    public final ImmutableList cues;
    public final ImmutableList items;
    public final long startTimeUs;
    public final long timeUs;
    public final long durationUs;
    public final long endTimeUs;

    public Cue(List cues, long startTimeUs, long durationUs) {
        this.cues = this.items = ImmutableList.copyOf(cues);
        this.startTimeUs = this.timeUs = startTimeUs;
        this.durationUs = durationUs;
        this.endTimeUs = startTimeUs == -9223372036854775807L || durationUs == -9223372036854775807L ? -9223372036854775807L : startTimeUs + durationUs;
    }
}
