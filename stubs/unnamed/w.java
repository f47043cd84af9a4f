// Stand-in: the media engine's DRM session error (obfuscated name), written from its callers.
package unnamed;

public class w extends java.io.IOException {
    public w(Throwable cause) {
        super(cause);
    }
}
