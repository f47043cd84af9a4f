// Stand-in: the media engine's video frame release timing state (last frame index, frame and release times), written from its callers.
package unnamed;

public class VideoFrameReleaseHelper {
    public long lastFrameIndexNs;
    public long lastFrameTimeNs = -1L;
    public long lastReleaseNs = -1L;
}
