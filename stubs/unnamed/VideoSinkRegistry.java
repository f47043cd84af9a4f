// Stand-in: the media engine's compositing video sink, a plain stand-in: the video effects pipeline is not rebuilt, so it renders nothing.
package unnamed;

import android.util.Pair;
import android.view.Surface;
import java.util.concurrent.Executor;

public class VideoSinkRegistry {
    public static final Executor DEFAULT_EXECUTOR = Runnable::run;

    public int state;
    public int pendingFlushCount;
    public final RenderControl renderControl = new RenderControl();
    public MessagePool handler;
    public final FrameReleaseControl releaseControl = new FrameReleaseControl(new VideoFrameReleaseHelper());
    public Pair<Surface, SurfaceSize> outputSurface;
    public final Clock clock = Clock.DEFAULT;
    public final GraphFactory graphFactory = new GraphFactory();

    public void render(long positionUs, long elapsedRealtimeUs) throws SinkException {
    }

    // Frames queued for release; a flush drops them.
    public static final class RenderControl {
        public int queuedFrames;

        public void flush() {
            queuedFrames = 0;
        }
    }
}
