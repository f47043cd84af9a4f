/*
 * Drives the settings screen and the smaller screens under Robolectric by clicking their real
 * views and answering their dialogs and result intents. It then checks what the app's own
 * listeners stored or started. Each test builds fresh activities with buildActivity(...).setup().
 * State is read back through SettingsStore preferences, ConfigUtils, the shadow content resolver
 * and shadow activities. A started activity is only recorded by its shadow, so a test that follows
 * a screen change builds the next activity itself.
 */
package com.lantario.sunodl;

import static com.lantario.sunodl.Screens.click;
import static com.lantario.sunodl.Screens.dialog;
import static com.lantario.sunodl.Screens.find;
import static com.lantario.sunodl.Screens.idle;
import static com.lantario.sunodl.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lantario.sunodl.core.ApkProvider;
import com.lantario.sunodl.ui.AboutAppActivity;
import com.lantario.sunodl.ui.ChangelogActivity;
import com.lantario.sunodl.ui.DiagnosticsActivity;
import com.lantario.sunodl.ui.DonateActivity;
import com.lantario.sunodl.ui.HelpActivity;
import com.lantario.sunodl.ui.LockActivity;
import com.lantario.sunodl.ui.LoginActivity;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.PickActivity;
import com.lantario.sunodl.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import unnamed.ApkUpdater;
import unnamed.ConfigUtils;
import unnamed.DefaultOptions;
import unnamed.ServiceSession;
import unnamed.SettingsStore;
import unnamed.ThemeStyler;

/** Settings and the smaller screens, from the main screen on, through the app's own listeners. */
@RunWith(AppRunner.class)
public class SettingsJobsTest {
    /**
     * Turns a started intent back into the activity class it names, so tests can compare classes.
     * A name that does not load fails the test as an AssertionError instead of a checked
     * exception. The intent must carry a component, or getComponent() gives null and the call
     * throws a NullPointerException.
     */
    static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void settingsOpenFromTheMainScreenAndResetClearsSettingsAndTokens() {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view that find picks with 8 from the main window must start SettingsActivity. That
        // start is only recorded, so the settings screen is built separately below.
        find(main.getWindow().getDecorView(), 8).performClick();
        assertEquals(SettingsActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Seeds one preference and one ConfigUtils value before the reset, so both emptiness
        // checks at the end prove that something was actually cleared.
        new SettingsStore(context).prefs.edit().putString(SettingsStore.keyBasePath, "Music/Mine").commit();
        ConfigUtils.writeValue(context, "", "token=1");
        click(settings, R.string.set_reset);
        // The reset asks for confirmation first, and only the positive button of the dialog it
        // shows does the clearing.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper, so work posted by the confirm listener has finished before the
        // stores are read.
        idle();
        assertTrue(new SettingsStore(context).prefs.getAll().isEmpty());
        assertEquals("", ConfigUtils.readValue(context, ""));
    }

    @Test
    public void mediaFilterChoiceIsSavedAndShownInItsRow() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String label = settings.getString(R.string.set_social_filter);
        // The filter row's text is its label joined directly to the current choice, so the default
        // row reads the label followed by the "all" filter name. The same rule finds the row again
        // after the choice.
        click(settings.getWindow().getDecorView(), label + settings.getString(R.string.filter_all));
        // Picks the third list entry. The test then expects getMode() to return 2 and the row to
        // show the video filter name, so list position and stored mode line up.
        shadowOf(dialog()).clickOnItem(2);
        idle();
        assertEquals(2, new SettingsStore(settings).getMode());
        assertNotNull(find(settings.getWindow().getDecorView(), label + settings.getString(R.string.filter_video)));
    }

