package speciality.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import api2.BaseFragmentNewViewBinding
import app.adapters.SpecialtyAdapter
import app.callbacks.CallbackDispatcher
import app.callbacks.ListenerAdapter
import app.databinding.FragmentSpecialtySelectionBinding
import app.util.ToastUtils
import net.lorvabex.professionals.models.ModelSpecialtyListResponse
import net.lorvabex.professionals.models.ModelSpecialtyProof
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.networking.retrofit_latest.api.specialty_proof.SpecialtySelectionApi
import resource.ApiResource

/**
 * Picks a specialty to add to the doctor's list (tag "SSS"). The configured specialties can be
 * searched by name; tapping one adds it, and the doctor's specialty screen ("AOS") follows.
 */
class AppointmentListFragment : BaseFragmentNewViewBinding<FragmentSpecialtySelectionBinding>(),
    SpecialtyAdapter.OnSpecialtyClickListener {

    /** Read by SearchTextWatcher to filter the list as the search text changes. */
    lateinit var adapter: SpecialtyAdapter

    /** Names of the specialties the doctor already has; ListenerAdapter (kind 19) fills it. */
    lateinit var selectedSpecialties: ArrayList<String>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSpecialtySelectionBinding =
        FragmentSpecialtySelectionBinding.inflate(inflater, container, false)

    override fun initViews() {
    }

    override fun onViewReady() {
        selectedSpecialties = ArrayList()
        adapter = SpecialtyAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        binding.backButton.setOnClickListener { returnToAppointments() }

        val current = NetworkRequestHelper<ModelSpecialtyListResponse>(requireActivity().application)
        current.liveData.observe(viewLifecycleOwner, ListenerAdapter(this, 19))
        current.execute(api().getCurrentSpecialties())
        refreshList()
    }

    override fun onDataReady() {
    }

    /** Loads the configured specialties, leaving out those the doctor already has. */
    fun refreshList() {
        val request = NetworkRequestHelper<ModelSpecialtyListResponse>(requireActivity().application)
        request.liveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ApiResource.Status.LOADING -> showLoading()
                ApiResource.Status.SUCCESS -> {
                    dismissLoading()
                    val available = (resource.data?.specialty ?: emptyList())
                        .filter { specialty -> selectedSpecialties.none { it == specialty.name } }
                    adapter.items2.clear()
                    adapter.items2.addAll(available)
                    adapter.filter(binding.searchInput.text.toString())
                }
                else -> {
                    dismissLoading()
                    ToastUtils.showErrorToast(mContext, resource.message)
                }
            }
        }
        request.execute(api().getConfigSpecialties())
    }

    override fun onSpecialtyClick(item: ModelSpecialtyProof) {
        // CallbackDispatcher (kind 21) opens or returns to the doctor's specialty screen once the
        // specialty is added.
        val request = NetworkRequestHelper<ModelSpecialtyListResponse>(requireActivity().application)
        request.liveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 21))
        request.execute(api().selectSpecialty(item.value!!))
    }

    /** Opens fragment under tag on the back stack. */
    fun addFragment(fragment: Fragment, tag: String) {
        showFragment(fragment, tag)
    }

    /** Goes back to the doctor's specialty screen this one was opened from. */
    fun returnToAppointments() {
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun api(): SpecialtySelectionApi =
        RetroFitInstance.instance(requireContext()).create(SpecialtySelectionApi::class.java)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
