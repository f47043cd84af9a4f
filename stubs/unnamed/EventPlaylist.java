// Stand-in: small working replacement for the media engine's event stream (events and their times), written from its callers.
package unnamed;

public class EventPlaylist {
    public final EventEntry[] events;
    public final long[] eventTimesUs;

    public EventPlaylist(EventEntry[] events, long[] eventTimesUs) {
        this.events = events;
        this.eventTimesUs = eventTimesUs;
    }
}