    @Test
    public void backupSavedToAFileIsReadBackFromIt() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        new SettingsStore(context).prefs.edit().putString(SettingsStore.keyBasePath, "Music/Mine").commit();
        // Snapshot of every preference taken before saving. The final comparison needs the restore
        // to bring back exactly these keys and values, not only the seeded path.
        Map<String, ?> before = new SettingsStore(context).prefs.getAll();
        Uri file = Uri.parse("content://docs/backup.json");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The shadow resolver hands this buffer to whoever opens the uri for writing, which
        // captures the backup bytes in memory.
        shadowOf(context.getContentResolver()).registerOutputStream(file, written);
        click(settings, R.string.set_backup_save);
        // Answers the file picker that the save button started with RESULT_OK and the backup uri;
        // this result is what makes the activity write the backup.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(file));
        // Clearing the preferences between save and open means the later equality can only hold if
        // the data came back from the file.
        new SettingsStore(context).prefs.edit().clear().commit();
        // Feeds the captured bytes back as the same uri's input, so the open step reads exactly
        // what save wrote.
        shadowOf(context.getContentResolver()).registerInputStream(file, new ByteArrayInputStream(written.toByteArray()));
        click(settings, R.string.set_backup_open);
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(file));
        // Guards against a vacuous pass, since two empty maps would also compare equal.
        assertFalse(before.isEmpty());
        assertEquals(before, new SettingsStore(context).prefs.getAll());
    }

    @Test
    public void diagnosticsFillEveryRowAndEndTheRun() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.string.diag_run);
        assertEquals(DiagnosticsActivity.class, classOf(shadowOf(settings).getNextStartedActivity()));
        DiagnosticsActivity diagnostics = Robolectric.buildActivity(DiagnosticsActivity.class).setup().get();
        click(diagnostics, R.string.diag_run);
        // Waits up to 5000 ms for the run to clear its active flag; the rows are checked only
        // after that.
        waitUntil(() -> !diagnostics.active, 5000);
        assertEquals(context.getString(R.string.diag_run), diagnostics.titleView.getText().toString());
        // A finished run leaves the bar at one step per diagnostic entry, for example 6 when
        // entries holds 6 items.
        assertEquals(DiagnosticsActivity.entries.length, diagnostics.progressBar.getProgress());
        // The test links are hidden, so every row ends as a failure in the failure colour.
        for (TextView row : diagnostics.items) {
            assertEquals(ThemeStyler.resolveColor(diagnostics, R.color.text_dim), row.getCurrentTextColor());
            assertTrue(row.getText().length() > 0);
        }
        // Splitting with limit -1 keeps trailing empty pieces, so an empty piece after a final
        // newline is counted too. With 6 entries the log must split into exactly 10 pieces.
        assertEquals(DiagnosticsActivity.entries.length + 4, diagnostics.logBuilder.toString().split("\n", -1).length);
    }

    @Test
    public void pickScreenReturnsTheTickedItems() {
        // The three names passed in become checkboxes, which find then locates by their text.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PickActivity.class)
                .putStringArrayListExtra(PickActivity.EXTRA_ITEMS, new ArrayList<>(Arrays.asList("a", "b", "c")));
        PickActivity pick = Robolectric.buildActivity(PickActivity.class, start).setup().get();
        ((CheckBox) find(pick.getWindow().getDecorView(), "a")).setChecked(true);
        ((CheckBox) find(pick.getWindow().getDecorView(), "c")).setChecked(true);
        // Confirming must return only the ticked names in list order, leave out "b", and finish
        // the screen.
        click(pick, R.string.ok);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(Arrays.asList("a", "c"), shadowOf(pick).getResultIntent().getStringArrayListExtra(PickActivity.EXTRA_SELECTION));
        assertTrue(pick.isFinishing());
    }

    @Test
    public void loginKeepsTheTokenThePageHandsBack() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.string.set_login);
        assertEquals(LoginActivity.class, classOf(shadowOf(settings).getNextStartedActivity()));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Saving asks the page's WebView for the token. The shadow keeps the JavaScript callback,
        // and calling it supplies the page's answer.
        click(login, R.string.login_save);
        // evaluateJavascript delivers a JSON-encoded value, so the string arrives in quotes. The
        // login screen must strip them and store plain "tok123".
        shadowOf(login.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"tok123\"");
        assertEquals("tok123", DefaultOptions.instance.authorization);
        assertTrue(login.isFinishing());
    }

    @Test
    public void updateFileReachesTheInstallerThroughApkProviderAndABadFileIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "update");
        dir.mkdirs();
        File apk = new File(dir, "app-2.apk");
        // Writes exactly four bytes, which the provider's size column must report. They are too
        // few to pass as a package in the checks below.
        Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});
        // The install intent is read from the application's shadow, not from an activity's.
        ApkUpdater.installApk(context, apk);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install intent must grant read access to its content uri, so the installer can read
        // the file through the provider.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        ApkProvider provider = Robolectric.setupContentProvider(ApkProvider.class, ApkProvider.AUTHORITY);
        // A query with no projection must still give a first row whose column 0 holds the file
        // name and column 1 the size in bytes.
        Cursor row = provider.query(install.getData(), null, null, null, null);
        assertTrue(row.moveToFirst());
        assertEquals("app-2.apk", row.getString(0));
        assertEquals(4L, row.getLong(1));
        try {
            // %2F decodes to a slash, so this path climbs out of the provider's directory toward
            // shared_prefs. openFile must refuse it with FileNotFoundException.
            provider.openFile(Uri.parse("content://" + ApkProvider.AUTHORITY + "/..%2Fshared_prefs"), "r");
            fail("opened a file outside the cache");
        } catch (FileNotFoundException expected) {
            // refused
        }
        assertFalse(ApkUpdater.isValidApkFile(context, apk));
        try {
            // verifyApk must throw for the four-byte file. The catch block then checks that the
            // refused file has been deleted.
            ApkUpdater.verifyApk(context, new ServiceSession(), apk);
            fail("accepted a file that is no package");
        } catch (Exception expected) {
            assertFalse(apk.exists());
        }
    }

    @Test
    public void aboutHelpChangelogDonateAndLockScreensShow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The views that find picks with 13, 6 and 7 must start About, Help and Donate in that
        // order. Each start is taken once from the shadow's queue.
        find(main.getWindow().getDecorView(), 13).performClick();
        assertEquals(AboutAppActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
        find(main.getWindow().getDecorView(), 6).performClick();
        assertEquals(HelpActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
        find(main.getWindow().getDecorView(), 7).performClick();
        assertEquals(DonateActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.string.set_changelog);
        assertEquals(ChangelogActivity.class, classOf(shadowOf(settings).getNextStartedActivity()));
        click(settings, R.string.set_donate);
        assertEquals(DonateActivity.class, classOf(shadowOf(settings).getNextStartedActivity()));
        // Pairs each screen class with a string resource that the screen must show.
        Object[][] screens = {{AboutAppActivity.class, R.string.about_version}, {HelpActivity.class, R.string.help_title},
                {ChangelogActivity.class, R.string.changelog_title}, {DonateActivity.class, R.string.donate_prompt_title}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<Activity>) s[0]).setup().get();
            // The text also serves as the assertion message, so a failure names the missing
            // string.
            String text = a.getString((Integer) s[1]);
            assertNotNull(text, a.getWindow().getDecorView().findViewById(android.R.id.content));
            // The About screen may show its label followed by ": " and the version name instead of
            // the bare label, so either form passes.
            assertTrue(text, find(a.getWindow().getDecorView(), text) != null
                    || find(a.getWindow().getDecorView(), text + ": " + ApkUpdater.getVersionName(a)) != null);
        }
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        // Tapping the four digit keys in order must build "1234" in the code field, one character
        // per tap.
        for (String digit : new String[] {"1", "2", "3", "4"}) find(lock.getWindow().getDecorView(), digit).performClick();
        assertEquals("1234", lock.codeField.getText().toString());
    }
}
