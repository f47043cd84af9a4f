// Stand-in: the media engine's CryptoConfig as its callers name it; they use none of its members, so it holds none.
package unnamed;

public class CryptoConfig {
}
