/*
 * Immutable record of three ints; getTypeId returns the same constant, 1751742049, for every
 * instance.
 */
package unnamed;

public final class TripleValue implements TypedRecord {
    public final int firstValue, secondValue, thirdValue;

    @Override public final int getTypeId() { return 1751742049; }

    public TripleValue(int firstValue, int secondValue, int thirdValue) {
        this.firstValue = firstValue; this.secondValue = secondValue; this.thirdValue = thirdValue;
    }
}
