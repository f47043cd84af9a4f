// Stand-in: the PSSH atom reader's version field.
package unnamed;

public final class PsshVersion {
    private PsshVersion() {}

    /** Version from a full-atom version/flags word. */
    public static int parse(int fullAtomInt) { return (fullAtomInt >> 24) & 0xFF; }
}
