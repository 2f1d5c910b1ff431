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

    /**
     * Whether day, month (1 to 12) and year, given as digits, name a date that exists, such as
     * 29 February only in a leap year.
     */
    public static boolean isValidDate(String day, String month, String year) {
        try {
            int d = Integer.parseInt(day.trim());
            int m = Integer.parseInt(month.trim());
            int y = Integer.parseInt(year.trim());
            if (m < 1 || m > 12) {
                return false;
            }
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setLenient(false);
            calendar.clear();
            calendar.set(y, m - 1, d);
            calendar.getTime();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
