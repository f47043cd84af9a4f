package unnamed;

/** Points at the screen that owns the link input field. */
public class InputHolder {
    public final com.lantario.sunodl.ui.MainActivity host;

    public InputHolder(com.lantario.sunodl.ui.MainActivity host) {
        this.host = host;
    }
}
