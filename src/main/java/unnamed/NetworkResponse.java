package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class NetworkResponse {
    public static final AtomicLong nextId = new AtomicLong();

    public final Map headers;
    public final long timestamp;

    // Starts with no headers and a zero timestamp.
    public NetworkResponse(long id, RequestSpec request, long timestamp) {
        this(Collections.<String, String>emptyMap(), 0L);
    }

    public NetworkResponse(Map headers, long timestamp) {
        this.headers = headers;
        this.timestamp = timestamp;
    }

}
