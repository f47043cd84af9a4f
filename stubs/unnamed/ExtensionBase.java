// Stand-in: the media engine's extension base: subclasses give it a public constructor.
package unnamed;

public abstract class ExtensionBase {
    protected ExtensionBase() {
    }
}
