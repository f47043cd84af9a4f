// Stand-in: the media engine's CueOutputOptions as its callers name it: the time to output cues from and
// whether the cues before it follow at the end.
package unnamed;

public class CueOutputOptions {
    public long timeUs = -9223372036854775807L;
    public boolean isFinal;
}
