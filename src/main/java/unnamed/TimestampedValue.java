/*
 * Holds an int value with a long timestamp, both fixed at construction.
 */
package unnamed;

public final class TimestampedValue{

    public TimestampedValue(int value, long timestamp)
    {
        this.timestamp = timestamp;
        this.value = value;
    }

    public final long timestamp;
    public final int value;
}
