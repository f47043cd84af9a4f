package unnamed;

/** Receives a click together with its arguments. */
public interface ClickableTarget {
    void handleClick(ClickArgs args);
}
