// Stand-in: one small holder for the three roles its media-engine and UI callers give it: an extractor output
// that passes tracks on, a passthrough section reader for one mime type, and the update download's progress views.
package unnamed;

import android.app.AlertDialog;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class FormatSpec implements ExtractorOutput, StateCallback {
    public ExtractorOutput delegate;
    // Text tracks are handed on untranscoded: the subtitle transcoder is not rebuilt.
    public RequestHandler subtitleParserFactory;
    public String mimeType;
    public int kind;
    public FrameBuffer timestampAdjuster;
    public TrackDecoder output;
    public AlertDialog dialog;
    public ProgressBar progressBar;
    public TextView hint;

    public FormatSpec(ExtractorOutput delegate, RequestHandler subtitleParserFactory) {
        this.delegate = delegate;
        this.subtitleParserFactory = subtitleParserFactory;
    }

    public FormatSpec(String mimeType, int kind) {
        this.mimeType = mimeType;
        this.kind = kind;
    }

    public FormatSpec(AlertDialog dialog, ProgressBar progressBar) {
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    public TrackDecoder track(int id, int type) {
        return delegate.track(id, type);
    }

    public void endTracks() {
        delegate.endTracks();
    }

    public void seekMap(SeekMap seekMap) {
        delegate.seekMap(seekMap);
    }

    public void onPrepare(FrameBuffer buffer, ExtractorOutput sink, IdGenerator generator) {
        timestampAdjuster = buffer;
        generator.generateNewId();
        generator.checkIdGenerated();
        output = sink.track(generator.lastId, 5);
        FormatBuilder b = new FormatBuilder();
        b.sampleMimeType = mimeType;
        output.format(new Format(b));
    }

    // Each whole section becomes one key-frame sample at the adjuster's last sample time.
    public void onResult(ParsableByteArray data) {
        FrameBuffer ts = timestampAdjuster;
        if (ts == null || ts.lastUnadjustedTimestampUs == FrameBuffer.UNSET || ts.firstTimestampUs == FrameBuffer.UNSET) return;
        int size = data.bytesLeft();
        output.sampleData(data, size, 0);
        output.sampleMetadata(ts.lastUnadjustedTimestampUs + ts.firstTimestampUs, 1, size, 0, null);
    }
}
