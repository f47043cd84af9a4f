package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.Window;
import android.widget.EditText;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.LockActivity;
import com.lantario.sunodl.ui.SettingsActivity;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;

/** Themed dialog builders, the app lock's code checks, and small shared checks. */
public abstract class DialogFactory {
    /** Marks a stored lock code hashed with a salt; the hash follows these 3 chars. */
    public static final String SALTED_PREFIX = "s1$";
    /** Input is refused until this time after repeated wrong codes. */
    public static volatile long lockedUntilMs;
    /** Set once the right code was entered in this process. */
    public static volatile boolean unlocked;

    public abstract Map getDefaults();

    public static AlertDialog.Builder createBuilder(Context context) {
        return new ThemedDialogBuilder(context, android.R.style.Theme_DeviceDefault_Dialog_Alert);
    }

    /** Gives a dialog window the palette's card background. */
    public static void styleWindow(Context c, Window w) {
        w.setBackgroundDrawable(ThemeStyler.buildCardDrawable(c, ThemeStyler.currentPalette(c), 18, false, false));
    }

    /** Asks for a service key or cookie and saves it through ConfigUtils under key. */
    public static void showInputDialog(SettingsActivity activity, String key, String title, String hint) {
        EditText edit = new EditText(activity);
        edit.setHint(hint);
        edit.setText(ConfigUtils.readValue(activity, key));
        createBuilder(activity).setTitle(title).setView(edit)
                .setPositiveButton(R.string.save, new ChoiceClickListener(activity, key, edit))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** Opens the lock screen when the lock is on and not yet passed. */
    public static void show(Context context) {
        if (isLockRequired(context)) {
            context.startActivity(new Intent(context, LockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static boolean isLockRequired(Context context) {
        if (unlocked) return false;
        SettingsStore store = new SettingsStore(context);
        return store.prefs.getBoolean(SettingsStore.keyFilter, false) && store.getStoredValue().length() > 0;
    }

    /** Stores the code as a salted hash with a fresh salt. */
    public static void saveLockCode(Context context, String code) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        SettingsStore store = new SettingsStore(context);
        store.prefs.edit().putString(SettingsStore.keyLockSalt, Base64.encodeToString(salt, Base64.NO_WRAP)).apply();
        store.saveStoredValue(SALTED_PREFIX + hashWithSalt(code, salt));
    }

    /** Moves a code stored as a plain hash over to the salted form. */
    public static void migrateSecret(Context context, String code) {
        saveLockCode(context, code);
    }

    public static String hash(String text) {
        return hashWithSalt(text, new byte[0]);
    }

    /** Hex SHA-256 of salt followed by the UTF-8 text. */
    public static String hashWithSalt(String text, byte[] salt) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt);
            byte[] d = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares in constant time. */
    public static boolean matchesHash(String a, String b) {
        if (a == null || b == null) return false;
        return MessageDigest.isEqual(a.getBytes(), b.getBytes());
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static long checkNonNegative(String name, long value) {
        if (value < 0) throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        return value;
    }

    /** Writes title, artist and cover art into a downloaded M4A file's tags; false when it could not. */
    public static boolean embedTags(java.io.File file, String title, String artist, byte[] cover) {
        DownloadRecord rec = new DownloadRecord();
        rec.title = title;
        rec.artist = artist;
        return HttpClient2.embedMetadata(file, rec, cover);
    }

    /** The watch job's check: queues each watched page's newest link not queued before, then starts the queue. */
    public static void checkWatchJob(Context context) {
        PlaybackHistoryStore watched = new PlaybackHistoryStore(context, 4);
        java.util.ArrayList pages = watched.loadRecent();
        boolean added = false;
        for (int i = 0; i < pages.size(); i++) {
            String page = (String) pages.get(i);
            try {
                MediaInfo3 info = MediaLoader.loadFresh(page);
                if (info == null || info.tags.isEmpty()) continue;
                String newest = info.tags.get(0).url;
                String seenKey = "seen:" + page;
                if (newest == null || newest.equals(watched.prefs.getString(seenKey, null))) continue;
                watched.prefs.edit().putString(seenKey, newest).apply();
                added |= ChunkLock.getInstance(context).add(newest, info.title);
            } catch (Exception ignored) {
                // A page that can't be read now is tried again on the next run.
            }
        }
        if (added && !com.lantario.sunodl.core.DownloadService.serviceRunning) {
            com.lantario.sunodl.core.DownloadService.startFromContext(context);
        }
    }

    // Extractors and resolvers of single sites whose hosts are hidden: each reads the page with the shared scanner.
    public static MediaInfo extractFromApi(String url) { return MediaUtils.extractFromPage(url); }
    public static MediaInfo extractFromEmbed(String url) { return MediaUtils.extractFromPage(url); }
    public static MediaInfo extractFromPlayer(String url) { return MediaUtils.extractFromPage(url); }
    public static MediaInfo extractFromShare(String url) { return MediaUtils.extractFromPage(url); }
    public static MediaInfo extractFromFeed(String url) { return MediaUtils.extractFromPage(url); }
    public static MediaInfo extractFromDocument(String url) { return MediaUtils.extractFromPage(url); }
    public static MediaInfo extractFromScript(String url) { return MediaUtils.extractFromPage(url); }
    public static MediaInfo3 buildTitleDialog(String url) { return DialogState.fetchByHost(url); }
    public static MediaInfo3 buildArtistDialog(String url) { return DialogState.fetchByHost(url); }
    public static MediaInfo3 buildAlbumDialog(String url) { return DialogState.fetchByHost(url); }
    public static MediaInfo3 buildGenreDialog(String url) { return DialogState.fetchByHost(url); }
    public static MediaInfo3 buildTagDialog(String url) { return DialogState.fetchByHost(url); }
    public static MediaInfo3 buildLyricsDialog(String url) { return DialogState.fetchByHost(url); }
    public static MediaInfo3 buildRatingDialog(String url) { return DialogState.fetchByHost(url); }
    public static MediaInfo3 buildHostDialog(String url, String pageUrl, String site) { return DialogState.fetchByHost(pageUrl); }

    /**
     * Asks the downloadable-fonts provider for the request's fonts. No font provider package is
     * installed on this host, so the lookup fails as the platform's does when it is missing.
     */
    public static PooledHolder fetchFonts(FontProviderRequest request, Context context)
            throws android.content.pm.PackageManager.NameNotFoundException {
        throw new android.content.pm.PackageManager.NameNotFoundException(String.valueOf(request));
    }
}
