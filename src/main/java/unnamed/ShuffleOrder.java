/*
 * Keeps a random order of indices together with its inverse. It can make a copy with new indices
 * inserted at random places, and each copy gets its own Random seeded from the parent's.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class ShuffleOrder {
    public final int[] shuffled;
    public final Random random;
    public final int[] inverse;

    public ShuffleOrder() {
        this(new Random());
    }

    public ShuffleOrder(Random random) {
        this(new int[0], random);
    }

    public ShuffleOrder(int[] shuffled, Random random) {
        this.shuffled = shuffled;
        this.random = random;
        // inverse maps an index back to its slot, so shuffled must hold each of 0..length-1
        // exactly once. Example: shuffled {2, 0, 1} gives inverse {1, 2, 0}.
        this.inverse = new int[shuffled.length];
        int i = 0;
        while (i < shuffled.length) {
            this.inverse[shuffled[i]] = i;
            i++;
        }
    }

    public ShuffleOrder cloneAndInsert(int i) {
        int[] insertionPoints = new int[i];
        int[] insertedOrder = new int[i];
        int i2 = 0;
        while (i2 < i) {
            // Each new item gets a random slot in 0..length. The swaps build a random permutation
            // of 0..i-1 for the new items, one element at a time.
            insertionPoints[i2] = this.random.nextInt(this.shuffled.length + 1);
            int i3 = i2 + 1;
            int nextInt = this.random.nextInt(i3);
            insertedOrder[i2] = insertedOrder[nextInt];
            insertedOrder[nextInt] = i2;
            i2 = i3;
        }
        Arrays.sort(insertionPoints);
        int[] newShuffled = new int[this.shuffled.length + i];
        int i4 = 0;
        int i5 = 0;
        // Merges old and new entries. Existing indices are raised by i, and the new ones, numbered
        // 0..i-1, go before the old entry at each sorted insertion point, with equal points
        // placing several new ones together. Example: {1, 0} with i = 1 and point 1 gives {2, 0,
        // 1}.
        for (int i6 = 0; i6 < this.shuffled.length + i; i6++) {
            if (i5 >= i || i4 != insertionPoints[i5]) {
                int i7 = i4 + 1;
                newShuffled[i6] = this.shuffled[i4];
                if (newShuffled[i6] >= 0) {
                    newShuffled[i6] = newShuffled[i6] + i;
                }
                i4 = i7;
            } else {
                newShuffled[i6] = insertedOrder[i5];
                i5++;
            }
        }
        return new ShuffleOrder(newShuffled, new Random(this.random.nextLong()));
    }
}
