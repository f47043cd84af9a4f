package unnamed;

import android.content.DialogInterface;

/** Equalizer preset choice of the player menu: PlayerService stores and applies the picked preset. */
public final class DelegateClickListener implements DialogInterface.OnClickListener {
    public final DialogClickHandler owner;
    public final int type;

    public DelegateClickListener(DialogClickHandler owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        android.content.Context context = (android.content.Context) owner.target;
        com.lantario.sunodl.media.PlayerService.setEqualizerPreset(context, which);
        dialog.dismiss();
    }
}
