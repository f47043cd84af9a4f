/*
 * Routes the choices from several dialogs through one click listener, with the constructor's mode
 * picking the behaviour when a choice is clicked. The three generic fields mean different things
 * in each mode. Modes 0 and 1 save settings values typed into an EditText. Modes 2 and 3 change
 * the player's sleep timer or speed and refresh the full player screen. Mode 4 and the default
 * case change speed or the sleep timer from the main screen, replying with a toast.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.media.PlayerService;
import com.lantario.sunodl.ui.BaseActivity;
import com.lantario.sunodl.ui.FullPlayerActivity;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.SettingsActivity;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds the SettingsActivity in modes 0 and 1, but the int[] or float[] of dialog choices in
     * every mode built by the four-argument constructor.
     */
    public final Object host;
    public final Object payload;
    public final Object target;
    public final int mode;

    /**
     * Mode 0: the EditText holds a lock code, and payload is the store whose filter flag is
     * switched on after saving.
     */
    public ChoiceClickListener(EditText target, SettingsActivity host, SettingsStore payload) {
        this.mode = 0;
        this.target = target;
        this.host = host;
        this.payload = payload;
    }

    public ChoiceClickListener(SettingsActivity host, String payload, EditText target) {
        this.mode = 1;
        this.host = host;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The activity goes into payload and payloadHost into host, so later casts in onClick must
     * follow this swap; any mode other than 0 to 4 runs the default branch.
     */
    public ChoiceClickListener(BaseActivity host, PlayerService target, Object payloadHost, int mode) {
        this.mode = mode;
        this.payload = host;
        this.target = target;
        this.host = payloadHost;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        long l;
        Object payload = this.payload;
        Object target = this.target;
        Object host = this.host;
        switch (this.mode) {
            case 0:
                EditText editText = (EditText) target;
                String code = editText.getText().toString().trim();
                // Codes shorter than 4 characters after trimming only show a toast, so nothing is
                // saved and the filter flag stays as it was.
                if (code.length() < 4) {
                    Toast.makeText((SettingsActivity) host, R.string.lock_short, 0).show();
                    return;
                }
                SettingsActivity activity = (SettingsActivity) host;
                // The code is saved before the filter flag is set, so the flag is never turned on
                // without a stored code.
                DialogFactory.saveLockCode(activity, code);
                ((SettingsStore) payload).prefs.edit().putBoolean(SettingsStore.keyFilter, true).apply();
                return;
            case 1:
                String value = ((EditText) target).getText().toString().trim();
                ConfigUtils.writeValue((SettingsActivity) host, (String) payload, value);
                Toast.makeText((SettingsActivity) host, R.string.saved, 0).show();
                return;
            case 2:
                // `which` indexes the choice array, so it needs one entry per dialog item; for
                // example 15 gives now + 15 * 60000 = 900000 ms ahead, and 0 or less clears the
                // timer with 0.
                int minutes = ((int[]) host)[which];
                PlayerService playerService = (PlayerService) target;
                if (minutes <= 0) {
                    l = 0;
                } else {
                    l = System.currentTimeMillis() + minutes * 60000L;
                }
                playerService.sleepEndTime = l;
                // A cleared timer (0) needs no scheduled update.
                if (l > 0) {
                    playerService.scheduleUpdate();
                }
                FullPlayerActivity fullPlayerActivity = (FullPlayerActivity) payload;
                fullPlayerActivity.updateViews();
                return;
            case 3:
                float rate = ((float[]) host)[which];
                // When setSpeed returns false a toast is shown, but the views are refreshed either
                // way.
                if (!((PlayerService) target).setSpeed(rate)) {
                    Toast.makeText((FullPlayerActivity) payload, R.string.p_speed_failed, 0).show();
                }
                FullPlayerActivity playerActivity = (FullPlayerActivity) payload;
                playerActivity.updateViews();
                return;
            case 4:
                float selectedRate = ((float[]) host)[which];
                // In mode 4 only a failure is reported; a successful change shows nothing.
                if (!((PlayerService) target).setSpeed(selectedRate)) {
                    MainActivity mainActivity = (MainActivity) payload;
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.pm_speed_unsupported), 0).show();
                    return;
                }
                return;
            default:
                // Same timer rule as mode 2, but the result is confirmed with a toast: 0 shows the
                // "off" text, and any other value is formatted into the sleep message, such as 30
                // for 30 minutes.
                int[] choices = (int[]) host;
                int chosenMinutes = choices[which];
                PlayerService service = (PlayerService) target;
                long endTime = 0;
                if (chosenMinutes > 0) {
                    endTime = System.currentTimeMillis() + chosenMinutes * 60000L;
                }
                service.sleepEndTime = endTime;
                if (endTime > 0) {
                    service.scheduleUpdate();
                }
                Object[] formatArgs = new Object[1];
                int selected = choices[which];
                if (selected == 0) {
                    MainActivity homeActivity = (MainActivity) payload;
                    Toast.makeText(homeActivity, homeActivity.getString(R.string.off), 0).show();
                    return;
                }
                formatArgs[0] = Integer.valueOf(selected);
                Toast toast = Toast.makeText((Context) payload, (CharSequence) ((MainActivity) payload).getString(R.string.pm_sleep_set, formatArgs), 0);
                toast.show();
                return;
        }
    }
}
