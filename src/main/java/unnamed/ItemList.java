/*
 * Wraps an array of FontFileEntry objects as an ItemSource; the array is stored as given.
 */
package unnamed;

public final class ItemList implements ItemSource {

	public final FontFileEntry[] items;

	public ItemList(FontFileEntry[] items) {
		this.items = items;
	}

}
