// Stand-in: small working replacement for a shader program's variable; its kind tells an attribute (20) from a uniform (21).
package unnamed;

public class ProgramVariable {
    public final int kind;

    public ProgramVariable(int kind) {
        this.kind = kind;
    }
}
