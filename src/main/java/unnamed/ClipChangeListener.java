/*
 * Reacts to every clipboard change by posting a DelayedTask with code 9 to the activity's handler,
 * to run 120 ms later.
 */
package unnamed;

import android.content.ClipboardManager;

import com.lantario.sunodl.ui.MainActivity;

public final class ClipChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {

	public final MainActivity activity;

	public ClipChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrimaryClipChanged() {
		activity.handler.postDelayed(new DelayedTask(this, 9), 120);
	}

}
