/*
 * Holds a fixed array of twelve integer attribute ids; entries are told apart only by their
 * position in the array.
 */
package unnamed;

/** Attribute id table. */
public abstract class AttrIds {
    public static final int[] styleableIds = new int[]{
            16842948,
            16842987,
            16842993,
            2130837516,
            2130837517,
            2130837518,
            2130837519,
            2130837520,
            2130837540,
            2130837556,
            2130837576,
            2130837577,
    };
}
