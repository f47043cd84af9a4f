// Stand-in: the engine's registry of serializers; the HLS init registers its own.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SerializationRegistry {
    public static final List<Object> serializers = new ArrayList<>();

    private SerializationRegistry() {}

    public static synchronized Object wrapForSerialization(Object serializer) {
        serializers.add(serializer);
        return serializer;
    }
}
