package forms;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Puts a server's field errors on the form: the body maps a field name to the list of its
 * messages, and the input shows the first one.
 */
public final class FormErrors {

    private FormErrors() {
    }

    /** A field the body names nothing for has its earlier error cleared. */
    public static void showFieldError(JSONObject errors, String field, TextInputLayout input) {
        JSONArray messages = errors.optJSONArray(field);
        String message = messages != null ? messages.optString(0, null) : null;
        if (message == null || message.isEmpty()) {
            input.setError(null);
            input.setErrorEnabled(false);
            return;
        }
        input.setError(message);
        input.requestFocus();
    }
}
