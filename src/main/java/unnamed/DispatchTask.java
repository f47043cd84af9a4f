/*
 * Posts a payload, together with a millisecond time, to the player's controller when run. The
 * payload and time go into a WrappedConsumer that is sent with message code 26. A second message
 * is sent through the player's messenger only when that payload is the one the player currently
 * holds.
 */
package unnamed;

public final class DispatchTask
implements Runnable {
  public final EventDispatcher2 dispatcher;
  public final Object payload;
  public final long timeMs;

  public DispatchTask(EventDispatcher2 eventDispatcher2, Object object, long l) {
    this.dispatcher = eventDispatcher2;
    this.payload = object;
    this.timeMs = l;
  }

  @Override
  public final void run() {
    EventDispatcher2 eventDispatcher2 = this.dispatcher;
    // getClass() is used only for its side effect of throwing NullPointerException when the
    // dispatcher is null, before any player state is read.
    eventDispatcher2.getClass();
    ExoPlayerImpl ExoPlayer2 = eventDispatcher2.owner.player;
    PlayerController PlayerController = ExoPlayer2.controller;
    PlayerMessage PlayerMessage = PlayerController.obtainMessage();
    long l = this.timeMs;
    Object object = this.payload;

    WrappedConsumer consumer = new WrappedConsumer(PlayerMessage, object, l);

    PlayerController.sendMessage(PlayerMessage, 26, consumer);

    // This is an identity comparison, not equals(), so an equal but distinct payload does not
    // trigger the extra MessageHolder(8) sent with the same code 26.
    if (ExoPlayer2.currentPayload == object) {
      MessageHolder MessageHolder = new MessageHolder(8);
      ExoPlayer2.messenger.send(26, MessageHolder);
    }
  }
}
