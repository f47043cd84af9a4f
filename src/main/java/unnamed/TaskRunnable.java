/*
 * Runs one of three jobs, picked by which constructor built it: handing a bitmap to a callback,
 * showing a newly selected track in the main activity, or loading a new queue into the player
 * service and starting playback. Each constructor sets the flag and fills the int and the two
 * untyped slots, and run casts those slots back by flag.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import com.lantario.sunodl.media.PlayerService;
import com.lantario.sunodl.ui.MainActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class TaskRunnable implements Runnable {
    public final int flag;
    public final int target;
    public final Object d1;
    public final Object d2;

    public TaskRunnable(String appName, int appVersionCode, BitmapCallback callback) {
        this.flag = 0;
        this.d2 = appName;
        this.target = appVersionCode;
        this.d1 = callback;
    }

    public TaskRunnable(int index, ActivityBridge bridge, String newInfo) {
        this.flag = 1;
        this.d1 = bridge;
        this.target = index;
        this.d2 = newInfo;
    }

    public TaskRunnable(PlayerService bindService, ArrayList list, int currentQueueIndex) {
        this.flag = 2;
        this.d1 = list;
        this.d2 = bindService;
        this.target = currentQueueIndex;
    }

    @Override
    public final void run() {
        switch (this.flag) {
            case 0:
                String service = (String) this.d2;
                int id = this.target;
                Bitmap bitmap = ImageLoader.getCachedBitmap(service, id);
                BitmapCallback serviceBuilder = (BitmapCallback) this.d1;
                // A cache hit is delivered at once. A miss for a name requested recently yields
                // null instead of starting another load. Only otherwise does a load begin, and it
                // reports to the same callback.
                if (bitmap != null) {
                    serviceBuilder.onBitmapReady(bitmap);
                } else if (ImageLoader.isRecentlyRequested(service)) {
                    serviceBuilder.onBitmapReady(null);
                } else {
                    ImageLoader.loadImage(service, id, serviceBuilder);
                }
                return;
            case 1:
                ActivityBridge serviceBuilder2 = (ActivityBridge) this.d1;
                int n2 = this.target;
                String caption = (String) this.d2;
                MainActivity target = serviceBuilder2.activity;
                PlayerService player = PlayerService.instance;
                // A valid queue index becomes the matching position in the history list; for
                // example, queue item 2 found at history 5 gives 5. An item absent from history
                // gives -1. With no player, or with an index outside the queue, the value is used
                // unchanged as a history index.
                if (player != null && n2 >= 0 && n2 < player.queue.size()) n2 = target.historyList.indexOf(player.queue.get(n2));
                target.currentIndex2 = n2;
                // pendingPath is only replaced when the index lies inside the history list, so -1
                // leaves the previous path in place.
                if (n2 >= 0 && n2 < target.historyList.size()) {
                    TrackInfo4 info = (TrackInfo4) target.historyList.get(n2);
                    target.pendingPath = info.filePath;
                }
                target.containerLayout.setVisibility(View.VISIBLE);
                target.timeText.setText((caption != null && caption.length() > 0) ? caption : StringDecoder.decode("", ""));
                target.progressBar.setProgress(0);
                target.statusText.setText(MainActivity.formatTime(0));
                target.parsedLines = new ArrayList<String>();
                if (target.elapsedText != null) target.elapsedText.setText("");

                if (caption != null && target.adapter.isActive()) {
                    SharedPreferences prefs2 = target.getApplicationContext().getSharedPreferences(StringDecoder.decode("", ""), 0);
                    String description = "";
                    // The description is looked up under the trimmed caption lowercased with
                    // Locale.US, so the key does not change with the device language.
                    String stored = prefs2.getString(caption.trim().toLowerCase(Locale.US), "");
                    if (stored != null) description = stored;
                    if (description.length() != 0) {
                        target.parsedLines = LineParser.parseLines(description);
                        if (target.elapsedText != null && target.parsedLines.isEmpty()) {
                            // This is shown only when parsing gave no lines. A 100-character
                            // description becomes its first 80 characters plus the decoded suffix.
                            target.elapsedText.setText(description.length() > 80 ? (description.substring(0, 80) + StringDecoder.decode("", "")) : description);
                        }
                    }
                }
                MainActivity.updatePlaybackViews(target);
                return;
            default:
                ArrayList service2 = (ArrayList) this.d1;
                PlayerService serviceBuilder3 = (PlayerService) this.d2;
                int n3 = this.target;
                // The queue is replaced before playAt so that the index refers to the new list.
                serviceBuilder3.replaceQueue(service2);
                serviceBuilder3.playAt(n3);
        }

    }
}
