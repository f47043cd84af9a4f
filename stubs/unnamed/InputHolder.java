// Stand-in: holder pointing at the screen that owns the link input field, written from its callers.
package unnamed;

public class InputHolder {
    public final com.lantario.sunodl.ui.MainActivity host;

    public InputHolder(com.lantario.sunodl.ui.MainActivity host) {
        this.host = host;
    }
}
