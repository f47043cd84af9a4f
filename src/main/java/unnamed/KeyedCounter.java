/*
 * Pairs a ResourceSpec with an int capacity; DEFAULT_CAPACITY is one shared Capacity built with
 * 15.
 */
package unnamed;

public final class KeyedCounter {

  public static final Capacity DEFAULT_CAPACITY = new Capacity(15);

  public final ResourceSpec reader;

  public final int capacity;

  public KeyedCounter(ResourceSpec reader, int capacity) {
    this.reader = reader;
    this.capacity = capacity;
  }

}
