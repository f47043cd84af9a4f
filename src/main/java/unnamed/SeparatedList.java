/*
 * Builds two shared text splitters once, when the class loads, and gives each instance a mutable
 * index, an item list and a count. The splitters are static and shared; the list and counters
 * belong to each instance.
 */
package unnamed;

import java.util.ArrayList;

/** Holds splitters on ':' and '*' together with an item list and two counters. */
public final class SeparatedList {
    public static final TextSplitter colonSplitter;
    public static final TextSplitter starSplitter;

    static {
        // Each splitter wraps a DownloadListener that is built around a single-character matcher.
        SingleCharMatcher colonSeparator = new SingleCharMatcher(':');
        colonSplitter = new TextSplitter(new DownloadListener(colonSeparator));
        SingleCharMatcher mimeSeparator = new SingleCharMatcher('*');
        starSplitter = new TextSplitter(new DownloadListener(mimeSeparator));
    }

    /**
     * These three fields are public and mutable, and nothing here guards them for use across
     * threads.
     */
    public int index;
    public final ArrayList items = new ArrayList<>();
    public int count = 0;
}
