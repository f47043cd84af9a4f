/*
 * Click handler for the settings screen in which one class serves every settings row, with
 * actionId choosing the action. Each case either opens another activity, shows a picker or
 * confirmation dialog whose choice is handled by a SettingsDialogClickListener or
 * ListSelectListener, edits a stored value, or imports or exports a backup through the clipboard.
 * Every case returns from inside the switch except case 0, which leaves the switch and reaches the
 * queue launch after it. Any actionId not listed, including values above 25, runs the default
 * branch, which turns the stored flag on.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.ChangelogActivity;
import com.lantario.sunodl.ui.DiagnosticsActivity;
import com.lantario.sunodl.ui.DonateActivity;
import com.lantario.sunodl.ui.LoginActivity;
import com.lantario.sunodl.ui.PlaylistsActivity;
import com.lantario.sunodl.ui.QueueActivity;
import com.lantario.sunodl.ui.SettingsActivity;
import com.lantario.sunodl.ui.StyleProgressView;
import com.lantario.sunodl.ui.WatchlistActivity;

public final class SettingsClickListener 
implements View.OnClickListener {
  public final int actionId;
  public final SettingsActivity activity;

  public SettingsClickListener(SettingsActivity activity, int n) {
    this.actionId = n;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
	  
    switch (this.actionId) {
		
      default: {
        SettingsActivity settingsActivity = this.activity;
        // apply() writes the preference asynchronously, and applyTheme is then called with the
        // same value so the screen reflects it without waiting for the write.
        settingsActivity.bridge.prefs.edit().putBoolean(SettingsStore.keyFlagEnabled, true).apply();
        settingsActivity.applyTheme(true);
        return;
      }
      case 25: {
        SettingsActivity settingsActivity = this.activity;
        // This mirrors the default branch with false, so actionId 25 turns the flag off.
        settingsActivity.bridge.prefs.edit().putBoolean(SettingsStore.keyFlagEnabled, false).apply();
        settingsActivity.applyTheme(false);
        return;
      }
      case 24: {
        int n = SettingsActivity.defaultMode;
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.getClass();
        AlertDialog.Builder builder = DialogFactory.createBuilder(settingsActivity);
        builder.setMessage(settingsActivity.getString(R.string.confirm_reset));
        // The reset runs only from the positive button, through SettingsDialogClickListener mode
        // 3. Cancel has a null listener and just closes the dialog.
        builder.setPositiveButton(settingsActivity.getString(R.string.ok), new SettingsDialogClickListener(settingsActivity, 3));
        builder.setNegativeButton(settingsActivity.getString(R.string.cancel), null);
        builder.show();
        return;
      }
      case 23: {
        int n = SettingsActivity.defaultMode;
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.getClass();
        AlertDialog.Builder builder = DialogFactory.createBuilder(settingsActivity);
        builder.setMessage(settingsActivity.getString(R.string.confirm_clear_history));
        // Mode 2 of the same listener performs the history clear once it is confirmed.
        builder.setPositiveButton(settingsActivity.getString(R.string.ok), new SettingsDialogClickListener(settingsActivity, 2));
        builder.setNegativeButton(settingsActivity.getString(R.string.cancel), null);
        builder.show();
        return;
      }
      case 22: {
        int n = SettingsActivity.defaultMode;
        SettingsActivity linkInfo = this.activity;
        linkInfo.getClass();
        LinkInfo current = DefaultOptions.instance;
        // The shared DefaultOptions instance is replaced under the class lock, so other code that
        // synchronizes on DefaultOptions.class never sees a half-built value.
        synchronized (DefaultOptions.class) {
          DefaultOptions.instance = new LinkInfo(null, null, "");
        }
        if (linkInfo.bridge.getTrimmedName().contains(StringDecoder.decode("", ""))) {
          Toast.makeText(linkInfo, linkInfo.getString(R.string.url_not_set), 1).show();
          return;
        }
        SettingsStore updateMediaSourceList = linkInfo.bridge;
        if (updateMediaSourceList == null) return;
        String url = updateMediaSourceList.getTrimmedName();
        // An empty or null trimmed name shows the same long toast as the earlier check.
        if (url != null && url.length() != 0 && !url.contains(StringDecoder.decode("", ""))) {
          Looper mainLooper = Looper.getMainLooper();
          // A handler bound to the main looper is passed to the task, which lets the background
          // thread post work back to the UI thread.
          Handler handler = new Handler(mainLooper);
          Toast.makeText(linkInfo, R.string.checking, 0).show();
          TaskRunnable3 task = new TaskRunnable3(url, updateMediaSourceList, handler, linkInfo, 3);
          // The check runs on a new thread so the click handler returns at once, after the short
          // "checking" toast.
          Thread thread = new Thread(task);
          thread.start();
          return;
        }
        Toast.makeText(linkInfo, R.string.url_not_set, 1).show();
        return;
      }
      case 21: {
        int n = SettingsActivity.defaultMode;
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.getClass();
        String[] codes = Languages.CODES;
        // Display names are built in the same index order as codes, so a choice at index i maps
        // back to codes[i] in ListSelectListener mode 1.
        String[] array = new String[codes.length];
        for (int i = 0; i < codes.length; ++i) {
          array[i] = Languages.displayName(codes[i]);
        }
        String currentCode = settingsActivity.bridge.getDecodedValue();
        // If the stored code is null or not in the list, the first language is preselected.
        int selected = 0;
        for (int i = 0; i < codes.length; ++i) {
          if (codes[i].equals(currentCode)) {
            selected = i;
            break;
          }
        }
        AlertDialog.Builder builder = DialogFactory.createBuilder(settingsActivity);
        builder.setTitle(settingsActivity.getString(R.string.choose_language));
        builder.setSingleChoiceItems(array, selected, new ListSelectListener(settingsActivity, codes, 1));
        builder.setNegativeButton(settingsActivity.getString(R.string.cancel), null);
        builder.show();
        return;
      }
      case 20: {
        SettingsActivity settingsActivity = this.activity;
        // The current stored token is the initial text, and MediaTrackHandler mode 29 receives the
        // edited result.
        SettingsActivity.showTextEditor(settingsActivity, settingsActivity.getString(R.string.cookie_title), settingsActivity.bridge.resolveSecureToken(), 131073, settingsActivity.getString(R.string.hint_cookie), new MediaTrackHandler(this, 29));
        return;
      }
      case 19: {
        SettingsActivity settingsActivity = this.activity;
        // This editor and the folder-name one differ in their prefilled value, input type, hint
        // and callback mode: 28 here, 27 for the folder name.
        SettingsActivity.showTextEditor(settingsActivity, settingsActivity.getString(R.string.template_title), settingsActivity.bridge.getLocale(), 1, StringDecoder.decode("", ""), new MediaTrackHandler(this, 28));
        return;
      }
      case 18: {
        SettingsActivity settingsActivity = this.activity;
        SettingsActivity.showTextEditor(settingsActivity, settingsActivity.getString(R.string.folder_name_title), settingsActivity.bridge.getNormalizedPath(), 1, null, new MediaTrackHandler(this, 27));
        return;
      }
      case 17: {
        SettingsActivity settingsActivity = this.activity;
        // There are two choices: the first shows the current normalized path inside its label, and
        // the second picks a custom location. SettingsDialogClickListener mode 1 handles both.
        String[] arrstring = new String[]{settingsActivity.getString(R.string.storage_music, new Object[]{settingsActivity.bridge.getNormalizedPath()}), settingsActivity.getString(R.string.storage_custom_pick)};
        AlertDialog.Builder builder = DialogFactory.createBuilder(settingsActivity);
        builder.setTitle(settingsActivity.getString(R.string.choose_storage));
        builder.setItems(arrstring, new SettingsDialogClickListener(settingsActivity, 1));
        builder.show();
        return;
      }
      case 16: {
        SettingsActivity settingsActivity = this.activity;
        try {
          ClipboardManager clipboardManager = (ClipboardManager)settingsActivity.getSystemService(StringDecoder.decode("", ""));
          // Each state that leaves nothing to import shows the same short "clipboard empty" toast:
          // no manager, no primary clip, a null clip or a clip with zero items.
          if (clipboardManager == null || !clipboardManager.hasPrimaryClip() || clipboardManager.getPrimaryClip() == null || clipboardManager.getPrimaryClip().getItemCount() == 0) {
            Toast.makeText(settingsActivity, R.string.clipboard_empty, 0).show();
            return;
          }
          CharSequence charSequence = clipboardManager.getPrimaryClip().getItemAt(0).coerceToText(settingsActivity);
          // Whitespace-only clipboard text counts as empty, so importBackup never receives it.
          if (charSequence == null || charSequence.toString().trim().length() == 0) {
            Toast.makeText(settingsActivity, R.string.clipboard_empty, 0).show();
            return;
          }
          ContextHelper.importBackup(settingsActivity, charSequence.toString());
          Toast.makeText(settingsActivity, R.string.backup_imported, 0).show();
          // The activity is recreated after a successful import so the settings screen rebuilds
          // from the imported values.
          settingsActivity.recreate();
          return;
        }
        catch (Exception e) {
          // Any exception from reading the clipboard or importing is reported as a long toast of
          // its message instead of propagating.
          Toast.makeText(settingsActivity, e.getMessage(), 1).show();
          return;
        }
      }
      case 15: {
        this.activity.finish();
        return;
      }
      case 14: {
        String serviceName = StringDecoder.decode("", "");
        Context context = this.activity;
        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(serviceName);
        // Without a clipboard service the export does nothing and shows no toast.
        if (clipboardManager != null) {
          clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode("", ""), ContextHelper.exportBackup(context)));
          Toast.makeText(context, R.string.backup_copied, 0).show();
        }
        return;
      }
      case 13: {
        int n = SettingsActivity.defaultMode;
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.getClass();
        String[] arrstring = StyleProgressView.getStrings();
        AlertDialog.Builder builder = DialogFactory.createBuilder(settingsActivity);
        builder.setTitle(R.string.set_progress_style);
        // The checked row is the stored counter value, used directly as an index into the style
        // names.
        builder.setSingleChoiceItems(arrstring, settingsActivity.bridge.getCounter(), new ListSelectListener(settingsActivity, arrstring, 0));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
        return;
      }
      case 12: {
        int n = SettingsActivity.defaultMode;
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.getClass();
        String[] arrstring = new String[ThemeStyler.palettes.length];
        for (int i = 0; i < ThemeStyler.palettes.length; ++i) {
          arrstring[i] = ThemeStyler.palettes[i].name;
        }
        AlertDialog.Builder builder = DialogFactory.createBuilder(settingsActivity);
        builder.setTitle(R.string.set_theme);
        // The preselected row is the index read by ThemeStyler.readThemeIndex, and
        // SettingsDialogClickListener mode 0 applies the chosen palette.
        builder.setSingleChoiceItems(arrstring, ThemeStyler.readThemeIndex(settingsActivity), new SettingsDialogClickListener(settingsActivity, 0));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
        return;
      }
      case 11: {
        Context context = this.activity;
        context.startActivity(new Intent(context, LoginActivity.class));
        return;
      }
      case 10: {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.startActivity(new Intent(settingsActivity, PlaylistsActivity.class));
        return;
      }
      case 9: {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.startActivity(new Intent(settingsActivity, WatchlistActivity.class));
        return;
      }
      case 8: {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.startActivity(new Intent(settingsActivity, DonateActivity.class));
        return;
      }
      case 7: {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.startActivity(new Intent(settingsActivity, ChangelogActivity.class));
        return;
      }
      case 6: {
        String string2 = StringDecoder.decode("", "");
        SettingsActivity settingsActivity = this.activity;
        DialogFactory.showInputDialog(settingsActivity, string2, settingsActivity.getString(R.string.terabox_key_title), settingsActivity.getString(R.string.terabox_key_hint));
        return;
      }
      case 5: {
        String string2 = StringDecoder.decode("", "");
        SettingsActivity settingsActivity = this.activity;
        DialogFactory.showInputDialog(settingsActivity, string2, settingsActivity.getString(R.string.terabox_cookie_title), settingsActivity.getString(R.string.terabox_cookie_hint));
        return;
      }
      case 4: {
        Context context = this.activity;
        PlaybackHistoryStore cookieManager = new PlaybackHistoryStore(context, 3);
        StringBuilder stringBuilder = new StringBuilder();
        String[] arrstring = PlaybackHistoryStore.getDefaultKeys();
        // Exactly the first seven keys are read, so getDefaultKeys must return at least seven
        // entries. Keys with a zero count get no line.
        for (int k = 0; k < 7; k++) {
          int count = cookieManager.getCount(arrstring[k]);
          if (count != 0) {
            stringBuilder.append(arrstring[k]);
            stringBuilder.append(StringDecoder.decode("", ""));
            stringBuilder.append(count);
            stringBuilder.append("  ");
            stringBuilder.append(PlaybackHistoryStore.formatSize(cookieManager.getTimestamp(arrstring[k])));
            stringBuilder.append('\n');
          }
        }
        String message;
        // An empty builder means every count was zero, so the "stats empty" text replaces the
        // per-key list.
        if (stringBuilder.length() == 0) {
          message = context.getString(R.string.stats_empty);
        } else {
          StringBuilder summary = new StringBuilder().append(stringBuilder.toString()).append("\n");
          String[] countKeys = PlaybackHistoryStore.getDefaultKeys();
          int total = 0;
          // The totals are summed over the same seven keys, including those with zero counts,
          // which add nothing. For example, counts 3, 0 and 2 give a total of 5.
          for (int k = 0; k < 7; k++) {
            total += cookieManager.getCount(countKeys[k]);
          }
          Integer totalCount = total;
          String[] sizeKeys = PlaybackHistoryStore.getDefaultKeys();
          long l = 0L;
          for (int k = 0; k < 7; k++) {
            // The getTimestamp values are summed as longs and formatted once by formatSize for the
            // totals line.
            l += cookieManager.getTimestamp(sizeKeys[k]);
          }
          message = summary.append(context.getString(R.string.stats_total, totalCount, PlaybackHistoryStore.formatSize(l))).toString();
        }
        DialogFactory.createBuilder(context).setTitle(R.string.stats_title).setMessage(message)
            .setPositiveButton(R.string.ok, null).show();
        return;
      }
      case 3: {
        String string2 = StringDecoder.decode("", "");
        Intent intent = new Intent(string2);
        intent.setType(StringDecoder.decode("", ""));
        // The result returns to the activity with request code 411, which separates it from the
        // launch in case 2.
        this.activity.startActivityForResult(intent, 411);
        return;
      }
      case 2: {
        String string2 = StringDecoder.decode("", "");
        Intent intent = new Intent(string2);
        intent.setType(StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // This launch adds one extra to the intent and uses request code 410.
        this.activity.startActivityForResult(intent, 410);
        return;
      }
      case 1: {
        Activity diagnosticsHost = this.activity;
        diagnosticsHost.startActivity(new Intent(diagnosticsHost, DiagnosticsActivity.class));
        return;
      }
      case 0: 
      }
    // Only actionId 0 gets here, because every other case returns inside the switch and the empty
    // case 0 label simply exits it.
    Activity queueHost = this.activity;
    queueHost.startActivity(new Intent(queueHost, QueueActivity.class));
  }
}
