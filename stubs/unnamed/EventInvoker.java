// Stand-in: the media engine's value mapping function (one value in, its mapped value out).
package unnamed;

public interface EventInvoker {
    Object apply(Object value);
}
