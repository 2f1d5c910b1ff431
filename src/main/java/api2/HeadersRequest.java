/*
 * A Volley string request with method 0, GET, that sends the header map given to its constructor.
 */
package api2;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public final class HeadersRequest extends StringRequest {
  // Just getHeaders
  public final Map headers;

  public HeadersRequest(String url, Response.Listener listener,
    Response.ErrorListener errorListener, Map objectHeaders) {
    super(0, url, listener, errorListener);
    headers = objectHeaders;
  }

  @Override
  public final Map<String, String> getHeaders() {
    // Returned as stored, not copied, so later changes to the caller's map are sent.
    return headers;
  }

}
