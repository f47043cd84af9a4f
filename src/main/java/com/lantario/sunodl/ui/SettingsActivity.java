/*
 * Builds the whole settings screen in code inside one vertical list. It adds grouped rows,
 * switches and buttons that read their current values from a SettingsStore and pass clicks to
 * listener objects, most of them SettingsClickListener with a numeric action code.
 * refreshSettingsViews clears and rebuilds every row; several dialogs and the folder result call
 * it again so the summaries match the stored values. onActivityResult stores a picked folder, or
 * moves backup text through ContextHelper.
 */
package com.lantario.sunodl.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.lantario.sunodl.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import unnamed.ActionClickListener2;
import unnamed.ApkUpdater;
import unnamed.ChoiceClickListener;
import unnamed.ContextHelper;
import unnamed.DialogClickHandler;
import unnamed.DialogFactory;
import unnamed.FlagChoiceListener;
import unnamed.HealthCheckTask;
import unnamed.IndexedItem;
import unnamed.Languages;
import unnamed.MediaTrackHandler;
import unnamed.PlaybackHistoryStore;
import unnamed.PlaylistEditHolder;
import unnamed.PreferenceEditHolder;
import unnamed.SettingToggleListener;
import unnamed.SettingsClickListener;
import unnamed.SettingsStore;
import unnamed.StringCipher;
import unnamed.StringDecoder;
import unnamed.ThemeStyler;
import unnamed.ToggleListener;
import unnamed.UpdateClickListener;

/** Settings screen, built in code; each row hands its click to the settings listeners. */
public class SettingsActivity extends BaseActivity {
    /** Mode the listeners read before opening a dialog; the screen has one. */
    public static final int defaultMode = 0;
    /**
     * Index i of this array is also the case in switchValue and the index given to
     * SettingToggleListener, so all three must stay in the same order. Index 10, the last, falls
     * to switchValue's default.
     */
    static final int[] SWITCHES = {R.string.set_dark_theme, R.string.set_notifications, R.string.set_debug,
            R.string.set_retry, R.string.set_last_sync, R.string.set_show_icons, R.string.set_auto_sync,
            R.string.set_use_cache, R.string.set_clean_path, R.string.set_resume_jobs, R.string.set_legacy_mode};

