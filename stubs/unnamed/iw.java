// Stand-in: the media engine's clock under an obfuscated name: it is the engine's Clock.
package unnamed;

public class iw extends Clock {
}
