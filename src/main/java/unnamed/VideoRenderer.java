/*
 * Adapts a VideoSinkRegistry for a video renderer: it forwards render calls, turns sink failures
 * into RequestException tagged with a format, resets flush and frame-release timing, and records
 * the output surface. initialize creates the registry's handler on the calling thread's Looper,
 * and reset posts a task to that handler when the registry is in state 1. queuedItems and
 * lastFormat hold what queueFrames reads.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class VideoRenderer {
    public final Context appContext;

    public final VideoSinkRegistry sinkRegistry;

    /**
     * Computed once per instance: 1 on a device Util reports as limited, otherwise 5.
     */
    public final int capacity;

    public final ArrayList queuedItems;
    public Executor listenerExecutor;
    public Format lastFormat;

    public boolean pendingReset;
    public long pendingTimestampUs;
    public SinkState state;
    public long streamOffsetUs;


    public VideoRenderer(VideoSinkRegistry registry, Context context) {
        this.sinkRegistry = registry;
        this.appContext = context;
        this.capacity = Util.isLimitedDevice(context) ? 1 : 5;
        this.queuedItems = new ArrayList();
        // -9223372036854775807L is Long.MIN_VALUE + 1, used throughout as the sentinel for an
        // unset time.
        this.pendingTimestampUs = -9223372036854775807L;
        this.state = SinkState.DEFAULT;
        this.listenerExecutor = VideoSinkRegistry.DEFAULT_EXECUTOR;
    }

    /**
     * A SinkException is rethrown as RequestException carrying lastFormat, or a Format built from
     * a fresh default FormatBuilder when no format has been seen.
     */
    public final void render(long playbackPositionUs, long elapsedRealtimeUs) throws RequestException {
        try {
            this.sinkRegistry.render(playbackPositionUs, elapsedRealtimeUs);
        } catch (SinkException e2) {
            Format format = this.lastFormat;
            if (format == null) {
                FormatBuilder aliveSessionTimerMs2 = new FormatBuilder();
                format = new Format(aliveSessionTimerMs2);
            }
            throw new RequestException(e2, format);
        }
    }

    /**
     * Clears the pending reset and timestamp first; the flush happens only when the registry is in
     * state 1, and the release timing is reset only when noMediaOrNoPlayer is true.
     */
    public final void reset(boolean noMediaOrNoPlayer) {
        this.pendingReset = false;
        this.pendingTimestampUs = -9223372036854775807L;
        VideoSinkRegistry registry = this.sinkRegistry;
        if (registry.state == 1) {
            // Counts the flush before posting RegistryTask, so the task runs with the count
            // already raised; checkNotNull fails if initialize never set the handler.
            registry.pendingFlushCount++;
            registry.renderControl.flush();
            MessagePool handlerWrapper = registry.handler;
            MediaFileUtils.checkNotNull(handlerWrapper);
            handlerWrapper.post(new RegistryTask(registry, 1));
        }
        if (noMediaOrNoPlayer) {
            FrameReleaseControl releaseControl = registry.releaseControl;
            VideoFrameReleaseHelper releaseHelper = releaseControl.releaseHelper;
            // Resets the release helper's frame index and timestamps to 0, -1 and -1, and the
            // control's times to the unset sentinel, then moves the control to state 1.
            releaseHelper.lastFrameIndexNs = 0L;
            releaseHelper.lastFrameTimeNs = -1L;
            releaseHelper.lastReleaseNs = -1L;
            releaseControl.initialTimeUs = -9223372036854775807L;
            releaseControl.lastTimeUs = -9223372036854775807L;
            releaseControl.updateState(1);
            releaseControl.deadlineUs = -9223372036854775807L;
        }
    }

    public final void setOutputSurface(Surface surface, SurfaceSize size) {
        VideoSinkRegistry registry = this.sinkRegistry;
        Pair<Surface, SurfaceSize> pair = registry.outputSurface;
        // Replaces the stored pair only when none exists or when the surface or size differs,
        // compared with equals; an identical pair leaves the stored one in place.
        if (pair == null || !((Surface) pair.first).equals(surface) || !((SurfaceSize) registry.outputSurface.second).equals(size)) {
            registry.outputSurface = Pair.create(surface, size);
            int i = size.width;
        }
    }

    public final void queueFrames() {
        // Does nothing until a format has been recorded in lastFormat.
        if (this.lastFormat == null) {
            return;
        }
        new ArrayList().addAll(this.queuedItems);
        Format format = this.lastFormat;
        format.getClass();
        MediaFileUtils.checkNotNull(null);
        ColorInfo colorInfo = format.colorInfo;
        if (colorInfo == null || !colorInfo.isValid()) {
            ColorInfo defaultColorInfo = ColorInfo.DEFAULT;
        }
        int i = format.width;
        // A non-positive dimension fails with a message that includes the value, for example a
        // width of 0 yields "width must be positive, but is: 0".
        MediaFileUtils.checkArgumentWithMessage("width must be positive, but is: " + i, i > 0);
        int i2 = format.height;
        MediaFileUtils.checkArgumentWithMessage("height must be positive, but is: " + i2, i2 > 0);
        throw null;
    }

    public final void initialize(Format format) {
        try {
            VideoSinkRegistry registry = this.sinkRegistry;
            // initialize requires the registry to still be in state 0.
            MediaFileUtils.checkState(registry.state == 0);
            ColorInfo colorInfo = format.colorInfo;
            if ((colorInfo == null || !colorInfo.isValid() ? ColorInfo.DEFAULT : colorInfo).colorTransfer == 7 && Util.SDK_INT < 34) {
                Object defaultColorInfo = ColorInfo.DEFAULT;
            }
            Looper myLooper = Looper.myLooper();
            // The calling thread must have a Looper, because the registry handler is created on it
            // and later used by reset.
            MediaFileUtils.checkNotNull(myLooper);
            registry.handler = registry.clock.createHandler(myLooper, null);
            try {
                GraphFactory graphFactory = registry.graphFactory;
                ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                RegularImmutableList emptyList = RegularImmutableList.EMPTY;
                graphFactory.create();
                Pair pair = registry.outputSurface;
                if (pair != null) {
                    Surface first = (Surface) pair.first;
                    int i = ((SurfaceSize) pair.second).width;
                }
            } catch (GraphException e2) {
                // Graph creation failures are wrapped with the format passed to initialize.
                throw new RequestException(e2, format);
            }
            throw null;
        } catch (Throwable th) {
            // Passes every throwable, including the checked RequestException, out of a method that
            // declares no throws clause.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets the
        // original throwable propagate unchanged; the return type only lets callers write throw
        // rethrow(th).
        throw (T) th;
    }
}
