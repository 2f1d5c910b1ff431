package app.common

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts only numbers with at most integerDigits digits before the point, at most exactDecimals
 * after it (none, and no point, when it is 0), and no value above mydMax.
 */
class DecimalInputFilter(
    val integerDigits: Int,
    val exactDecimals: Int,
    val mydMax: Double
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest)
            .replace(dstart, dend, source.subSequence(start, end).toString())
            .toString()
        if (result.isEmpty()) return null
        val point = result.indexOf('.')
        val whole = if (point < 0) result else result.substring(0, point)
        val fraction = if (point < 0) "" else result.substring(point + 1)
        val valid = whole.all { it.isDigit() } && fraction.all { it.isDigit() } &&
                whole.length <= integerDigits &&
                (if (exactDecimals == 0) point < 0 else fraction.length <= exactDecimals) &&
                result.indexOf('.', point + 1).let { point < 0 || it < 0 }
        if (!valid) return ""
        // A lone point has no value yet; anything else must not pass the maximum.
        val value = result.toDoubleOrNull() ?: return null
        return if (value > mydMax) "" else null
    }
}
