/*
 * Holds response headers as a raw Map plus a timestamp. The three-argument constructor ignores its
 * id and request and keeps only the timestamp, with an immutable empty header map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class NetworkResponse {
    public static final AtomicLong nextId = new AtomicLong();

    public final Map headers;
    public final long timestamp;

    // Starts with no headers and the given timestamp.
    public NetworkResponse(long id, RequestSpec request, long timestamp) {
        this(Collections.<String, String>emptyMap(), timestamp);
    }

    public NetworkResponse(Map headers, long timestamp) {
        this.headers = headers;
        this.timestamp = timestamp;
    }

}
