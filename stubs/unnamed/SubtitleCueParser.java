// Stand-in: the media engine's subtitle cue parser contract, written from its callers.
package unnamed;

public interface SubtitleCueParser {
    void parseWebvttCues(byte[] data, int offset, int length, CueOutputOptions outputOptions, SampleSink sink);

    int getApiVersion();
}
