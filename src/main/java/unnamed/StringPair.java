/*
 * String pair tagged with a type code. Only type 4, which the two-string constructor sets, prints
 * as "first, second"; other types use Object.toString, and the int constructor leaves both strings
 * null.
 */
package unnamed;

public final class StringPair {

    public final int type;
    public String first;
    public String second;

    public StringPair(int i) {
        this.type = i;
    }

    public StringPair(String str, String str2) {
        this.type = 4;
        this.first = str;
        this.second = str2;
    }

    @Override
    public String toString() {

        switch (this.type) {
            case 4:
                return this.first + ", " + this.second;
            default:
                return super.toString();
        }
    }
}
