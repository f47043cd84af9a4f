package unnamed;

import java.util.HashMap;

/** A connected browser client: its subscriptions by parent id. */
public final class ConnectionRecord {
    public final HashMap subscriptions = new HashMap();
}
