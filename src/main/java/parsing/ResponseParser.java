package parsing;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the JSON body of a server reply. */
public final class ResponseParser {

    public ResponseParser() {
    }

    /** The reply as a JSON object, or null when the body is empty or not a JSON object. */
    public JSONObject parse(String body) {
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The reply's "message" field, or null when it has none. */
    public String message(String body) {
        JSONObject json = parse(body);
        if (json == null || json.isNull("message")) {
            return null;
        }
        return json.optString("message");
    }
}
