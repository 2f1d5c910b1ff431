/*
 * Lets a doctor choose one veterinary specialty from a server-loaded list and save it, either as a
 * registration step or as an edit from the dashboard. onCreate reads the IS_FROM_DASHBOARD
 * argument, and onViewReady then requests the list, builds the adapter with a single-choice
 * listener and observes the view model's list, add and edit requests. On save, the chosen id goes
 * out as an edit on the dashboard path, or inside doctorData3 through addRequest during
 * registration. A 200 answer goes home with the doctor's data on the dashboard path and moves on
 * to the next screen otherwise.
 */
package app.consultation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.VetSpecialtyAdapter
import app.databinding.FragmentVeterinaryTypeSelectionBinding
import app.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import net.lorvabex.professionals.models.ModelSpecialtyProof
import net.lorvabex.professionals.R
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity
import net.lorvabex.professionals.ui.fragments.doctor_registration.AvailabilityFragment
import net.lorvabex.professionals.ui.fragments.doctor_registration.VeterinaryTypeSelectionViewModel

@AndroidEntryPoint
class VeterinaryTypeSelectionFragment : InjectableBaseFragment<FragmentVeterinaryTypeSelectionBinding>() {


    /**
     * Scoped to this fragment, so the requests and their results are shared by all the observers
     * below.
     */
    val viewModel: VeterinaryTypeSelectionViewModel by viewModels()
    /**
     * Set in onCreate, which runs before the view exists, so onViewReady and the answer handlers
     * already see the right path.
     */
    @JvmField var isFromDashboard = false
    /**
     * Built in onViewReady; the selection listener and handleSaveClick do nothing while it is
     * null.
     */
    @JvmField var specialtyAdapter: VetSpecialtyAdapter? = null

    companion object{
        const val DEFAULT_POSITION = 0
    }
    @JvmField var selectedPosition = DEFAULT_POSITION
    private var selectedIndex = -1

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentVeterinaryTypeSelectionBinding =
        FragmentVeterinaryTypeSelectionBinding.inflate(inflater, parent, false)

    override fun initViews() {}

