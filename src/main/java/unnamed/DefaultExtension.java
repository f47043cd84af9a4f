package unnamed;

/**
 * Adds no members to ep and only gives it a public no-argument constructor.
 */
public final class DefaultExtension extends ep{
    public DefaultExtension()
    {
    }
}
