// Stand-in for one of the media engine's elementary stream readers (an audio stream chosen by its
// stream type): the bytes are read and dropped, the real player's extractors decode this format.
package unnamed;

public final class PesReader extends PassthroughReader {
    public final int roleFlags;
    public final int maxInputSize;
    public final String language;

    public PesReader(int roleFlags, int maxInputSize, String language) {
        this.roleFlags = roleFlags;
        this.maxInputSize = maxInputSize;
        this.language = language;
    }
}
