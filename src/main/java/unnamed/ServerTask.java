/*
 * Runs FallbackParser.fetchDetails with the six strings unchanged, so it can be submitted to an
 * executor. A caught Exception leaves result unset and is stored in error, so the caller checks
 * the TaskResult rather than catching.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Queries one endpoint for a link's details; errors are handed back in the result. */
public final class ServerTask implements Callable<TaskResult> {
    public final String endpoint, videoUrl, key, type, version, agent;

    public ServerTask(String endpoint, String videoUrl, String key, String type, String version, String agent) {
        this.endpoint = endpoint;
        this.videoUrl = videoUrl;
        this.key = key;
        this.type = type;
        this.version = version;
        this.agent = agent;
    }

    @Override
    public TaskResult call() {
        TaskResult out = new TaskResult();
        try {
            out.result = FallbackParser.fetchDetails(endpoint, videoUrl, key, type, version, agent);
        } catch (Exception e) {
            out.error = e;
        }
        return out;
    }
}
