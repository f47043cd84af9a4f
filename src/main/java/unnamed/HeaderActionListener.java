/*
 * Click handler for the playlists screen header; the action code it was built with picks between
 * closing the screen and asking for a new playlist name.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.PlaylistsActivity;

/** Playlists header: 0 back, 1 asks a name and creates a playlist (DialogClickHandler type 6). */
public final class HeaderActionListener implements View.OnClickListener {
    public final PlaylistsActivity activity;
    public final int action;

    public HeaderActionListener(PlaylistsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Only 0 closes the screen; any other code opens the name dialog.
        if (action == 0) {
            activity.finish();
            return;
        }
        // The new field is handed to DialogClickHandler, which reads the typed name when Save is
        // pressed; Cancel just dismisses the dialog.
        EditText name = new EditText(activity);
        DialogFactory.createBuilder(activity).setView(name)
                .setPositiveButton(R.string.save, new DialogClickHandler(activity, name, 6))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
