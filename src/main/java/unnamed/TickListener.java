/*
 * Single-method callback with a shared default TickInterval built from 5.
 */
package unnamed;

public interface TickListener {
    TickInterval DEFAULT_TICK = new TickInterval(5);

    void onTick();
}
