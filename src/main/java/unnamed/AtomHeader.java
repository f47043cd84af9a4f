/*
 * Peeks an eight-byte header, a four-byte type followed by a little-endian unsigned 32-bit size,
 * and keeps both as immutable fields. The checked constructor rejects a negative size, while read
 * uses the unchecked one.
 */
package unnamed;

/** Holds a type and a size. */
public final class AtomHeader {

  public final int type;
  public final long size;
  public static AtomHeader read(ExtractorInput input, ParsableByteArray scratch) {

    input.peekFully(scratch.data, /* offset= */ 0, 8, /* allowEndOfInput= */ false);
    scratch.setPosition(0);
    int atomType = scratch.readInt();
    long atomSize = scratch.readLittleEndianUnsignedInt();

    return new AtomHeader(atomType, atomSize, false);
  }
  /** Skips the size check. */
  public AtomHeader(int type, long size, boolean unchecked) {
    this.type = type;
    this.size = size;
  }
  public AtomHeader(int type, long size) {
    MediaFileUtils.checkArgument(size >= 0);
    this.type = type;
    this.size = size;
  }
  public boolean isKnownType() {
    return type == 0 || type == 1;
  }
}