    /**
     * Set in onCreate before the first rebuild. The rows read stored values through it, and
     * several listeners receive it.
     */
    public SettingsStore bridge;
    /** Version line at the bottom. */
    public TextView labelView;
    /** Summary of the storage location. */
    public TextView statusText;
    /** The notifications and debug switches (SettingToggleListener 1 and 2). */
    public Switch soundSwitch;
    public Switch vibrateSwitch;
    /**
     * Recreated on every rebuild; setOption and applyTheme act on the newest pair.
     */
    Button optionOn, optionOff;
    /**
     * Holds every row; refreshSettingsViews empties and refills it.
     */
    LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before refreshSettingsViews, which reads from it on every row.
        bridge = new SettingsStore(this);
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = ThemeStyler.dpToPx(this, 16);
        list.setPadding(pad, pad, pad, pad);
        scroll.addView(list);
        setContentView(scroll);
        refreshSettingsViews();
    }

    /** Rebuilds all rows from the stored values. */
    public void refreshSettingsViews() {
        // Clearing first lets this method run again after a change without stacking duplicate
        // rows. The fields set below then point at the new views.
        list.removeAllViews();
        Button back = new Button(this);
        back.setText(R.string.back);
        // Each SettingsClickListener code selects its action; the codes 0 to 26 each appear once
        // on this screen.
        back.setOnClickListener(new SettingsClickListener(this, 15));
        list.addView(back);

        header(R.string.set_section_look);
        row(R.string.set_theme, ThemeStyler.palettes[ThemeStyler.readThemeIndex(this)].name, new SettingsClickListener(this, 12));
        String[] styles = StyleProgressView.getStrings();
        int style = bridge.getCounter();
        // A stored style at or past the end of the names gives an empty summary, which row()
        // hides.
        row(R.string.set_progress_style, style < styles.length ? styles[style] : "", new SettingsClickListener(this, 13));
        row(R.string.choose_language, Languages.displayName(bridge.getDecodedValue()), new SettingsClickListener(this, 21));
        LinearLayout seg = new LinearLayout(this);
        optionOn = new Button(this);
        optionOn.setText(R.string.set_option_on);
        optionOn.setOnClickListener(new SettingsClickListener(this, 26));
        optionOff = new Button(this);
        optionOff.setText(R.string.set_option_off);
        optionOff.setOnClickListener(new SettingsClickListener(this, 25));
        // Width 0 with weight 1 and a WRAP_CONTENT height (-2) splits the row evenly between the
        // two buttons.
        seg.addView(optionOn, new LinearLayout.LayoutParams(0, -2, 1));
        seg.addView(optionOff, new LinearLayout.LayoutParams(0, -2, 1));
        list.addView(seg);
        // Must follow the creation of both buttons, since setOption reads them. The stored flag
        // defaults to off.
        setOption(bridge.prefs.getBoolean(SettingsStore.keyFlagEnabled, false));

        header(R.string.set_section_downloads);
        String tree = bridge.prefs.getString(SettingsStore.keyTreeUri, "");
        // The picked folder URI, decoded for display, is shown only when the toggle is 1 and a
        // tree URI is stored. Otherwise the summary names the music folder with the normalized
        // path. onActivityResult sets both values after a folder pick.
        statusText = row(R.string.choose_storage, bridge.getToggle() == 1 && tree != null && tree.length() > 0
                ? Uri.decode(tree) : getString(R.string.storage_music, bridge.getNormalizedPath()), new SettingsClickListener(this, 17));
        row(R.string.folder_name_title, bridge.getNormalizedPath(), new SettingsClickListener(this, 18));
        row(R.string.template_title, bridge.getLocale(), new SettingsClickListener(this, 19));
        String[] rules = {getString(R.string.folder_rule_none), getString(R.string.folder_rule_site),
                getString(R.string.folder_rule_type), getString(R.string.folder_rule_date), getString(R.string.folder_rule_playlist)};
        int rule = bridge.prefs.getInt(SettingsStore.keyOwner, 1);
        // Stored rules outside 0..4 show rule 1, so a stored 7 displays the site rule label. A
        // missing value also means 1.
        TextView ruleView = row(R.string.set_folder_rule, rules[rule < 0 || rule > 4 ? 1 : rule], null);
        ((View) ruleView.getParent()).setOnClickListener(new ActionClickListener2(this, rules, bridge, ruleView));
        String[] filters = {getString(R.string.filter_all), getString(R.string.filter_audio),
                getString(R.string.filter_video), getString(R.string.filter_photo)};
        // valueRow returns the row's title view, which shows the label and the value together; its
        // parent takes the click.
        TextView filterView = valueRow(R.string.set_social_filter, filters[bridge.getMode()]);
        ((View) filterView.getParent()).setOnClickListener(new UpdateClickListener(this, bridge, filterView, 0));
        // Bit i of the mask enables site i. For example, mask 5 (binary 101) with three sites
        // marks sites 0 and 2, so count is 2 and the summary is formatted with 2 and 3.
        int mask = bridge.getClampedLevel();
        String[] sites = PlaybackHistoryStore.getDefaultKeys();
        boolean[] on = new boolean[sites.length];
        int count = 0;
        for (int i = 0; i < sites.length; i++) {
            on[i] = (mask & (1 << i)) != 0;
            if (on[i]) count++;
        }
        // The dialog starts from the on array, and FlagChoiceListener works through the store. OK
        // rebuilds the screen, so the count is recomputed from the stored mask.
        row(R.string.set_sites, getString(R.string.set_sites_count, count, sites.length), v -> DialogFactory.createBuilder(this)
                .setTitle(R.string.set_sites).setMultiChoiceItems(sites, on, new FlagChoiceListener(bridge))
                .setPositiveButton(R.string.ok, (d, w) -> refreshSettingsViews()).show());
        row(R.string.set_queue, null, new SettingsClickListener(this, 0));
        for (int i = 0; i < SWITCHES.length; i++) {
            Switch s = toggle(getString(SWITCHES[i]), switchValue(i), new SettingToggleListener(this, i));
            if (i == 1) soundSwitch = s;
            if (i == 2) vibrateSwitch = s;
        }
        // Adds one extra switch per key from extraKeys, labelled 1, 2, 3 and so on from the
        // 1-based index. ToggleListener gets the same index, so it and extraKeys must agree. An
        // extra switch starts off when its key is unset.
        String[] extra = extraKeys();
        for (int i = 0; i < extra.length; i++) {
            toggle(getString(R.string.set_extra_option, i + 1), bridge.prefs.getBoolean(extra[i], false), new ToggleListener(bridge, i));
        }

        header(R.string.set_section_accounts);
        row(R.string.set_login, null, new SettingsClickListener(this, 11));
        String cookie = bridge.resolveSecureToken();
        // An empty token shows the not-set summary. Any other value shows only that a token is
        // set, never the value itself.
        row(R.string.cookie_title, cookie.length() == 0 ? getString(R.string.not_set) : getString(R.string.is_set), new SettingsClickListener(this, 20));
        row(R.string.set_save_login, null, v -> {
            EditText edit = new EditText(this);
            DialogFactory.createBuilder(this).setTitle(R.string.set_save_login).setView(edit)
                    .setPositiveButton(R.string.save, new DialogClickHandler(new PlaylistEditHolder(this, bridge::resolveSecureToken), edit, 2))
                    .setNegativeButton(R.string.cancel, null).show();
        });
        // The days row shows the clamped value, and the dialog opens filled with it in a numeric
        // field. The handler is given the days view and its label along with the input.
        TextView days = valueRow(R.string.set_token_days, String.valueOf(bridge.getClampedDays()));
        ((View) days.getParent()).setOnClickListener(v -> {
            EditText edit = new EditText(this);
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            edit.setText(String.valueOf(bridge.getClampedDays()));
            DialogFactory.createBuilder(this).setTitle(R.string.set_token_days).setView(edit)
                    .setPositiveButton(R.string.save, new DialogClickHandler(new PreferenceEditHolder(new IndexedItem(bridge, 5), days, getString(R.string.set_token_days)), edit, 1))
                    .setNegativeButton(R.string.cancel, null).show();
        });
        row(R.string.terabox_cookie_title, null, new SettingsClickListener(this, 5));
        row(R.string.terabox_key_title, null, new SettingsClickListener(this, 6));
        row(R.string.set_check_login, null, v -> {
            Toast.makeText(this, R.string.checking, Toast.LENGTH_SHORT).show();
            // The check runs on its own thread, off the main thread. The argument is 0 here and 1
            // in the app section.
            new Thread(new HealthCheckTask(0, bridge, this)).start();
        });
        // Shown as on only when the lock flag is set and a stored value is non-empty, so a flag
        // without a stored value reads as off.
        boolean locked = bridge.prefs.getBoolean(SettingsStore.keyFilter, false) && bridge.getStoredValue().length() > 0;
        toggle(getString(R.string.set_app_lock), locked, (b, checked) -> {
            // Turning the switch off clears the flag at once without asking. Turning it on asks
            // for a numeric code first.
            if (!checked) {
                bridge.prefs.edit().putBoolean(SettingsStore.keyFilter, false).apply();
                return;
            }
            EditText code = new EditText(this);
            code.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // Dismissing the dialog with either button rebuilds the screen, so the switch shows
            // what is actually stored. Cancelling leaves the stored values unchanged, so the
            // switch goes back to off.
            DialogFactory.createBuilder(this).setTitle(R.string.set_app_lock).setView(code)
                    .setPositiveButton(R.string.save, new ChoiceClickListener(code, this, bridge))
                    .setNegativeButton(R.string.cancel, null)
                    .setOnDismissListener(d -> refreshSettingsViews()).show();
        });

        header(R.string.set_section_library);
        row(R.string.set_playlists, null, new SettingsClickListener(this, 10));
        row(R.string.set_watchlist, null, new SettingsClickListener(this, 9));
        row(R.string.stats_title, null, new SettingsClickListener(this, 4));
        row(R.string.history_clear, null, new SettingsClickListener(this, 23));
        row(R.string.set_backup_copy, null, new SettingsClickListener(this, 14));
        row(R.string.set_backup_paste, null, new SettingsClickListener(this, 16));
        row(R.string.set_backup_save, null, new SettingsClickListener(this, 2));
        row(R.string.set_backup_open, null, new SettingsClickListener(this, 3));

        header(R.string.set_section_app);
        row(R.string.diag_run, null, new SettingsClickListener(this, 1));
        row(R.string.set_health, null, v -> {
            Toast.makeText(this, R.string.checking, Toast.LENGTH_SHORT).show();
            new Thread(new HealthCheckTask(1, bridge, this)).start();
        });
        row(R.string.set_update_check, null, new SettingsClickListener(this, 22));
        row(R.string.set_donate, null, new SettingsClickListener(this, 8));
        row(R.string.set_changelog, null, new SettingsClickListener(this, 7));
        row(R.string.set_reset, null, new SettingsClickListener(this, 24));
        labelView = new TextView(this);
        labelView.setGravity(Gravity.CENTER);
        labelView.setText(getString(R.string.version_label, ApkUpdater.getVersionName(this)));
        list.addView(labelView);
        // Runs last, after every row has been added to list.
        ThemeStyler.applyTheme(list);
    }

    /** The keys ToggleListener writes, by index (hidden ones hidden the same way). */
    static String[] extraKeys() {
        // Has 17 slots, one per extra switch; the index in this array is the index ToggleListener
        // receives.
        String[] k = new String[17];
        k[0] = SettingsStore.keyCredential;
        k[1] = SettingsStore.keyDays;
        k[2] = SettingsStore.keyOrder;
        k[3] = SettingsStore.keySeed;
        for (int i = 4; i <= 11; i++) k[i] = StringCipher.decode("", "");
        k[12] = SettingsStore.keyTertiary;
        k[13] = SettingsStore.keyPriority;
        k[14] = SettingsStore.keyScope;
        k[15] = SettingsStore.keyTheme;
        k[16] = SettingsStore.keyApiHost;
        return k;
    }

    /**
     * Defaults differ by key: indexes 1, 5, 6, 8 and 10 read as on when unset. Case 9 comes from
     * isLegacyFlag instead of a key.
     */
    boolean switchValue(int i) {
        switch (i) {
            case 0: return bridge.prefs.getBoolean(SettingsStore.keyDarkTheme, false);
            case 1: return bridge.prefs.getBoolean(SettingsStore.keyNotifications, true);
            case 2: return bridge.prefs.getBoolean(SettingsStore.keyDebugFlag, false);
            case 3: return bridge.prefs.getBoolean(SettingsStore.keyRetryCount, false);
            case 4: return bridge.prefs.getBoolean(SettingsStore.keyLastSync, false);
            case 5: return bridge.prefs.getBoolean(SettingsStore.keyShowIcons, true);
            case 6: return bridge.prefs.getBoolean(SettingsStore.keyAutoSync, true);
            case 7: return bridge.prefs.getBoolean(SettingsStore.keyUseCache, false);
            case 8: return bridge.prefs.getBoolean(SettingsStore.keyNormalizedPath, true);
            case 9: return bridge.isLegacyFlag();
            default: return bridge.prefs.getBoolean(SettingsStore.keyLegacyMode, true);
        }
    }

    void header(int title) {
        TextView t = new TextView(this);
        t.setText(title);
        t.setTextSize(13f);
        t.setPadding(0, ThemeStyler.dpToPx(this, 18), 0, ThemeStyler.dpToPx(this, 6));
        list.addView(t);
    }

    /** A clickable row of title and summary; returns the summary view. */
    TextView row(int title, String summary, View.OnClickListener l) {
        LinearLayout r = new LinearLayout(this);
        r.setOrientation(LinearLayout.VERTICAL);
        int pad = ThemeStyler.dpToPx(this, 10);
        r.setPadding(0, pad, 0, pad);
        TextView t = new TextView(this);
        t.setText(title);
        t.setTextSize(16f);
        r.addView(t);
        TextView s = new TextView(this);
        s.setText(summary);
        // A null or empty summary hides the second line; a null listener still adds the row.
        s.setVisibility(summary == null || summary.length() == 0 ? View.GONE : View.VISIBLE);
        r.addView(s);
        r.setOnClickListener(l);
        list.addView(r);
        return s;
    }

    /** A one-line row showing its label and value as the dialog answers write them back. */
    TextView valueRow(int title, String value) {
        // Builds a row without a summary or listener, then climbs from the hidden summary to the
        // row and takes child 0, the title. The label, the string from StringDecoder.decode and
        // the value are written into that title, and callers attach the click to its parent.
        TextView t = (TextView) ((ViewGroup) row(title, null, null).getParent()).getChildAt(0);
        t.setText(getString(title) + StringDecoder.decode("", "") + value);
        return t;
    }

    Switch toggle(String title, boolean checked, CompoundButton.OnCheckedChangeListener l) {
        Switch s = new Switch(this);
        s.setText(title);
        s.setChecked(checked);
        s.setOnCheckedChangeListener(l);
        list.addView(s);
        return s;
    }

    /** Marks the chosen button of the on/off option. */
    public void setOption(boolean enabled) {
        optionOn.setSelected(enabled);
        optionOff.setSelected(!enabled);
        // The unchosen button is dimmed to half opacity as well as unselected.
        optionOn.setAlpha(enabled ? 1f : 0.5f);
        optionOff.setAlpha(enabled ? 0.5f : 1f);
    }

    /** After the option changed: marks the choice and re-themes the rows. */
    public void applyTheme(boolean enabled) {
        setOption(enabled);
        ThemeStyler.applyTheme(list);
    }

    /** Dialog with one text field; OK hands the text to the row's save (onSave.type 27, 28 or 29). */
    public static void showTextEditor(SettingsActivity a, String title, String value, int inputType, String hint, MediaTrackHandler onSave) {
        EditText edit = new EditText(a);
        edit.setInputType(inputType);
        edit.setHint(hint);
        edit.setText(value);
        DialogFactory.createBuilder(a).setTitle(title).setView(edit)
                .setPositiveButton(R.string.save, new DialogClickHandler(onSave, edit))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** 301 folder picked, 410 backup file to write, 411 backup file to read. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        // A cancelled picker, or a result without a URI, changes nothing.
        if (resultCode != RESULT_OK || uri == null) return;
        try {
            if (requestCode == 301) {
                try {
                    // Asks to keep read and write access across restarts. A SecurityException is
                    // ignored, and the URI is stored anyway.
                    getContentResolver().takePersistableUriPermission(uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (SecurityException ignored) {
                }
                // Setting the toggle to 1 makes the storage row show this folder after the
                // rebuild.
                bridge.prefs.edit().putString(SettingsStore.keyTreeUri, uri.toString()).putInt(SettingsStore.keyToggle, 1).apply();
                refreshSettingsViews();
            } else if (requestCode == 410) {
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                    // The backup text is written as UTF-8; the import branch reads it back with
                    // the same charset.
                    out.write(ContextHelper.exportBackup(this).getBytes(StandardCharsets.UTF_8));
                }
                Toast.makeText(this, R.string.backup_saved, Toast.LENGTH_SHORT).show();
            } else if (requestCode == 411) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    byte[] b = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                }
                ContextHelper.importBackup(this, buf.toString("UTF-8"));
                Toast.makeText(this, R.string.backup_imported, Toast.LENGTH_SHORT).show();
                // recreate() rebuilds the whole activity so every row reads the imported values.
                recreate();
            }
        } catch (Exception e) {
            // Any failure in the three branches, including stream errors, is shown as a long
            // toast. A null message shows as the text null.
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }
}
