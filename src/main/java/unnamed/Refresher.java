package unnamed;

// A screen that reloads its content (UiTaskRunner type 8).
public interface Refresher {
    void refresh();
}
