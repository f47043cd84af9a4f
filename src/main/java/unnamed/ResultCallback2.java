package unnamed;

/** Work to run once a confirmation dialog is accepted. */
public interface ResultCallback2 extends Runnable {
}
