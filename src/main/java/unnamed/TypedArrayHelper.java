package unnamed;

import android.content.res.TypedArray;

/**
 * Helper for {@link TypedArray} calls.
 */
public abstract class TypedArrayHelper {
    public static int getType(final TypedArray typedArray, final int n) {
        return typedArray.getType(n);
    }
}
