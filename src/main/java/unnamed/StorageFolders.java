package unnamed;

/** The folder that saved files go in, under the public media folders or a chosen document tree. */
public final class StorageFolders {
    private StorageFolders() {}

    // The stored folder as a clean relative path; the app's default folder when it is empty.
    public static String getBaseFolder(String folder) {
        return SettingsStore.normalizePath(folder);
    }
}
