// Stand-in: the media engine's track selector parameters as its callers name it; they pass it on and use none of its members, so it holds none.
package unnamed;

public class SelectionParameters {
}
