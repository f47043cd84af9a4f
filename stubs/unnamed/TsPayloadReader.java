// Stand-in for the media engine's factory of payload readers for a stream format, written from its callers.
package unnamed;

public interface TsPayloadReader {
    TsPayloadReader createHandler(Format format);
}
