package unnamed;

/** Handle of a media item held by a ServiceBundle. */
public final class MediaHandle {
}
