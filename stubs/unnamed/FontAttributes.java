// Stand-in: the font XML parser's attribute sets (font family and font entries).
package unnamed;

public final class FontAttributes {
    // <font-family>: fontProviderAuthority, fontProviderPackage, fontProviderQuery, fontProviderCerts.
    public static final int[] familyAttrs = {android.R.attr.fontProviderAuthority, android.R.attr.fontProviderPackage,
            android.R.attr.fontProviderQuery, android.R.attr.fontProviderCerts};
    // <font>: fontWeight, fontStyle, ttcIndex, fontVariationSettings, font.
    public static final int[] fontAttrs = {android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings, android.R.attr.font};

    private FontAttributes() {}
}
