package unnamed;

/** Colour format setting of the CSS writer; read by its caller only to touch the class. */
public final class FormatConfig {
    public static final int mode = 0;

    private FormatConfig() {}
}
