// Stand-in: the media engine's player holder; its caller reads its controller.
package unnamed;

public class AnalyticsPlayer {
    public PlayerController controller;
}
