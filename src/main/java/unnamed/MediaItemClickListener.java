/*
 * Handles a tap on one downloaded media entry, choosing by actionId: 0 copies the entry's URL to
 * the clipboard, 1 opens the entry in a viewer, and any other value starts a download of that
 * single item. The listener reads the owning panel's activity, result list and busy flag.
 * Downloads go through the panel's storage permission check and then its duplicate confirmation.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.PhotoViewerActivity;
import com.lantario.sunodl.ui.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class MediaItemClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 copies, 1 opens, and anything else downloads. The
     * constructor sets it once.
     */
    public final int actionId;
    public final DownloadPanel owner;
    public final MediaItem item;

    public MediaItemClickListener(DownloadPanel owner, MediaItem item, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                String targetUrl = this.item.url;

                DownloadPanel outerInstance = this.owner;

                MainActivity currentActivity = outerInstance.activity;

                MainActivity appContext = outerInstance.activity;
                try {
                    // The system service is cast to ClipboardManager, and when it is null nothing
                    // is copied and no toast appears. Any exception while copying becomes the
                    // dl_failed toast, carrying DownloadPanel.errorMessage's text, so it never
                    // escapes the click.
                    ClipboardManager clipboardManager = (ClipboardManager) currentActivity.getSystemService(StringDecoder.decode("", ""));
                    if (clipboardManager != null) {
                        ClipData clipData = ClipData.newPlainText(StringDecoder.decode("", ""), targetUrl);
                        clipboardManager.setPrimaryClip(clipData);
                        String message = currentActivity.getString(R.string.dl_copied);
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(appContext, message, 0).show();
                    }
                } catch (Exception e) {
                    String errorMessage = DownloadPanel.errorMessage(e);
                    String errorText = currentActivity.getString(R.string.dl_failed, errorMessage);
                    Toast.makeText(appContext, errorText, 0).show();
                }
                return;
            case 1:
                DownloadPanel panel = this.owner;

                MediaItem targetItem = this.item;
                int targetType = targetItem.type;
                // Type 1 opens the photo viewer over every image in the result, and any other type
                // goes to the video player.
                boolean isImage = targetType == 1;
                Activity activity = panel.activity;
                if (isImage) {
                    // Collects the URLs of all type-1 items in result order and notes where the
                    // tapped one lands. Example: tags [video, imgA, video, imgB] with imgB tapped
                    // give [A, B] and startIndex 1. Items are matched by reference, so if the
                    // tapped object is not in the list, startIndex stays 0.
                    ArrayList<String> imageUrls = new ArrayList<>();
                    int startIndex = 0;

                    int i = 0;
                    while (i < panel.result.tags.size()) {
                        MediaItem currentItem = panel.result.tags.get(i);

                        if (currentItem.type == 1) {
                            boolean isTargetItem = currentItem == targetItem;

                            if (isTargetItem) {
                                startIndex = imageUrls.size();
                            }
                            imageUrls.add(currentItem.url);
                        }
                        i++;
                    }

                    Intent intent = new Intent(activity, PhotoViewerActivity.class);
                    String urlsKey = StringDecoder.decode("", "");
                    String startIndexKey = StringDecoder.decode("", "");
                    String[] urlsArray = imageUrls.toArray(new String[imageUrls.size()]);
                    intent.putExtra(urlsKey, urlsArray);
                    intent.putExtra(startIndexKey, startIndex);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, VideoPlayerActivity.class);
                    intent.putExtra(StringDecoder.decode("", ""), targetItem.url);
                    intent.putExtra(StringDecoder.decode("", ""), panel.result.title);
                    intent.putExtra(StringDecoder.decode("", ""), panel.result.album);
                    // The player receives the item URL, the result's title and album, and a flag
                    // that is true only for type 2 items.
                    boolean isVideo = targetItem.type == 2;
                    intent.putExtra(StringDecoder.decode("", ""), isVideo);
                    activity.startActivity(intent);
                }
                return;
            default:
                MediaItem item = this.item;
                DownloadPanel panel2 = this.owner;
                // A tap while the panel is busy does nothing.
                if (panel2.busy) return;

                // The DismissAction with code 9 carries the panel and item into the permission
                // check. The one-item list reaches confirmDuplicatesAndDownload here only when
                // ensureStoragePermission returns false.
                boolean permissionGranted = panel2.ensureStoragePermission(new DismissAction(panel2, item, 9));

                if (!permissionGranted) {
                    panel2.confirmDuplicatesAndDownload(new ArrayList<MediaItem>(Collections.singletonList(item)));
                }
        }
    }
}
