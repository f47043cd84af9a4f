// Stand-in for the media engine's section payload reader marker (sections arrive through StateCallback.onResult).
package unnamed;

public interface SectionConsumer {
}
