package unnamed;

/** Build facts of this app. */
public final class AppVersion {
    /** Build flavour name; this build has no flavours. */
    public static final String flavor = "";

    private AppVersion() {}
}
