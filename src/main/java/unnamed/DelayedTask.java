package unnamed;

/** Runs a UiTaskRunner step for a target after a delay (posted by its caller). */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int type;

    public DelayedTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        new UiTaskRunner(target, type).run();
    }
}
