package unnamed;

/** State shared by the update download: set when the user cancels it. */
public final class UsdpStatics {
    public static volatile boolean cancelled;
}
