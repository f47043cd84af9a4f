// Stand-in: small working replacement for the media engine's DRM scheme data of a track, written from its callers.
package unnamed;

public class DrmInfo {
    public final byte[] data;
    public final int mode;
    public final int encryptedBlocks;
    public final int clearBlocks;

    public DrmInfo(byte[] data, int mode, int encryptedBlocks, int clearBlocks) {
        this.data = data;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }
}
