package unnamed;

/** The progress-task contract the dismiss listener names; its callers use none of its members. */
public interface ProgressState {
}
