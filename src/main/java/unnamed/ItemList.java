package unnamed;

public final class ItemList implements ItemSource {

	public final Item2[] items;

	public ItemList(Item2[] items) {
		this.items = items;
	}

}
