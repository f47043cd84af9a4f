// Stand-in for the predicate contract of the engine's bundled collections, written from its callers.
package unnamed;

public interface Predicate {
    boolean apply(Object input);
}
