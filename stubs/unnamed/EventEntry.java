// Stand-in: small working replacement for the media engine's stream event message, written from its callers.
package unnamed;

public class EventEntry {
    public final String scheme;
    public final String value;
    public final long duration;
    public final long id;
    public final byte[] payload;

    public EventEntry(String scheme, String value, long duration, long id, byte[] payload) {
        this.scheme = scheme;
        this.value = value;
        this.duration = duration;
        this.id = id;
        this.payload = payload;
    }
}
