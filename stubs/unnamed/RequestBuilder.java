// Stand-in: small working replacement for the media engine's track selection parameters builder.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public class RequestBuilder {
    public final ArrayList overrides;
    public final HashSet disabledTrackTypes;

    public RequestBuilder(RequestCommand from) {
        overrides = new ArrayList(from.overrides);
        disabledTrackTypes = new HashSet(from.disabledTrackTypes);
    }

    // Sets the override for its track type, in place of any other of that type.
    public RequestBuilder addCommand(TrackSelection override) {
        for (int i = overrides.size() - 1; i >= 0; i--) {
            if (((TrackSelection) overrides.get(i)).group.type == override.group.type) overrides.remove(i);
        }
        overrides.add(override);
        return this;
    }

    // Enables the track type.
    public RequestBuilder withTrackType(int trackType) {
        disabledTrackTypes.remove(trackType);
        return this;
    }

    public RequestCommand build() {
        return new RequestCommand(overrides, disabledTrackTypes);
    }
}
