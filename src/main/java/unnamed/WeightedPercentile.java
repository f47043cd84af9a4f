/*
 * Keeps a window of weighted float samples whose total weight does not exceed maxWeight once
 * addSample returns, trimming weight from the sample at the front after indexComparator has
 * ordered the list, and reports a weighted median. sortState records which comparator last sorted
 * the list, so each method re-sorts only after the other has run. Up to five discarded Sample
 * objects are kept in pool for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class WeightedPercentile {
    public static final SampleComparator indexComparator;
    public static final SampleComparator weightComparator;

    static {
        indexComparator = new SampleComparator(11);
        weightComparator = new SampleComparator(12);
    }

    public final Sample[] pool;
    public int nextIndex;
    public final int maxWeight;
    public final ArrayList samples;
    /**
     * -1 before any sort, 1 after indexComparator, 0 after weightComparator.
     */
    public int sortState;
    public int poolSize;
    public int totalWeight;

    public WeightedPercentile(final int maxWeight) {
        this.maxWeight = maxWeight;
        this.pool = new Sample[5];
        this.samples = new ArrayList();
        this.sortState = -1;
    }

    public final void addSample(final float value, final int weight) {
        if (this.sortState != 1) {
            Collections.sort(this.samples, WeightedPercentile.indexComparator);
            this.sortState = 1;
        }
        final int poolSize = this.poolSize;
        Sample value2;
        if (poolSize > 0) {
            final Sample[] pool = this.pool;
            this.poolSize = poolSize - 1;
            // Takes the most recently pooled Sample; all of its fields are overwritten below.
            value2 = pool[poolSize - 1];
        }
        else {
            value2 = new Sample();
        }
        value2.index = this.nextIndex++;
        value2.weight = weight;
        value2.value = value;
        this.samples.add(value2);
        this.totalWeight += weight;
        // Trim weight from the front samples until the total fits maxWeight
        while (this.totalWeight > this.maxWeight) {
            // Example: maxWeight 10, front weight 4, total 13: the excess of 3 leaves the front
            // sample at weight 1 and the total at 10; had its weight been 3, it would be removed
            // and pooled.
            final int n = this.totalWeight - this.maxWeight;
            Sample value3 = (Sample) this.samples.get(0);
            if (value3.weight <= n) {
                this.totalWeight -= value3.weight;
                this.samples.remove(0);
                if (this.poolSize < 5) {
                    this.pool[this.poolSize++] = value3;
                }
            }
            else {
                value3.weight -= n;
                this.totalWeight -= n;
            }
        }
    }

    // Weighted median: first value whose cumulative weight reaches half the total
    public final float getPercentile() {
        if (this.sortState != 0) {
            Collections.sort(this.samples, WeightedPercentile.weightComparator);
            this.sortState = 0;
        }
        // Example: weights 1, 3, 6 in sorted order, total 10, half 5: running sums 1, 4, 10, so
        // the third value is returned. An empty list returns NaN.
        final float n = 0.5f * this.totalWeight;
        int weight = 0;
        for (int i = 0; i < this.samples.size(); ++i) {
            final Sample value = (Sample) this.samples.get(i);
            weight += value.weight;
            if (weight >= n) {
                return value.value;
            }
        }
        if (this.samples.isEmpty()) {
            return Float.NaN;
        }
        return ((Sample) this.samples.get(this.samples.size() - 1)).value;
    }
}
