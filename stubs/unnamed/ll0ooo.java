// Stand-in: the media engine's event info type; its caller only passes it on.
package unnamed;

public class ll0ooo {
}
