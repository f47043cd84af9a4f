/*
 * Abstract base whose subclasses attach and detach a Spacing and supply a
 * ConcreteWindowInsetsCompat; the no-argument constructor passes a newly created one to the other
 * constructor.
 */
package unnamed;

public abstract class BaseController {
  public BaseController() {
    this(new ConcreteWindowInsetsCompat());
  }

  public BaseController(ConcreteWindowInsetsCompat config) {
  }

  public final void reset() {
  }

  public abstract void attach(Spacing spacing);

  public abstract void detach(Spacing spacing);

  public abstract ConcreteWindowInsetsCompat getConfig();
}
