package unnamed;

import android.graphics.Color;

/** A theme palette: a name and its colors; the remaining colors are derived from the given ones. */
public final class Item {
    public final String name;
    public final int background;
    public final int card;
    public final int accent;
    public final int accentAlt;
    public final int text;
    public final int textDim;
    public final int textFaint;
    public final int stroke;
    public final int field;

    public Item(String name, String background, String card, String accent, String accentAlt) {
        this.name = name;
        this.background = parse(background, 0xff121212);
        this.card = parse(card, 0xff1e1e1e);
        this.accent = parse(accent, 0xff2196f3);
        this.accentAlt = parse(accentAlt, this.accent);
        // Light text on a dark background, dark text on a light one.
        this.text = Color.luminance(this.background) < 0.5f ? Color.WHITE : 0xff111111;
        this.textDim = ThemeStyler.blendColors(0.35f, text, this.background);
        this.textFaint = ThemeStyler.blendColors(0.6f, text, this.background);
        this.stroke = ThemeStyler.blendColors(0.15f, this.card, text);
        this.field = ThemeStyler.blendColors(0.5f, this.background, this.card);
    }

    private static int parse(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
