// Stand-in: the media engine's Format2 as its callers name it; they use none of its members, so it holds none.
package unnamed;

public class Format2 {
}
