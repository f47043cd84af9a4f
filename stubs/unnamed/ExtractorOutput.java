// Stand-in: the media engine's extractor output contract, written from its callers.
package unnamed;

public interface ExtractorOutput {
    // Output for an extractor not yet initialised: it holds no tracks.
    ExtractorOutput DUMMY = new ExtractorOutput() {
        public TrackDecoder track(int id, int type) {
            throw new UnsupportedOperationException();
        }

        public void endTracks() {
            throw new UnsupportedOperationException();
        }

        public void seekMap(SeekMap seekMap) {
            throw new UnsupportedOperationException();
        }
    };

    TrackDecoder track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
