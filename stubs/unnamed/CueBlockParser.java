// Stand-in: the WebVTT reader's cue block parser, written from its caller.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CueBlockParser {
    /** "start --> end [settings]". */
    public static final Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    private CueBlockParser() {}

    /** Reads the cue's timing and its text lines up to the blank line; null when the timing is malformed. */
    public static CueInfo parseCue(String id, Matcher header, ParsableByteArray input, List styles) {
        long start, end;
        try {
            start = parseTimeUs(header.group(1));
            end = parseTimeUs(header.group(2));
            if (end < start) return null;
        } catch (NumberFormatException e) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (String line; (line = input.readLine(StandardCharsets.UTF_8)) != null && !line.trim().isEmpty(); ) {
            text.append(text.length() > 0 ? "\n" : "").append(line.trim());
        }
        return new CueInfo(start, end, text.toString());
    }

    /** [hh:]mm:ss.ttt in microseconds. */
    static long parseTimeUs(String s) {
        String[] parts = s.split("\\.", 2);
        long v = 0;
        for (String p : parts[0].split(":")) v = v * 60 + Long.parseLong(p);
        v *= 1000;
        if (parts.length == 2) v += Long.parseLong(parts[1]);
        return v * 1000;
    }
}
