/*
 * Source spec built from a format, content entries, a segment range and variants. The constructor
 * leaves exactly one of timeRange and seekMap non-null, chosen by the playlist range's length.
 * getBaseUrl always returns null.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public final class PlaylistSource extends SourceSpec {
    public final DownloadListener seekMap;
    public final SourceOptions timeRange;

    public PlaylistSource(long unusedStartUs, Format trackFormat, ContentEntryList mediaSegments,
                   SegmentRange playlist, ArrayList variants) {
        super(trackFormat, mediaSegments, playlist, variants);
        Uri.parse(((ContentEntry) mediaSegments.get(0)).reference);
        long indexLength = playlist.length;
        // With a positive length, for example start 1000 and length 500, the range becomes
        // SourceOptions(1000, 500, null) and seekMap stays null. A length of zero or less leaves
        // timeRange null.
        timeRange = indexLength > 0 ? new SourceOptions(playlist.start, indexLength, null) : null;
        // Used only when there is no range: it wraps an open-ended SourceOptions(0, -1, null).
        seekMap = timeRange == null ? new DownloadListener(new SourceOptions(0L, -1L, null)) : null;
    }

    @Override public final SegmentLookup getSeekMap() { return seekMap; }
    @Override public final String getBaseUrl() { return null; }
    @Override public final SourceOptions getTimeRange() { return timeRange; }
}
