package unnamed;

/** Told about a horizontal swipe on an unzoomed TouchImageView (next = right-to-left). */
public interface OnSwipeListener {
    default void onSwipe(boolean next) {
    }
}
