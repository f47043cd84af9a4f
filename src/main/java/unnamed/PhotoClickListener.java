/*
 * Finishes the photo viewer, or moves its currentIndex one step back or forward and rebuilds its
 * views for the new photo.
 */
package unnamed;

import android.view.View;

import com.lantario.sunodl.ui.PhotoViewerActivity;

/** Photo viewer buttons: 0 close, 1 previous, 2 next. */
public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoViewerActivity activity;
    public final int action;

    public PhotoClickListener(PhotoViewerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        PhotoViewerActivity a = activity;
        if (action == 0) {
            a.finish();
            return;
        }
        int i = a.currentIndex + (action == 1 ? -1 : 1);
        // A step out of range, such as previous on the first photo, does nothing, so the index
        // stays inside photoPaths.
        if (i >= 0 && i < a.photoPaths.length) {
            a.currentIndex = i;
            a.setupPhotoViews();
        }
    }
}
