// Stand-in: small working replacement for the media engine's WebVTT CSS tokenizer, written from its callers.
package unnamed;

import java.util.regex.Pattern;

public class CssParser {
    public static final Pattern VOICE_NAME_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern FONT_SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final ParsableByteArray styleInput = new ParsableByteArray();
    public final StringBuilder stringBuilder = new StringBuilder();

    public static void skipWhitespaceAndComments(ParsableByteArray input) {
        boolean skipping = true;
        while (input.bytesLeft() > 0 && skipping) {
            char c = (char) input.data[input.position];
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                input.skipBytes(1);
            } else if (c == '/' && input.bytesLeft() >= 2 && input.data[input.position + 1] == '*') {
                input.skipBytes(2);
                int end = input.limit;
                while (input.position + 1 < end) {
                    if ((char) input.data[input.position] == '*' && (char) input.data[input.position + 1] == '/') {
                        end = input.position + 2;
                        break;
                    }
                    input.skipBytes(1);
                }
                input.setPosition(Math.min(end, input.limit));
            } else {
                skipping = false;
            }
        }
    }

    public static String parseNextToken(ParsableByteArray input, StringBuilder sb) {
        skipWhitespaceAndComments(input);
        if (input.bytesLeft() == 0) return null;
        String identifier = parseIdentifier(input, sb);
        if (!"".equals(identifier)) return identifier;
        return "" + (char) input.readUnsignedByte();
    }

    public static String parseIdentifier(ParsableByteArray input, StringBuilder sb) {
        sb.setLength(0);
        int position = input.position;
        int limit = input.limit;
        while (position < limit) {
            char c = (char) input.data[position];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_') {
                position++;
                sb.append(c);
            } else {
                break;
            }
        }
        input.skipBytes(position - input.position);
        return sb.toString();
    }
}
