// Stand-in for the media engine's caption (SEI / user data) reader settings handed to video readers.
package unnamed;

import java.util.List;

public final class SeiPayload {
    public final int kind;
    public final List closedCaptionFormats;

    public SeiPayload(int kind, List closedCaptionFormats) {
        this.kind = kind;
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
