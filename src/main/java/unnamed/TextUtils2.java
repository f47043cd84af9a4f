// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each helper builds its result only from the text and value it is given; the builder methods hand
 * back the same builder for chaining, the string methods hand back the finished text, and none
 * keeps state between calls.
 */
public final class TextUtils2 {
    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    /**
     * Like builderOf, this only wraps the value in a new builder, and a null value becomes "null".
     */
    public static StringBuilder escape(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder quoteText(Object value) {
        return new StringBuilder().append(value);
    }

    /**
     * Direct concatenation: ("v", 2) gives "v2".
     */
    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * The pattern is compiled on each call, and the matcher has not searched yet, so find or
     * matches must run before group.
     */
    public static Matcher matcher(String text, String key, CharSequence input) {
        return Pattern.compile(text).matcher(input);
    }

    public static StringBuilder appendDecoded(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value);
    }

    public static StringBuilder appendPrefixed(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value);
    }

    /**
     * Value-first order: (sb, "Title", ": ", k) appends "Title: " and returns the same builder.
     */
    public static StringBuilder appendLabel(StringBuilder sb, Object value, String text, String key) {
        return sb.append(value).append(text);
    }

    public static StringBuilder appendSeparator(StringBuilder sb, Object value, String text, String key) {
        return sb.append(value).append(text);
    }

    /**
     * Returns the whole builder content, so earlier appends come first: a builder holding "a" with
     * text "b" gives "ab".
     */
    public static String finishBuild(String text, String key, StringBuilder sb) {
        return sb.append(text).toString();
    }

    public static String finishBuilder(String text, String key, StringBuilder sb) {
        return sb.append(text).toString();
    }

    public static String finishDecoded(String text, String key, StringBuilder sb) {
        return sb.append(text).toString();
    }

    public static String formatMessage(String text, String key, StringBuilder sb) {
        return sb.append(text).toString();
    }

    public static String wrap(String text, String key, StringBuilder sb) {
        return sb.append(text).toString();
    }

    /**
     * Appends the text, then the value, then returns the full string: ("n=", k, empty sb, 4)
     * returns "n=4", and sb keeps it.
     */
    public static String appendAndReturn(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value).toString();
    }

    public static String concat(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value).toString();
    }

    public static String concatParts(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value).toString();
    }

    public static String formatDetail(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value).toString();
    }

    public static String joinDecoded(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value).toString();
    }
}
