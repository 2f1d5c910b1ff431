/*
 * Lists specialties, with a search box, for picking a referral department. onViewReady wires the
 * loading state, the adapter and the observer, then requests all specialties; choosing one posts a
 * new ReferPatientFragment on the EventBus. While started, the fragment listens for
 * PatientBeingReferredEvent, re-posts it as a doctor, campaign fee or department event, and leaves
 * by popping the back stack.
 */
package app.patient.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapters3.DepartmentAdapter
import app.common.CommonUtil
import holders.SpecialFeeHolder
import holders.TypedDataHolder
import logging.AppLogger
import net.lorvabex.professionals.databinding.FragmentSpecialistByDepartmentBinding
import net.lorvabex.professionals.eprescription.fragments.FragmentObserver
import net.lorvabex.professionals.eprescription.viewmodel.SpecialistByDepartmentViewModel
import net.lorvabex.professionals.events.PatientBeingReferredEvent
import net.lorvabex.professionals.events.PatientReferredToDepartmentEvent
import net.lorvabex.professionals.events.PatientReferredToDoctorEvent
import net.lorvabex.professionals.models.ModelSpecialty
import org.greenrobot.eventbus.ThreadMode
import api2.BaseFragmentNewViewBinding as BaseBindingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SpecialistByDepartmentFragment :
        BaseBindingFragment<FragmentSpecialistByDepartmentBinding>() {

    // Made by the app's view model factory (the Hilt map of the hosting activity), which gives it its API and helper.
    private val viewModel: SpecialistByDepartmentViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    @JvmField var adapter: DepartmentAdapter? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentSpecialistByDepartmentBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it
        }
    }

    override fun initViews() {
    }

    /** showLoading/hideLoading under the names the specialties observer uses. */
    fun showLoader() = showLoading()

    fun hideLoader() = hideLoading()

    override fun onViewReady() {
        // Shown before any request, so the list area isn't blank; the waiting LiveData then
        // toggles it.
        showLoading()
        viewModel.specialtiesRequestHelper.waiting.observe(viewLifecycleOwner) { b: Boolean? ->
            if (b!!) showLoading() else hideLoading()
        }

        adapter = DepartmentAdapter(
            mContext,
            SpecialtyClickListener()
        )
        binding.rvSpecialties.adapter = adapter
        // The specialties fill the adapter's items and allSpecialties (FragmentObserver's default branch).
        viewModel.specialtiesRequestHelper.liveData.observe(viewLifecycleOwner, FragmentObserver(this, 7))
        binding.etSearch.addTextChangedListener(TextChangeForwarder(this))
        // Starts the load whose waiting state and results the two observers above handle.
        viewModel.getAllSpecialities()
        binding.btnBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Listener That will be invoked when a specialty is clicked
     */
    internal inner class SpecialtyClickListener : DepartmentAdapter.OnDepartmentClickListener {
        /**
         * Builds a fresh ReferPatientFragment that carries the specialty under
         * "referPatientModelSpecialty" and posts it wrapped in a TypedDataHolder; this fragment
         * does not add it itself.
         */
        override fun onDepartmentSelected(specialty: ModelSpecialty) {
            ReferPatientFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("referPatientModelSpecialty", specialty)
                }
            }.let {
                EventBus.getDefault().post(TypedDataHolder(it))
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPatientBeingReferred(event: PatientBeingReferredEvent) {
        AppLogger.log("is event trigger " + with(CommonUtil) { event.toJson() })
        // Exactly one of campaign, doctor and department must be set: doctor alone posts
        // PatientReferredToDoctorEvent, campaign alone posts a SpecialFeeHolder, department alone
        // posts PatientReferredToDepartmentEvent; any other mix posts nothing.
        if (event.campaign == null && event.doctor != null && event.department == null) EventBus.getDefault()
            .post(PatientReferredToDoctorEvent(event.doctor)) else if (event.campaign != null && event.doctor == null
            && event.department == null
        ) EventBus.getDefault().post(SpecialFeeHolder(event.campaign)) else if (event.campaign == null && event.doctor == null
            && event.department != null
        ) EventBus.getDefault().post(PatientReferredToDepartmentEvent(event.department))
        // Runs in every case, including when no event was posted.
        parentFragmentManager.popBackStack()
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so a referral event posted while this
        // fragment is stopped is not handled here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Clears the search box after the framework restores its saved text, so a returning user
        // starts from an empty query.
        binding.etSearch.setText("")
    }

    override fun onDataReady() {

    }

}
