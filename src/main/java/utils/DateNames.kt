package utils

import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * The full month name of an ISO date ("2024-03-15" gives "March").
 */
fun getMonthName(date: String): String =
    LocalDate.parse(date).month.getDisplayName(TextStyle.FULL, Locale.getDefault())

/**
 * The month number (1 to 12) of an ISO date string.
 */
fun String.toMonthValue(): Int = LocalDate.parse(this).monthValue
