package unnamed;

/** A click's deferred work, run by UiTaskRunner or handed to a ClickableTarget. */
public interface ClickArgs {
    void run();
}
