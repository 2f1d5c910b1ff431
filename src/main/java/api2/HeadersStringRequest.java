/*
 * Volley string request whose headers come from a map given at construction; the response body
 * reaches the listener as a String.
 */
package api2;

import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class HeadersStringRequest extends StringRequest {
    public final Map headers;

    public HeadersStringRequest(int method, String url, Response.Listener streamListener, Response.ErrorListener errorListener, Map headers) {
        super(method, url, streamListener, errorListener);
        this.headers = headers;
    }
    @Override
    public Map<String, String> getHeaders() {
        // Returns the caller's map, unchanged, as the request headers.
        return this.headers;
    }
}
