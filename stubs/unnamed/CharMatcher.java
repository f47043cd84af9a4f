// Stand-in: the utility library's character matcher, written from its callers.
package unnamed;

public abstract class CharMatcher {
    public abstract boolean matches(char c);
}
