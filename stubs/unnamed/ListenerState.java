// Stand-in: small working replacement for the media engine's listener's running totals, written from its callers.
package unnamed;

public class ListenerState {
    public ListenerInfo info;
    public int primaryTotal;
    public int secondaryTotal;
    public int lastCode;
}
