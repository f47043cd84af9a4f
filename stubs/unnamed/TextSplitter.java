// Stand-in: the bundled utility library's string splitter, holding its split strategy; written from its callers.
package unnamed;

public final class TextSplitter {
    public final DownloadListener strategy;

    public TextSplitter(DownloadListener strategy) {
        this.strategy = strategy;
    }
}
