/*
 * Error raised for an HTTP response status, keeping the status code and the response headers along
 * with the network cause.
 */
package unnamed;

import java.util.Map;

public final class HttpStatusException extends ErrorCodeException {

    public final   Map headers;

    public final int responseCode;

    public HttpStatusException(int responseCode, java.io.IOException networkCause, Map headers) {
		// The message is built from the status code, and 2004 is the error code handed to
		// ErrorCodeException.
		super(TextUtils2.format("Response code: ", responseCode), networkCause, 2004);
  		this.responseCode = responseCode;
  		this.headers = headers;
  	}

}
