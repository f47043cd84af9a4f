/*
 * Records accepted text pieces in a most-recent-first list capped at 80 entries, stored as JSON in
 * SharedPreferences, and shows them in a dialog with a live filter. addQuery splits the input,
 * keeps pieces of at least 8 characters that pass the prefix or fragment tests, and rewrites the
 * whole array for each kept piece. loadHistory parses the array back and skips empty entries.
 * attach opens the dialog on a long press, and a picked entry is written into the pressed view.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Keeps a history of entered text. The history is stored locally
 * as a JSON array under one SharedPreferences key.
 */
public final class SearchHistory {

    public static final String PKey;
    /**
     * Upper bound on stored entries; older entries beyond it are dropped from the end.
     */
    private static final int MaxHistoryItems = 80;

    public final SharedPreferences prefs;

    static {
        // The result of this first decode call is discarded.
        StringDecoder.decode("", "");
        PKey = StringDecoder.decode("", "");
    }

    public SearchHistory(Context context) {
        // The application context is used, so the preferences object does not hold on to the
        // calling activity.
        Context appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
    }

    /*
     * Split the input and move each long enough part that matches one of
     * the accepted prefixes or fragments to the front of the history.
     */
    public final void addQuery(String query) {
        if (query == null) return;

        String[] parts = query.split(StringDecoder.decode("", ""));
        for (int i = 0; i < parts.length; i++) {
            String text = parts[i].trim();
            if (text == null) continue;
            if (text.length() < 8) continue;

            // Locale.US keeps lower-casing independent of the device locale, so the tests below
            // match the same way everywhere.
            String lower = text.toLowerCase(Locale.US);
            if (!(lower.startsWith(StringDecoder.decode("", ""))
                    || lower.startsWith(StringDecoder.decode("", ""))
                    || lower.contains(StringDecoder.decode("", ""))
                    || lower.contains(StringDecoder.decode("", ""))
                    || lower.contains(StringDecoder.decode("", ""))
                    || lower.contains(StringDecoder.decode("", "")))) continue;

            // History is reloaded for each accepted piece, so pieces saved earlier in the same
            // call are seen and de-duplicated.
            ArrayList items = loadHistory();

            // Drop earlier copies, ignoring case.
            for (int j = items.size() - 1; j >= 0; j--) {
                if (text.equalsIgnoreCase((String) items.get(j))) {
                    items.remove(j);
                }
            }

            // The newest entry goes to index 0 and the oldest are cut from the end. For example,
            // 80 stored plus one new gives 81, and the last is removed.
            items.add(0, text);
            while (items.size() > MaxHistoryItems) {
                items.remove(items.size() - 1);
            }

            JSONArray json = new JSONArray();
            for (int j = 0; j < items.size(); j++) {
                json.put(items.get(j));
            }
            // apply writes asynchronously; the whole array replaces the previous value under PKey.
            prefs.edit().putString(PKey, json.toString()).apply();
        }
    }

    // Show the saved history in a filterable dialog.
    public final void showHistoryDialog(Activity activity, final HistoryListener listener) {
        final ArrayList items = loadHistory();
        // With no history, only an informational dialog is shown and no list is built.
        if (items.isEmpty()) {
            DialogFactory.createBuilder(activity)
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }

        // Sizes are given in dp and scaled by density. At density 2.0, the 12 dp padding becomes
        // 24 px and the 320 dp list becomes 640 px tall.
        final float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int layoutPadding = Math.round(12 * density);
        layout.setPadding(layoutPadding, layoutPadding, layoutPadding, 0);

        final TextView filterView = new EditText(activity);
        filterView.setHint(StringDecoder.decode("", ""));
        filterView.setSingleLine(true);
        layout.addView(filterView);

        final ListView listView = new ListView(activity);
        listView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Math.round(320 * density)));
        layout.addView(listView);

        // The adapter shows visibleItems, a separate copy, so the filter can rebuild it from the
        // full items list without losing entries.
        final ArrayList visibleItems = new ArrayList(items);
        final ArrayAdapter adapter = new ArrayAdapter(
                activity,
                android.R.layout.simple_list_item_1,
                visibleItems);
        listView.setAdapter(adapter);

        final AlertDialog dialog = DialogFactory.createBuilder(activity)
                .setTitle(StringDecoder.decode("", ""))
                .setView(layout)
                .setNeutralButton(
                        StringDecoder.decode("", ""),
                        new ActionClickListener(this, 3))
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        // The click handler receives the filtered list, the caller's listener and the dialog.
        listView.setOnItemClickListener(
                new HistoryItemClickListener2(visibleItems, listener, dialog));

        // The watcher receives both lists and the adapter, so a filter change can refill
        // visibleItems and refresh the view.
        filterView.addTextChangedListener(
                new FilterTextWatcher(visibleItems, items, adapter));

        dialog.show();
    }

    /** A long press on the view opens the history picker; a picked entry fills the view when it holds text. */
    public static void attach(final View view) {
        // The dialog needs an Activity, so views without an Activity context get no long-press
        // handler.
        if (view == null || !(view.getContext() instanceof Activity)) return;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A new SearchHistory is built on each press, so the dialog reads the current
                // stored history.
                new SearchHistory(v.getContext()).showHistoryDialog((Activity) v.getContext(), new PickedEntry(v));
                return true;
            }
        });
    }

    /** Puts the picked history entry into the view it was opened from. */
    static final class PickedEntry implements HistoryListener {
        final View target;

        PickedEntry(View target) {
            this.target = target;
        }

        @Override
        public void showMessage(String text) {
            // Targets that are not TextViews ignore the picked entry.
            if (target instanceof TextView) ((TextView) target).setText(text);
        }
    }

    // Read saved history. On error, return what was read so far.
    public final ArrayList loadHistory() {
        // A parse error ends the loop and returns whatever entries were read before it; empty
        // strings are never added.
        ArrayList result = new ArrayList();
        try {
            JSONArray json = new JSONArray(
                    prefs.getString(PKey, StringDecoder.decode("", "")));
            for (int i = 0; i < json.length(); i++) {
                String value = json.optString(i, "");
                if (value.length() > 0) {
                    result.add(value);
                }
            }
        } catch (Exception shouldNotHappen) {
        }
        return result;
    }

}
