// Stand-in: small working replacement for the video sink registry's posted task; kind 1 marks one pending flush as done.
package unnamed;

public class RegistryTask implements Runnable {
    public final VideoSinkRegistry registry;
    public final int kind;

    public RegistryTask(VideoSinkRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    public void run() {
        if (kind == 1) registry.pendingFlushCount--;
    }
}
