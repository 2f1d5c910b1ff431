package app.validation

import android.widget.EditText

/** Input checks shared by the account screens' forms. */
object DateValidator {

    /** Shows [message] as the field's error and moves the focus there, where the error shows. */
    @JvmStatic
    fun showError(field: EditText, message: String?) {
        field.error = message
        field.requestFocus()
    }

    /** Whether the text looks like a phone number (digits, with the usual separators). */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean =
        !phone.isNullOrBlank() && android.util.Patterns.PHONE.matcher(phone.trim()).matches()

    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** Whether day, month (1 to 12) and year make a real date that is not in the future. */
    @JvmStatic
    fun isValidDob(day: String?, month: String?, year: String?): Boolean {
        val d = day?.trim()?.toIntOrNull() ?: return false
        val m = month?.trim()?.toIntOrNull() ?: return false
        val y = year?.trim()?.toIntOrNull() ?: return false
        val calendar = java.util.Calendar.getInstance()
        calendar.isLenient = false
        calendar.clear()
        calendar.set(y, m - 1, d)
        return try {
            // A non-lenient calendar throws on a day the month does not have.
            !calendar.time.after(java.util.Date())
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
