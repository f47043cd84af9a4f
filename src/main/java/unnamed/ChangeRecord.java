package unnamed;

/** A pending change animation: the holder leaving and the one taking its place. */
public final class ChangeRecord {
    public ItemHolder2 oldHolder;
    public ItemHolder2 newHolder;

    public ChangeRecord(ItemHolder2 oldHolder, ItemHolder2 newHolder) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
    }
}
