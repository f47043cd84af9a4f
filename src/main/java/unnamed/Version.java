/*
 * Immutable version value built from a `Builder`'s major, minor and patch numbers. The constructor
 * always sets `label` to null, so equality and hashing depend only on the three numbers.
 */
package unnamed;

public final class Version {
    public final int major;
    public final int minor;
    public final int patch;
    public final String label;

    static {
        // Builds one instance at class load and discards it.
        new Builder(0).build();
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
    }

    public Version(Builder builder) {
        this.major = builder.major;
        this.minor = builder.minor;
        this.patch = builder.patch;
        this.label = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            return false;
        }
        Version other = (Version) obj;
        return this.major == other.major 
            && this.minor == other.minor 
            && this.patch == other.patch 
            && Util.areEqual(this.label, other.label);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain seeded with 17×31. For 1.2.3 with a null label: (1+527)×31
        // = 16368, +2 gives 16370, ×31 +3 gives 507473, and ×31 +0 gives 15,731,663.
        int hash = (this.major + 527) * 31;
        int branch1 = this.minor + hash;
        int branch2 = (branch1 * 31) + this.patch;
        String internalStr = this.label;
        int strHash;
        if (internalStr == null) {
            strHash = 0;
        } else {
            strHash = internalStr.hashCode();
        }
        return (branch2 * 31) + strHash;
    }
}
