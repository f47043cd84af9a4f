/*
 * Immutable pairing of a SettingsStore value with an integer index.
 */
package unnamed;

public final class IndexedItem {
    public final int index;
    public final SettingsStore value;

    public IndexedItem(SettingsStore value, int index) {
        this.index = index;
        this.value = value;
    }
}
