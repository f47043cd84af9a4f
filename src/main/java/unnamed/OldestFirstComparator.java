package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders by mode: 4 files oldest first (cache eviction), 6 media items by kind (video, file, audio),
 * 7 media items by title; 0 (endpoints) keeps the listed order.
 */
public final class OldestFirstComparator implements Comparator<Object> {
    public final int mode;

    public OldestFirstComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (mode) {
            case 4:
                return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
            case 6:
                return Integer.compare(((MediaItem) a).type, ((MediaItem) b).type);
            case 7:
                String x = ((MediaItem) a).title, y = ((MediaItem) b).title;
                return (x == null ? "" : x).compareToIgnoreCase(y == null ? "" : y);
            default:
                return 0;
        }
    }
}
