package unnamed;

public abstract class BaseController {
  public BaseController() {
    this(new e30());
  }

  public BaseController(e30 config) {
  }

  public final void reset() {
  }

  public abstract void attach(Spacing spacing);

  public abstract void detach(Spacing spacing);

  public abstract e30 getConfig();
}
