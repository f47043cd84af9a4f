// Stand-in: small working replacement for the media engine's loaded-data input stream that manifest parsers read.
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public class SourceStream extends FilterInputStream {
    public SourceStream(InputStream in) {
        super(in);
    }
}
