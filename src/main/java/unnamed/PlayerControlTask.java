/*
 * A Runnable that applies one action to a LegacyPlayerControlView when run: action 0 refreshes the
 * progress display and every other value hides the controls.
 */
package unnamed;

import androidx.media3.ui.LegacyPlayerControlView;

public final class PlayerControlTask implements Runnable {

	public final LegacyPlayerControlView playerView;

	public final int action;

	public PlayerControlTask(LegacyPlayerControlView playerView, int action) {
		this.action = action;
		this.playerView = playerView;
	}

	@Override
	public final void run() {
		LegacyPlayerControlView pc = this.playerView;
		switch (action) {

			// Any action other than 0, including unknown codes, lands here and hides the view.
			default:
			pc.hide();
			break;

			case 0:
			pc.updateProgress();
			break;

		}
	}

}
