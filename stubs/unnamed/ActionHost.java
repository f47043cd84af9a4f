// Stand-in: the host an ActionRunnable acts on, written from its callers.
package unnamed;

public interface ActionHost {
    void performAction();

    void update(boolean animate);
}
