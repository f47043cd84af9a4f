/*
 * Declares a WindowInsetsBuilderCompat subclass that adds no members or behaviour of its own.
 */
package unnamed;

public final class EmptyDelegateTimeline extends WindowInsetsBuilderCompat {
}
