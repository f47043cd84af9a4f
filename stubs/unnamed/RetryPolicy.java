// Stand-in for the media engine's load error policy / default component (kind picks which), written from its callers.
package unnamed;

public final class RetryPolicy {
    public final int kind;

    public RetryPolicy(int kind) { this.kind = kind; }
}
