// Stand-in: the media engine's extractor input as the seeker and block parser see it, written from its callers.
package unnamed;

import androidx.media3.common.DataReader;

public class ExtractorInput2 extends ExtractorInput {
    public ExtractorInput2(DataReader reader, long position, long length) {
        super(reader, position, length);
    }
}
