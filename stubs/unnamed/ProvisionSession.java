// Stand-in: small working replacement for the media engine's DRM session as its provisioning manager uses it.
package unnamed;

import android.os.Handler;

public class ProvisionSession {
    public final MediaDrmBridge mediaDrm;
    public final Handler requestHandler;
    public ProvisionRequest provisionRequest;
    public Exception lastError;
    // 1: provisioning failed on this session's own request; 3: it failed for another session.
    public int errorState;

    public ProvisionSession(MediaDrmBridge mediaDrm, Handler requestHandler) {
        this.mediaDrm = mediaDrm;
        this.requestHandler = requestHandler;
    }

    public void onProvisionError(Exception error, int state) {
        provisionRequest = null;
        lastError = error;
        errorState = state;
    }
}
