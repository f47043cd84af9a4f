/*
 * Executor whose kind chooses how a command reaches the handler. Kind 0 queues it with
 * Handler.post, and any other value hands it to Util.runOnHandler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
  public final int kind;
  public final Handler handler;

  public HandlerExecutor(Handler handler, int kind) {
    this.kind = kind;
    this.handler = handler;
  }


  @Override
  public final void execute(Runnable command) {
    switch (kind) {
      case 0:
        handler.post(command);
        return;
      default:
        Util.runOnHandler(handler, command);
        return;
    }
  }
}
