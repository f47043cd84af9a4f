// Stand-in: the view helpers' cached reflective field; read by callers only to touch the class.
package unnamed;

import java.lang.reflect.Field;

public final class ViewReflection {
    public static Field cachedField;

    private ViewReflection() {}
}
