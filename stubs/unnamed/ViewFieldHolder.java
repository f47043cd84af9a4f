// Stand-in: the insets helpers' cached View field; read by callers only to touch the class.
package unnamed;

import java.lang.reflect.Field;

public final class ViewFieldHolder {
    public static Field viewField;

    private ViewFieldHolder() {}
}
