// Stand-in: the media engine's track selector info as its callers name it; they use none of its members, so it holds none.
package unnamed;

public class SelectionInfo {
}
