/*
 * Immutable holder of three int values. The static block builds a base-36 key string for each
 * field once, when the class loads.
 */
package unnamed;

public final class BundledIntTriple implements Bundleable {
    public static final String FIELD_FIRST;
    public static final String FIELD_SECOND;
    public static final String FIELD_THIRD;
    public final int first;
    public final int second;
    public final int third;

    static {
        // Base-36 rendering of 0, 1 and 2 gives the keys "0", "1" and "2".
        FIELD_FIRST = Integer.toString(0, 36);
        FIELD_SECOND = Integer.toString(1, 36);
        FIELD_THIRD = Integer.toString(2, 36);
    }

    public BundledIntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
