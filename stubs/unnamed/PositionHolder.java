// Stand-in for the media engine's position holder (a seek target handed back by a read), written from its callers.
package unnamed;

public final class PositionHolder {
    public long position;
    public long value;
}
