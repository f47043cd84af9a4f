// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;

public final class StringConcat {
    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    public static String concat(String text, String key, StringBuilder sb) {
        return sb.append(text).toString();
    }
}
