// Stand-in: the media engine's video effects graph factory; the effects graph is not rebuilt, so creating one fails.
package unnamed;

public class GraphFactory {
    public Object create() throws GraphException {
        throw new GraphException("No video effects graph in this build");
    }
}
