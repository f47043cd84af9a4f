/*
 * Four-sided spacing value with final fields, value-based equality and hashing, and conversion to
 * platform Insets through PlatformInsets.
 */
package unnamed;

import android.graphics.Insets;

public final class Spacing {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public static final Spacing EMPTY = new Spacing(0, 0, 0, 0);

    public Spacing(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * All-zero arguments return the shared EMPTY instance instead of allocating; callers must
     * still compare with equals, since the public constructor can create other zero instances.
     */
    public static Spacing of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new Spacing(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison accepts only exact Spacing instances; because the class is
        // final, this gives the same result as instanceof.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Spacing that = (Spacing) o;
        return bottom == that.bottom
                && left == that.left
                && right == that.right
                && top == that.top;
    }

    @Override
    public int hashCode() {
        // For left 1, top 2, right 3 and bottom 4 the hash runs 1, 33, 1026, 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    /**
     * Converts these Insets to a platform Insets instance.
     */
    public Insets toPlatformInsets() {
        return PlatformInsets.of(left, top, right, bottom);
    }

    @Override
    public String toString() {
        // The text is labelled Insets, not Spacing.
        return "Insets{"
                + "left="
                + left
                + ", top="
                + top
                + ", right="
                + right
                + ", bottom="
                + bottom
                + '}';
    }
}
