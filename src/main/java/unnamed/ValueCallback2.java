/*
 * Adapter that answers a `ResultTarget` on behalf of an `AudioSessionHelper`. On success it passes
 * the presenter's `currentValue`, and on failure it wraps the `FailureReason` in an `IdWrapper`
 * and reports that as the error.
 */
package unnamed;

public final class ValueCallback2 implements ValueConsumer, ErrorConsumer {
    public final AudioSessionHelper presenter;

    public ValueCallback2(AudioSessionHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void invoke(Object target) {
        ResultTarget resultTarget = (ResultTarget) target;
        resultTarget.onValue(this.presenter.currentValue);
    }

    @Override
    public void onFailure(Object target, FailureReason reason) {
        ResultTarget resultTarget = (ResultTarget) target;
        // Throws `NullPointerException` here if `presenter` is null, before the target is
        // notified.
        this.presenter.getClass();
        IdWrapper wrapper = new IdWrapper(reason);
        resultTarget.onError(wrapper);
    }
}
