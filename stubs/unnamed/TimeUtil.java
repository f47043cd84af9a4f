// Stand-in: the media engine's time unit helpers.
package unnamed;

public final class TimeUtil {
    private TimeUtil() {}

    /** Milliseconds to microseconds; unset (C.TIME_UNSET) and end-of-source stay as they are. */
    public static long msToUs(long ms) { return ms == -9223372036854775807L || ms == Long.MIN_VALUE ? ms : ms * 1000; }

    /** Microseconds to milliseconds, likewise. */
    public static long toMillis(long us) { return us == -9223372036854775807L || us == Long.MIN_VALUE ? us : us / 1000; }
}
