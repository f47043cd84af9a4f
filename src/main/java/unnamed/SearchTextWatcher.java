/*
 * Reacts to text edits by mode. Mode 0 rebuilds a HistoryActivity's history list on each change;
 * any other mode stores the trimmed, lower-cased query on a MainActivity and reschedules its
 * update task. The before and after callbacks and the private handlers do nothing.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.lantario.sunodl.ui.BaseActivity;
import com.lantario.sunodl.ui.HistoryActivity;
import com.lantario.sunodl.ui.MainActivity;

import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher
{
	public final BaseActivity activity;

	public final int mode;

	public SearchTextWatcher(final BaseActivity activity, final int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
		final int mode = this.mode;
	}

	@Override
	public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
		final int mode = this.mode;
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int n, final int n2, final int n3) {
		final BaseActivity owner = this.activity;
		switch (mode) {
			// The activity passed in must match the mode, since each branch casts it to a specific
			// subclass.
			case 0:
			{
				((HistoryActivity)owner).buildHistoryList();
				return;
			}
			default:
			{
				// Locale.US keeps lower-casing independent of the device language, and null text
				// becomes an empty tag.
				final String tag = (s == null) ? "" : s.toString().trim().toLowerCase(Locale.US);
				final MainActivity mainActivity = (MainActivity)owner;
				mainActivity.tag = tag;
				// sessionTimeout is reset to 120 on every change.
				mainActivity.sessionTimeout = 120;
				final Handler handler = mainActivity.handler;
				final Runnable updateTask = mainActivity.updateTask;
				// Removing before posting debounces typing: only the last edit within 220 ms runs
				// the update task.
				handler.removeCallbacks(updateTask);
				handler.postDelayed(updateTask, 220L);
				return;
			}
		}
	}

	private final void handleEdit(final Editable editable) {
	}

	private final void handleAfterEdit(final Editable editable) {
	}

	private final void handleTextChange(final CharSequence charSequence, final int n, final int n2, final int n3) {
	}

	private final void handleTextChangeCount(final CharSequence charSequence, final int n, final int n2, final int n3) {
	}
}
