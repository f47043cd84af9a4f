package unnamed;

import java.util.ArrayList;

/** Splits stored text into its non-blank, trimmed lines. */
public final class LineParser {
    private LineParser() {}

    public static ArrayList<String> parseLines(String text) {
        ArrayList<String> out = new ArrayList<>();
        for (String line : text.split("\\r?\\n")) if (line.trim().length() > 0) out.add(line.trim());
        return out;
    }
}
