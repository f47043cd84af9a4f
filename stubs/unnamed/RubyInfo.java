// Stand-in: the media engine's text ruby/emphasis style as its callers name it; they use none of its members, so it holds none.
package unnamed;

public class RubyInfo {
}
