package kotlin.reflect;

import android.content.Context;

/** Looks up a system service by name. */
public final class SystemServiceHelper {
    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }
}
