package app.ui.adapters

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.EarningDetailsBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel
import app.filters.CoroutineLauncher

class EarningDetailsFragment : BaseBindingFragment<EarningDetailsBinding>() {

    val viewModel: EarningDetailsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().setViewModel(viewModel)

        // selectedDate is optional; without it dateState keeps its current value.
        val date = arguments?.getString("selectedDate")
        date?.let {
            viewModel.dateState.value = it
        }

        // Scoped to the view lifecycle, so collection ends when the view is destroyed, not the
        // fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle launches the block in a new coroutine every time the
            // lifecycle is in the STARTED state (or above) and cancels it when it's STOPPED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Trigger the flow and start listening for values.
                // Note that this happens when lifecycle is STARTED and stops
                // collecting when the lifecycle is STOPPED
                launch {
                    viewModel.dayFlow.collect{
                        // Each emitted value is ignored; every emission only triggers handleEvent
                        // for this fragment.
                        CoroutineLauncher.handleEvent(this@EarningDetailsFragment)
                    }
                }
            }
        }
    }

    companion object {
        /** The earnings of one day; onViewCreated reads the date back from "selectedDate". */
        fun newInstance(selectedDate: String): EarningDetailsFragment =
            EarningDetailsFragment().apply {
                arguments = Bundle().apply { putString("selectedDate", selectedDate) }
            }
    }
}
