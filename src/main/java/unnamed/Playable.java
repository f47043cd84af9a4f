package unnamed;

/** Something that plays media and can be stopped. */
public interface Playable {
    void stopping();

    boolean isReady();
}
