package unnamed;

import java.util.Objects;

/** Wraps the platform display cutout so that two insets can compare theirs. */
public final class CutoutInfo {
    public final Object cutout;

    public CutoutInfo(Object cutout) {
        this.cutout = cutout;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof CutoutInfo && Objects.equals(cutout, ((CutoutInfo) o).cutout));
    }

    @Override
    public int hashCode() {
        return cutout == null ? 0 : cutout.hashCode();
    }
}
