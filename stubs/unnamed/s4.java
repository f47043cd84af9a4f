// Stand-in: small working replacement for a font provider's font info (obfuscated name): the result code, weight and style of one font.
package unnamed;

public class s4 {
    public final int O1l1;
    public int weight;
    public boolean italic;

    public s4(int resultCode) {
        this.O1l1 = resultCode;
    }
}
