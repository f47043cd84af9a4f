// Stand-in: the media engine's WebVTT cue entry: its start and end time and its text.
package unnamed;

public class CueInfo {
    public final long startTimeUs;
    public final long endTimeUs;
    public final String text;

    public CueInfo(long startTimeUs, long endTimeUs, String text) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.text = text;
    }
}
