// Stand-in: the subtitle parser's CSS colour reader.
package unnamed;

import android.graphics.Color;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ColorParser {
    private static final Pattern RGB = Pattern.compile("^rgba?\\((\\d+),\\s*(\\d+),\\s*(\\d+)(?:,\\s*([\\d.]+))?\\)$");

    private ColorParser() {}

    /** Parses #rgb, #rrggbb, #rrggbbaa (CSS order when {@code css}), rgb()/rgba() and colour names. */
    public static int parseColor(String value, boolean css) {
        String s = value.replace(" ", "").toLowerCase(Locale.US);
        if (s.startsWith("#")) {
            String h = s.substring(1);
            if (h.length() == 3) h = "" + h.charAt(0) + h.charAt(0) + h.charAt(1) + h.charAt(1) + h.charAt(2) + h.charAt(2);
            long c = Long.parseLong(h, 16);
            if (h.length() == 6) return (int) (c | 0xFF000000L);
            // Unlike the media engine's parser, which rejects #rgb and reads eight digits as RGBA
            // in both modes, this stub keeps eight digits as ARGB unless css.
            if (h.length() == 8) return css ? (int) (((c & 0xFF) << 24) | (c >>> 8)) : (int) c;
            throw new IllegalArgumentException(value);
        }
        Matcher m = RGB.matcher(s);
        if (m.matches()) {
            int a = m.group(4) == null ? 255 : css ? (int) (255 * Float.parseFloat(m.group(4))) : Integer.parseInt(m.group(4));
            return Color.argb(a, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        }
        return Color.parseColor(s);
    }
}
