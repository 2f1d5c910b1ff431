/*
 * A Volley string request with method 0, GET, that supplies the caller's headers. Its params field
 * is set only in the constructor and is returned by getParams.
 */
package api2;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public final class ParamsAndHeadersRequest extends StringRequest {
  public final Map params;
  public final Map headers;

  public ParamsAndHeadersRequest(String url, Response.Listener listener,
    Response.ErrorListener errorListener, Map objectHeaders) {
    super(0, url, listener, errorListener);
    params = null;
    headers = objectHeaders;
  }

  @Override
  public final Map<String, String> getHeaders() {
    // Returned as stored, not copied, so later changes to the caller's map are sent.
    return headers;
  }

  @Override
  public final Map<String, String> getParams() {
    return params;
  }
}
