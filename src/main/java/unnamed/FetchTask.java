package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import org.json.JSONObject;

/**
 * One lookup run on a pool. kind 0: the JSON object served at an endpoint (null when none);
 * 2, 3, 4: a page's details from the three track lookups; 5: a fetch slot resolved by its own resolver.
 */
public final class FetchTask implements Callable { // raw: a pool of any result type runs it
    public final Object target;
    public final int kind;

    public FetchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 0:
                try {
                    String body = new String(HttpUtils.fetchBytes((String) target, HttpUtils.richHeaders()),
                            StandardCharsets.UTF_8).trim();
                    return body.startsWith("{") ? new JSONObject(body) : null;
                } catch (Exception e) {
                    return null;
                }
            case 2:
                return TrackLookup.fetchDetails((String) target);
            case 3:
                return TrackLookup.fetchInfoByQuery((String) target);
            case 4:
                return TrackLookup.fetchInfoByName((String) target, "");
            default:
                FetchSlot slot = (FetchSlot) target;
                Object result = slot.index == 0 ? MediaResolver.resolve(slot.url) : MediaPageStrategy.resolve(slot.url);
                slot.result = result;
                return result;
        }
    }
}
