package unnamed;

// Listener handed to WindowInsetsHandler with its view; the handler does not call it.
public interface InsetsCallback {
}
