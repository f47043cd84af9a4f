package unnamed;

import java.util.Map;

public final class HttpStatusException extends NetworkException {

    public final   Map headers;

    public final int responseCode;

    public HttpStatusException(int responseCode, NetworkCause networkCause, Map headers) {
		super(TextUtils2.format("Response code: ", responseCode), networkCause, 2004);
  		this.responseCode = responseCode;
  		this.headers = headers;
  	}

}
