/*
 * Click handler for several settings dialogs. The constructor's which picks the branch, while
 * onClick's which is the item that was clicked. Branches write to SharedPreferences with apply(),
 * which saves in the background, and then either refresh the views, start the document picker,
 * show a toast or recreate the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.SettingsActivity;

import java.util.HashSet;
import java.util.Set;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
 public final int which;
 public final SettingsActivity activity;
 public SettingsDialogClickListener(SettingsActivity activity, int which) { this.which = which; this.activity = activity; }
 @Override public final void onClick(DialogInterface dialog, int which) {
 switch (this.which) {
 case 0: {
 SettingsStore st = activity.bridge;
 int level = which < 0 ? 0 : which;
 if (level >= 1) level = 0;
 st.prefs.edit().putInt(SettingsStore.keyLevel, level)
 .putBoolean(SettingsStore.keySecondary, false).apply();
 Item[] all = ThemeStyler.palettes;
 Item picked;
 if (which < 0 || which >= all.length) picked = all[0];
 else picked = all[which];
 SettingsStore store = activity.bridge;
 store.prefs.edit().putInt(SettingsStore.keyTimeout, 0).apply();
 activity.bridge.prefs.edit().putBoolean(SettingsStore.keySecondary, false).apply();
 // Cleared before recreate(), so the recreated activity starts with no cached palette value.
 ThemeStyler.cachedPalette = null;
 dialog.dismiss();
 // recreate() rebuilds the activity so its views are made again from the preferences just written.
 activity.recreate();
 return; }
 case 1:
 // Item 0 resets the stored toggle to 0 and redraws the settings views without leaving the screen.
 if (which == 0) {
 // クリア.
 activity.bridge.prefs.edit().putInt(SettingsStore.keyToggle, 0).apply();
 activity.refreshSettingsViews();
 return; }
 // otherwise open the folder picker.
 int cap = SettingsActivity.defaultMode;
 try {
 android.content.Intent it = new android.content.Intent(
 StringDecoder.decode("",
 ""));
 // Read, write and persistable grants allow the chosen location's permission to be kept after the
 // result arrives.
 it.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
 | android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
 | android.content.Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
 // Request code 301 identifies this result when it comes back to the activity.
 activity.startActivityForResult(it, 301);
 } catch (Exception e) {
 // Any failure to build or start the intent, such as no app to handle it
 // (ActivityNotFoundException), ends in a short toast instead of a crash.
 android.widget.Toast.makeText(activity, activity.getString(R.string.folder_pick_failed), android.widget.Toast.LENGTH_SHORT).show();
 }
 return;
 case 2: {
 SharedPreferences sp = activity.getApplicationContext().getSharedPreferences(StringDecoder.decode("",
 ""), Context.MODE_PRIVATE);
 java.util.Set<String> merged = new java.util.HashSet<>();

 Set<String> org = sp.getStringSet(
 StringDecoder.decode("", ""), null);
 if (org != null) merged.addAll(org);

 Set<String> legacy = sp.getStringSet(
 StringDecoder.decode("", ""), null);
 // The set is copied into merged before its key is removed from the file.
 if (legacy != null) { merged.addAll(legacy); sp.edit().remove(StringDecoder.decode("", "")).apply(); }

 synchronized (merged) {
 merged.clear();
 sp.edit().remove(StringDecoder.decode("",
 "")).remove(StringDecoder.decode("",
 "")).apply();
 }
 Toast.makeText(activity, activity.getString(R.string.history_cleared), Toast.LENGTH_SHORT).show();
 return; }
 default:
 SettingsActivity a = activity;
 // Clear both preference stores.
 SettingsStore store = a.bridge;
 // Removes every key in the activity's settings store.
 store.prefs.edit().clear().apply();
 Context app = store.appContext;
 // A failure on the second preferences file is ignored so that the toast and recreate still run.
 try {
 app.getSharedPreferences(ConfigUtils.PREFS_NAME,
 Context.MODE_PRIVATE).edit().clear().apply();
 } catch (Exception ignore) {}
 android.widget.Toast.makeText(a, a.getString(R.string.reset_done), android.widget.Toast.LENGTH_SHORT).show();
 a.recreate();
 return;
 }
 }
}
