// Stand-in: a media browser client's callback messenger, written from its callers (they name it three ways).
package unnamed;

import android.os.Messenger;

public class ClientHolder {
    public final Messenger messenger;
    public final Messenger client;
    public final Messenger sessionToken;

    public ClientHolder(Messenger messenger) {
        this.messenger = messenger;
        this.client = messenger;
        this.sessionToken = messenger;
    }
}
