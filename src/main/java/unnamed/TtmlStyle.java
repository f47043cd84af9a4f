/*
 * Mutable set of text style attributes in which -1, null, Float.MAX_VALUE or a false has-flag
 * marks an attribute as unset. chain fills each unset attribute from a parent style and leaves
 * attributes that are already set untouched. When chain is called with several parents in turn,
 * the first parent that sets an attribute wins. A parent value that is itself unset keeps the
 * attribute open for later parents.
 */
package unnamed;

import android.text.Layout;

public final class TtmlStyle {
    public int backgroundColor;
    public String fontFamily;
    public float fontSize;
    public int linethrough = -1;
    public Layout.Alignment multiRowAlignment;
    public boolean hasBackgroundColor;
    public boolean hasFontColor;
    public int fontStyle = -1;
    public String id;
    public int overflow = -1;

    public int rubyType = -1;

    /**
     * Entirely inherit the settings from another style.
     * If an attribute in this is not specified, then it will be copied from <var>parent</var> (if
     * specified in parent).
     */
    public final void chain(TtmlStyle parent) {
        // A null parent leaves this style unchanged.
        if (parent != null) {
            // Colors use a separate flag instead of a sentinel because any int is a valid color.
            // The value is copied only when the parent's flag is set.
            if (!hasFontColor && parent.hasFontColor) {
                fontColor = parent.fontColor;
                hasFontColor = true;
            }
            if (rubyType == -1) {
                rubyType = parent.rubyType;
            }
            if (rubyPosition == -1) {
                rubyPosition = parent.rubyPosition;
            }
            if (fontFamily == null) {
                fontFamily = parent.fontFamily;
            }
            if (fontStyle == -1) {
                fontStyle = parent.fontStyle;
            }
            if (textDecoration == -1) {
                textDecoration = parent.textDecoration;
            }
            if (linethrough == -1) {
                linethrough = parent.linethrough;
            }
            if (textAlignment == null) {
                textAlignment = parent.textAlignment;
            }
            if (multiRowAlignment == null) {
                multiRowAlignment = parent.multiRowAlignment;
            }
            if (overflow == -1) {
                overflow = parent.overflow;
            }
            // Unit and size are copied together and only when the unit is unset, so a size is
            // never paired with a unit from another style.
            if (fontSizeUnit == -1) {
                fontSizeUnit = parent.fontSizeUnit;
                fontSize = parent.fontSize;
            }
            if (ruby == null) {
                ruby = parent.ruby;
            }
            // Float.MAX_VALUE is the unset marker for line height, matching the field's initial
            // value.
            if (lineHeight == Float.MAX_VALUE) {
                lineHeight = parent.lineHeight;
            }
            if (!hasBackgroundColor && parent.hasBackgroundColor) {
                backgroundColor = parent.backgroundColor;
                hasBackgroundColor = true;
            }
            if (verticalAlign == -1) {
                verticalAlign = parent.verticalAlign;
            }
        }
    }
    public int rubyPosition = -1;
    public int fontSizeUnit = -1;

    public RubyInfo ruby;
    public int fontColor;
    public int textDecoration = -1;
    public Layout.Alignment textAlignment;

    public int verticalAlign = -1;

    public float lineHeight = Float.MAX_VALUE;
}
