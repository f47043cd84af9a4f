// Stand-in: the media engine's DRM event dispatcher (obfuscated name) as its callers name it; they use none of its members, so it holds none.
package unnamed;

public class c0 {
}
