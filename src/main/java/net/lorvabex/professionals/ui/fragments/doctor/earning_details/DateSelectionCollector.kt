package net.lorvabex.professionals.ui.fragments.doctor.earning_details

import app.calendar.MonthYearItem
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.FlowCollector
import utils.getMonthName
import utils.toMonthValue

/**
 * Turns each non-empty date string into view state and then sets dateTrigger, which drives the
 * earnings fetch.
 */
class DateSelectionCollector(
    private val model: EarningDetailsViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        value.takeIf { it.isNotEmpty() }?.let { rawDate ->
            // Update view state
            with(model) {
                selectedDate.value = rawDate
                // Zero-based index, so an unparseable date gives -1.
                selectedDay.value = rawDate.dayOfMonthOrZero() - 1
                monthName.value = getMonthName(rawDate)

                // Generate list of month/day items
                val dayNumbers = try {
                    // The day count uses the date's own year. For example,
                    // February gives 29 items only in a leap year.
                    val month = rawDate.toMonthValue()
                    (1..YearMonth.of(rawDate.take(4).toInt(), month).atEndOfMonth().dayOfMonth).toList()
                } catch (e: Exception) {
                    // A bad month leaves the day list empty, but the fetch is still triggered.
                    emptyList<Int>()
                }
                days.value = dayNumbers.map { day ->
                    MonthYearItem(
                        day,
                        rawDate.toMonthValue() - 1,
                        rawDate.take(4),
                        rawDate.dayOfMonthOrZero() == day
                    )
                }

                // Trigger backend fetch
                dateTrigger.setValue(rawDate)
            }
        }
    }

    // Day of month of an ISO date, or 0 when it can't be parsed
    private fun String.dayOfMonthOrZero(): Int =
        try {
            // Expects an ISO-8601 local date (year-month-day).
            LocalDate.parse(this).dayOfMonth
        } catch (e: Exception) {
            0
        }
}
