/*
 * Runnable that sends one analytics event to the PlayerController reached through
 * target.listener.analyticsPlayer, with event code and payload picked by type. The constructors
 * only fix type and dispatcher and drop their other arguments, so the overload chosen at the call
 * site alone decides which event run sends.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderReuseEvaluation;

/**
 * 按 type 选择事件编号，通过 dispatcher 下发的 Runnable。
 */
public final class TaskRunnable4 implements Runnable {

 /**
  * 目标 dispatcher。
  */
 public final EventDispatcher2 target;

 /**
  * switch selector。
  */
 public final int type;

 /**
  * type 为 2；其余参数不使用。
  */
 public TaskRunnable4(EventDispatcher2 dispatcher, long time, int count) {
  // This overload and the next differ only in argument order, (long, int) giving type 2 and (int,
  // long) giving type 1, so swapping the argument types changes the event sent.
  this.type = 2;
  this.target = dispatcher;
 }

 /**
  * type 为 1；其余参数不使用。
  */
 public TaskRunnable4(EventDispatcher2 dispatcher, int count, long time) {
  this.type = 1;
  this.target = dispatcher;
 }

 /**
  * type 由参数指定；payload 不使用。
  */
 public TaskRunnable4(EventDispatcher2 dispatcher, Object payload, int type) {
  // Any type outside 0 to 5 falls to the default branch in run, for example type 6 sends event
  // 1019.
  this.type = type;
  this.target = dispatcher;
 }

 /**
  * type 为 0；其余参数不使用。
  */
 public TaskRunnable4(EventDispatcher2 dispatcher, String name, long startTime, long duration) {
  this.type = 0;
  this.target = dispatcher;
 }

 /**
  * type 为 5；其余参数不使用。
  */
 public TaskRunnable4(EventDispatcher2 dispatcher, u4 format, DecoderReuseEvaluation info) {
  this.type = 5;
  this.target = dispatcher;
 }

 /** 任务体。 */
 @Override
 public final void run() {
  EventDispatcher2 target = this.target;
  // Cases 1 and 2 time the event from the tracker's playing period through eventTimeFor; all other
  // branches use playingEventTime.
  switch (this.type) {
   case 0:
    {
     PlayerController controller = target.listener.analyticsPlayer.controller;
     controller.sendEvent(controller.playingEventTime(), 1016, new AnalyticsEvent(8));
     return;
    }

   case 1:
    {
     PlayerController controller = target.listener.analyticsPlayer.controller;
     controller.sendEvent(controller.eventTimeFor((Source) controller.playingPeriodTracker.playingPeriod), 1018, new FrameBuffer3(23));
     return;
    }

   case 2:
    {
     PlayerController controller = target.listener.analyticsPlayer.controller;
     controller.sendEvent(controller.eventTimeFor((Source) controller.playingPeriodTracker.playingPeriod), 1021, new FrameBuffer3(28));
     return;
    }

   case 3:
    {
     PlayerController controller = target.listener.analyticsPlayer.controller;
     controller.sendEvent(controller.playingEventTime(), 1030, new FrameBuffer3(13));
     return;
    }

   case 4:
    {
     AnalyticsPlayer player = target.listener.analyticsPlayer;
     PlayerController controller = player.controller;
     controller.sendEvent(controller.playingEventTime(), 1015, new AnalyticsEvent(4));
     return;
    }

   case 5:
    {
     AnalyticsPlayer player = target.listener.analyticsPlayer;
     PlayerController controller = player.controller;
     controller.sendEvent(controller.playingEventTime(), 1017, new AnalyticsEvent(1));
     return;
    }

   default:
    {
     // Reached only through the explicit-type constructor, since the others fix type to 0, 1, 2 or
     // 5.
     PlayerController controller = target.listener.analyticsPlayer.controller;
     controller.sendEvent(controller.playingEventTime(), 1019, new FrameBuffer3(22));
    }
  }
 }
}
