// Stand-in: small working replacement for the media engine's forwarding event listener state: the playback thread's handler and the event collector it posts to.
package unnamed;

import android.os.Handler;

public class PlayerHolder {
    public final Handler primary;
    public final PlayerController controller;

    public PlayerHolder(Handler primary, PlayerController controller) {
        this.primary = primary;
        this.controller = controller;
    }
}
