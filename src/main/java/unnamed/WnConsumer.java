package unnamed;

// Stand-in for a string-hiding helper: it applies no key; each hidden part is used as it is.
public final class WnConsumer {
    private WnConsumer() {}

    public static String build(String part, String key, StringBuilder sb, Object value) {
        return sb.append(part).append(value).toString();
    }

    public static void appendTo(String part, String key, StringBuilder sb, Object value) { sb.append(part).append(value); }

    public static String finish(String part, String key, StringBuilder sb) { return sb.append(part).toString(); }
}
