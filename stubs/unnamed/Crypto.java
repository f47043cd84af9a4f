// Stand-in: the media engine's Crypto as its callers name it; they use none of its members, so it holds none.
package unnamed;

public class Crypto {
}
