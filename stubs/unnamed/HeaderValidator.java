// Stand-in: the WebVTT reader's header check.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class HeaderValidator {
    private HeaderValidator() {}

    /** Consumes the first line and checks that it starts a WebVTT file. */
    public static void validateHeader(ParsableByteArray input) throws ParserException {
        int start = input.position;
        String line = input.readLine(StandardCharsets.UTF_8);
        if (line == null || !line.startsWith("WEBVTT")) {
            input.setPosition(start);
            throw ParserException.createForMalformed(null, "Expected WEBVTT. Got " + line);
        }
    }
}
