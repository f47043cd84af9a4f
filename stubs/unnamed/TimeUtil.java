// Stand-in: the media engine's time unit helpers.
package unnamed;

public final class TimeUtil {
    private TimeUtil() {}

    /** Milliseconds to microseconds; unset (C.TIME_UNSET) and end-of-source stay as they are. */
    public static long msToUs(long ms) { return Util.msToUs(ms); }

    /** Microseconds to milliseconds, likewise. */
    public static long toMillis(long us) { return Util.usToMs(us); }
}
