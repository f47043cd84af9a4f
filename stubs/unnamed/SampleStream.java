// Stand-in: the media engine's sample stream contract, written from its implementer.
package unnamed;

import java.io.IOException;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(TypedHolder formatHolder, FrameBuffer2 buffer, int readFlags);

    int skipData(long positionUs);
}
