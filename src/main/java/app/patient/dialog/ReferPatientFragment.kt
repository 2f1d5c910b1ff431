package app.patient.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import models.DoctorCallback
import app.di.hilt.AppRequestManager
import app.investigation.DoctorListAdapter
import app.investigation.InvestigationLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import net.lorvabex.professionals.R
import net.lorvabex.professionals.eprescription.fragments.ActionClickListener
import net.lorvabex.professionals.eprescription.fragments.FragmentEventHandler
import net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel
import net.lorvabex.professionals.events.PatientBeingReferredEvent
import net.lorvabex.professionals.models.ModelDoctor
import net.lorvabex.professionals.models.ModelSpecialFee
import net.lorvabex.professionals.models.ModelSpecialty
import org.greenrobot.eventbus.EventBus
import app.databinding.SpecialFeeBinding
import java.util.Timer
import androidx.paging.CombinedLoadStates

/**
 * Shows the doctors of the specialty passed in the arguments, along with its fee panels, and lets
 * the user pick one doctor to refer the patient to.
 */
class ReferPatientFragment: HiltFragmentBase<SpecialFeeBinding>() {

    /**
     * Created in onViewReady with a fresh instance for each view; loadDoctors clears it by
     * submitting empty paging data.
     */
    @JvmField var doctorAdapter: DoctorListAdapter? = null
    private var searchField: AppCompatAutoCompleteTextView? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Replaced with an empty list in onViewReady and cleared again by each loadDoctors call.
     */
    @JvmField var doctors: ArrayList<ModelDoctor>? = null
    @JvmField var searchQuery: String? = null
    @JvmField var specialty: ModelSpecialty? = null
    @JvmField var searchTimer: Timer? = null

    /**
     * Scoped to this fragment, so it outlives view recreation; loadDoctors resets its page and the
     * load-state listener keeps its itemCount.
     */
    val viewModel: ReferPatientViewModel by viewModels()

    /** Whether the fee-doctor panels are ready to show; the event handler clears it when there are none. */
    @JvmField
    var ready2: Boolean = false
    @JvmField var experiencedFee: ModelSpecialFee? = null
    @JvmField var specialistFee: ModelSpecialFee? = null
    private var isInitialLoad = true
    /** Shows the extra action under the results once they load; off unless a caller turns it on. */
    @JvmField var showExtraAction = false

    /**
     * Matches the numeric flag against 1 for specialist and 0 otherwise, and returns the last
     * match or null. For example, with flags [1, 0, 1] and isSpecialist true, the third fee is
     * returned.
     */
    fun findFee(fees: List<ModelSpecialFee>, isSpecialist: Boolean): ModelSpecialFee? =
        fees.findLast { it.isSpecialist == if (isSpecialist) 1 else 0 }

   /**
    * Inflates without attaching to the container, leaving the parent to add the view.
    */
   override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SpecialFeeBinding =
        SpecialFeeBinding.bind(inflater.inflate(R.layout.fragment_refer_patient, container, false))

    /**
     * If there are no arguments or the key is absent, specialty stays null, and onViewReady then
     * skips the header, the doctor load and the fee request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getter is used; older versions fall back to the untyped call
            // plus a nullable cast.
            specialty = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("referPatientModelSpecialty", ModelSpecialty::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("referPatientModelSpecialty") as ModelSpecialty?
            }
        }
    }

    override fun initViews() {}

    /**
     * Resets the load flag and the doctor list each time a view is made, then builds the list and
     * starts loading for the specialty.
     */
    override fun onViewReady() {
        isInitialLoad = true
        doctors = ArrayList()
        showLoading()
        specialty?.let {
            // The department image is only requested when the specialty has an image source.
            it.image?.src?.let { src ->
                val ctx = requireContext()
                val imageView = binding.ivDepartment
                val errDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_doctor)
                // Any exception from the cast or the Glide request is printed and swallowed, so
                // the rest of the view setup still runs.
                try {
                    (Glide.with(ctx) as AppRequestManager)
                        .load(src)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(errDrawable)
                        .into(imageView)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            binding.tvDepartment.text = "DocTime ${it.name} Department"
        }
        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        doctorAdapter = DoctorListAdapter(DoctorSelectListener())
        // Keeps the view model's item count, which the load-state handler below reads, at the adapter's.
        doctorAdapter?.addLoadStateListener { viewModel.itemCount = doctorAdapter?.itemCount ?: 0 }
        doctorAdapter?.addLoadStateListener(InvestigationLoadStateHandler(this) as (CombinedLoadStates) -> Unit)
        binding.rvDoctors.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            setHasFixedSize(true)
            layoutManager = this@ReferPatientFragment.layoutManager
            adapter = doctorAdapter
        }
        // Replaces the adapter set just above with one that adds a load-state footer below the
        // rows. If doctorAdapter is null, the list gets no adapter.
        binding.rvDoctors.adapter = doctorAdapter?.let {
            it.withLoadStateFooter(InvestigationLoadStateAdapter(it))
        }
        // The observer is bound to viewLifecycleOwner, so fee updates stop once the view is
        // destroyed.
        viewModel.referralRequester.specialFees.state.observe(viewLifecycleOwner, FragmentEventHandler(this, 3))
        // Each panel and the back button gets a handler built from this fragment and an integer
        // code.
        binding.layerSpecialist.setOnClickListener(ClickRouter(this, 3))
        binding.layerExperienced.setOnClickListener(ActionClickListener(this, 6))
        binding.layerDepartment.setOnClickListener(FormClickListener(this, 5))
        binding.btnBack.setOnClickListener(FragmentClickListener(this, 4))
        searchField = binding.etSearch
        searchField!!.addTextChangedListener(InvestigationSearchWatcher(this))
        // The doctor list and the special fees are both requested with the same category value
        // from the specialty.
        specialty?.let {
            val categoryId = it.value
            loadDoctors(this, arrayListOf(categoryId))
            val requester = viewModel.referralRequester
            requester.specialFees.load(requester.getSpecialFees(categoryId))
        }
    }

    override fun onDataReady() {}

    fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Handles doctor selection and pops back
     */
    private inner class DoctorSelectListener : DoctorCallback {
        /**
         * Posts the chosen doctor before popping, so subscribers receive it even though this
         * fragment is leaving.
         */
        override fun onDoctor(doctor: ModelDoctor) {
            EventBus.getDefault().post(PatientBeingReferredEvent(doctor = doctor))
            popBackStack()
        }
    }

    companion object {
        /**
         * Clears the shown doctors and loads the doctors of the given specialties again from the first page.
         */
        @JvmStatic
        fun loadDoctors(fragment: ReferPatientFragment, ids: ArrayList<Int>) {
            fragment.doctorAdapter?.submitData(fragment.lifecycle, PagingData.empty())
            fragment.viewModel.page = 1
            fragment.doctors?.clear()
            // The coroutine runs in the fragment's lifecycleScope, so it waits until at least
            // CREATED and is cancelled when the fragment is destroyed.
            fragment.lifecycleScope.launchWhenCreated {
                doctorsListCoroutine(fragment, ids, null, "grouped")
            }
        }
    }
}
