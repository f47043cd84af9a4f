package unnamed;

import android.widget.TextView;

/** The setting, its row label and value view that a number dialog edits. */
public final class PreferenceEditHolder {
    public final IndexedItem state;
    public final TextView valueView;
    public final String label;

    public PreferenceEditHolder(IndexedItem state, TextView valueView, String label) {
        this.state = state;
        this.valueView = valueView;
        this.label = label;
    }
}
