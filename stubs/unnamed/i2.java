// Stand-in: the media engine's player holder; its caller reads its controller.
package unnamed;

public class i2 {
    public PlayerController lII;
}
