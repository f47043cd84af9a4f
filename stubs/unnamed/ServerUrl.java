// Stand-in: the media engine's manifest base URL entry, written from its callers.
package unnamed;

public final class ServerUrl {
    public final String url;

    public ServerUrl(String url) {
        this.url = url;
    }
}
