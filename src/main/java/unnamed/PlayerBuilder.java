/*
 * Collects player configuration and creates an ExoPlayerImpl from it. The convenience constructor
 * supplies two ComponentFactory suppliers, and the main constructor fills in every other component
 * and numeric default. build() passes the whole builder to the player constructor and may be
 * called only once per builder. The looper and secondaryFactory are the only non-final settings.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.function.Supplier;

public final class PlayerBuilder {
  public boolean built;
  public final Context context;
  public final int extensionMode;
  public final boolean handleAudioFocus;
  public final ComponentFactory dataSourceFactory;
  public final Clock clock;
  public final BufferingConfig bufferingConfig;
  public final TimeSource audioAttributes;
  public final long seekBackMs;
  public final long seekForwardMs;
  public final boolean useLazyPrepare;
  public final String userAgent;
  public final int threadPriority;
  public final long releaseTimeoutMs;
  public final long playbackTimeoutMs;
  public final long bufferTimeoutMs;
  public final ComponentFactory mediaSourceFactory;
  public final RetryPolicy trackSelector;
  public final MessageHolder loadControl;
  public final Supplier<Object> primaryFactory;
  public Supplier<Object> secondaryFactory;
  public Looper looper;
  public final AudioConfig2 seekMode;

  public PlayerBuilder(Context context) {
    // The two default suppliers are ComponentFactory instances with modes 0 and 1 on the same
    // context.
    this(context, new ComponentFactory(context, 0), new ComponentFactory(context, 1));
  }

  public PlayerBuilder(Context context, Supplier<Object> updateMediaSourceList2, Supplier<Object> updateMediaSourceList3) {

    ComponentFactory updateMediaSourceList = new ComponentFactory(context, 3);
    RetryPolicy defaultBandwidthMeter = new RetryPolicy(2);
    ComponentFactory defaultMediaSourceFactory = new ComponentFactory(context, 4);
    MessageHolder DefaultLoadControl = new MessageHolder(6);

    // This throws NullPointerException for a null context before anything is stored.
    context.getClass();
    this.context = context;
    this.primaryFactory = updateMediaSourceList2;
    this.secondaryFactory = updateMediaSourceList3;
    this.dataSourceFactory = updateMediaSourceList;
    this.trackSelector = defaultBandwidthMeter;
    this.mediaSourceFactory = defaultMediaSourceFactory;
    this.loadControl = DefaultLoadControl;
    Looper Looper2 = Looper.myLooper();
    // The player is tied to the calling thread's looper if it has one. A thread without a looper
    // falls back to the main looper.
    this.looper = Looper2 == null ? Looper.getMainLooper() : Looper2;
    this.seekMode = AudioConfig2.DEFAULT;
     this.extensionMode = 1;
     this.handleAudioFocus = true;
     this.clock = Clock.DEFAULT;
     this.releaseTimeoutMs = 5000L;
     this.playbackTimeoutMs = 15000L;
     this.bufferTimeoutMs = 3000L;
     long DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = Util.msToUs((long)20L);
     long DEFAULT_MAX_BUFFER_MS = Util.msToUs((long)500L);
     // The 20 and 500 millisecond values are converted by Util.msToUs before BufferingConfig
     // receives them.
     this.bufferingConfig = new BufferingConfig(DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, DEFAULT_MAX_BUFFER_MS);
     this.audioAttributes = TimeSource.DEFAULT;
     this.seekBackMs = 500L;
     this.seekForwardMs = 2000L;
     this.useLazyPrepare = true;
     this.userAgent = "";
     this.threadPriority = -1000;
 }

  public final ExoPlayerImpl build() {
    // The built flag makes a second build() call fail the state check instead of creating another
    // player from the same builder.
    MediaFileUtils.checkState(!this.built);
    this.built = true;
    ExoPlayerImpl player = new ExoPlayerImpl(this);
    return player;
  }
}
