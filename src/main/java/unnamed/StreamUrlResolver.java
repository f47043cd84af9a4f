package unnamed;

import org.json.JSONObject;

/** Turns a stream's API link into the link of the media itself. */
public final class StreamUrlResolver {
    private StreamUrlResolver() {}

    // The "url" the API link answers with; "" on failure, with the reason added to the failures.
    public static String resolve(String apiUrl, StringBuilder failures) {
        try {
            HttpResponse response = HttpUtils.fetchResponse(apiUrl, HttpUtils.jsonHeaders(), 20000);
            String body = response.body == null ? "" : ((String) response.body).trim();
            if (response.statusCode < 400 && body.startsWith("{")) {
                String url = new JSONObject(body).optString("url", "");
                if (url.length() > 0) return url;
            }
            failures.append(" HTTP ").append(response.statusCode);
        } catch (Exception e) {
            failures.append(' ').append(e.getMessage());
        }
        return "";
    }
}
