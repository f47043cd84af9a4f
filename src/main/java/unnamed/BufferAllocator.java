/*
 * Keeps a fixed array of up to 100 allocation slots and drops slots from the end when the target
 * size is lowered.
 */
package unnamed;

import java.util.Arrays;

public final class BufferAllocator {

    public int reservedBytes;
    public final boolean autoTrim = true;
    public final int allocationSize = 65536;
    public int allocatedCount = 0;
    public Allocation[] allocations = new Allocation[100];

    public final synchronized void setTargetSize(int targetBytes) {
        boolean shrinking = targetBytes < this.targetSize;
        this.targetSize = targetBytes;
        if (shrinking) {
            trim();
        }
    }

    public int targetSize;

    public final synchronized void trim() {
        // Keeps the first toDrop slots and nulls the rest so that they can be collected; when
        // toDrop is at least allocatedCount, nothing changes. With aligned 3, reservedBytes 1 and
        // allocatedCount 5, slots 2 to 4 are cleared and the count becomes 2.
        int aligned = Util.constrainValue(this.targetSize, this.allocationSize);
        int toDrop = Math.max(0, aligned - this.reservedBytes);
        if (toDrop >= this.allocatedCount) {
            return;
        }
        Arrays.fill(this.allocations, toDrop, this.allocatedCount, null);
        this.allocatedCount = toDrop;
    }
}
