package v2

import android.graphics.Color

/**
 * A shade (50 to 900) of the Material blue-grey palette, used as the letter avatar's background.
 * An unknown shade gives the 500 tone.
 */
class ShadeColor(private val shade: Int) {
    fun toArgb(): Int = Color.parseColor(
        when (shade) {
            50 -> "#ECEFF1"
            100 -> "#CFD8DC"
            200 -> "#B0BEC5"
            300 -> "#90A4AE"
            400 -> "#78909C"
            600 -> "#546E7A"
            700 -> "#455A64"
            800 -> "#37474F"
            900 -> "#263238"
            else -> "#607D8B"
        }
    )
}
