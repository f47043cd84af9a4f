/*
 * Applies its stored boolean to a ResultTarget: mode 0 sets the first flag, and any other mode
 * sets the second.
 */
package unnamed;

public final class FlagSetterAction implements ErrorConsumer {
    public final int mode;
    public final boolean flag;

    public FlagSetterAction(int i, boolean z) {
        mode = i;
        flag = z;
    }

    @Override // unnamed.ErrorConsumer
    public final void invoke(Object obj) {
        int i = this.mode;
        ResultTarget resultTarget = (ResultTarget) obj;
        switch (i) {
            case 0:
                resultTarget.setFirstFlag(this.flag);
                return;
            default:
                resultTarget.setSecondFlag(this.flag);
                return;
        }
    }
}
