// Stand-in: androidx.core's downloadable font request, written from its callers.
package unnamed;

import java.util.List;

public final class FontProviderRequest {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final List certificates;
    public final String identifier;

    public FontProviderRequest(String providerAuthority, String providerPackage, String query, List certificates) {
        // Unlike androidx.core's FontRequest, null arguments pass unchecked here.
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
        this.identifier = providerAuthority + "-" + providerPackage + "-" + query;
    }
}
