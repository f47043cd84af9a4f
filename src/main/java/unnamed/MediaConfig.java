package unnamed;

/** Configuration of a media item held by a ServiceBundle. */
public final class MediaConfig {
}
