// Stand-in: small working replacement for the media engine's track selection parameters: the chosen overrides and the disabled track types.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RequestCommand {
    public final List overrides;
    public final Set disabledTrackTypes;

    public RequestCommand() {
        this(new ArrayList(), new HashSet());
    }

    public RequestCommand(List overrides, Set disabledTrackTypes) {
        this.overrides = Collections.unmodifiableList(new ArrayList(overrides));
        this.disabledTrackTypes = Collections.unmodifiableSet(new HashSet(disabledTrackTypes));
    }

    public RequestBuilder newBuilder() {
        return new RequestBuilder(this);
    }
}
