package unnamed;

import java.util.ArrayList;

/** Scrapped holders and the pool of holders kept for reuse. */
public final class HolderRecycler {
    public final ArrayList<ItemHolder2> scrap = new ArrayList<>();
    public final ArrayList<ItemHolder2> pool = new ArrayList<>();

    public void unscrapHolder(ItemHolder2 holder) {
        scrap.remove(holder);
    }

    public void recycleHolder(ItemHolder2 holder) {
        scrap.remove(holder);
        if (!pool.contains(holder)) pool.add(holder);
    }
}
