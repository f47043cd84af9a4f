package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * The media browser service's connection tables, which the library keeps package-private
 * (mConnections, mPendingConnections); the service glue in this package reads them here.
 */
public final class LibraryFields {

    private LibraryFields() {
    }

    public static Map connections(Object service) {
        return (Map) read(service, "mConnections");
    }

    public static ArrayList pendingConnections(Object service) {
        return (ArrayList) read(service, "mPendingConnections");
    }

    private static Object read(Object service, String name) {
        for (Class<?> c = service.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(service);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException(name);
    }
}
