/*
 * Volley JSON-object request that sends a header map given at construction; the method, URL, body
 * and listeners pass straight to JsonObjectRequest.
 */
package api2;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public final class HeadersJsonRequest extends JsonObjectRequest {
    public final Map headers;

    public HeadersJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener streamListener, Response.ErrorListener errorListener, Map headers) {
        super(method, url, jsonRequest, streamListener, errorListener);
        this.headers = headers;
    }
    @Override
    public Map<String, String> getHeaders() {
        // Returns the stored map itself, so the map given at construction is what Volley sends.
        return this.headers;
    }
}
