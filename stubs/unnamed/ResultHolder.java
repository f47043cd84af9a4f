// Stand-in: the media engine's default codec adapter factory; its synchronous adapter is not rebuilt, so it hands on to the asynchronous adapter factory (TypedHolder), which creates and configures the codec.
package unnamed;

import androidx.media3.common.MimeTypes;

import java.io.IOException;

public class ResultHolder implements RequestExecutor {
    public ExecutionResult execute(CodecConfig config) throws IOException {
        return new TypedHolder(MimeTypes.getTrackType(config.format.sampleMimeType)).execute(config);
    }
}
