// Stand-in: small working replacement for the media engine's resolver fetch slot (a link and its slot index), written from its callers.
package unnamed;

public class FetchSlot {
    public final String url;
    public final int index;
    public volatile Object result;

    public FetchSlot(String url, int index) {
        this.url = url;
        this.index = index;
    }
}
