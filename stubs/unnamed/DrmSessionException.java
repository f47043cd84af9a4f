// Stand-in: the media engine's DRM session error, written from its callers.
package unnamed;

public class DrmSessionException extends java.io.IOException {
    public DrmSessionException(Throwable cause) {
        super(cause);
    }
}
