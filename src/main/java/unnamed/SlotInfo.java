/*
 * Pairs a fixed index and enabled flag with a priority that may change later.
 */
package unnamed;

public final class SlotInfo {

    public int priority;

    public final boolean enabled;

    public final int index;

    public SlotInfo(int i, int priority, boolean enabled) {
        this.index = i;
        this.enabled = enabled;
        this.priority = priority;
    }

}