    /**
     * The step indicator is moved to step 3 only when the host is DoctorRegistrationActivity.
     */
    override fun onViewReady() {
        if (requireActivity() is DoctorRegistrationActivity) {
            (requireActivity() as DoctorRegistrationActivity).updateStepIndicator(3)
        }
        // The list is requested for "doctor" and "species"; its result arrives through
        // specialtyListRequest, observed below.
        viewModel.specialtyListRequest.load(viewModel.repository.getSpecialtyList("doctor","species"))
        if (isFromDashboard) {
           binding.txtStep.visibility = View.GONE
           binding.btnSave.text = context?.getString(R.string.btn_done)
        }
        binding.btnSave.setOnClickListener { handleSaveClick() }

        // Loading stays shown until the list request fails or returns a success with data.
        showLoading()
        specialtyAdapter = VetSpecialtyAdapter(SpecialtySelectionListener(this))
        binding.rvSpecialties.layoutManager = LinearLayoutManager(context)
        binding.rvSpecialties.adapter = specialtyAdapter

        binding.apply {
           // Only errors of the second list request are handled here; its successes are ignored.
           viewModel.secondSpecialtyListRequest.liveData.observe(viewLifecycleOwner)  { result ->
                when (result) {
                    is ViewState.Error -> {
                        hideLoading()
                        showError(result.message)
                    }
                    else -> {}
                }
            }
            viewModel.specialtyListRequest.liveData.observe(viewLifecycleOwner)  { result ->
                when (result) {
                    is ViewState.Error -> {
                        hideLoading()
                        showError(result.message)
                    }
                    is ViewState.Success -> {
                        result.data?.let {
                            // A non-200 status leaves the list as it was, but loading is still
                            // hidden.
                            if (it.statusCode == 200) {
                                // Missing optional fields become empty strings, and timestamps
                                // that are missing or not numeric, such as "abc", become 0.
                                val list = it.specialties.map { dto ->
                                    PetSpecialty(
                                        id = dto.id,
                                        specialtyName = dto.specialtyName,
                                        specialtyNameBn = dto.specialtyNameBn,
                                        status = dto.status ?: "",
                                        postedBy = dto.postedBy?.toString() ?: "",
                                        postedAtUtc = dto.postedAtUtc?.toIntOrNull() ?: 0,
                                        postedAtLocal = dto.postedAtLocal?.toIntOrNull() ?: 0,
                                        replaceBy = dto.replaceBy ?: "",
                                        isSelected = false
                                    )
                                }

                                // Update UI
                                specialtyAdapter?.updateList(list)
                            }
                            // This sits inside the data check, so a success with null data leaves
                            // loading showing.
                            hideLoading()
                        }
                    }
                    is ViewState.Loading -> { }
                    else -> {}
                }
            }
        }
        binding.apply {
           viewModel.addRequest.liveData.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ViewState.Success -> {
                        hideLoading()
                        // Any other status shows the server's message, or an empty message when
                        // there is none.
                        if (result.data?.statusCode == 200) {
                            // The dashboard path returns home with the doctor's data from the view
                            // model; the registration path moves on to the next step, availability.
                            if (isFromDashboard) {
                                val bundle = Bundle().apply {
                                    putString("doctorId", viewModel.doctorId)
                                    putString("doctorPhoneNumber", viewModel.doctorPhoneNumber)
                                    putParcelable("currentDoctorData", viewModel.doctorData)
                                }
                                findNavController().navigate(R.id.nav_home, bundle)
                            } else {
                                showFragment(AvailabilityFragment.newInstance(true), "L")
                            }
                        } else {
                            showMessage(result.data?.message?:"")
                        }
                    }
                    is ViewState.Error -> {
                        hideLoading()
                        showError(result.message)
                    }
                    is ViewState.Loading -> showLoading()
                    else -> {}
                }
            }
        }
        // Edit errors only hide loading; no message is shown for them.
        viewModel.editRequest.liveData.observe(viewLifecycleOwner) { doctorRes ->
            when (doctorRes) {
                is ViewState.Success -> {
                    handleEditResponse(doctorRes.data)
                }
                is ViewState.Error -> hideLoading()
                is ViewState.Loading -> showLoading()
                else -> {}
            }
        }
    }

    override fun onDataReady() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handleSaveClick() {
        // With no adapter built yet, a click does nothing.
        specialtyAdapter?.let { adapter ->
            val selectedId = adapter.getSelectedId()

            // With no row chosen, an error is shown and no request is sent.
            if (selectedId != null) {
                val payload = mapOf(
                    "speciality" to selectedId.toString()
                )

                 // Stored on doctorData3 before either request, so the registration path sends the
                 // doctor data with the new specialty included.
                 viewModel.doctorData3?.speciality = selectedId.toString()

                showLoading()
                // The dashboard sends only the specialty id as a map, while registration sends the
                // whole doctorData3.
                if (isFromDashboard) {
                    viewModel.editRequest(
                        doctorId = viewModel.doctorId,
                        data = payload
                    )
                }else{
                    viewModel.addRequest?.invoke(
                       viewModel.doctorData3
                    )
                }
            } else {
                showError("Please select a specialty")
            }
        }
    }

    private fun handleEditResponse(doctorResponseObj: DoctorResponseGET?) {
        hideLoading()
        // A null answer only hides loading.
        doctorResponseObj?.let { doctorResponse ->
            val updatedDoctor = doctorResponse.data
            val statusCode = doctorResponse.statusCode
            val msg = doctorResponse.statusCodeMessage.toString()

            // On success, the dashboard path returns home with the doctor as returned by the
            // server; otherwise the navigation action is used.
            if (statusCode == 200) {
                if (isFromDashboard) {
                    val bundle = Bundle().apply {
                        putString("doctorId", updatedDoctor?.id)
                        putString("doctorPhoneNumber", updatedDoctor?.phone)
                        putParcelable("currentDoctorData", updatedDoctor)
                    }
                    findNavController().navigate(R.id.nav_home, bundle)
                }else
                {
                    findNavController().navigate(R.id.action_second_speciality_fragment)
                }

            } else {
                showError(msg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument reads as false, which selects the registration path.
        arguments?.let { isFromDashboard = it.getBoolean("IS_FROM_DASHBOARD") }
    }

    /** The specialty list's adapter under the name the add/remove answer handler reads. */
    @JvmField var adapter: VetSpecialtyAdapter? = null

    /** How many specialties the doctor has (counted from the doctor's list); at least one is needed to go on. */
    @JvmField var unusedCounter = 0

    /** How many specialty adds and removes the server has taken on this screen. */
    @JvmField var successCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super must run first: assigning before it would copy a specialtyAdapter that is still
        // null.
        super.onViewCreated(view, savedInstanceState)
        // onViewReady (run by the base) has built the list's adapter.
        adapter = specialtyAdapter
    }

    /** Shows a request's error message. */
    fun showError(message: String?) {
        // A null message is shown as an empty string.
        ToastUtils.showError(context, message ?: "")
    }

    /** Shows the server's message of an answer that was not a success. */
    fun showMessage(message: String) {
        ToastUtils.showToast(context, message)
    }

    /**
     * The specialty list's check listener: one specialty is chosen at a time, so checking a row
     * clears the others; the choice is read back with the adapter's getSelectedId.
     */
    class SpecialtySelectionListener(private val fragment: VeterinaryTypeSelectionFragment) :
        (ModelSpecialtyProof, Boolean, Int) -> Unit {

        override fun invoke(specialty: ModelSpecialtyProof, checked: Boolean, position: Int) {
            // If the adapter is not built yet, the click is dropped without recording the checked
            // state.
            val adapter = fragment.specialtyAdapter ?: return
            specialty.isSelected = checked
            // Unchecking a row changes only that row.
            if (!checked) return
            // The other rows are redrawn after the current bind or click has finished.
            fragment.binding.rvSpecialties.post {
                for (index in 0 until adapter.itemCount) {
                    val item = adapter.getItem(index) as ModelSpecialtyProof
                    // The row at position is skipped, so checking row 2 while row 0 is chosen
                    // clears row 0 and keeps row 2.
                    if (index != position && item.isSelected) adapter.setItemSelected(index, false)
                }
            }
        }
    }
}
