/*
 * Live filter for a history list: each text change rebuilds the visible list from the full one and
 * tells the adapter to redraw.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Locale;

/** Shows only the history entries that contain the typed text. */
public final class FilterTextWatcher implements TextWatcher {
    public final ArrayList visible;
    public final ArrayList all;
    public final ArrayAdapter adapter;

    public FilterTextWatcher(ArrayList visible, ArrayList all, ArrayAdapter adapter) {
        this.visible = visible;
        this.all = all;
        this.adapter = adapter;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null becomes an empty query; the text is trimmed and lower-cased with a fixed locale, so
        // matching does not depend on the device language.
        String q = s == null ? "" : s.toString().trim().toLowerCase(Locale.US);
        visible.clear();
        for (int i = 0; i < all.size(); i++) {
            String item = (String) all.get(i);
            // An empty query keeps every entry; typing " Rock " keeps "Classic ROCK" but drops
            // "Jazz".
            if (q.length() == 0 || item.toLowerCase(Locale.US).contains(q)) visible.add(item);
        }
        // The adapter is told only after the list has been fully refilled.
        adapter.notifyDataSetChanged();
    }
}
