package unnamed;

/**
 * Adds no members to ExtensionBase and only gives it a public no-argument constructor.
 */
public final class DefaultExtension extends ExtensionBase{
    public DefaultExtension()
    {
    }
}
