package unnamed;

/** Builds a Version from its major, minor and patch numbers. */
public final class Builder {
    public final int major;
    public int minor;
    public int patch;

    public Builder(int major) {
        this.major = major;
    }

    public Version build() {
        return new Version(this);
    }
}
