// Stand-in: androidx.core's font family resource entry (a file list or a provider request), written from its callers.
package unnamed;

public interface ItemSource {
}
