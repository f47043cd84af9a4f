// Stand-in: the media engine's codec adapter factory contract: it creates the adapter for a codec configuration.
package unnamed;

import java.io.IOException;

public interface RequestExecutor {
    ExecutionResult execute(CodecConfig config) throws IOException;
}
