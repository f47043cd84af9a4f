// Stand-in: the media engine's peekable-input view, written from its callers.
package unnamed;

public interface IExtractorInput {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
