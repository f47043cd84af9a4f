// Stand-in: the media engine's DRM crypto config (obfuscated name) as its callers name it; they use none of its members, so it holds none.
package unnamed;

public interface oo0ll {
}
