// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every method returns a builder, a string or a matcher built only from its text and value
 * arguments; the many names share four argument shapes, and most delegate to one base method per
 * shape, so changing a base method changes all of its aliases.
 */
public final class TextBuilder {
    // (value): a new builder holding the value.
    public static StringBuilder builder(Object value) {
        // StringBuilder.append(Object) writes String.valueOf, so a null value becomes the text
        // "null" in the new builder.
        return new StringBuilder().append(value);
    }

    /**
     * Each alias returns a fresh builder and none reuses a shared one, so separate callers never
     * see each other's text.
     */
    public static StringBuilder builderFor(Object value) {
        return builder(value);
    }

    public static StringBuilder builderOf(Object value) {
        return builder(value);
    }

    public static StringBuilder newBuilder(Object value) {
        return builder(value);
    }

    public static StringBuilder encode(Object value) {
        return builder(value);
    }

    public static StringBuilder normalize(Object value) {
        return builder(value);
    }

    public static StringBuilder formatArgument(Object value) {
        return builder(value);
    }

    /**
     * Plain concatenation: ("n=", 3) gives "n=3".
     */
    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String concatWith(String text, Object value) {
        return text + value;
    }

    /**
     * The message comes first and the number after it: (3, "retries: ", tag) logs "retries: 3" at
     * warning level under the tag.
     */
    public static void logIntMessage(int value, String message, String tag) {
        MediaUtils.logWarnMessage(tag, message + value);
    }

    /**
     * Builds one Format from the builder's current state and passes it to the track's format
     * method; nothing is returned.
     */
    public static void applyFormat(FormatBuilder builder, TrackDecoder track) {
        track.format(new Format(builder));
    }

    // (text, key, input): a matcher of the undecoded pattern over the input.
    public static Matcher match(String text, String key, CharSequence input) {
        // Compiles the pattern on every call, with no caching, and returns a matcher that has not
        // searched yet, so callers must run find or matches before reading groups; a malformed
        // pattern throws PatternSyntaxException.
        return Pattern.compile(text).matcher(input);
    }

    public static Matcher matchDecoded(String text, String key, CharSequence input) {
        return match(text, key, input);
    }

    public static Matcher matchFirst(String text, String key, CharSequence input) {
        return match(text, key, input);
    }

    public static Matcher matchGroups(String text, String key, CharSequence input) {
        return match(text, key, input);
    }

    public static Matcher findMatch(String text, String key, CharSequence input) {
        return match(text, key, input);
    }

    // (text, key, builder): appends the text, returns the builder's string.
    public static String build(String text, String key, StringBuilder sb) {
        // Appends and then converts, so the builder still holds the text afterwards, and a later
        // call with the same builder continues from this content.
        return sb.append(text).toString();
    }

    public static String appendAndBuild(String text, String key, StringBuilder sb) {
        return build(text, key, sb);
    }

    public static String appendDecodedToString(String text, String key, StringBuilder sb) {
        return build(text, key, sb);
    }

    public static String appendSuffix(String text, String key, StringBuilder sb) {
        return build(text, key, sb);
    }

    public static String decodeJoin(String text, String key, StringBuilder sb) {
        return build(text, key, sb);
    }

    public static String finish(String text, String key, StringBuilder sb) {
        return build(text, key, sb);
    }

    public static String finishDecoded(String text, String key, StringBuilder sb) {
        return build(text, key, sb);
    }

    public static String finishString(String text, String key, StringBuilder sb) {
        return build(text, key, sb);
    }

    public static String toText(String text, String key, StringBuilder sb) {
        return build(text, key, sb);
    }

    // (text, key, builder, value): appends the text then the value.
    public static StringBuilder appendDecodedTo(String text, String key, StringBuilder sb, Object value) {
        // Returns the builder itself rather than a string, so more parts can be chained before one
        // of the finishing calls turns it into text.
        return sb.append(text).append(value);
    }

    public static StringBuilder appendPart(String text, String key, StringBuilder sb, Object value) {
        return appendDecodedTo(text, key, sb, value);
    }

