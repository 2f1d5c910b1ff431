/*
 * Shows the doctor's consultation list and opens a visit's history when one is selected. It binds
 * the view model, adjusts the dashboard bars and sets the search query from the stored user's
 * photo. While the view is STARTED, it collects refreshFlow and turns each SelectedConsultations
 * event into a ConsultationHistoryFragment.
 */
package app.ui.consultations

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.consultation.ConsultationHistoryFragment
import app.core.PreferenceStore
import app.databinding.DoctorConsultationsBinding2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.lorvabex.professionals.R
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.presentations.DoctorConsultationsViewModel

class DoctorConsultationFragment : BaseConsultationsFragment<DoctorConsultationsBinding2>() {
    private val viewModel: DoctorConsultationsViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().viewModel = viewModel
        (requireActivity() as DashboardActivity).prepareTopBar()
        (requireActivity() as DashboardActivity).hideBottomNav()
        val user = PreferenceStore.getUser(requireContext())
        // With no stored user, searchQuery is left unset.
        if (user != null) {
            getBinding().searchQuery = user.photo
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so no
            // transaction is committed while stopped. collectLatest cancels handling of an older
            // event when a newer one arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.refreshFlow.collectLatest { event ->
                        when (event) {
                            is ConsultationSelection.SelectedConsultations -> {
                                val visit = event.visit
                                val bundle = Bundle()
                                val consultationHistoryFragment = ConsultationHistoryFragment()
                                // The history screen gets the visit under "vis", "pc" as false and
                                // "route" naming this screen as the caller.
                                bundle.putSerializable("vis", visit)
                                bundle.putBoolean("pc", false)
                                bundle.putString("route", "DoctorConsultation")
                                consultationHistoryFragment.arguments = bundle
                                // add keeps this fragment's view underneath, and the "V"
                                // back-stack entry lets Back pop the history and return here.
                                parentFragmentManager.beginTransaction()
                                    .add(
                                        R.id.fragment_container,
                                        consultationHistoryFragment,
                                        "V"
                                    ).addToBackStack("V").commit()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
