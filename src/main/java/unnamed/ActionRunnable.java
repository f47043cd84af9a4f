/*
 * Runs one of two calls on target depending on kind: 0 calls performAction(), and any other value
 * calls update(false).
 */
package unnamed;

public final class ActionRunnable implements Runnable {
 public final int kind;
 public final ActionHost target;
 public ActionRunnable(ActionHost target, int kind) { this.kind = kind; this.target = target; }
 @Override public final void run() {
 switch (kind) {
 case 0: target.performAction(); break;
 default: target.update(false); break;
 }
 }
}
