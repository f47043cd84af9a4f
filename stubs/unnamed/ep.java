// Stand-in: the media engine's extension base (obfuscated name): subclasses give it a public constructor.
package unnamed;

public abstract class ep {
    protected ep() {
    }
}
