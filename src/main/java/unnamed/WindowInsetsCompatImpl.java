/*
 * Base insets implementation holding a WindowInsetsCompat. Its insets getters all return that one
 * object, its setters and onApplyToView do nothing, both flags read false, both types read
 * Spacing.EMPTY and the cutout is null. equals and hashCode go through these getters, so
 * overriding subclasses change both.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class WindowInsetsCompatImpl
{
	public static final int INITIAL_VALUE;

	public final WindowInsetsCompat insets;

	static {
		INITIAL_VALUE = 0;
		// The static block builds a different builder for SDK 30 and up, 29, and older, runs a
		// chain of getters on it, and discards the result.
		final int i = Build.VERSION.SDK_INT;
		((i >= 30) ? new EmptyDelegateTimeline() : ((i >= 29) ? new WindowInsetsBuilderCompat() : new WindowInsetsCompatImpl2())).getConfig().impl.getInsets().impl.getRootInsets().impl.getStableInsets();
	}

	public WindowInsetsCompatImpl(final WindowInsetsCompat insets) {
		this.insets = insets;
	}

	public WindowInsetsCompat getInsets() {
		return this.insets;
	}

	public WindowInsetsCompat getRootInsets() {
		return this.insets;
	}

	public void setTypeMasks(final Spacing[] array) {
	}

	public void setTypeMask(final Spacing spacing) {
	}

	public void setInsets(final WindowInsetsCompat windowInsetsCompat) {
	}

	public boolean isRound() {
		return false;
	}

	public boolean isVisible() {
		return false;
	}

	public Spacing getSystemType() {
		return Spacing.EMPTY;
	}

	public Spacing getSystemGestureType() {
		return Spacing.EMPTY;
	}

	public WindowInsetsCompat getStableInsets() {
		return this.insets;
	}

	public CutoutInfo getDisplayCutout() {
		return null;
	}

	public void onApplyToView(final View view) {
	}

	@Override
    public boolean equals(final Object o) {
		// Compares visibility, roundness, both types and the cutout, not the held insets, so two
		// base instances with different insets are equal.
		return this == o || (o instanceof WindowInsetsCompatImpl && this.isVisible() == ((WindowInsetsCompatImpl)o).isVisible() && this.isRound() == ((WindowInsetsCompatImpl)o).isRound() && ObjectHelper.equal(this.getSystemType(), ((WindowInsetsCompatImpl)o).getSystemType()) && ObjectHelper.equal(this.getSystemGestureType(), ((WindowInsetsCompatImpl)o).getSystemGestureType()) && ObjectHelper.equal(this.getDisplayCutout(), ((WindowInsetsCompatImpl)o).getDisplayCutout()));
    }

	@Override
    public int hashCode() {
        return ObjectHelper.hash(this.isVisible(), this.isRound(), this.getSystemType(), this.getSystemGestureType(), this.getDisplayCutout());
    }
}
