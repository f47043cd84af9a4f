/*
 * Click listener bound to one list position and to a mode chosen at construction. Mode 0 selects
 * the item in MainActivity. Mode 1 either toggles the item's file path in the selection set or
 * selects or refreshes the player entry. Any other mode deletes the history entry at that position
 * and rebuilds the HistoryActivity list. The activity must be of the type the mode casts to, or
 * the click throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.lantario.sunodl.ui.BaseActivity;
import com.lantario.sunodl.ui.HistoryActivity;
import com.lantario.sunodl.ui.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;

public final class ClickHandler2 implements View.OnClickListener {

    public final int position;
    public final BaseActivity activity;
    public final int mode;

    public ClickHandler2(BaseActivity activity, int i, int i2) {
        this.mode = i2;
        this.activity = activity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {

        int i3 = this.position;
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                String tag = MainActivity.DEFAULT_TAG;
                ((MainActivity) baseActivity).selectItem(i3);
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) baseActivity;
                // With the ready flag set, selection is keyed by file path, so entries sharing a
                // path toggle together, and buildUi redraws afterward.
                if (mainActivity.ready) {
                    String filePath = ((TrackInfo4) mainActivity.historyList.get(i3)).filePath;
                    HashSet hashSet = mainActivity.selectedIds;
                    if (hashSet.contains(filePath)) {
                        hashSet.remove(filePath);
                    } else {
                        hashSet.add(filePath);
                    }
                    mainActivity.buildUi();
                } else if (i3 == mainActivity.currentIndex2) {
                    MainActivity.refreshPlayerState(mainActivity);
                } else {
                    mainActivity.selectIndex(i3);
                }
                break;
            default:
                HistoryActivity historyActivity = (HistoryActivity) baseActivity;
                HistoryStore historyStore = historyActivity.historyHelper;
                ArrayList entries = historyStore.getEntries();
                // A stale position outside the stored list deletes nothing, but the list is still
                // rebuilt.
                if (i3 >= 0 && i3 < entries.size()) {
                    entries.remove(i3);
                    historyStore.saveEntries(entries);
                }
                historyActivity.buildHistoryList();
                break;
        }
    }
}
