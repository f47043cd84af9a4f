// Stand-in: small working replacement for the media engine's default HLS playlist parser factory.
package unnamed;

public class PlaylistParserFactory {
    public PlaylistParser createPlaylistParser() {
        return new PlaylistParser();
    }
}
