// Stand-in: the media engine's playback source type; its caller only casts to it.
package unnamed;

public class Source {
}
