/*
 * Turns a date string pushed into dateState into calendar UI state and an earnings fetch. The init
 * coroutine collects dateState with DateSelectionCollector, which, for each non-empty value, fills
 * selectedDate, selectedDay, monthName and days, and then sets dateTrigger. earnings re-maps each
 * trigger value to the repository's response for that date.
 */
package net.lorvabex.professionals.ui.fragments.doctor.earning_details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.calendar.MonthYearItem
import earnings.EarningsRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorEarningsApi

class EarningDetailsViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Zero-based index of the chosen day, because the collector stores day of month minus one:
     * 2024-03-15 gives 14, and an unparseable date gives -1.
     */
    @JvmField val selectedDay  = MutableStateFlow(0)
    @JvmField val dayChannel   = Channel<Unit>(Channel.CONFLATED)
    val dayFlow      = dayChannel.receiveAsFlow()


    /**
     * As a StateFlow, it skips a value equal to the current one, so setting the same date twice
     * does not re-run the collector; the collector ignores the initial empty string.
     */
    val dateState = MutableStateFlow<String>("")                      // date input, collected in init
    @JvmField val selectedDate   = MutableStateFlow<String>("")                  // raw date string
    /**
     * Holds one item per day of the selected month, with only the matching day flagged; it is
     * empty when the year or month can't be parsed.
     */
    @JvmField val days           = MutableStateFlow<List<MonthYearItem>>(emptyList())  // list of days
    val monthName      = MutableStateFlow<String>("")



    val repository = EarningsRepository(
        RetroFitInstance.instance(app).create(DoctorEarningsApi::class.java), app
    )

    // LiveData to trigger fetch
    @JvmField val dateTrigger = MutableLiveData<String>()

    // Automatically fetches earnings for trigger
    @JvmField val earnings = dateTrigger.switchMap { date ->
        repository.responseHandler.handle(repository.api.getEarningsForDate(date))
    }

    /**
     * The collection runs in viewModelScope, so it stops when this view model is cleared.
     */
    init {
        viewModelScope.launch {
            dateState.collect(DateSelectionCollector(this@EarningDetailsViewModel))
        }
    }

}
