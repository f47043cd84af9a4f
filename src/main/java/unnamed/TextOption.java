/*
 * Immutable value holding an option's index, its display text and whether it is selected.
 */
package unnamed;

public final class TextOption {

    public final int index;

    public final String text;
    public final boolean selected;

    public TextOption(int index, String text, boolean selected) {
        this.text = text;
        this.selected = selected;
        this.index = index;
    }
}
