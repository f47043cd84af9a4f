// Stand-in: the media engine's default extractor input, written from its callers (the work is in ExtractorInput).
package unnamed;

import androidx.media3.common.DataReader;

public class DefaultExtractorInput extends ExtractorInput2 {
    public DefaultExtractorInput(DataReader reader, long position, long length) {
        super(reader, position, length);
    }
}
