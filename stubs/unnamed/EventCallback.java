// Stand-in: the media engine's EventCallback as its callers name it; they use none of its members, so it holds none.
package unnamed;

public interface EventCallback {
}
