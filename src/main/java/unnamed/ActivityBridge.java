/*
 * Relays player events to the activity by posting a runnable to its handler for each callback, so
 * the activity handles them on that handler's thread. The mode fixed at construction chooses how
 * createTrackOutput turns a URL into media info. Modes 0 and the default branch load the info and
 * register it with the activity. Mode 1 only parses the URL. showMessage bypasses the handler and
 * passes the URL straight to the activity.
 */
package unnamed;

import com.lantario.sunodl.ui.MainActivity;

import java.util.ArrayList;

public final class ActivityBridge implements ActivityCallback, ClipboardListener, Callback {
    /**
     * Selects the createTrackOutput branch: 0, 1, or any other value for the default branch.
     */
    public final int mode;
    public final MainActivity activity;
    public ActivityBridge(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
        return;
    }
    
    @Override 
    public void onPlayingChanged(final boolean playing) {
         activity.handler.post(new FlagRunnable(this, playing));
         return;
    }
    
    @Override 
    public void onDurationChanged(final int duration) {
        // ProgressRunnable is shared with onPosition; the trailing 1 marks a duration update,
        // while onPosition passes 0.
        activity.handler.post(new ProgressRunnable(this, duration,1));
        return;
    }
    
    @Override 
    public void onFinished() {
         // MainActivityTask variant 0; onPlayFailed posts variant 1 of the same task type.
         final MainActivityTask task = new MainActivityTask(this, 0);
         activity.handler.post(task);
         return;
    }
    
    @Override 
    public void onTrackChanged(final String text, final int id) {
        activity.handler.post(new TaskRunnable(id, this, text));
        return;
    }
    
    
    @Override 
    public void onPosition(final int progress) {
        activity.handler.post(new ProgressRunnable(this, progress, 0));
        return;
    }
    
    public void onTitle(final String title) {
        this.activity.handler.post(new TitleRunnable(0, this, title));
        return;
    }
    
    
    public void onSizeChanged(final int width, final int height, final int errorCode) {
         activity.handler.post(new SizeRunnable(this, width, height, errorCode));
         return;
    }
    
    
    @Override
    public void onPlayFailed() {
   		activity.handler.post(new MainActivityTask(this, 1));
        return;
    }
    
    
    @Override 
    public void showMessage(String url) {
        final String TAG = MainActivity.DEFAULT_TAG;
        // Runs directly on the calling thread, unlike the other callbacks, which go through the
        // handler.
        activity.processInput(url);
        return;
    }
    
    
    @Override 
    public MediaInfo3 createTrackOutput(String url) throws Exception {
         SettingsStore store;
         String key;
         MediaInfo3 source;

         switch ( mode) {
             case 0:
                  source = MediaLoader.loadInfo(url);
                  key = StringDecoder.decode("", "");
                  MainActivity.assignSource(activity, source, key);
                  return source;
             case 1:
                  store = activity.adapter;
                  // A missing adapter throws NullPointerException here, before the preference is
                  // read.
                  store.getClass(); // verifies non-null
                  key = StringDecoder.decode("", "");
                  if (store.prefs.getInt(key, 0) >= 0) {
                  }
                  // This branch assigns nothing to the activity; the parsed result is only
                  // returned.
                  return NameParser.parse(url);
             default:
                  source = MediaLoader.loadMedia(url);
                  ArrayList tags = source.tags;
                  // A null or empty tag list throws, so the activity is never given a source
                  // without tags.
                  if (tags == null || tags.isEmpty()) {
                       throw new Exception(StringDecoder.decode("", ""));
                  }
                  key = StringDecoder.decode("", "");
                  MainActivity.assignSource(activity, source, key);
                  return source;
         }
     }
}
