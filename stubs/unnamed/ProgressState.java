// Stand-in: the app's progress-task contract as the dismiss listener names it; its callers use none of its members, so it holds none.
package unnamed;

public interface ProgressState {
}
