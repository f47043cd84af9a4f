package unnamed;

import java.util.UUID;

public final class NoOpDrmSession implements x {
    public final w manager;

    public NoOpDrmSession(w manager) {
        this.manager = manager;
    }

    @Override
    public final void I0I(c0 listener) {
    }

    @Override
    public final boolean IIO01(String id) {
        return false;
    }

    @Override
    public final int Il0() {
        return 1;
    }

    @Override
    public final UUID O1l1() {
        return CommonUuids.NIL;
    }

    @Override
    public final void l0O(c0 listener) {
    }

    @Override
    public final w lI11() {
        return this.manager;
    }

    @Override
    public final boolean lOllI() {
        return false;
    }

    @Override
    public final oo0ll llll() {
        return null;
    }
}
