package unnamed;

/**
 * Seeks an extractor input toward a given time; reset does nothing by default.
 */
public interface PositionSeeker {
    ReadResult seekTo(ExtractorInput input, long timeUs);

    default void reset() {
    }
}
