// Stand-in: small working replacement for the media engine's DRM provisioning request (server URL and request body).
package unnamed;

public class ProvisionRequest {
    public final byte[] data;
    public final String defaultUrl;

    public ProvisionRequest(byte[] data, String defaultUrl) {
        this.data = data;
        this.defaultUrl = defaultUrl;
    }
}
