// Stand-in: the support library's downloadable-font family entry, written from its callers.
package unnamed;

public final class ProviderFontResource implements ItemSource {
    public final FontProviderRequest request;
    public final int strategy;
    public final int timeoutMs;
    public final String systemFontFamilyName;

    public ProviderFontResource(FontProviderRequest request, int strategy, int timeoutMs, String systemFontFamilyName) {
        this.request = request;
        this.strategy = strategy;
        this.timeoutMs = timeoutMs;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
