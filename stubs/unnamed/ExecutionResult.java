// Stand-in: the media engine's codec adapter contract, as its factory callers return it; they use none of its members.
package unnamed;

public interface ExecutionResult {
}
