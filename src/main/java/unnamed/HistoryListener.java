package unnamed;

/** Receives the entry picked in the search history dialog (through ClipboardListener.showMessage). */
public interface HistoryListener extends ClipboardListener {
}
