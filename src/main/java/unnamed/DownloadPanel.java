/*
 * Builds one downloader screen inside the given ScrollView and runs its work from link analysis to
 * download start. The screen has a link box with paste and clear, an analyze button, two progress
 * bars, a status row, a folder row, a result area and a log. startAnalysis logs a shortened copy
 * of the input and hands the full text to a ScrollHolder task on a new thread. resolveInput turns
 * the text into one result, or into a merged batch when there are several distinct links.
 * renderResult draws that result as a card plus one row per item, and download requests pass
 * through showDeduplicated, confirmDuplicatesAndDownload, startDownload and beginDownload, which
 * starts a DownloadWorker thread. The busy flag blocks overlapping runs, and off-thread UI work
 * goes through runOnUiThread, which drops posts once the panel is closed or the activity is
 * finishing.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.StyleProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DownloadPanel {

    /**
     * Host activity, used for context, string resources, the clipboard and permission requests;
     * isDetached treats a null or finishing activity as detached.
     */
    public final MainActivity activity;
    public final SettingsStore settings;
    /**
     * History of earlier downloads, created by the constructor from the activity; isDuplicate is
     * asked with the result page URL and an item title, both when rows are drawn and before a
     * download starts.
     */
    public final HistoryStore duplicateChecker;
    /**
     * Callback used by resolveInput only when the input yields exactly one distinct link; its
     * createTrackOutput result is returned as is, and its exceptions reach the caller.
     */
    public final ActivityCallback resolver;
    /**
     * Extra request headers given to the constructor. buildRequestHeaders copies them first, so
     * any per-host entry it adds later under the same key replaces them.
     */
    public final Map headers;
    /**
     * Referring page URL; renderResult turns off its type-0 row filter when this contains a
     * decoded marker.
     */
    public final String referer;
    /**
     * Handler on the main looper. runOnUiThread posts here, and setBusy(false) schedules its
     * delayed reset here, so both run on the UI thread in posting order.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final EditText urlInput;
    public final LinearLayout analyzeButton;
    public final TextView analyzeLabel;
    public final StyleProgressView progressBar;
    public final StyleProgressView secondaryProgressBar;
    public final TextView statusLabel;
    public final TextView statusText;
    public final TextView targetHint;
    public final LinearLayout resultContainer;
    public final ScrollView scrollView;
    public final TextView logText;

    /**
     * True from setBusy(true, ...) until setBusy(false, ...). startAnalysis and showDeduplicated
     * return at once while it is set. It is a plain field, so reads and writes are meant for the
     * UI thread, like the views setBusy changes.
     */
    public boolean busy = false;
    /**
     * Latest analysis result. startAnalysis clears it before starting a new run, and renderResult
     * replaces it with its filtered copy. startDownload and beginDownload read its url, title,
     * coverUrl and artist without a null check, so they need a result to be present.
     */
    public MediaInfo3 result;
    /**
     * Runnable saved by ensureStoragePermission while the permission request with code 101 is
     * open; a second request before the answer replaces it.
     */
    public Runnable pendingPermissionCallback;
    /**
     * Volatile so worker threads that call isDetached or runOnUiThread see the close flag without
     * extra locking.
     */
    public volatile boolean closed = false;
    /**
     * Status TextViews, one for each rendered item row in row order and each tagged with its item
     * title; renderResult clears and refills the list on every pass.
     */
    public final ArrayList duplicateLabels = new ArrayList();

    /**
     * Builds the whole view tree top to bottom in on-screen order and adds it to container only as
     * the last step, so nothing is visible while fields are still unset. initialUrl becomes the
     * input hint, not its text, so the field starts empty and startAnalysis shows its paste-first
     * toast until the user types or pastes.
     */
    public DownloadPanel(MainActivity act, ScrollView container,
            SettingsStore st, String initialUrl, ActivityCallback linkResolver,
            HashMap hdrs, String refererUrl, String title) {
        activity = act;
        settings = st;
        resolver = linkResolver;
        duplicateChecker = new HistoryStore(act);
        headers = hdrs;
        referer = refererUrl;

        // A null, empty or blank title falls back to the generic card heading; any other title is
        // shown trimmed.
        String heading = (title == null || title.trim().length() == 0)
                ? act.getString(R.string.card_link_generic)
                : title.trim();

        LinearLayout root = new LinearLayout(act);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(toPx(18), toPx(18), toPx(18), toPx(18));

        LinearLayout urlBox = new LinearLayout(act);
        urlBox.setOrientation(LinearLayout.VERTICAL);
        ThemeStyler.applyBackground(urlBox, StringDecoder.decode("", ""));
        urlBox.setPadding(toPx(16), toPx(16), toPx(16), toPx(16));
        urlBox.setLayoutParams(newMatchParentParams());

        RelativeLayout headerRow = new RelativeLayout(act);
        headerRow.setLayoutParams(newMatchParentParams());

        TextView headingView = new TextView(act);
        // Generated ids let RelativeLayout rules refer to views; statusText gets one for the same
        // reason further down.
        headingView.setId(View.generateViewId());
        headingView.setText(heading);
        headingView.setTextColor(ThemeStyler.resolveColor(act, R.color.accent2));
        headingView.setTextSize(13);
        headingView.setTypeface(headingView.getTypeface(), Typeface.BOLD);
        RelativeLayout.LayoutParams headingLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headingLp.addRule(RelativeLayout.ALIGN_PARENT_START);
        headingLp.addRule(RelativeLayout.CENTER_VERTICAL);
        headingView.setLayoutParams(headingLp);
        headerRow.addView(headingView);

        LinearLayout actionsRow = new LinearLayout(act);
        actionsRow.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams actionsLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        actionsLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        actionsRow.setLayoutParams(actionsLp);

        ImageButton pasteButton = makeIconButton(StringDecoder.decode("", ""), R.drawable.ic_paste);
        pasteButton.setContentDescription(act.getString(R.string.paste));
        // Each ControlClickListener carries this panel and an integer code. This constructor uses
        // codes 1 to 5 and renderResult uses 0 for its download-all button, so a new control needs
        // a code different from all of these. The paste button also takes a long-click listener
        // with code 1.
        pasteButton.setOnClickListener(new ControlClickListener(this, 1));
        pasteButton.setOnLongClickListener(new LongClickListener(this, 1));
        actionsRow.addView(pasteButton);

        ImageButton clearButton = makeIconButton(StringDecoder.decode("", ""), R.drawable.ic_trash);
        clearButton.setContentDescription(act.getString(R.string.clear_input));
        // The cast holds because makeIconButton always gives its button LinearLayout.LayoutParams;
        // changing that helper's params type would break this line.
        LinearLayout.LayoutParams clearLp = (LinearLayout.LayoutParams) clearButton.getLayoutParams();
        clearLp.leftMargin = toPx(8);
        clearButton.setLayoutParams(clearLp);
        clearButton.setOnClickListener(new ControlClickListener(this, 2));
        actionsRow.addView(clearButton);

        headerRow.addView(actionsRow);
        urlBox.addView(headerRow);

        urlInput = new EditText(act);
        ThemeStyler.applyBackground(urlInput, StringDecoder.decode("", ""));
        urlInput.setHint(initialUrl);
        urlInput.setHintTextColor(ThemeStyler.resolveColor(act, R.color.text_faint));
        urlInput.setTextColor(ThemeStyler.resolveColor(act, R.color.text));
        urlInput.setTextSize(14);
        urlInput.setPadding(toPx(14), toPx(14), toPx(14), toPx(14));
        urlInput.setGravity(Gravity.TOP);
        // Between four and twelve visible lines, with multi-line input and no suggestions, so
        // several links can be entered at once; resolveInput later splits them apart.
        urlInput.setMinLines(4);
        urlInput.setMaxLines(12);
        urlInput.setLineSpacing(toPx(3), 1.0f);
        urlInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        LinearLayout.LayoutParams inputLp = newMatchParentParams();
        inputLp.topMargin = toPx(12);
        urlInput.setLayoutParams(inputLp);
        urlBox.addView(urlInput);

        root.addView(urlBox);

        analyzeButton = new LinearLayout(act);
        analyzeButton.setOrientation(LinearLayout.HORIZONTAL);
        analyzeButton.setGravity(Gravity.CENTER);
        ThemeStyler.applyBackground(analyzeButton, StringDecoder.decode("", ""));
        analyzeButton.setClickable(true);
        analyzeButton.setFocusable(true);
        // The analyze button has a fixed height of 56dp and fills the width; its enabled state and
        // alpha are switched by setBusy.
        LinearLayout.LayoutParams analyzeLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, toPx(56));
        analyzeLp.topMargin = toPx(14);
        analyzeButton.setLayoutParams(analyzeLp);

        ImageView analyzeIcon = new ImageView(act);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(toPx(22), toPx(22));
        iconLp.rightMargin = toPx(10);
        analyzeIcon.setLayoutParams(iconLp);
        ThemeStyler.setImageResourceTinted(R.drawable.ic_download, analyzeIcon, StringDecoder.decode("", ""));
        analyzeButton.addView(analyzeIcon);

        analyzeLabel = new TextView(act);
        analyzeLabel.setText(act.getString(R.string.dl_analyze));
        analyzeLabel.setTextColor(ThemeStyler.resolveColor(act, R.color.white));
        analyzeLabel.setTextSize(16);
        analyzeLabel.setTypeface(analyzeLabel.getTypeface(), Typeface.BOLD);
        // setLetterSpacing is called inside try, and any exception it throws is ignored so
        // building the panel goes on.
        try { analyzeLabel.setLetterSpacing(0.1f); } catch (Exception ignored) {}
        analyzeButton.addView(analyzeLabel);

        analyzeButton.setOnClickListener(new ControlClickListener(this, 3));
        root.addView(analyzeButton);

        // Both bars take their style from settings.getCounter() and have max 100, so progress is
        // given as a percentage. They stay GONE until setBusy(true, ...) shows the main bar; only
        // beginDownload shows the secondary one.
        progressBar = new StyleProgressView(act, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setStyle(settings.getCounter());
        progressBar.setMax(100);
        LinearLayout.LayoutParams progressLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, toPx(10));
        progressLp.topMargin = toPx(14);
        progressBar.setLayoutParams(progressLp);
        tintProgress(progressBar);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);

        // Thinner secondary bar, 6dp high against the main bar's 10dp, shown only while
        // downloading.
        secondaryProgressBar = new StyleProgressView(act, null, android.R.attr.progressBarStyleHorizontal);
        secondaryProgressBar.setStyle(settings.getCounter());
        secondaryProgressBar.setMax(100);
        LinearLayout.LayoutParams secondaryLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, toPx(6));
        secondaryLp.topMargin = toPx(7);
        secondaryProgressBar.setLayoutParams(secondaryLp);
        tintProgress(secondaryProgressBar);
        secondaryProgressBar.setVisibility(View.GONE);
        root.addView(secondaryProgressBar);

        RelativeLayout statusRow = new RelativeLayout(act);
        LinearLayout.LayoutParams statusRowLp = newMatchParentParams();
        statusRowLp.topMargin = toPx(8);
        statusRow.setLayoutParams(statusRowLp);

        // statusText is created and added before statusLabel because the label's START_OF rule
        // needs the status text's id. The label then fills the width left of it and ellipsizes
        // after three lines.
        statusText = new TextView(act);
        statusText.setId(View.generateViewId());
        statusText.setText("");
        statusText.setTextColor(ThemeStyler.resolveColor(act, R.color.accent2));
        statusText.setTextSize(12);
        statusText.setTypeface(statusText.getTypeface(), Typeface.BOLD);
        RelativeLayout.LayoutParams statusTextLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusTextLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        statusText.setLayoutParams(statusTextLp);
        statusRow.addView(statusText);

        statusLabel = new TextView(act);
        statusLabel.setText(R.string.ready_social);
        statusLabel.setTextColor(ThemeStyler.resolveColor(act, R.color.text_dim));
        statusLabel.setTextSize(13);
        statusLabel.setMaxLines(3);
        statusLabel.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams statusLabelLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // START_OF keeps long status messages from running under the short status text on the
        // right edge.
        statusLabelLp.addRule(RelativeLayout.START_OF, statusText.getId());
        statusLabel.setLayoutParams(statusLabelLp);
        statusRow.addView(statusLabel);

        root.addView(statusRow);

        LinearLayout targetRow = new LinearLayout(act);
        targetRow.setOrientation(LinearLayout.HORIZONTAL);
        targetRow.setGravity(Gravity.CENTER_VERTICAL);
        ThemeStyler.applyBackground(targetRow, StringDecoder.decode("", ""));
        targetRow.setClickable(true);
        targetRow.setFocusable(true);
        targetRow.setPadding(toPx(16), toPx(16), toPx(16), toPx(16));
        LinearLayout.LayoutParams targetLp = newMatchParentParams();
        targetLp.topMargin = toPx(14);
        targetRow.setLayoutParams(targetLp);

        ImageView targetIcon = new ImageView(act);
        LinearLayout.LayoutParams targetIconLp = new LinearLayout.LayoutParams(toPx(22), toPx(22));
        targetIconLp.rightMargin = toPx(12);
        targetIcon.setLayoutParams(targetIconLp);
        ThemeStyler.setImageResourceTinted(R.drawable.ic_folder, targetIcon, StringDecoder.decode("", ""));
        targetRow.addView(targetIcon);

        // Width 0 with weight 1 makes the text column take all the width left beside the folder
        // icon.
        LinearLayout targetTexts = new LinearLayout(act);
        targetTexts.setOrientation(LinearLayout.VERTICAL);
        targetTexts.setLayoutParams(new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView targetTitle = new TextView(act);
        targetTitle.setText(R.string.downloads_title);
        targetTitle.setTextColor(ThemeStyler.resolveColor(act, R.color.text));
        targetTitle.setTextSize(14);
        targetTitle.setTypeface(targetTitle.getTypeface(), Typeface.BOLD);
        targetTexts.addView(targetTitle);

        TextView targetSub = new TextView(act);
        targetSub.setText(R.string.downloads_sub);
        targetSub.setTextColor(ThemeStyler.resolveColor(act, R.color.text_faint));
        targetSub.setTextSize(12);
        LinearLayout.LayoutParams targetSubLp = newWrapContentParams();
        targetSubLp.topMargin = toPx(2);
        targetSub.setLayoutParams(targetSubLp);
        targetTexts.addView(targetSub);

        targetRow.addView(targetTexts);
        // Tapping the folder row sends code 4 to ControlClickListener.
        targetRow.setOnClickListener(new ControlClickListener(this, 4));

        root.addView(targetRow);

        // Holds the rendered result card and item rows; startAnalysis and renderResult both empty
        // it before adding anything.
        resultContainer = new LinearLayout(act);
        resultContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams resultLp = newMatchParentParams();
        resultLp.topMargin = toPx(14);
        resultContainer.setLayoutParams(resultLp);
        root.addView(resultContainer);

        LinearLayout logBox = new LinearLayout(act);
        logBox.setOrientation(LinearLayout.VERTICAL);
        ThemeStyler.applyBackground(logBox, StringDecoder.decode("", ""));
        logBox.setPadding(toPx(16), toPx(16), toPx(16), toPx(16));
        LinearLayout.LayoutParams logBoxLp = newMatchParentParams();
        logBoxLp.topMargin = toPx(14);
        logBox.setLayoutParams(logBoxLp);

        RelativeLayout logHeaderRow = new RelativeLayout(act);
        logHeaderRow.setLayoutParams(newMatchParentParams());

        TextView logHeading = new TextView(act);
        logHeading.setText(R.string.log);
        logHeading.setTextColor(ThemeStyler.resolveColor(act, R.color.text));
        logHeading.setTextSize(14);
        logHeading.setTypeface(logHeading.getTypeface(), Typeface.BOLD);
        RelativeLayout.LayoutParams logHeadingLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logHeadingLp.addRule(RelativeLayout.ALIGN_PARENT_START);
        logHeadingLp.addRule(RelativeLayout.CENTER_VERTICAL);
        logHeading.setLayoutParams(logHeadingLp);
        logHeaderRow.addView(logHeading);

        ImageButton clearLogButton = makeIconButton(StringDecoder.decode("", ""), R.drawable.ic_trash);
        clearLogButton.setContentDescription(act.getString(R.string.clear_log));
        RelativeLayout.LayoutParams clearLogLp = new RelativeLayout.LayoutParams(
                toPx(36), toPx(36));
        clearLogLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        clearLogButton.setLayoutParams(clearLogLp);
        clearLogButton.setOnClickListener(new ControlClickListener(this, 5));
        logHeaderRow.addView(clearLogButton);

        logBox.addView(logHeaderRow);

        // The log scrolls inside a fixed 180dp box, so long logs do not stretch the panel.
        scrollView = new ScrollView(act);
        ThemeStyler.applyBackground(scrollView, StringDecoder.decode("", ""));
        scrollView.setPadding(toPx(12), toPx(12), toPx(12), toPx(12));
        LinearLayout.LayoutParams logScrollLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, toPx(180));
        logScrollLp.topMargin = toPx(12);
        scrollView.setLayoutParams(logScrollLp);

        logText = new TextView(act);
        logText.setTextColor(ThemeStyler.resolveColor(act, R.color.text));
        logText.setTextSize(13);
        logText.setTypeface(Typeface.MONOSPACE);
        // Selectable text lets the user copy log lines.
        logText.setTextIsSelectable(true);
        logText.setLineSpacing(toPx(3), 1.0f);
        logText.setLayoutParams(newMatchParentParams());
        scrollView.addView(logText);
        logBox.addView(scrollView);

        root.addView(logBox);

        // targetHint is assigned before updateTargetHint is called, because that method does
        // nothing while targetHint is null.
        targetHint = new TextView(act);
        targetHint.setGravity(Gravity.CENTER);
        targetHint.setTextColor(ThemeStyler.resolveColor(act, R.color.text_faint));
        targetHint.setTextSize(11);
        LinearLayout.LayoutParams hintLp = newMatchParentParams();
        hintLp.topMargin = toPx(12);
        hintLp.bottomMargin = toPx(6);
        targetHint.setLayoutParams(hintLp);
        root.addView(targetHint);
        updateTargetHint();

        // Attaching the finished tree last means the panel appears in one step.
        container.addView(root);
    }

    /**
     * Static accessors let helper classes such as listeners and tasks read panel state through the
     * panel they were given.
     */
    public static MediaInfo3 getResult(DownloadPanel panel) {
        return panel.result;
    }

    public static boolean isPanelDetached(DownloadPanel panel) {
        return panel.isDetached();
    }

    public static Activity getActivity(DownloadPanel panel) {
        return panel.activity;
    }

    public static HistoryStore getDuplicateChecker(DownloadPanel panel) {
        return panel.duplicateChecker;
    }

    public static Map getHeaders(DownloadPanel panel) {
        return panel.headers;
    }

    /**
     * Lowercases with Locale.US, so the result does not depend on the device language; a null
     * source counts as empty. It is true when either decoded marker occurs anywhere in the string,
     * since the check is on substrings and does not parse the host.
     */
    public static boolean isSupportedHost(String src) {
        String s = src == null ? "" : src.toLowerCase(Locale.US);
        return s.contains(StringDecoder.decode("", ""))
                || s.contains(StringDecoder.decode("", ""));
    }

    /**
     * Lowercases the source (null counts as empty) and tests decoded markers in a fixed order; the
     * first group with a match decides the returned label, and the last line gives the label used
     * when no group matches. Because the first match wins, moving a group up or down can change
     * the label for a link that contains markers from two groups.
     */
    public static String classifyPlatform(String src) {
        String s = src == null ? "" : src.toLowerCase(Locale.US);
        if (s.contains(StringDecoder.decode("", "")) || s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")) || s.contains(StringDecoder.decode("", ""))
                || s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")) || s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")) || s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")) || s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")) || s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")) || s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")) || s.contains(StringDecoder.decode("", ""))
                || s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")) || s.contains(StringDecoder.decode("", ""))
                || s.contains(StringDecoder.decode("", ""))
                || s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (s.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        return StringDecoder.decode("", "");
    }

    /**
     * Same lowercase substring test as isSupportedHost, with its own two markers; showDeduplicated
     * uses both to decide whether type-1 items are skipped.
     */
    public static boolean isPlaylistLink(String source) {
        String s = source == null ? "" : source.toLowerCase(Locale.US);
        return s.contains(StringDecoder.decode("", ""))
                || s.contains(StringDecoder.decode("", ""));
    }

    /**
     * A null result is not audio. Otherwise the lowercased sourceType (null counts as empty) is
     * checked for two markers, and JsonTextExtractor.isBlockedText on the result URL can also make
     * the answer true.
     */
    public static boolean isAudioResult(MediaInfo3 res) {
        if (res == null) return false;
        String type = res.sourceType == null ? "" : res.sourceType.toLowerCase(Locale.US);
        return type.contains(StringDecoder.decode("", ""))
                || type.contains(StringDecoder.decode("", ""))
                || JsonTextExtractor.isBlockedText(res.url);
    }

    /**
     * Builds the comparison key that findSimilarItem uses. The title is lowercased and trimmed
     * (null counts as empty). If the TextBuilder pattern matches, the key is a decoded prefix plus
     * capture group 2, so titles sharing that captured part collapse to one key. Otherwise
     * characters matching a decoded regex are removed. If nothing is left, the item type number
     * becomes the key, so all such items of one type match each other.
     */
    public static String dedupeKey(MediaItem item) {
        String p = item.title == null ? "" : item.title.toLowerCase(Locale.US).trim();
        Matcher vid = TextBuilder.matchGroups("", "", p);
        if (vid.find()) return StringDecoder.decode("", "") + vid.group(2);
        p = p.replaceAll(StringDecoder.decode("", ""), "");
        if (p.length() == 0) return String.valueOf(item.type);
        // this check has no effect on the returned key
        if (!p.startsWith(StringDecoder.decode("", "")) && !p.startsWith(StringDecoder.decode("", ""))
                && !p.startsWith(StringDecoder.decode("", ""))
                && !p.contains(StringDecoder.decode("", ""))
                && !p.contains(StringDecoder.decode("", ""))
                && !p.contains(StringDecoder.decode("", "")) && !p.contains(StringDecoder.decode("", ""))
                && !p.contains(StringDecoder.decode("", ""))) {
            p.contains(StringDecoder.decode("", ""));
        }
        return p;
    }

    /**
     * Null counts as empty. The first replacement turns matches into spaces and trims, and the
     * second replaces again without trimming. An empty result takes a decoded default, and
     * anything over 60 characters is cut to 60 and trimmed again, so a 75-character name becomes
     * its first 60 characters minus any trailing spaces.
     */
    public static String sanitizeName(String value) {
        String s = value == null ? "" : value;
        s = s.replaceAll(StringDecoder.decode("", ""), " ").trim();
        s = s.replaceAll(StringDecoder.decode("", ""), " ");
        if (s.length() == 0) s = StringDecoder.decode("", "");
        if (s.length() > 60) s = s.substring(0, 60).trim();
        return s;
    }

    /**
     * Falls back to the exception's simple class name when the message is null or empty, so a
     * NullPointerException without a message yields "NullPointerException".
     * HttpClient2.friendlyErrorMessage may map that text; a non-empty mapping wins, and any
     * exception from the mapping is ignored so the raw text is returned.
     */
    public static String errorMessage(Exception e) {
        String msg = e.getMessage();
        if (msg == null || msg.length() == 0) msg = e.getClass().getSimpleName();
        try {
            String title = HttpClient2.friendlyErrorMessage(msg);
            if (title != null && title.length() > 0) return title;
        } catch (Exception ignored) {
        }
        return msg;
    }

    /**
     * Picks the unit by threshold. 1572864 bytes is at least 1048576, so it is divided by
     * 1048576.0 and formatted as 1.5 with the first pattern. 2048 bytes is divided by 1024.0 and
     * gives 2.0 with the second. 500 bytes stays the whole number 500 with a suffix appended.
     */
    public static String formatSize(DownloadPanel panel, long bytes) {
        return bytes >= 1048576L
                ? String.format(Locale.US, StringDecoder.decode("", ""), bytes / 1048576.0)
                : bytes >= 1024L
                ? String.format(Locale.US, StringDecoder.decode("", ""), bytes / 1024.0)
                : TextBuilder.appendSuffix("", "", new StringBuilder().append(bytes));
    }

    /**
     * Always posts, even when already on the main thread, so the action runs later and never
     * inline. The detached check happens only at posting time, so an action already queued can
     * still run after the panel closes.
     */
    public void runOnUiThread(Runnable action) {
        if (isDetached()) return;
        mainHandler.post(action);
    }

    /**
     * Detached means closed explicitly, no activity, or an activity that is finishing; workers use
     * this to stop touching the UI.
     */
    public boolean isDetached() {
        return closed || activity == null || activity.isFinishing();
    }

    /**
     * Reads only the first item of the primary clip, coerced to text. It returns null when there
     * is no clipboard, no clip, no items, empty text, or any exception. Trimming happens after the
     * length check, so a clip made only of spaces returns an empty string rather than null.
     */
    public String readClipboardText() {
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(StringDecoder.decode("", ""));
            if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                CharSequence value = clipboard.getPrimaryClip().getItemAt(0).coerceToText(activity);
                if (value != null && value.length() > 0) return value.toString().trim();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Rounds dp times the screen density: 18dp at density 2.75 is 49.5, which rounds to 50 pixels.
     */
    public int toPx(int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns a new instance on every call, so setting margins on one view's params does not
     * change any other view.
     */
    public static LinearLayout.LayoutParams newMatchParentParams() {
        return new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static LinearLayout.LayoutParams newWrapContentParams() {
        return new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sets the drawable background, then calls applyBackground with a decoded style chosen by
     * whether bg is btn_primary. The icon and the label share one tint color. Callers set their
     * own layout params and click listener on the returned box.
     */
    public LinearLayout makeActionButton(int bg, int iconRes, int tintColor, String text) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundResource(bg);
        ThemeStyler.applyBackground(box, bg == R.drawable.btn_primary
                ? StringDecoder.decode("", "")
                : StringDecoder.decode("", ""));
        box.setPadding(toPx(12), toPx(9), toPx(12), toPx(9));

        ImageView icon = new ImageView(activity);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(toPx(16), toPx(16));
        iconLp.rightMargin = toPx(6);
        icon.setLayoutParams(iconLp);
        icon.setImageResource(iconRes);
        icon.setColorFilter(ThemeStyler.resolveColor(activity, tintColor));
        box.addView(icon);

        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(ThemeStyler.resolveColor(activity, tintColor));
        label.setTextSize(13);
        box.addView(label);
        return box;
    }

    /**
     * Gives the button 36dp square LinearLayout.LayoutParams. Callers placing it in a
     * RelativeLayout, such as the clear-log button, replace them. The tint string is passed
     * straight to setImageResourceTinted.
     */
    public ImageButton makeIconButton(String tint, int iconRes) {
        ImageButton button = new ImageButton(activity);
        button.setLayoutParams(new LinearLayout.LayoutParams(
                toPx(36), toPx(36)));
        ThemeStyler.applyBackground(button, StringDecoder.decode("", ""));
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        button.setPadding(toPx(8), toPx(8), toPx(8), toPx(8));
        ThemeStyler.setImageResourceTinted(iconRes, button, tint);
        return button;
    }

    /**
     * Tints both the progress and indeterminate drawables with accent2; exceptions from either
     * call are ignored, leaving the default look.
     */
    public void tintProgress(StyleProgressView view) {
        try {
            view.setProgressTintList(ColorStateList.valueOf(ThemeStyler.resolveColor(activity, R.color.accent2)));
            view.setIndeterminateTintList(ColorStateList.valueOf(ThemeStyler.resolveColor(activity, R.color.accent2)));
        } catch (Exception ignored) {
        }
    }

    /**
     * Null counts as empty. This touches a view, so it must run on the UI thread.
     */
    public void setStatusText(String value) {
        if (statusText == null) return;
        statusText.setText(value == null ? "" : value);
    }

    /**
     * Can be called from any thread: the line is wrapped in a ScrollHolder with code 1 and posted
     * through runOnUiThread, so lines keep their order and are dropped once the panel is detached.
     */
    public void appendLog(String line) {
        runOnUiThread(new ScrollHolder(this, line, 1));
    }

    /**
     * Changes views, so it must run on the UI thread. With b true the main bar is shown, and in
     * indeterminate mode the secondary bar is hidden; in determinate mode the secondary bar is
     * left as it is for beginDownload to set. With b false both bars leave indeterminate mode and
     * a DeferredAction with code 2 runs 700ms later on mainHandler.
     */
    public void setBusy(boolean b, boolean indeterminate) {
        busy = b;
        analyzeButton.setEnabled(!b);
        analyzeButton.setAlpha(b ? 0.6f : 1f);
        if (analyzeLabel != null) {
            analyzeLabel.setText(b ? activity.getString(R.string.dl_working) : activity.getString(R.string.dl_analyze));
        }
        if (b) {
            progressBar.setVisibility(View.VISIBLE);
            if (indeterminate) {
                progressBar.setIndeterminate(true);
                secondaryProgressBar.setVisibility(View.GONE);
            }
        } else {
            progressBar.setIndeterminate(false);
            secondaryProgressBar.setIndeterminate(false);
            mainHandler.postDelayed(new DeferredAction(this, 2), 700);
        }
    }

    /**
     * Ignored while busy. Empty input only shows a toast and changes no state. Otherwise the query
     * goes into SearchHistory, the panel turns busy and indeterminate, and the old result and its
     * rows are cleared before the background thread starts, so a stale result cannot be downloaded
     * while analysis runs.
     */
    public void startAnalysis() {
        if (busy) return;
        String input = urlInput.getText().toString().trim();
        if (input.length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.dl_paste_first), Toast.LENGTH_SHORT).show();
            return;
        }
        new SearchHistory(activity).addQuery(input);

        setBusy(true, true);
        setStatusText("");
        statusLabel.setVisibility(View.VISIBLE);
        statusLabel.setTextColor(ThemeStyler.resolveColor(activity, R.color.text_dim));
        statusLabel.setText(activity.getString(R.string.dl_analyzing));
        String cleanInput = input.trim();
        // Shortens only the logged copy. After the trim a newline can never be at index 0, so any
        // newline cuts the text to its first line plus a decoded marker. A result still over 64
        // characters is cut to 64 plus a marker; a 100-character single link logs its first 64
        // characters and the marker.
        int nl = cleanInput.indexOf('\n');
        if (nl > 0) cleanInput = cleanInput.substring(0, nl) + StringDecoder.decode("", "");
        if (cleanInput.length() > 64) cleanInput = cleanInput.substring(0, 64) + StringDecoder.decode("", "");
        appendLog(activity.getString(R.string.log_analyzing, cleanInput));
        resultContainer.removeAllViews();
        result = null;

        // The background task gets the full trimmed input, not the shortened log copy.
        new Thread(new ScrollHolder(this, input, 0)).start();
    }

    /**
     * A null message counts as empty; the result is true when the message contains either of two
     * decoded markers.
     */
    public static boolean isRetryableError(Exception e) {
        String msg = e.getMessage() == null ? "" : e.getMessage();
        return msg.contains(StringDecoder.decode("", ""))
                || msg.contains(StringDecoder.decode("", ""));
    }

    /**
     * Splits the trimmed input with a decoded regex, drops empty pieces, and cleans each piece
     * with HttpClient2.cleanUrl, keeping only the first copy of each cleaned link. Three pieces
     * "a", "a", "b" leave two links and so take the batch path. No links throws err_empty_link,
     * and exactly one goes straight to the resolver.
     */
    public static MediaInfo3 resolveInput(DownloadPanel panel, String input) throws Exception {
        Pattern linkPattern = MediaLoader.linkPattern;
        ArrayList urls = new ArrayList();
        String[] parts = input.trim().split(StringDecoder.decode("", ""));
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].length() > 0) urls.add(parts[i]);
        }
        ArrayList distinctUrls = new ArrayList();
        HashSet seenUrls = new HashSet();
        for (int i = 0; i < urls.size(); i++) {
            String cleanUrl = HttpClient2.cleanUrl((String) urls.get(i));
            if (HttpClient2.addUniqueUrl(seenUrls, cleanUrl)) distinctUrls.add(cleanUrl);
        }
        urls = distinctUrls;
        MainActivity activity = panel.activity;
        if (urls.isEmpty()) throw new Exception(activity.getString(R.string.err_empty_link));

        if (urls.size() == 1) return panel.resolver.createTrackOutput((String) urls.get(0));

        // The batch starts with a counted batch_title and the first link as its URL. Items from
        // the parts are collected into it, and their URLs are tracked in seen.
        MediaInfo3 batch = new MediaInfo3();
        batch.title = activity.getString(R.string.batch_title, urls.size());
        batch.url = (String) urls.get(0);
        HashSet seen = new HashSet();
        // Never more than four threads: ten links use four, two links use two.
        int workers = Math.min(4, urls.size());
        ExecutorService pool = Executors.newFixedThreadPool(workers);
        ArrayList jobs = new ArrayList();
        String lastError = "";
        try {
            for (int i = 0; i < urls.size(); i++) {
                final String source = (String) urls.get(i);
                jobs.add(pool.submit(new PropertyLookupTask(panel, source)));
            }
            // Futures are read in submission order, so item order and numbering follow the input
            // order whatever order the jobs finish in. Each get waits up to 40 seconds counted
            // from its own start, so the total wait can be longer than 40 seconds.
            for (int i = 0; i < jobs.size(); i++) {
                try {
                    MediaInfo3 part = (MediaInfo3) ((Future) jobs.get(i)).get(40, TimeUnit.SECONDS);
                    // Parts that are null or have no tags add nothing and leave the batch metadata
                    // as it is.
                    if (part == null || part.tags == null || part.tags.isEmpty()) continue;
                    // While the title still starts with the decoded marker, the first part with a
                    // non-empty title replaces it with that title, a marker and the number of
                    // other links: three links give the part title, the marker and 2.
                    if (batch.title.startsWith(StringDecoder.decode("", ""))
                            && part.title != null && part.title.length() > 0) {
                        batch.title = part.title + StringDecoder.decode("", "") + (urls.size() - 1);
                    }
                    // Cover and artist are copied together from the same part, so they stay
                    // consistent with each other.
                    if (batch.coverUrl.length() == 0) {
                        batch.coverUrl = part.coverUrl;
                        batch.artist = part.artist;
                    }
                    if (batch.sourceType.length() == 0) batch.sourceType = part.sourceType;
                    if (batch.mimeType.length() == 0) batch.mimeType = part.mimeType;
                    // A negative durationMs counts as unset, so the first part with a duration
                    // fills it in.
                    if (batch.durationMs < 0) batch.durationMs = part.durationMs;
                    for (int j = 0; j < part.tags.size(); j++) {
                        MediaItem item = (MediaItem) part.tags.get(j);
                        // Items are deduplicated by URL across all parts through the shared seen
                        // set. Each copy's title is prefixed with the 1-based index of its link
                        // and a decoded separator, so an item from the third link starts with "3".
                        // Only the type, URL, title, extension, mime type, thumbnail and the two
                        // duration fields are copied.
                        if (HttpClient2.addUniqueUrl(seen, item.url)) {
                            MediaItem added = new MediaItem(item.type, item.url,
                                    (i + 1) + StringDecoder.decode("", "") + item.title,
                                    item.extension, item.mimeType);
                            added.thumbnailUrl = item.thumbnailUrl;
                            added.duration = item.duration;
                            added.durationSec = item.durationSec;
                            batch.tags.add(added);
                        }
                    }
                } catch (Exception one) {
                    // A timeout or failure for one link only records its message and moves on.
                    // Later failures overwrite earlier ones, so only the last message is reported.
                    lastError = errorMessage(one);
                }
            }
        } finally {
            // shutdownNow in finally interrupts jobs still running, for example after a timeout,
            // even when the loop exits early.
            pool.shutdownNow();
        }
        // If every link failed or returned nothing, the last error message, when there is one, is
        // appended to err_all_failed.
        if (batch.tags.isEmpty()) throw new Exception(activity.getString(R.string.err_all_failed)
                + (lastError.length() != 0 ? TextBuilder.appendPrefixed("", "", new StringBuilder(), lastError) : ""));
        return batch;
    }

    /**
     * Only type-1 items with a non-blank title change the text. Empty text becomes the trimmed
     * title alone; other text gets a decoded separator and the title. Other items return the text
     * unchanged, with null turned into an empty string.
     */
    public static String appendMediaTitle(DownloadPanel panel, String text, MediaItem item) {
        String value = text == null ? "" : text;
        if (item.type == 1 && item.title != null && item.title.trim().length() > 0) {
            if (value.length() == 0) return item.title.trim();
            return TextBuilder.newBuilder(value).append(StringDecoder.decode("", "")).append(item.title.trim()).toString();
        }
        return value;
    }

    /**
     * Only URLs containing one of two markers are looked up again, through MediaLoader.loadInfo on
     * the calling thread. The first type-2 candidate is the audio choice. The first type-0
     * candidate whose URL starts with one marker and lacks another is the video choice.
     */
    public static MediaItem resolveBestItem(DownloadPanel panel, MediaItem item) {
        if (item.url == null) return item;
        String source = item.url.toLowerCase(Locale.US);
        if (!source.contains(StringDecoder.decode("", "")) && !source.contains(StringDecoder.decode("", ""))) return item;
        try {
            MediaInfo3 res = MediaLoader.loadInfo(item.url);
            if (res == null || res.tags.isEmpty()) return item;
            MediaItem audio = null;
            MediaItem video = null;
            for (int i = 0; i < res.tags.size(); i++) {
                MediaItem candidate = (MediaItem) res.tags.get(i);
                if (candidate.type == 2 && audio == null) audio = candidate;
                if (candidate.type == 0 && video == null
                        && candidate.url.startsWith(StringDecoder.decode("", ""))
                        && !candidate.url.contains(StringDecoder.decode("", "")))
                    video = candidate;
            }
            // A type-2 request gets audio if there is any; otherwise video is preferred over
            // audio. With neither, or on any exception, including a result with null tags, the
            // original item is returned.
            if (item.type == 2 && audio != null) return audio;
            if (video != null) return video;
            if (audio != null) return audio;
        } catch (Exception ignored) {
        }
        return item;
    }

    /**
     * A null or empty fallback becomes a decoded default, and a blank title returns it unchanged.
     * A sanitized title equal to the fallback, ignoring case, also returns the fallback, so no
     * name repeats itself.
     */
    public static String buildFileName(DownloadPanel panel, String fallback, MediaItem item) {
        String value = fallback == null || fallback.length() == 0 ? StringDecoder.decode("", "") : fallback;
        if (item.title == null || item.title.trim().length() == 0) return value;
        String safe = sanitizeName(item.title.trim());
        if (safe.length() == 0 || value.equalsIgnoreCase(safe)) return value;
        // Type-1 items add a separator and the sanitized title, then the whole name is sanitized
        // again, which caps it at 60 characters.
        if (item.type == 1) {
            return sanitizeName(TextBuilder.newBuilder(value).append(StringDecoder.decode("", "")).append(safe).toString());
        }
        StringBuilder builder = TextBuilder.newBuilder(value);
        String hashHint = "";
        if (item.title != null) {
            // Other types add, with no separator, up to the first 16 characters of the lowercased
            // title after a decoded regex removes matches. A title with 30 characters left adds
            // only its first 16.
            String compact = item.title.toLowerCase(Locale.US).replaceAll(StringDecoder.decode("", ""), "");
            if (compact.length() != 0) hashHint = "" + (compact.length() > 16 ? compact.substring(0, 16) : compact);
        }
        return sanitizeName(builder.append(hashHint).toString());
    }

    /**
     * With toggle 1 and a non-empty value under keyDisplayName, the hint names the custom target:
     * the value under keyFeatureOn, or chosen_folder when that is empty. Otherwise it shows
     * target_note with a decoded prefix and the normalized path. Any exception leaves the previous
     * hint text.
     */
    public void updateTargetHint() {
        SettingsStore packed = settings;
        if (targetHint == null) return;
        try {
            int choice = packed.getToggle();
            SharedPreferences prefs = packed.prefs;
            if (choice == 1 && prefs.getString(SettingsStore.keyDisplayName, "").length() > 0) {
                String display = prefs.getString(SettingsStore.keyFeatureOn, "");
                if (display == null || display.length() == 0) display = activity.getString(R.string.chosen_folder);
                targetHint.setText(activity.getString(R.string.target_custom, display));
            } else {
                targetHint.setText(activity.getString(R.string.target_note,
                        StringDecoder.decode("", "") + SettingsStore.normalizePath(packed.getNormalizedPath())));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only asks when toggle 0 is set and the device runs API 28 or lower; otherwise it returns
     * false at once. checkSelfPermission returns 0 for PERMISSION_GRANTED, so a non-zero value
     * starts request 101, stores onGranted, and returns true to tell the caller to stop for now.
     */
    public boolean ensureStoragePermission(Runnable onGranted) {
        if (settings.getToggle() == 0 && Build.VERSION.SDK_INT <= 28) {
            String permission = StringDecoder.decode("", "");
            if (activity.checkSelfPermission(permission) != 0) {
                pendingPermissionCallback = onGranted;
                activity.requestPermissions(new String[]{StringDecoder.decode("", "")}, 101);
                return true;
            }
        }
        return false;
    }

    /**
     * An empty list does nothing. When the decoded preference is on (default true), a dialog is
     * shown through Dispatcher.showDialogAndRun, and the method returns without starting the
     * download itself. The job name is the single item's title, or for several items a label built
     * from the normalized path and result.url, so result must be set.
     */
    public void startDownload(ArrayList templates) {
        if (templates.isEmpty()) return;

        if (settings.prefs.getBoolean(StringDecoder.decode("", ""), true)) {
            MediaInfo3 current = result;
            String jobName = templates.size() == 1
                    ? ((MediaItem) templates.get(0)).title
                    : Dispatcher.resolveLabel(settings.getNormalizedPath(), Dispatcher.extractLabel(result.url));
            // TypedHolder code 21 carries this panel, the list and false into the dialog's
            // continuation.
            Dispatcher.showDialogAndRun(activity, current, jobName, new TypedHolder(21, this, templates, false));
            return;
        }

        beginDownload(templates);
    }

    /**
     * Must run on the UI thread. Moves both bars to determinate mode at 0 with the secondary bar
     * visible, logs the item count, and resolves the default label from the result URL; if that
     * fails the stored label is kept.
     */
    public void beginDownload(ArrayList templates) {
        setBusy(true, false);
        progressBar.setIndeterminate(false);
        progressBar.setProgress(0);
        secondaryProgressBar.setVisibility(View.VISIBLE);
        secondaryProgressBar.setIndeterminate(false);
        secondaryProgressBar.setProgress(0);
        statusLabel.setVisibility(View.VISIBLE);
        statusLabel.setTextColor(ThemeStyler.resolveColor(activity, R.color.text_dim));
        statusLabel.setText(activity.getString(R.string.dl_downloading));
        setStatusText(StringDecoder.decode("", ""));
        appendLog(activity.getString(R.string.log_start_n, templates.size()));

        PlayerSettings opts = settings.loadSettings();
        try {
            opts.defaultLabel = Dispatcher.resolveLabel(opts.defaultLabel, Dispatcher.extractLabel(result.url));
        } catch (Exception ignored) {
        }
        // Title, page URL, cover and artist are read into finals before the worker thread starts,
        // so a later change of result does not change this run.
        final String safeTitle = sanitizeName(result.title);
        final String pageUrl = result.url;
        final String coverUrl = result.coverUrl;
        final String artist = result.artist;
        new Thread(new DownloadWorker(this, templates, coverUrl, safeTitle, artist, pageUrl, opts)).start();
    }

    /**
     * Null text or a missing input field does nothing. The text is set trimmed with the cursor at
     * its end, and a DeferredAction with code 1 runs 150ms later on the input view's queue.
     */
    public void setUrlText(String url) {
        if (urlInput == null || url == null) return;
        urlInput.setText(url.trim());
        urlInput.setSelection(urlInput.getText().length());
        urlInput.postDelayed(new DeferredAction(this, 1), 150);
    }

    /**
     * Does nothing for an empty list or a missing result. When keyUseCache is true the history
     * check is skipped. Otherwise it stops at the first selected title already recorded for
     * result.url; an exception during the check counts as no duplicates.
     */
    public void confirmDuplicatesAndDownload(ArrayList selected) {
        if (selected.isEmpty() || result == null) return;
        if (settings.prefs.getBoolean(SettingsStore.keyUseCache, false)) {
            startDownload(new ArrayList(selected));
            return;
        }
        boolean hasDuplicate = false;
        try {
            for (int i = 0; i < selected.size(); i++) {
                MediaItem item = (MediaItem) selected.get(i);
                if (duplicateChecker.isDuplicate(result.url, item.title)) {
                    hasDuplicate = true;
                    break;
                }
            }
        } catch (Exception ignored) {
            hasDuplicate = false;
        }

        // A copy of the list is passed, so later changes to the caller's list do not reach the
        // download.
        if (!hasDuplicate) {
            startDownload(new ArrayList(selected));
            return;
        }

        // Positive sends DuplicateCheckListener code 1 and negative sends code 0, both with the
        // selection; the neutral cancel button has no listener and only closes the dialog.
        DialogFactory.createBuilder(activity)
                .setTitle(R.string.dup_title)
                .setMessage(R.string.dup_body)
                .setPositiveButton(R.string.dup_again, new DuplicateCheckListener(this, selected, 1))
                .setNegativeButton(R.string.dup_skip, new DuplicateCheckListener(this, selected, 0))
                .setNeutralButton(R.string.cancel, null)
                .show();
    }

    /**
     * Returns early when busy or without a result, and also when a storage permission request
     * starts, handing over a DeferredAction with code 0 as the callback. keyMaxItems defaults to
     * 20, and any value of 0 or below becomes 50.
     */
    public static void showDeduplicated(DownloadPanel panel) {
        if (panel.busy || panel.result == null) return;
        if (panel.ensureStoragePermission(new DeferredAction(panel, 0))) return;
        ArrayList selected = new ArrayList();
        HashSet seen = new HashSet();
        SharedPreferences prefs = panel.settings.prefs;
        boolean audioOnly = prefs.getBoolean(StringDecoder.decode("", ""), false);
        int limit = prefs.getInt(SettingsStore.keyMaxItems, 20);

        if (limit <= 0) limit = 50;

        // Stops once the limit is reached, so with limit 20 and 30 items at most the first 20 that
        // pass are chosen. Type-0 items are skipped when the decoded preference is on. Type-1
        // items are skipped for supported-host or playlist links unless the result counts as
        // audio. Repeated URLs are kept only once.
        for (int i = 0; i < panel.result.tags.size() && selected.size() < limit; i++) {
            MediaItem item = (MediaItem) panel.result.tags.get(i);
            if (audioOnly && item.type == 0) continue;
            if ((isSupportedHost(panel.result.url) || isPlaylistLink(panel.result.url))
                    && item.type == 1 && !isAudioResult(panel.result)) continue;
            if (HttpClient2.addUniqueUrl(seen, item.url)) selected.add(item);
        }

        // When nothing is left after filtering, the status shows the dl_dup text in the warning
        // color and no download starts.
        if (selected.isEmpty()) {
            panel.statusLabel.setVisibility(View.VISIBLE);
            panel.statusLabel.setTextColor(ThemeStyler.resolveColor(panel.activity, R.color.warn));
            panel.statusLabel.setText(panel.activity.getString(R.string.dl_dup));
            return;
        }

        panel.confirmDuplicatesAndDownload(selected);
    }

    /**
     * Returns the first item in the current result with the same type, a non-empty URL different
     * from the given item's URL, and an equal dedupeKey. The item itself is excluded by URL
     * equality, not identity. Null means no result or no match.
     */
    public static MediaItem findSimilarItem(DownloadPanel panel, MediaItem item) {
        MediaInfo3 current = panel.result;
        if (current == null || current.tags == null) return null;
        String key = dedupeKey(item);
        for (int i = 0; i < current.tags.size(); i++) {
            MediaItem other = (MediaItem) current.tags.get(i);
            if (other == null || other.url == null || other.url.length() == 0) continue;
            if (other.type != item.type || other.url.equals(item.url)) continue;
            if (key.equals(dedupeKey(other))) return other;
        }
        return null;
    }

    /**
     * Clears the rows and duplicateLabels first, so even an early return leaves an empty result
     * area.
     */
    public static void renderResult(DownloadPanel panel) {
        panel.resultContainer.removeAllViews();
        ArrayList duplicateLabels = panel.duplicateLabels;
        duplicateLabels.clear();
        if (panel.result == null || panel.result.tags.isEmpty()) return;

        try {
            // Replaces result with HttpClient2.filterTracks for the current mode; if filtering
            // throws, the unfiltered result stays.
            panel.result = HttpClient2.filterTracks(panel.result, panel.settings.getMode());
        } catch (Exception ignored) {
        }
        MainActivity activity = panel.activity;
        MediaInfo3 result = panel.result;
        // When filtering removes everything, an error-colored status and a log line are shown and
        // no card is drawn.
        if (result == null || result.tags == null || result.tags.isEmpty()) {
            panel.statusLabel.setTextColor(ThemeStyler.resolveColor(activity, R.color.err));
            panel.statusLabel.setText(StringDecoder.decode("", ""));
            panel.appendLog(StringDecoder.decode("", ""));
            return;
        }

        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.HORIZONTAL);
        ThemeStyler.applyBackground(card, StringDecoder.decode("", ""));
        card.setPadding(panel.toPx(12), panel.toPx(12), panel.toPx(12), panel.toPx(12));
        card.setLayoutParams(newMatchParentParams());

        ImageView thumb = new ImageView(activity);
        LinearLayout.LayoutParams thumbLp = new LinearLayout.LayoutParams(panel.toPx(88), panel.toPx(88));
        thumbLp.rightMargin = panel.toPx(12);
        thumb.setLayoutParams(thumbLp);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ThemeStyler.applyBackground(thumb, StringDecoder.decode("", ""));
        if (result.coverUrl.length() > 0) {
            // The card thumbnail is loaded only when a cover URL is present; the value 400 is
            // passed straight to ImageLoader.displayImage.
            ImageLoader.displayImage(400, thumb, result.coverUrl);
        }
        card.addView(thumb);

        LinearLayout meta = new LinearLayout(activity);
        meta.setOrientation(LinearLayout.VERTICAL);
        meta.setGravity(Gravity.CENTER_VERTICAL);
        meta.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        TextView title = new TextView(activity);
        title.setText(result.title.length() > 0 ? result.title : StringDecoder.decode("", ""));
        title.setTextColor(ThemeStyler.resolveColor(activity, R.color.text));
        title.setTextSize(14);
        title.setMaxLines(3);
        title.setEllipsize(TextUtils.TruncateAt.END);
        meta.addView(title);

        // The info row appears only when mimeType is non-empty and differs from the title. Its
        // prefix depends on the item types. Types {0, 2} take the video branch, since audio does
        // not block it. Types {1, 2} fall through to the isAudioResult check, then to the default
        // prefix.
        if (result.mimeType != null && result.mimeType.length() > 0 && !result.mimeType.equals(result.title)) {
            TextView infoRow = new TextView(activity);

            String format;
            if (result.tags != null && !result.tags.isEmpty()) {
                boolean hasVideo = false, hasImage = false, hasAudio = false;
                for (int i = 0; i < result.tags.size(); i++) {
                    int type = ((MediaItem) result.tags.get(i)).type;
                    if (type == 1) hasImage = true;
                    else if (type == 0) hasVideo = true;
                    else if (type == 2) hasAudio = true;
                }
                if (hasImage && !hasVideo && !hasAudio) {
                    format = StringDecoder.decode("", "");
                } else if (hasVideo && !hasImage) {
                    format = StringDecoder.decode("", "");
                } else if (hasAudio && !hasVideo && !hasImage) {
                    format = StringDecoder.decode("", "");
                } else if (isAudioResult(result)) {
                    format = StringDecoder.decode("", "");
                } else {
                    format = StringDecoder.decode("", "");
                }
            } else {
                format = StringDecoder.decode("", "");
            }
            infoRow.setText(format + result.mimeType);
            infoRow.setTextColor(ThemeStyler.resolveColor(activity, R.color.text_dim));
            infoRow.setTextSize(12);
            infoRow.setMaxLines(6);
            infoRow.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams infoLp = newWrapContentParams();
            infoLp.topMargin = panel.toPx(4);
            infoRow.setLayoutParams(infoLp);
            meta.addView(infoRow);
        }

        if (result.artist.length() > 0) {
            TextView author = new TextView(activity);
            author.setText(activity.getString(R.string.by_author, result.artist));
            author.setTextColor(ThemeStyler.resolveColor(activity, R.color.text_dim));
            author.setTextSize(12);
            LinearLayout.LayoutParams authorLp = newWrapContentParams();
            authorLp.topMargin = panel.toPx(3);
            author.setLayoutParams(authorLp);
            meta.addView(author);
        }

        // Each counter at 0 or above is added with its label, and appendSeparator puts a separator
        // only between entries. A positive rating is written as rating / 60, a separator and
        // rating % 60 through a pattern, so 125 gives 2 and 5. The line is shown only when it is
        // non-empty.
        StringBuilder statsLine = new StringBuilder();
        if (result.createdAt >= 0) {
            statsLine.append(formatCount(result.createdAt)).append(" ").append(activity.getString(R.string.lbl_views));
        }
        if (result.modifiedAt >= 0) {
            appendSeparator(statsLine);
            statsLine.append(formatCount(result.modifiedAt)).append(" ").append(activity.getString(R.string.lbl_likes));
        }
        if (result.lastPlayedAt >= 0) {
            appendSeparator(statsLine);
            statsLine.append(formatCount(result.lastPlayedAt)).append(" ").append(activity.getString(R.string.lbl_comments));
        }
        if (result.rating > 0) {
            appendSeparator(statsLine);
            statsLine.append(result.rating / 60).append(StringDecoder.decode("", ""))
                    .append(String.format(Locale.US, StringDecoder.decode("", ""), result.rating % 60));
        }
        String sLine = statsLine.toString();
        if (sLine.length() > 0) {
            TextView dateLine = new TextView(activity);
            dateLine.setText(sLine);
            dateLine.setTextColor(ThemeStyler.resolveColor(activity, R.color.text_faint));
            dateLine.setTextSize(11);
            LinearLayout.LayoutParams dateLp = newWrapContentParams();
            dateLp.topMargin = panel.toPx(4);
            dateLine.setLayoutParams(dateLp);
            meta.addView(dateLine);
        }

        card.addView(meta);
        panel.resultContainer.addView(card);

        // A download-all button, click code 0, appears only when there is more than one item.
        if (result.tags.size() > 1) {
            LinearLayout dlAllBtn = panel.makeActionButton(R.drawable.btn_primary,
                    R.drawable.ic_download, R.color.white, activity.getString(R.string.dl_all));
            LinearLayout.LayoutParams allLp = newMatchParentParams();
            allLp.topMargin = panel.toPx(10);
            dlAllBtn.setLayoutParams(allLp);
            dlAllBtn.setPadding(panel.toPx(14), panel.toPx(12), panel.toPx(14), panel.toPx(12));
            dlAllBtn.setOnClickListener(new ControlClickListener(panel, 0));
            panel.resultContainer.addView(dlAllBtn);
        }

        // The preference is read from a new SettingsStore on each render and defaults to false; a
        // referer containing the decoded marker turns it off. While it is on, type-0 items get no
        // row.
        boolean videoOnly = false;
        try {
            videoOnly = new SettingsStore(activity).prefs.getBoolean(StringDecoder.decode("", ""), false);
        } catch (Exception ignored) {
        }
        if (panel.referer != null && panel.referer.contains(StringDecoder.decode("", ""))) videoOnly = false;

        for (int i = 0; i < result.tags.size(); i++) {
            final MediaItem item = (MediaItem) result.tags.get(i);
            if (videoOnly && item.type == 0) continue;

            LinearLayout itemBox = new LinearLayout(activity);
            itemBox.setOrientation(LinearLayout.VERTICAL);
            ThemeStyler.applyBackground(itemBox, StringDecoder.decode("", ""));
            itemBox.setPadding(panel.toPx(12), panel.toPx(10), panel.toPx(12), panel.toPx(10));
            LinearLayout.LayoutParams boxLp = newMatchParentParams();
            boxLp.topMargin = panel.toPx(8);
            itemBox.setLayoutParams(boxLp);
            panel.resultContainer.addView(itemBox);

            LinearLayout rowTop = new LinearLayout(activity);
            rowTop.setOrientation(LinearLayout.HORIZONTAL);
            rowTop.setGravity(Gravity.CENTER_VERTICAL);
            rowTop.setLayoutParams(newMatchParentParams());
            itemBox.addView(rowTop);

            ImageView itemThumb = new ImageView(activity);
            String itemThumbUrl = item.thumbnailUrl == null ? "" : item.thumbnailUrl;
            // A real thumbnail is shown only for type-1 items whose thumbnail URL is longer than 8
            // characters; other items get a 20dp icon: music for type 2, info for type 1, play
            // otherwise.
            if (item.type == 1 && itemThumbUrl.length() > 8) {
                LinearLayout.LayoutParams thumbItemLp = new LinearLayout.LayoutParams(panel.toPx(44), panel.toPx(44));
                thumbItemLp.rightMargin = panel.toPx(10);
                itemThumb.setLayoutParams(thumbItemLp);
                itemThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ThemeStyler.applyBackground(itemThumb, StringDecoder.decode("", ""));
                ImageLoader.displayImage(400, itemThumb, itemThumbUrl);
            } else {
                LinearLayout.LayoutParams thumbItemLp = new LinearLayout.LayoutParams(panel.toPx(20), panel.toPx(20));
                thumbItemLp.rightMargin = panel.toPx(10);
                itemThumb.setLayoutParams(thumbItemLp);
                int typeIcon = item.type == 2 ? R.drawable.ic_music
                        : (item.type == 1 ? R.drawable.ic_info : R.drawable.ic_play);
                itemThumb.setImageResource(typeIcon);
                itemThumb.setColorFilter(ThemeStyler.resolveColor(activity, R.color.accent2));
            }
            rowTop.addView(itemThumb);

            LinearLayout textCol = new LinearLayout(activity);
            textCol.setOrientation(LinearLayout.VERTICAL);
            textCol.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            TextView iName = new TextView(activity);
            iName.setText(item.title);
            iName.setTextColor(ThemeStyler.resolveColor(activity, R.color.text));
            iName.setTextSize(13);
            iName.setSingleLine(true);
            iName.setEllipsize(TextUtils.TruncateAt.END);
            textCol.addView(iName);

            TextView statusTag = new TextView(activity);
            statusTag.setTextColor(ThemeStyler.resolveColor(activity, R.color.text_faint));
            statusTag.setTextSize(11);
            String dupCheckSource = result.url;
            String dupCheckTitle = item.title;
            String dupLabel = "";
            // The history is checked once per drawn row; the tag is set to the item title so a
            // later pass over duplicateLabels can find the label for a given title.
            if (panel.duplicateChecker.isDuplicate(dupCheckSource, dupCheckTitle)) {
                dupLabel = activity.getString(R.string.dl_dup);
            }
            statusTag.setText(dupLabel);
            statusTag.setTag(item.title);
            textCol.addView(statusTag);
            duplicateLabels.add(statusTag);

            rowTop.addView(textCol);

            LinearLayout actionRow = new LinearLayout(activity);
            actionRow.setOrientation(LinearLayout.HORIZONTAL);
            actionRow.setGravity(Gravity.END);
            LinearLayout.LayoutParams actRowLp = newMatchParentParams();
            actRowLp.topMargin = panel.toPx(8);
            actionRow.setLayoutParams(actRowLp);
            itemBox.addView(actionRow);

            // The three buttons share one MediaItemClickListener class with codes 0, 1 and 2, each
            // bound to this row's item.
            LinearLayout copyButton = panel.makeActionButton(R.drawable.btn_ghost, R.drawable.ic_paste,
                    R.color.text_dim, activity.getString(R.string.dl_copy));
            LinearLayout.LayoutParams copyLp = newWrapContentParams();
            copyLp.rightMargin = panel.toPx(8);
            copyButton.setLayoutParams(copyLp);
            copyButton.setOnClickListener(new MediaItemClickListener(panel, item, 0));
            actionRow.addView(copyButton);

            LinearLayout prevButton = panel.makeActionButton(R.drawable.btn_ghost, R.drawable.ic_play,
                    R.color.accent2, activity.getString(R.string.dl_preview));
            LinearLayout.LayoutParams prevLp = newWrapContentParams();
            prevLp.rightMargin = panel.toPx(8);
            prevButton.setLayoutParams(prevLp);
            prevButton.setOnClickListener(new MediaItemClickListener(panel, item, 1));
            actionRow.addView(prevButton);

            LinearLayout saveBtn = panel.makeActionButton(R.drawable.btn_primary, R.drawable.ic_download,
                    R.color.white, activity.getString(R.string.dl_download));
            saveBtn.setLayoutParams(newWrapContentParams());
            saveBtn.setOnClickListener(new MediaItemClickListener(panel, item, 2));
            actionRow.addView(saveBtn);
        }
    }

    /**
     * Adds the separator only after existing text, so the first entry never starts with one.
     */
    public static void appendSeparator(StringBuilder statsLine) {
        if (statsLine.length() > 0) statsLine.append(StringDecoder.decode("", ""));
    }

    /**
     * 2500 is at least 1000, so it is divided by 1000.0 and formatted as 2.5 with the second
     * pattern. 3200000 uses the first pattern as 3.2. Values below 1000, including negatives, are
     * printed as plain numbers.
     */
    public static String formatCount(long value) {
        if (value >= 1000000L) return String.format(Locale.US, StringDecoder.decode("", ""), value / 1000000.0);
        if (value >= 1000L) return String.format(Locale.US, StringDecoder.decode("", ""), value / 1000.0);
        return String.valueOf(value);
    }

    /**
     * Builds a new map on each call: the panel headers first, then the result's lyrics value when
     * non-empty, then the first matching media-URL rule, then the first matching page-URL rule. A
     * later put replaces an earlier one with the same key, so page rules beat media rules, and
     * both beat the panel headers.
     */
    public static HashMap buildRequestHeaders(DownloadPanel panel, String pageUrl, String mediaUrl) {
        HashMap map = new HashMap();

        Map extra = panel.headers;
        if (extra != null) map.putAll(extra);

        MediaInfo3 current = panel.result;
        if (current != null && current.lyrics != null && current.lyrics.length() > 0) {
            map.put(StringDecoder.decode("", ""), panel.result.lyrics);
        }

        // Only the first media marker found in the lowercased URL applies, because the checks form
        // an else-if chain.
        if (mediaUrl != null) {
            String media = mediaUrl.toLowerCase(Locale.US);
            if (media.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (media.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (media.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (media.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (media.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }

        if (pageUrl != null) {
            String page = pageUrl.toLowerCase(Locale.US);
            if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))) {
                // base starts from a default and is replaced by the first more specific marker
                // found; the second header is base without its last character, so a 20-character
                // base gives a 19-character value. base needs at least one character, or substring
                // throws.
                String base = StringDecoder.decode("", "");
                if (page.contains(StringDecoder.decode("", ""))) base = StringDecoder.decode("", "");
                else if (page.contains(StringDecoder.decode("", ""))) base = StringDecoder.decode("", "");
                else if (page.contains(StringDecoder.decode("", ""))) base = StringDecoder.decode("", "");
                else if (page.contains(StringDecoder.decode("", ""))) base = StringDecoder.decode("", "");
                else if (page.contains(StringDecoder.decode("", ""))) base = StringDecoder.decode("", "");
                map.put(StringDecoder.decode("", ""), base);
                map.put(StringDecoder.decode("", ""), base.substring(0, base.length() - 1));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))) {
                // One fixed key gets a value decoded from one of two argument pairs, chosen by
                // whether the page contains a further marker.
                String key = StringDecoder.decode("", "");
                String first;
                String second;
                if (page.contains(StringDecoder.decode("", ""))) {
                    first = "";
                    second = "";
                } else {
                    first = "";
                    second = "";
                }
                map.put(key, StringDecoder.decode(first, second));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))
                    || page.contains(StringDecoder.decode("", "")) || page.contains(StringDecoder.decode("", ""))) {
                // The entries are gathered in a separate map and merged at the end. The URL entry
                // uses SubtitleFetcher.lastUrl when non-empty and a decoded default otherwise. The
                // token comes from the stored value or, when that is empty, from lastSource, and
                // it is added only when non-empty.
                String apiBase = SubtitleFetcher.apiBase;
                HashMap fallback = new HashMap();
                fallback.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                fallback.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                fallback.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                fallback.put(StringDecoder.decode("", ""),
                        SubtitleFetcher.lastUrl.length() > 0 ? SubtitleFetcher.lastUrl : StringDecoder.decode("", ""));
                String token = SubtitleFetcher.getStoredValue(StringDecoder.decode("", ""));
                if (token.length() == 0) token = SubtitleFetcher.lastSource;
                if (token != null && token.length() > 0) {
                    fallback.put(StringDecoder.decode("", ""), token);
                }
                map.putAll(fallback);
            } else if (page.contains(StringDecoder.decode("", ""))) {
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }

        // The returned map belongs to the caller; changing it does not affect the panel's headers.
        return map;
    }
}
