package unnamed;

import android.os.Binder;

import com.lantario.sunodl.media.PlayerService;

/** Local binder handing bound clients the player service. */
public final class PlaybackBinder extends Binder {
    public final PlayerService service;

    public PlaybackBinder(PlayerService service) {
        this.service = service;
    }
}
