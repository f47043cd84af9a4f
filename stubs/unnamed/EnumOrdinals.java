// Stand-in: maps the split iterator's state numbers (1 ready, 2 not ready, 3 done) to 0-based ordinals.
package unnamed;

public final class EnumOrdinals {
    private EnumOrdinals() {}

    public static int ordinal(int state) { return state - 1; }
}
