/*
 * Handles taps on several screens through one listener whose integer action code, fixed at
 * construction, picks the behaviour, with the host screen in host and the per-action payload in
 * data. Actions 0 and 1 open a URI in an intent, action 2 switches the history list, action 3
 * checks a lock-screen secret and manages failed-attempt lockouts in shared preferences and static
 * state on DialogFactory, action 4 dismisses a dialog and runs a callback, and any other code
 * removes a watchlist entry. The casts in onClick assume host and data have the types that the
 * action code implies.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.AboutAppActivity;
import com.lantario.sunodl.ui.BaseActivity;
import com.lantario.sunodl.ui.DonateActivity;
import com.lantario.sunodl.ui.HistoryActivity;
import com.lantario.sunodl.ui.LockActivity;
import com.lantario.sunodl.ui.WatchlistActivity;

import java.util.ArrayList;

public final class ActionClickListener3 implements View.OnClickListener {
    public final Object data;
    public final int action;
    public final Object host;


    /**
     * The activity must be the concrete screen expected by action i, and obj must match it: a
     * String for 0, 1, 2 and the default, or the EditText holding the entered secret for 3.
     */
    public ActionClickListener3(BaseActivity activity, Object obj, int i) {
        this.action = i;
        this.host = activity;
        this.data = obj;
    }

    /**
     * Fixes the action to 4, so a click dismisses alertDialog and then runs the callback when it
     * is not null.
     */
    public ActionClickListener3(AlertDialog alertDialog, ResultCallback2 tisRunnable) {
        this.action = 4;
        this.data = alertDialog;
        this.host = tisRunnable;
    }

    @Override
    public final void onClick(View view) {
        // Result flag for action 3: it starts at 1 (accept), and every failing path sets it to 0
        // before the outcome is shown.
        int i = 1;
        switch (this.action) {
            case 0:
                try {
                    ((AboutAppActivity) this.host).startActivity(new Intent(StringDecoder.decode("", ""), Uri.parse((String) this.data)));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                DonateActivity donateActivity = (DonateActivity) this.host;
                String str2 = (String) this.data;
                // Rejects null, blank or very short links: after trimming, the text must have at
                // least 8 characters, otherwise the missing-link message is shown.
                if (str2 != null && str2.trim().length() >= 8) {
                    try {
                        donateActivity.startActivity(new Intent(StringDecoder.decode("", ""), Uri.parse(str2.trim())));
                        return;
                    } catch (Exception e7) {
                        // Failures from startActivity, such as no app handling the intent, surface
                        // as a toast with the exception message instead of crashing.
                        Toast.makeText(donateActivity, e7.getMessage(), 0).show();
                        return;
                    }
                }
                Toast.makeText(donateActivity, R.string.donate_missing, 0).show();
                return;
            case 2:
                HistoryActivity historyActivity = (HistoryActivity) this.host;
                String tab = (String) this.data;
                // Sets the title before rebuilding, because buildHistoryList runs against the
                // newly chosen tab.
                historyActivity.title = tab;
                historyActivity.buildHistoryList();
                return;
            case 3:
                LockActivity lockActivity = (LockActivity) this.host;
                SettingsStore settingsStore = new SettingsStore(lockActivity);
                String lockKey = StringDecoder.decode("", "");
                // Caches the stored lock deadline in DialogFactory.lockedUntilMs; a missing key
                // reads as 0, which always counts as unlocked.
                long remainingMs = (DialogFactory.lockedUntilMs = settingsStore.prefs.getLong(lockKey, 0L)) - System.currentTimeMillis();
                if (remainingMs <= 0L) {
                    remainingMs = 0L;
                }
                if (remainingMs > 0L) {
                    Context context2 = (LockActivity) this.host;
                    // Rounds the wait up to whole seconds: 2500 ms left gives 2500/1000 + 1 = 3.
                    Toast.makeText(context2, context2.getString(R.string.lock_wait, Long.valueOf((remainingMs / 1000) + 1)), 0).show();
                    return;
                }
                LockActivity self = (LockActivity) this.host;
                String input = ((EditText) this.data).getText().toString();
                SettingsStore store = new SettingsStore(self);
                String lockKey2 = StringDecoder.decode("", "");
                // Reads the deadline again, so an input that arrives while locked is rejected
                // without comparing it with the secret.
                long lockedUntilMs2 = DialogFactory.lockedUntilMs = store.prefs.getLong(lockKey2, 0L);
                if (System.currentTimeMillis() < lockedUntilMs2) {
                    i = 0;
                } else {
                    String stored = store.getStoredValue();
                    // An empty stored secret or a null input counts as a failed check.
                    if (!(stored.length() == 0) && input != null) {
                        boolean matched;
                        // Stored values with the salted prefix are checked against a salted hash.
                        if (stored.startsWith(StringDecoder.decode("", ""))) {
                            matched = false;
                            try {
                                String saltKey = StringDecoder.decode("", "");
                                String saltText = store.prefs.getString(saltKey, "");
                                // The salt is stored as Base64 text; flag 2 is NO_WRAP, and a
                                // missing salt decodes to an empty array.
                                byte[] salt = Base64.decode(saltText == null ? "" : saltText, 2);
                                // Drops the first three characters of the stored value before
                                // comparing the rest with the salted hash of the trimmed input;
                                // any exception leaves matched false.
                                matched = DialogFactory.matchesHash(stored.substring(3), DialogFactory.hashWithSalt(input.trim(), salt));
                            } catch (Exception unused2) {
                            }
                        } else {
                            matched = DialogFactory.matchesHash(stored, DialogFactory.hash(input.trim()));
                            if (matched) {
                                // A match against the unsalted form re-stores the secret through
                                // migrateSecret.
                                DialogFactory.migrateSecret(self, input.trim());
                            }
                        }
                        if (matched) {
                            // A successful check resets the attempt counter and the stored
                            // deadline to 0.
                            store.prefs.edit().putInt(StringDecoder.decode("", ""), 0).apply();
                            store.prefs.edit().putLong(StringDecoder.decode("", ""), 0L).apply();
                            DialogFactory.lockedUntilMs = 0L;
                            DialogFactory.unlocked = true;
                        } else {
                            String attemptsKey = StringDecoder.decode("", "");
                            int failedAttempts = store.prefs.getInt(attemptsKey, 0);
                            int attempts = 1 + failedAttempts;
                            // attempts is the new failure count; a negative result from int
                            // overflow is stored as 0.
                            store.prefs.edit().putInt(StringDecoder.decode("", ""), attempts < 0 ? 0 : attempts).apply();
                            // From the fifth failed attempt on, lock input for a growing delay capped at five minutes.
                            if (attempts >= 5) {
                                // The delay uses the previous count minus 3: the fifth failure
                                // (previous 4) waits 15000 ms, the sixth waits 30000 ms, and from
                                // a previous count of 23 on the 300000 ms cap applies.
                                failedAttempts -= 3;
                                long delayMs = failedAttempts * 15000L;
                                long cappedDelayMs = delayMs > 300000L ? 300000L : delayMs;
                                DialogFactory.lockedUntilMs = System.currentTimeMillis() + cappedDelayMs;
                                long newLockedUntilMs = DialogFactory.lockedUntilMs;
                                store.prefs.edit().putLong(StringDecoder.decode("", ""), newLockedUntilMs).apply();
                            }
                            i = 0;
                        }
                    } else {
                        i = 0;
                    }
                }
                if (i != 0) {
                    ((LockActivity) this.host).openMainScreen();
                    return;
                }
                ((EditText) this.data).setText("");
                Toast.makeText((LockActivity) this.host, R.string.lock_bad, 0).show();
                return;
            case 4:
                AlertDialog dialog = (AlertDialog) this.data;
                dialog.dismiss();
                ResultCallback2 tisRunnable = (ResultCallback2) this.host;
                if (tisRunnable != null) {
                    tisRunnable.run();
                    return;
                }
                return;
            default:
                WatchlistActivity watchlistActivity = (WatchlistActivity) this.host;
                PlaybackHistoryStore store2 = watchlistActivity.loader;
                String str = (String) this.data;
                store2.getClass();
                if (str != null) {
                    // An entry that starts with the decoded prefix has its first character removed
                    // before lookup, so both forms remove the same stored entry.
                    String entry = str.startsWith(StringDecoder.decode("", "")) ? str.substring(1) : str;
                    ArrayList entries = store2.loadRecent();
                    // ArrayList.remove(Object) drops only the first equal entry and leaves the
                    // list unchanged when none is present.
                    entries.remove(entry);
                    store2.saveEntries(entries);
                }
                // The list is redrawn even when data was null and nothing was removed.
                watchlistActivity.populateList();
                return;
        }
    }
}
