package unnamed;

// Executor handed to UiTaskRunner beside its click arguments; the runner does not call it.
public interface TaskExecutor {
}
