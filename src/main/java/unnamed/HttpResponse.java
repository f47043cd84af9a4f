package unnamed;

/** Result of an HTTP call: status, body, the URL that finally answered and the cookies it set ("k=v" pairs). */
public final class HttpResponse<T> {
    public int statusCode;
    public T body;
    public String url;
    public String cookie;
}
