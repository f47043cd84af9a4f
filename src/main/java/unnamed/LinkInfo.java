package unnamed;

/**
 * Request credentials (authorization, cookies, referer) that HttpUtils adds to requests, and the
 * parsed form of a user input (type, value, key) from SearchUtils.parseInput.
 */
public final class LinkInfo {
    public String authorization;
    public String cookies;
    public String referer;
    public String type;
    public String value;
    public String key;

    public LinkInfo() {
    }

    public LinkInfo(String authorization, String cookies, String referer) {
        this.authorization = authorization;
        this.cookies = cookies;
        this.referer = referer;
    }
}
