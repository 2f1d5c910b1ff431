package validation;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks a form field with the error the server sent for it.
 */
public final class DateValidator {

    private DateValidator() {
    }

    /**
     * The server sends field errors as {"field": ["message", ...]}: the first message under key is
     * shown on layout; no message for key, or one that does not parse, clears the error.
     */
    public static void setServerError(JSONObject errors, String key, TextInputLayout layout) {
        if (errors.has(key)) {
            try {
                layout.setError(errors.getJSONArray(key).getString(0));
                layout.requestFocus();
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        layout.setError(null);
        layout.setErrorEnabled(false);
    }
}
