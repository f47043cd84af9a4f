package unnamed;

/** Tells whether a path matches what the checker looks for. */
public interface PathChecker {
    boolean check(String path);
}
