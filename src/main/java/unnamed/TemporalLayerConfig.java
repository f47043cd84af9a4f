/*
 * Parcelable value holding a capture frame rate and a temporal layer count. It has field-wise
 * equality, a matching hash, and a readable string form. writeToParcel writes the float then the
 * int, and the Parcel constructor reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Capture frame rate and SVC temporal layer count.
 */
public final class TemporalLayerConfig implements ParcelableEntry {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TemporalLayerConfig> CREATOR = new ParcelCreatorFactory(16);

    public final float captureFrameRate;
    public final int temporalLayerCount;

    public TemporalLayerConfig(float f, int i) {
        this.captureFrameRate = f;
        this.temporalLayerCount = i;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TemporalLayerConfig.class != obj.getClass()) {
            return false;
        }
        TemporalLayerConfig temporalLayerConfig = (TemporalLayerConfig) obj;
        // Compares floats with ==, so a NaN frame rate makes two distinct instances unequal.
        return this.captureFrameRate == temporalLayerConfig.captureFrameRate && this.temporalLayerCount == temporalLayerConfig.temporalLayerCount;
    }

    public final int hashCode() {
        // Starts from 527, which is 17 × 31, then mixes in each field; for example, a rate hash h
        // and a count of 2 give (527 + h) × 31 + 2.
        return ((527 + Float.valueOf(this.captureFrameRate).hashCode()) * 31) + this.temporalLayerCount;
    }

    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.temporalLayerCount;
    }

    /**
     * The field order here must stay in step with the Parcel constructor.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.captureFrameRate);
        parcel.writeInt(this.temporalLayerCount);
    }

    public TemporalLayerConfig(Parcel parcel) {
        this.captureFrameRate = parcel.readFloat();
        this.temporalLayerCount = parcel.readInt();
    }
}
