// Stand-in: small working replacement for the media engine's optional extension class loader, written from its callers.
package unnamed;

import java.lang.reflect.Constructor;

public class ExtensionLoader {
    public final String className;

    public ExtensionLoader(String className) {
        this.className = className;
    }

    // The constructor of the extension class; ClassNotFoundException when the extension is not on the class path.
    public Constructor getConstructor() throws ClassNotFoundException {
        try {
            return Class.forName(className).getConstructor();
        } catch (ClassNotFoundException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Error instantiating extension", e);
        }
    }
}
