/*
 * Tracks the playlists of one HLS stream. onLoadStarted receives the first loaded playlist, turns
 * a lone media playlist into a single-variant master, creates one PlaylistBundle per media
 * playlist URL and makes the first variant primary. getPlaylistSnapshot hands out a bundle's
 * cached snapshot and, when asked, may move the primary URL and start a reload; isSnapshotValid
 * judges whether a cached snapshot is still fresh. The load callbacks report to eventDispatcher,
 * which, like playlistTrackerListener, is not set by the constructor and must be assigned before
 * they run; onLoadError chooses between a retry delay and no retry.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HlsPlaylistTracker implements LoadListener {

    public static final PlaylistLoaderPool PLAYLIST_LOADER_POOL = new PlaylistLoaderPool(4);

    public final MediaTrackHandler playlistParserFactory;
    public final PlaylistAllocator allocator;
    public final CopyOnWriteArrayList listeners;
    public final RetryPolicy mediaSourceEventListener;
    /**
     * Maps each media playlist Uri to its PlaylistBundle and is filled in onLoadStarted. Lookups
     * in getPlaylistSnapshot and isSnapshotValid dereference the result without a null check, so
     * they expect a uri registered there.
     */
    public final HashMap playlistBundles;

    /**
     * Holds Long.MIN_VALUE + 1, the same value onLoadError uses to mean no retry delay.
     */
    public long initialStartTimeUs = -9223372036854775807L;
    public PlaylistTrackerListener playlistTrackerListener;
    public Handler refreshHandler;

    public MediaEventDispatcher eventDispatcher;
    public MasterPlaylist primaryMasterPlaylist;
    public MediaBox loadErrorPolicy;

    public WindowTimeline primaryMediaPlaylistSnapshot;
    public Uri primaryMediaPlaylistUrl;
    public boolean released;

    public HlsPlaylistTracker(MediaTrackHandler mediaTrackHandler, RetryPolicy retryPolicy, PlaylistAllocator allocator) {
        this.playlistParserFactory = mediaTrackHandler;
        this.allocator = allocator;
        this.mediaSourceEventListener = retryPolicy;
        this.listeners = new CopyOnWriteArrayList();
        this.playlistBundles = new HashMap();
    }

    /**
     * Runs for the first playlist load and builds all tracker state from it; the playlist is
     * either a media playlist (WindowTimeline) or a master playlist.
     */
    @Override
    public final void onLoadStarted(Loadable loadable, long j, long j2) {
        PlaylistLoad load = (PlaylistLoad) loadable;
        TimelineBase playlist = (TimelineBase) load.playlist;
        MasterPlaylist wrappedMasterPlaylist;
        if (playlist instanceof WindowTimeline) {
            // A lone media playlist is wrapped into a master playlist with a single variant.
            Uri uri = Uri.parse(playlist.baseUri);
            TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
            // The synthetic variant gets id "0" and the normalized HLS playlist MIME type.
            formatBuilder.id = "0";
            formatBuilder.mimeType = MimeTypeUtil.normalize("application/x-mpegURL");
            TrackFormat format = new TrackFormat(formatBuilder);
            List variants = Collections.singletonList(new Variant(uri, format, null, null, null, null));
            wrappedMasterPlaylist = new MasterPlaylist("", Collections.emptyList(), variants,
                    Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                    Collections.emptyList(), null, null, false, Collections.emptyMap(),
                    Collections.emptyList());
        } else {
            wrappedMasterPlaylist = (MasterPlaylist) playlist;
        }

        this.primaryMasterPlaylist = wrappedMasterPlaylist;
        // The first variant becomes primary, so a master with no variants throws
        // IndexOutOfBoundsException here.
        this.primaryMediaPlaylistUrl = ((Variant) wrappedMasterPlaylist.variants.get(0)).url;

        // listeners is a CopyOnWriteArrayList, so adding here cannot disturb a pass that is
        // iterating over it at the same moment.
        this.listeners.add(new PlaylistRefreshListener(this));

        List list = wrappedMasterPlaylist.mediaPlaylistUrls;
        int size = list.size();
        // One bundle per URL; a duplicate URL replaces the earlier bundle. The primary lookup
        // below needs the first variant's URL to be among these URLs.
        for (int i = 0; i < size; i++) {
            Uri uri = (Uri) list.get(i);
            PlaylistBundle bundle = new PlaylistBundle(this, uri);
            this.playlistBundles.put(uri, bundle);
        }

        NetworkResponseInfo response = new NetworkResponseInfo(load.request.headers, j2);

        PlaylistBundle primaryBundle = (PlaylistBundle) this.playlistBundles.get(this.primaryMediaPlaylistUrl);
        // A lone media playlist is already loaded, so its data goes straight to the bundle; for a
        // master, the primary media playlist still has to be fetched.
        if (playlist instanceof WindowTimeline) {
            primaryBundle.processSnapshot((WindowTimeline) playlist, response);
        } else {
            primaryBundle.loadPlaylist(false);
        }

        // The result is discarded; the call only throws NullPointerException if the retry policy
        // is null.
        this.mediaSourceEventListener.getClass();
        this.eventDispatcher.dispatchLoadStarted(response, 4, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    /**
     * Returns the snapshot cached before any switching below, which may be null. When z is true
     * and a snapshot exists, it may make uri the primary playlist and, at most once while
     * loadPending is false, trigger a reload.
     */
    public final WindowTimeline getPlaylistSnapshot(Uri uri, boolean z) {
        WindowTimeline snapshot = ((PlaylistBundle) this.playlistBundles.get(uri)).snapshot;
        if (snapshot != null && z) {
            if (!uri.equals(this.primaryMediaPlaylistUrl)) {
                List list = this.primaryMasterPlaylist.variants;
                for (int i = 0; i < list.size(); i++) {
                    if (uri.equals(((Variant) list.get(i)).url)) {
                        WindowTimeline primarySnapshot = this.primaryMediaPlaylistSnapshot;
                        // Once the current primary snapshot has onManifestUpdate set, the primary
                        // URL is never moved.
                        if (primarySnapshot != null && primarySnapshot.onManifestUpdate) {
                            break;
                        }
                        this.primaryMediaPlaylistUrl = uri;
                        PlaylistBundle bundle = (PlaylistBundle) this.playlistBundles.get(uri);
                        WindowTimeline bundleSnapshot = bundle.snapshot;
                        // Without a usable snapshot, the new primary is loaded with delivery
                        // directives added; otherwise its snapshot is adopted at once and the
                        // listener is told.
                        if (bundleSnapshot == null || !bundleSnapshot.onManifestUpdate) {
                            bundle.loadPlaylistFrom(appendDeliveryDirectives(uri));
                        } else {
                            this.primaryMediaPlaylistSnapshot = bundleSnapshot;
                            this.playlistTrackerListener.onPrimaryPlaylistChanged(bundleSnapshot);
                        }
                        break;
                    }
                }
            }
            PlaylistBundle bundle = (PlaylistBundle) this.playlistBundles.get(uri);
            WindowTimeline bundleSnapshot = bundle.snapshot;
            // Only a call that finds loadPending false can start a reload; later calls do nothing
            // while the flag stays true.
            if (!bundle.loadPending) {
                bundle.loadPending = true;
                // No reload when the snapshot has onManifestUpdate set, yet loadPending is still
                // set to true.
                if (bundleSnapshot == null || bundleSnapshot.onManifestUpdate) {
                } else {
                    bundle.loadPlaylist(true);
                }
            }
        }
        return snapshot;
    }

    /**
     * Reports whether the cached snapshot can still be used. A missing snapshot is invalid; one
     * with onManifestUpdate set, or with adCount 1 or 2, is always valid. Otherwise it stays valid
     * for max(30 s, playlist duration) after lastLoadTimeMs: a 12 s playlist gets 30,000 ms and a
     * 45 s one gets 45,000 ms.
     */
    public final boolean isSnapshotValid(Uri uri) {
        PlaylistBundle bundle = (PlaylistBundle) this.playlistBundles.get(uri);
        WindowTimeline snapshot = bundle.snapshot;
        if (snapshot == null) {
            return false;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long usToMs = Util.usToMs(bundle.snapshot.durationUs);
        long max = Math.max(30000L, usToMs);
        WindowTimeline snapshot2 = bundle.snapshot;
        if (snapshot2.onManifestUpdate) {
            return true;
        }
        int i = snapshot2.adCount;
        return (i == 2 || i == 1 || bundle.lastLoadTimeMs + max > elapsedRealtime) ? true : false;
    }

    /**
     * Only reports completion to the dispatcher; the parsed result is not processed here.
     */
    @Override
    public final void onLoadCompleted(Loadable loadable, long j, long j2, boolean z) {
        PlaylistLoad load = (PlaylistLoad) loadable;
        NetworkResponseInfo networkResponseInfo = new NetworkResponseInfo(load.request.headers, j2);
        this.mediaSourceEventListener.getClass();
        this.eventDispatcher.dispatchLoadCompleted(networkResponseInfo, 4, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    /**
     * Errors of the four listed exception types, or with reason 2008 in their cause chain, are not
     * retried. Any other error is retried after min((i - 1) * 1000, 5000) ms: i = 1 gives 0, i = 3
     * gives 2000, i = 7 gives 6000 capped to 5000.
     */
    @Override
    public final AtomHeader onLoadError(Loadable loadable, long j, long j2, IOException iOException, int i) {
        long j3;
        PlaylistLoad load = (PlaylistLoad) loadable;
        NetworkResponseInfo networkResponseInfo = new NetworkResponseInfo(load.request.headers, j2);
        this.mediaSourceEventListener.getClass();
        boolean fatal = iOException instanceof BitstreamException
                || iOException instanceof FileNotFoundException
                || iOException instanceof CleartextException
                || iOException instanceof NonRetryableException;
        if (!fatal) {
            // Reason 2008 anywhere in the cause chain is not retried either.
            for (Throwable cause = iOException; cause != null; cause = cause.getCause()) {
                if (cause instanceof DataSourceError && ((DataSourceError) cause).reason == 2008) {
                    fatal = true;
                    break;
                }
            }
        }
        if (fatal) {
            // Marks the error as fatal; the flag computed below is derived from this value.
            j3 = -9223372036854775807L;
        } else {
            j3 = Math.min((i - 1) * 1000, 5000);
        }

        boolean z = j3 == -9223372036854775807L;
        this.eventDispatcher.dispatchLoadError(networkResponseInfo, load.uri, iOException, z);
        AtomHeader atomHeader;
        if (z) {
            atomHeader = MediaBox.DONT_RETRY;
        } else {
            // Retryable errors return a new AtomHeader that carries the computed delay as its
            // second argument.
            atomHeader = new AtomHeader(0, j3, false);
        }
        return atomHeader;
    }

    /**
     * When the primary snapshot allows blocking reloads and has rendition info for uri, appends
     * the HLS delivery directives, for example mediaSequence 120 and partIndex 3 giving
     * ?_HLS_msn=120&_HLS_part=3. A partIndex of -1 omits _HLS_part. In every other case uri is
     * returned unchanged.
     */
    public final Uri appendDeliveryDirectives(Uri uri) {
        WindowTimeline windowTimeline = this.primaryMediaPlaylistSnapshot;
        if (windowTimeline != null && windowTimeline.adPlaybackState.canBlockReload) {
            RenditionInfo renditionInfo = (RenditionInfo) windowTimeline.drmInitData.get(uri);
            if (renditionInfo != null) {
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("_HLS_msn", String.valueOf(renditionInfo.mediaSequence));
                int partIndex = renditionInfo.partIndex;
                if (partIndex != -1) {
                    builder.appendQueryParameter("_HLS_part", String.valueOf(partIndex));
                }
                uri = builder.build();
            }
        }
        return uri;
    }
}
