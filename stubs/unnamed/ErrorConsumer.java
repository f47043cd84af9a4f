// Stand-in: the callback contract its implementers share, written from them.
package unnamed;

public interface ErrorConsumer {
    void invoke(Object value);
}
