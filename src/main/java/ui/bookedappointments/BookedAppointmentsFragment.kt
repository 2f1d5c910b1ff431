/*
 * Lists booked appointments, either today's as a flat list or upcoming ones grouped under per-date
 * headers. onCreate builds the view model and subscribes two routers to its repository's live
 * data; initViews relies on that view model, reads the "iota" argument, wires the adapter, click
 * handler and search watcher, then shows loading and requests the data. showAppointments builds
 * adapter rows, where type 0 is a header carrying a LabelCount and type 1 is an appointment.
 */
package ui.bookedappointments

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import api2.BaseBindingFragment2
import app.appointments.BookedAppointmentAdapter
import app.callbacks.CallbackDispatcher
import app.callbacks2.CallbackRouter
import entities.AdapterRow
import labelcount.LabelCount
import net.lorvabex.professionals.databinding.FragmentBookedAppointmentsBinding
import net.lorvabex.professionals.models.appointment.ModelBookedAppointment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class BookedAppointmentsFragment : BaseBindingFragment2<FragmentBookedAppointmentsBinding>() {

    @JvmField val tag = "Q#_BAF"

    lateinit var bookedAppointmentAdapter: BookedAppointmentAdapter
    @JvmField
    var dateKeys = ArrayList<String>()
    @JvmField
    var todayOnly = false

    lateinit var viewModel: BookedAppointmentsViewModel

    override fun initViews() {
        // requireArguments throws if the fragment was created without arguments.
        todayOnly = requireArguments().getBoolean("iota")

        if (todayOnly) binding.txtTitle.text = "Today’s Appointments"
        else binding.txtTitle.text = "Upcoming Appointments"

        binding.imgBackButton.setOnClickListener { requireActivity().onBackPressed() }

        // The adapter is given a context before being attached to the list.
        bookedAppointmentAdapter = BookedAppointmentAdapter().apply { context = mContext!! }

        binding.rvAppointments.layoutManager = LinearLayoutManager(mContext!!)
        binding.rvAppointments.adapter = bookedAppointmentAdapter

        bookedAppointmentAdapter.clickListener = AppointmentItemActionHandler(this)

        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))

        // The loading state is shown before the request so it covers the whole load.
        showLoading()
        viewModel.loadBookedAppointments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[BookedAppointmentsViewModel::class.java]

        // Both observers use this fragment as lifecycle owner, so updates stop when it is
        // destroyed.
        viewModel.repository.bookedAppointmentsHelper.liveData.observe(this, CallbackRouter(this, 10))
        viewModel.repository.appointmentActionHelper.liveData.observe(this, CallbackDispatcher(this, 19))
    }

    override fun createBinding(): FragmentBookedAppointmentsBinding =
        FragmentBookedAppointmentsBinding.inflate(layoutInflater)

    fun showAppointments(items: List<ModelBookedAppointment>) {
        val rows = ArrayList<AdapterRow>()

        // Today's list is flat; otherwise rows are grouped under a header per date key, oldest first.
        if (todayOnly) items.forEach { rows.add(AdapterRow(1, it)) }
        else dateKeys.sortedWith(Comparator { k1, k2 -> compareValues(parseDate(k1), parseDate(k2)) })
            .forEach { key ->
                val bucket = ArrayList<AdapterRow>()

                // Matching is a case-sensitive prefix test, so a key holding just the date part
                // matches a date-and-time string; an item matching no key is left out, and one
                // matching two keys appears under both.
                items.forEach {
                    if (it.appointment!!.date!!.startsWith(key, false)) {
                        bucket.add(AdapterRow(1, it))
                    }
                }

                // The header goes in before its bucket, so each group starts with its count; a key
                // with no matches still gets a header with count 0.
                rows.add(AdapterRow(0, LabelCount(key, bucket.size)))
                rows.addAll(bucket)
            }

        bookedAppointmentAdapter.setItems(rows)
    }

    /**
     * A new formatter is made on each call; text that does not fit the pattern makes parse throw
     * ParseException.
     */
    fun parseDate(input: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(input)!!
    fun parseDateTime(input: String): Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(input)!!

    companion object {
        /** The companion constant the Java observers read on reaching this screen; nothing more. */
        const val EMPTY_VALUE = 0
    }
}
