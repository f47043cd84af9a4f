/*
 * Click handler whose mode selects one of two actions. Mode 0 shows a single-choice dialog of four
 * filter labels, with the current choice from SettingsStore preselected. Any other mode takes a
 * URL from the NamedValue2 state and, depending on substring checks, either opens it through an
 * Intent or prepares an in-app download. That download path first requires permission to install
 * packages. It then builds a progress dialog and starts a thread running TaskRunnable3, which gets
 * a main-thread Handler for updating the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.SettingsActivity;

public final class UpdateClickListener implements View.OnClickListener {
  public final int mode;
  public final Activity activity;
  public final Object settings;
  public final Object state;

  public UpdateClickListener(Activity activity, Object settings, Object state, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.settings = settings;
    this.state = state;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        {
          // Mode 0 requires activity to be a SettingsActivity; otherwise the cast throws.
          Context context = (SettingsActivity) activity;
          String items_[] = {
              context.getString(R.string.filter_all),
              context.getString(R.string.filter_audio),
              context.getString(R.string.filter_video),
              context.getString(R.string.filter_photo)};
          SettingsStore store = (SettingsStore) settings;
          // The stored mode is used as the preselected index into the four labels above, so its
          // values correspond to positions 0 to 3.
          int current = store.getMode();
          DialogFactory.createBuilder(context)
              .setTitle(R.string.set_social_filter)
              .setSingleChoiceItems(items_, current, new DialogClickHandler(this, items_, 0))
              .setNegativeButton(R.string.cancel, null)
              .show();
          return;
        }
      default:
        {
          final Activity activity = this.activity;
          final ServiceSession s = (ServiceSession) settings;
          final String sss = ((NamedValue2) state).value;

          // A null or empty URL ends here with a toast, before any lowercasing.
          if (sss == null || sss.length() == 0)
          {
            Toast.makeText(activity, R.string.update_no_apk, Toast.LENGTH_LONG).show();
            return;
          }

          // A fixed locale keeps the substring checks below independent of the device language.
          String low = sss.toLowerCase(java.util.Locale.US);
          boolean looks = low.startsWith(StringCipher.decode("", "")) ||
              low.contains(StringCipher.decode("", "")) ||
              low.contains(StringCipher.decode("", "")) ||
              low.contains(StringCipher.decode("", "")) ||
              low.contains(StringCipher.decode("", "")) ||
              low.contains(StringCipher.decode("", "")) ||
              low.contains(StringCipher.decode("", ""));
          boolean openInBrowser = low.contains(StringCipher.decode("", "")) ||
              low.contains(StringCipher.decode("", "")) ||
              low.contains(StringCipher.decode("", "")) ||
              low.contains(StringCipher.decode("", ""));
          // The Intent path is taken when no check in the first group matches or any check in the
          // second group does. Only the remaining URLs reach the download path.
          if (!looks || openInBrowser) {
            try {
              android.content.Intent wi = new android.content.Intent(
                  StringCipher.decode("", ""), android.net.Uri.parse(sss));
              wi.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
              activity.startActivity(wi);
            } catch (Exception ex) {
              String em = ex.getMessage();
              Toast.makeText(activity, em == null ? StringCipher.decode("", "") : em,
                  Toast.LENGTH_LONG).show();
            }
            return;
          }

          // A new ServiceSession carries the version name of the passed session plus the URL, so
          // the passed session is left unmodified.
          final ServiceSession req = new ServiceSession();
          req.versionName = s.versionName;
          req.downloadUrl = sss;

          if (req.downloadUrl.length() == 0)
          {
            Toast.makeText(activity, R.string.update_no_apk, Toast.LENGTH_LONG).show();
            return;
          }

          String prefix = ApkUpdater.urlPrefix;
          boolean canInstall = true;
          // From API 26 (O) installing packages needs the per-app unknown-sources permission;
          // older versions skip the check and treat installing as allowed.
          if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            canInstall = activity.getPackageManager().canRequestPackageInstalls();
          }
          if (!canInstall) {
            android.app.AlertDialog.Builder sb = DialogFactory.createBuilder(activity);
            sb.setMessage(activity.getString(R.string.need_unknown_sources));
            // Without that permission, a dialog offers to open settings through
            // ActionClickListener mode 6, and no download starts.
            sb.setPositiveButton(activity.getString(R.string.open_settings), new ActionClickListener(activity, 6));
            sb.setNegativeButton(activity.getString(R.string.cancel), null);
            sb.show();
            return;
          }

          // The shared static flag is cleared before the thread starts, so a value left from an
          // earlier run is not seen by this one.
          UsdpStatics.cancelled = false;
          String downloadingText = activity.getString(R.string.downloading);

          // This task is handed to the dismiss listener below, which links closing the dialog to
          // it.
          final BackgroundTask task = new BackgroundTask(3);

          // Sizes are given in dp and scaled by the display density. At density 2.0, the 24 dp
          // padding becomes 48 px and the 8 dp bar becomes 16 px tall.
          float d = activity.getResources().getDisplayMetrics().density;
          LinearLayout v = new LinearLayout(activity);
          v.setOrientation(LinearLayout.VERTICAL);
          v.setGravity(Gravity.CENTER_VERTICAL);
          int pad = Math.round(24 * d);
          int padv = Math.round(20 * d);
          v.setPadding(pad, padv, pad, padv);
          v.setTag(StringCipher.decode("", ""));
          ThemeStyler.applyBackground(v, StringCipher.decode("", ""));

          TextView title = new TextView(activity);
          title.setText(downloadingText == null ? "" : downloadingText);
          title.setTextColor(ThemeStyler.resolveColor(activity, R.color.text));
          title.setTextSize(16);
          title.setTypeface(null, Typeface.BOLD);
          // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
          v.addView(title, new LinearLayout.LayoutParams(-1, -2));

          final ProgressBar pb = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
          // A maximum of 100 lets progress be set as a percentage; the bar starts indeterminate.
          pb.setMax(100);
          pb.setIndeterminate(true);
          pb.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progress_track));
          LinearLayout.LayoutParams pbLp = new LinearLayout.LayoutParams(-1, Math.round(8 * d));
          pbLp.topMargin = Math.round(18 * d);
          v.addView(pb, pbLp);

          final TextView hint = new TextView(activity);
          hint.setTextColor(ThemeStyler.resolveColor(activity, R.color.text_dim));
          hint.setTextSize(13);
          hint.setGravity(Gravity.START);
          // The hint starts hidden and is passed on through the FormatSpec below.
          hint.setVisibility(View.GONE);
          LinearLayout.LayoutParams hl = new LinearLayout.LayoutParams(-1, -2);
          hl.topMargin = Math.round(8 * d);
          v.addView(hint, hl);

          android.app.AlertDialog.Builder b = DialogFactory.createBuilder(activity);
          b.setView(v);
          // Both listeners are set before the dialog is shown, so a cancel by back press or
          // outside touch is always handled.
          b.setCancelable(true);
          final android.app.AlertDialog dlg = b.create();
          dlg.setOnCancelListener(new DismissCancelListener());
          dlg.setOnDismissListener(new DialogDismissListener(task, dlg));
          // Failures while showing or theming the dialog are ignored, and the thread below still
          // starts.
          try {
            dlg.show();
            ThemeStyler.applyDialogTheme(dlg);
            ThemeStyler.applyTheme(v);
          } catch (Exception e) { }

          // FormatSpec bundles the dialog, the progress bar and the hint for the worker thread's
          // updates.
          FormatSpec u = new FormatSpec(dlg, pb);
          u.hint = hint;
          // The main-looper Handler lets the worker thread post changes to these views, which may
          // only be touched on the UI thread.
          final Handler mainHandler = new Handler(Looper.getMainLooper());
          new Thread(new TaskRunnable3(activity, req, mainHandler, u)).start();
          return;
        }
    }
  }
}
