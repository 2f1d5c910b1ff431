package app.validation

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONException
import org.json.JSONObject

/** Input checks shared by the account screens' forms. */
object DateValidator {

    /** Shows [message] as the field's error and moves the focus there, where the error shows. */
    @JvmStatic
    fun showError(field: EditText, message: String?) {
        field.error = message
        field.requestFocus()
    }

    /** Shows [message] as the error of a field's layout, such as the patient's email, and focuses it. */
    @JvmStatic
    fun showError(layout: TextInputLayout, message: String?) {
        layout.error = message
        layout.requestFocus()
    }

    /** Shows [message] as the error of an input such as the OTP field, as [showError] does. */
    @JvmStatic
    fun showInputError(field: EditText, message: String?) = showError(field, message)

    /** Whether the text looks like a phone number (digits, with the usual separators). */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean =
        !phone.isNullOrBlank() && android.util.Patterns.PHONE.matcher(phone.trim()).matches()

    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /**
     * The server sends field errors as {"field": ["message", ...]}: the first message under key is
     * shown on layout; no message for key, or one that does not parse, clears the error.
     */
    @JvmStatic
    fun setServerError(errors: JSONObject, key: String, layout: TextInputLayout) {
        if (errors.has(key)) {
            try {
                layout.error = errors.getJSONArray(key).getString(0)
                layout.requestFocus()
                return
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        layout.error = null
        layout.isErrorEnabled = false
    }

    /**
     * Whether day, month (1 to 12) and year, given as digits, name a date that exists, such as
     * 29 February only in a leap year.
     */
    @JvmStatic
    fun isValidDate(day: String?, month: String?, year: String?): Boolean = dateOf(day, month, year) != null

    /** Whether day, month (1 to 12) and year make a real date that is not in the future. */
    @JvmStatic
    fun isValidDob(day: String?, month: String?, year: String?): Boolean =
        dateOf(day, month, year)?.after(java.util.Date()) == false

    private fun dateOf(day: String?, month: String?, year: String?): java.util.Date? {
        val d = day?.trim()?.toIntOrNull() ?: return null
        val m = month?.trim()?.toIntOrNull() ?: return null
        val y = year?.trim()?.toIntOrNull() ?: return null
        if (m < 1 || m > 12) return null
        val calendar = java.util.Calendar.getInstance()
        calendar.isLenient = false
        calendar.clear()
        calendar.set(y, m - 1, d)
        return try {
            // A non-lenient calendar throws on a day the month does not have.
            calendar.time
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
