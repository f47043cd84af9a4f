package unnamed;

/** Receives a link picked from the clipboard or the history. */
public interface ClipboardListener {
    void showMessage(String text);
}
