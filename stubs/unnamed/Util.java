// Stand-in: the media engine's static helpers, written from their callers.
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

/**
 * Static helpers in a class that cannot be instantiated: equality and clamping, ceiling division,
 * a binary search for a ceiling index, value and timestamp scaling, millisecond and microsecond
 * conversion, PCM encoding and track type lookups, handler posting, and a device check. Both
 * conversions pass the two sentinel values through unchanged. The three scaling helpers all funnel
 * into scaleLargeValue; the two timestamp variants differ only in the rounding mode they pass.
 * Posting returns false when the handler's looper thread is no longer alive. A static initializer
 * fills the CRC-8 table once, when the class loads.
 */
public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    /** CRC-8 table for the polynomial 0x07. */
    public static final int[] crc8Table = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int c = i;
            for (int b = 0; b < 8; b++) c = (c & 0x80) != 0 ? ((c << 1) ^ 7) & 0xff : (c << 1) & 0xff;
            crc8Table[i] = c;
        }
    }

    private Util() {}

    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }

    public static int clamp(int v, int min, int max) { return Math.max(min, Math.min(v, max)); }

    public static long clamp(long v, long min, long max) { return Math.max(min, Math.min(v, max)); }

    public static long constrainValue(long v, long min, long max) { return clamp(v, min, max); }

    /** Rounds {@code size} up to a whole number of {@code unit}s (in units). */
    public static int constrainValue(int size, int unit) { return ceilDivide(size, unit); }

    public static int ceilDivide(int n, int d) { return (n + d - 1) / d; }

    /** Index of the first element >= value (> value when not inclusive); the size when none. */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int i = Arrays.binarySearch(array, value);
        if (i < 0) return ~i;
        while (i > 0 && array[i - 1] == value) i--;
        if (!inclusive) while (i < array.length && array[i] == value) i++;
        return i;
    }

    /** value * multiplier / divisor without overflow, rounded as asked. */
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode mode) {
        if (divisor == 0) return 0;
        if (multiplier % divisor == 0) return value * (multiplier / divisor);
        if (divisor % multiplier == 0) return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor / multiplier), 0, mode).longValue();
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier)).divide(BigDecimal.valueOf(divisor), 0, mode).longValue();
    }

    public static long scaleTimestamp(long ts, long multiplier, long divisor, RoundingMode mode) {
        return scaleLargeValue(ts, multiplier, divisor, mode);
    }

    public static long scaleLargeTimestamp(long ts, long multiplier, long divisor) {
        return scaleLargeValue(ts, multiplier, divisor, RoundingMode.FLOOR);
    }

    public static long msToUs(long ms) { return ms == -9223372036854775807L || ms == Long.MIN_VALUE ? ms : ms * 1000; }

    public static long usToMs(long us) { return us == -9223372036854775807L || us == Long.MIN_VALUE ? us : us / 1000; }

    public static String fromUtf8Bytes(byte[] bytes) { return new String(bytes, StandardCharsets.UTF_8); }

    /** PCM encoding constant for a sample size in bits; 0 (invalid) when none fits. */
    public static int pcmEncodingForBits(int bits) {
        switch (bits) {
            case 8: return 3;
            case 16: return 2;
            case 24: return 0x50000000;
            case 32: return 0x60000000;
            default: return 0;
        }
    }

    public static String getTrackTypeString(int type) {
        switch (type) {
            case -2: return "none";
            case -1: return "unknown";
            case 0: return "default";
            case 1: return "audio";
            case 2: return "video";
            case 3: return "text";
            case 4: return "image";
            case 5: return "metadata";
            case 6: return "camera motion";
            default: return type >= 10000 ? "custom (" + type + ")" : "?";
        }
    }

    public static Handler createHandlerForCurrentLooper(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    /** Posts unless the handler's thread is dead; false then. */
    public static boolean post(Handler handler, Runnable r) {
        return handler.getLooper().getThread().isAlive() && handler.post(r);
    }

    /** Runs at once on the handler's thread, else posts. */
    public static boolean runOnHandler(Handler handler, Runnable r) {
        if (!handler.getLooper().getThread().isAlive()) return false;
        if (handler.getLooper() == Looper.myLooper()) {
            r.run();
            return true;
        }
        return handler.post(r);
    }

    /** Watch, TV and low-RAM devices get smaller buffers. */
    public static boolean isLimitedDevice(Context context) {
        PackageManager pm = context.getPackageManager();
        UiModeManager ui = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return pm.hasSystemFeature(PackageManager.FEATURE_WATCH) || (ui != null && ui.getCurrentModeType() == 4);
    }
}
