package unnamed;

/** Holds the credentials in use for outgoing requests. */
public final class DefaultOptions {
    public static volatile LinkInfo instance = new LinkInfo(null, null, "");

    public static LinkInfo create(String token, String cookies) {
        return new LinkInfo(token, cookies, "");
    }

    /** Uses the cookies saved in the store, keeping the current authorization. */
    public static synchronized void apply(SettingsStore store) {
        LinkInfo cur = instance;
        instance = new LinkInfo(cur.authorization, store.resolveSecureToken(), cur.referer);
    }

    public static synchronized void restore(LinkInfo previous) {
        if (previous != null) instance = previous;
    }

    /** True once some credential is set. */
    public static boolean isEnabled() {
        LinkInfo cur = instance;
        return (cur.authorization != null && cur.authorization.length() > 0)
                || (cur.cookies != null && cur.cookies.length() > 0);
    }
}
