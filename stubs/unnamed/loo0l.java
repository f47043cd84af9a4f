// Stand-in: the media engine's event payload carrying one code.
package unnamed;

public class loo0l {
    public final int code;

    public loo0l(int code) {
        this.code = code;
    }
}
