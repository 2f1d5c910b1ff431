package speciality.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import api2.BaseFragmentNewViewBinding
import app.adapters.SpecialtyProofAdapter
import app.audiocall.ClickHandler
import app.callbacks.ProfileCallback
import app.databinding.AddMoreBinding
import app.ui.clicks.ClickDispatcher
import app.util.ToastUtils
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.ModelSpecialtyListResponse
import net.lorvabex.professionals.models.ModelSpecialtyProof
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.networking.retrofit_latest.api.specialty_proof.AddEditSpecialtyApi
import resource.ApiResource

/**
 * The doctor's specialties with the state of their proof documents (tag "AOS"). A row opens the
 * proof upload or view screen, or removes the specialty; "add more" opens the specialty picker.
 */
class AppointmentFragment : BaseFragmentNewViewBinding<AddMoreBinding>(),
    SpecialtyProofAdapter.ProofActionListener {

    /** Read by ProfileCallback when a removal succeeds; set up in onViewReady. */
    lateinit var adapter: SpecialtyProofAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddMoreBinding =
        AddMoreBinding.inflate(inflater, container, false)

    override fun initViews() {
    }

    override fun onViewReady() {
        adapter = SpecialtyProofAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        // Back pops this screen (case 9); "add more" opens the specialty picker (case 19).
        binding.backButton.setOnClickListener(ClickDispatcher(this, 9))
        binding.addMore.setOnClickListener(ClickHandler(this, 19))
        initData()
    }

    override fun onDataReady() {
    }

    /** Loads the doctor's specialties (GET doctors/specialities) into the list. */
    fun initData() {
        val request = NetworkRequestHelper<ModelSpecialtyListResponse>(requireActivity().application)
        request.liveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ApiResource.Status.LOADING -> showLoading()
                ApiResource.Status.SUCCESS -> {
                    dismissLoading()
                    adapter.replaceItemsFromList(resource.data?.specialty ?: emptyList<ModelSpecialtyProof>())
                    adapter.notifyDataSetChanged()
                }
                else -> {
                    dismissLoading()
                    ToastUtils.showErrorToast(mContext, resource.message)
                }
            }
        }
        request.execute(api().getSpecialties())
    }

    /** Opens fragment over this screen under tag, on the back stack. */
    fun openFragment(fragment: Fragment, tag: String) {
        showFragment(fragment, tag)
    }

    override fun onProofAction(
        modelSpecialtyProof: ModelSpecialtyProof,
        specialtyProofAction: SpecialtyProofAdapter.SpecialtyProofAction
    ) {
        when (specialtyProofAction) {
            // The upload screen shows a stored proof, or lets one be picked and sent.
            SpecialtyProofAdapter.SpecialtyProofAction.UPLOAD,
            SpecialtyProofAdapter.SpecialtyProofAction.VIEW ->
                openFragment(UploadSpecialityDocumentFragment(modelSpecialtyProof), "USD")
            SpecialtyProofAdapter.SpecialtyProofAction.DELETE -> {
                // Each removal gets its own request, so its result reaches only the callback for
                // this specialty.
                val request = NetworkRequestHelper<BaseModel>(requireActivity().application)
                request.liveData.observe(viewLifecycleOwner, ProfileCallback(this, modelSpecialtyProof))
                request.execute(api().deleteSpecialty(modelSpecialtyProof.value!!))
            }
        }
    }

    private fun api(): AddEditSpecialtyApi =
        RetroFitInstance.instance(requireContext()).create(AddEditSpecialtyApi::class.java)

    /** The static holder the click handlers read before acting on this screen. */
    class AppointmentConstants

    companion object {
        @JvmField
        val CONSTANTS = AppointmentConstants()
    }
}
