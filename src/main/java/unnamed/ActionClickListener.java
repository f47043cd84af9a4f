package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import com.lantario.sunodl.ui.FullPlayerActivity;
import com.lantario.sunodl.ui.HistoryActivity;

import java.util.ArrayList;

/** Dialog buttons and choices of several screens, told apart by mode. */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int mode;

    public ActionClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // Folder rule picked in the settings: store it and show it in the row.
                ActionClickListener2 row = (ActionClickListener2) owner;
                ((SettingsStore) row.extra).prefs.edit().putInt(SettingsStore.keyOwner, which).apply();
                String[] items = (String[]) row.input;
                if (which >= 0 && which < items.length) ((TextView) row.anchor).setText(items[which]);
                dialog.dismiss();
                return;
            }
            case 1:
                // Equalizer preset of the full player, stored and applied where the player menu does it.
                com.lantario.sunodl.media.PlayerService.setEqualizerPreset((FullPlayerActivity) owner, which);
                return;
            case 2: {
                HistoryActivity activity = (HistoryActivity) owner;
                activity.historyHelper.saveEntries(new ArrayList());
                activity.buildHistoryList();
                return;
            }
            case 3:
                ((SearchHistory) owner).prefs.edit().remove(SearchHistory.PKey).apply();
                return;
            default: {
                // Lets the user allow installs from this app.
                android.app.Activity activity = (android.app.Activity) owner;
                if (Build.VERSION.SDK_INT >= 26) {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + activity.getPackageName())));
                } else {
                    activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                }
            }
        }
    }
}
