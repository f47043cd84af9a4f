// Stand-in: the media engine's state value event as its callers name it; they use none of its members, so it holds none.
package unnamed;

public class StateValue {
}
