/*
 * Carries an action id and two state snapshots, and when invoked with a ResultTarget it passes all
 * three to that target's onStateChanged callback.
 */
package unnamed;

public final class ActionBinder implements ErrorConsumer
{
	public final StateSnapshot first;
	public final StateSnapshot second;
	public final int actionId;

	public ActionBinder(final int actionId, final StateSnapshot first, final StateSnapshot second) {
		this.actionId = actionId;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void invoke(final Object o) {
		((ResultTarget)o).onStateChanged(this.actionId, this.first, this.second);
	}
}
