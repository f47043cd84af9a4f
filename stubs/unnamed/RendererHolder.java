// Stand-in: small working replacement for the media engine's video renderer state as its output callbacks use it.
package unnamed;

import android.view.Surface;

public class RendererHolder {
    public final EventDispatcher2 eventDispatcher;
    public Surface surface;
    public boolean renderedFirstFrame;
    // First-frame state: lowered only (0: no frame yet).
    public int firstFrameState = 3;
    public int outputReason;

    public RendererHolder(EventDispatcher2 eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public void setOutputState(int state, int reason) {
        firstFrameState = Math.min(firstFrameState, state);
        outputReason = reason;
        if (state == 0) renderedFirstFrame = false;
    }
}
