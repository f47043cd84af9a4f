/*
 * Checked exception that wraps a failure cause together with the Format it concerns.
 */
package unnamed;

public final class RequestException extends Exception {
  public final Format request;

  public RequestException(Exception cause, Format request) {
    super(cause);
    this.request = request;
  }
}