    public static StringBuilder appendPath(String text, String key, StringBuilder sb, Object value) {
        return appendDecodedTo(text, key, sb, value);
    }

    public static StringBuilder appendWith(String text, String key, StringBuilder sb, Object value) {
        return appendDecodedTo(text, key, sb, value);
    }

    /**
     * Differs from the three-argument appendAndBuild only in appending the value after the text:
     * ("id=", k, sb, 7) on an empty builder returns "id=7", and sb keeps it.
     */
    public static String appendAndBuild(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value).toString();
    }

    public static String appendDecoded(String text, String key, StringBuilder sb, Object value) {
        return appendAndBuild(text, key, sb, value);
    }

    public static String appendPrefixed(String text, String key, StringBuilder sb, Object value) {
        return appendAndBuild(text, key, sb, value);
    }

    public static String appendSegment(String text, String key, StringBuilder sb, Object value) {
        return appendAndBuild(text, key, sb, value);
    }

    public static String appendText(String text, String key, StringBuilder sb, Object value) {
        return appendAndBuild(text, key, sb, value);
    }

    public static String appendTo(String text, String key, StringBuilder sb, Object value) {
        return appendAndBuild(text, key, sb, value);
    }

    public static String build(String text, String key, StringBuilder sb, Object value) {
        return appendAndBuild(text, key, sb, value);
    }

    public static String buildAppending(String text, String key, StringBuilder sb, Object value) {
        return appendAndBuild(text, key, sb, value);
    }

    public static String buildString(String text, String key, StringBuilder sb, Object value) {
        return appendAndBuild(text, key, sb, value);
    }

    public static String buildUrl(String text, String key, StringBuilder sb, Object value) {
        return appendAndBuild(text, key, sb, value);
    }

    public static String buildWith(String text, String key, StringBuilder sb, Object value) {
        return appendAndBuild(text, key, sb, value);
    }

    public static String compose(String text, String key, StringBuilder sb, Object value) {
        return appendAndBuild(text, key, sb, value);
    }

    public static String joinWith(String text, String key, StringBuilder sb, Object value) {
        return appendAndBuild(text, key, sb, value);
    }

    // (builder, value, text, key): appends the value then the text.
    public static StringBuilder append(StringBuilder sb, Object value, String text, String key) {
        // Value-first shape: (sb, "x", ".mp3", k) on an empty builder gives "x.mp3" and returns
        // the same builder for chaining.
        return sb.append(value).append(text);
    }

    public static StringBuilder appendItem(StringBuilder sb, Object value, String text, String key) {
        return append(sb, value, text, key);
    }

    public static StringBuilder appendTo(StringBuilder sb, Object value, String text, String key) {
        return append(sb, value, text, key);
    }

    // (text, key, builder, text2, key2): appends the first text, returns the second undecoded.
    public static String appendDecoded(String text, String key, StringBuilder sb, String text2, String key2) {
        // Only the first text goes into the builder; the second comes back unchanged and is not
        // appended, so the caller decides where it goes. ("a", k, sb, "b", k2) leaves sb holding
        // "a" and returns "b".
        sb.append(text);
        return text2;
    }

    public static String appendAndDecode(String text, String key, StringBuilder sb, String text2, String key2) {
        return appendDecoded(text, key, sb, text2, key2);
    }

    public static String appendToken(String text, String key, StringBuilder sb, String text2, String key2) {
        return appendDecoded(text, key, sb, text2, key2);
    }

    /**
     * Returns text2 after appending text to the builder, exactly as appendDecoded does.
     */
    public static String charsetOf(String text, String key, StringBuilder sb, String text2, String key2) {
        return appendDecoded(text, key, sb, text2, key2);
    }

    public static String decodeInto(String text, String key, StringBuilder sb, String text2, String key2) {
        return appendDecoded(text, key, sb, text2, key2);
    }

    public static String separator(String text, String key, StringBuilder sb, String text2, String key2) {
        return appendDecoded(text, key, sb, text2, key2);
    }
}
