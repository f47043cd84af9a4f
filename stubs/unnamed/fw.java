// Stand-in: the media engine's component supplier contract (obfuscated names), written from its callers.
package unnamed;

public interface fw {
    Object Il0();
}
