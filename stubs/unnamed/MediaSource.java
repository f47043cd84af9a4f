// Stand-in: the media engine's player id as its DRM caller names it: the log session id of the playback.
package unnamed;

public final class MediaSource {
    public final SessionIdHolder sessionIdHolder;

    public MediaSource(SessionIdHolder sessionIdHolder) {
        this.sessionIdHolder = sessionIdHolder;
    }
}
