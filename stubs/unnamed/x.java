// Stand-in: the media engine's DRM session contract (obfuscated names), written from its callers.
package unnamed;

import java.util.UUID;

public interface x {
    void I0I(c0 listener);

    boolean IIO01(String id);

    int Il0();

    UUID O1l1();

    void l0O(c0 listener);

    w lI11();

    boolean lOllI();

    oo0ll llll();
}
