package unnamed;

/** Track metadata sent to a ServiceCallback. */
public final class TrackMetadata {
}
