/*
 * Tracks which month's earnings to show and loads them. Each new pair from selectedMonth and
 * selectedYear becomes a 1-based MonthYearData in selectionSource, which starts a fresh earnings
 * request. Each new startYear rebuilds monthsState from the start month up to now. That rebuild
 * reads the replay caches of startMonth and selectedMonth, so both need a value before startYear
 * emits.
 */
package net.lorvabex.professionals.ui.fragments.doctor.earning

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import earnings.EarningsRepository as EarningsDependencies
import app.calendar.MonthYearItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.earnings.MonthYearData
import app.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EarningsViewModel(
    deps: EarningsDependencies,
) : ViewModel() {

    /**
     * Each keeps its latest value (replay = 1), which the month-list rebuild reads through
     * replayCache.
     */
    val startYear = MutableSharedFlow<Int>(replay = 1)
    val startMonth = MutableSharedFlow<Int>(replay = 1)
    val selectedMonth = MutableSharedFlow<Int>(replay = 1)
    val selectedYear = MutableSharedFlow<Int>(replay = 1)

    @JvmField val refreshChannel = Channel<String>(Channel.CONFLATED)
    val refreshFlow = refreshChannel.receiveAsFlow()

    @JvmField val selectionChannel = Channel<Unit>(Channel.CONFLATED)
    val selectionFlow = selectionChannel.receiveAsFlow()

    @JvmField val monthsState = MutableStateFlow<List<MonthYearItem>>(emptyList())

    @JvmField val selectionSource = MutableLiveData<MonthYearData>()
    /**
     * Each new selection drops the previous source and observes the LiveData that the response
     * handler returns for a new getEarnings call.
     */
    val selectionLiveData = selectionSource.switchMap { s ->
        deps.responseHandler.handle(deps.api.getEarnings(s.month, s.year))
    }

    @JvmField val selectedIndexState = MutableStateFlow(0)

    // Names the earnings data binding (EarningsFragmentBinding) reads these under.
    @JvmField val earningsLiveData = selectionLiveData
    @JvmField val monthItems = monthsState
    @JvmField val selectedMonthPosition = selectedIndexState

    @JvmField val currentYearState = MutableStateFlow(ToastUtils.getCurrentYear())

    /**
     * Taken once from currentYearState's first value, so later changes to currentYearState do not
     * update it.
     */
    @JvmField val currentYearValue = MutableStateFlow(currentYearState.value.takeLast(2))

    @JvmField var currentMonthState: MutableStateFlow<String>

    @JvmField
    val currentMonthLabelState: MutableStateFlow<String>

    init {
        // Current month, abbreviated to three letters
        val currentDate = Date()
        val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        val monthName = monthFormat.format(currentDate)
        currentMonthState = MutableStateFlow(monthName.take(3))

        // Previous month, abbreviated to three letters, followed by the year
        val calendar = Calendar.getInstance()
        // Going back from January rolls over to December of the previous year, so the year in the
        // label changes with it.
        calendar.add(Calendar.MONTH, -1)
        val previousMonth = calendar.time
        val prevMonthFormat = SimpleDateFormat("MMMM, yy", Locale.getDefault())
        val prevMontName = prevMonthFormat.format(previousMonth)
        // Keeps the first three letters of the month name and the two-digit year from the end of
        // the formatted text.
        currentMonthLabelState = MutableStateFlow("${prevMontName.take(3)}, ${prevMontName.takeLast(2)}")

        viewModelScope.launch {
            startYear
                .distinctUntilChanged()
                .collect {
                    // Lists every month from the start date up to the current month
                    val firstMonth = startMonth.replayCache.first()
                    val firstYear = startYear.replayCache.first()
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    val result = mutableListOf<MonthYearData>()

                    for (year in firstYear..currentYear) {
                        // Months are 0-based, as Calendar.MONTH is. The first year starts at
                        // startMonth, the current year ends at this month, and every other year
                        // runs from 0 to 11. A start at month 10 of year Y with now at month 2 of
                        // Y+2 gives 2 + 12 + 3 = 17 entries. A start year after the current year
                        // gives none.
                        for (month in (if (year == firstYear) firstMonth else 0)..(if (year == currentYear) Calendar.getInstance().get(Calendar.MONTH) else 11)) {
                            result.add(MonthYearData(month, year))
                        }
                    }

                    monthsState.value = result.map {
                        // An item is marked selected when its month equals the last selectedMonth
                        // and its year equals currentYearState as an Int.
                        MonthYearItem(
                            0,
                            it.month,
                            it.year.toString(),
                            it.month == selectedMonth.replayCache.first() && it.year == currentYearState.value.toInt()
                        )
                    }

                    // Points at the newest month, and is -1 when the list is empty.
                    selectedIndexState.value = monthsState.value.size - 1
                }
        }

        // combine waits until both flows have a value, and distinctUntilChanged skips a repeated
        // pair. month + 1 turns the 0-based month into the 1-based one that the request uses.
        viewModelScope.launch {
            // A change of month or year triggers a request.
            combine(selectedMonth, selectedYear) { month, year -> month to year }
                .distinctUntilChanged()
                .collect { (month, year) ->
                    selectionSource.value = MonthYearData(
                        month + 1,
                        year
                    )
                }
        }
    }
}
