package unnamed;

/** Told of a new link found on the clipboard. */
public interface ClipboardLinkListener {
    void onLinkCopied(String link);
}
