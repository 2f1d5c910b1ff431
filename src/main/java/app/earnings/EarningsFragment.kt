/*
 * Shows earnings for a month and year that are seeded from the fragment arguments. newInstance
 * packs the current month, the current year and a registration date into those arguments.
 * onViewCreated pushes them into the view model's flows. While the view is started, it reacts to
 * the view model by swapping in a details fragment or dismissing itself.
 */
package app.earnings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.EarningsBinding
import app.filters.CoroutineLauncher
import app.ui.adapters.EarningDetailsFragment as DatePickerFragment
import app.util.ToastUtils
import java.util.Calendar
import kotlinx.coroutines.launch
import net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel

class EarningsFragment : BaseEarningsFragment<EarningsBinding>() {

    val viewModel: EarningsViewModel by viewModels()


    companion object {
        fun newInstance(registrationDate: String?): EarningsFragment {
            val calendar = Calendar.getInstance()
            val month = calendar.get(Calendar.MONTH) // First month is 0
            val year = ToastUtils.getCurrentYear()

            val bundle = Bundle().apply {
                putString("registrationDate", registrationDate)
                putInt("selectedMonth", month)
                // The year is stored as a string and later converted with toInt, which throws
                // NumberFormatException if the text is not a valid integer.
                putString("selectedYear", year)
            }
            return EarningsFragment().apply { arguments = bundle }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().viewModel = viewModel
        // getInt returns 0 when the key is absent, so this emit is skipped only when the arguments
        // bundle itself is null.
        arguments?.getInt("selectedMonth")?.let {
            viewModel.selectedMonth.tryEmit(it)
        }
        arguments?.getString("selectedYear")?.let {
            viewModel.selectedYear.tryEmit(it.toInt())
        }
        arguments?.getString("registrationDate")?.let {
            // Only the first word of the registration date is parsed. Subtracting 1 makes its
            // month 0-based like selectedMonth, so a parsed 3 is emitted as 2.
            viewModel.startMonth.tryEmit(
                ToastUtils.parseMonth(
                    ToastUtils.firstWord(it)
                )-1
            )
            viewModel.startYear.tryEmit(
                ToastUtils.parseYear(
                    ToastUtils.firstWord(it)
                ).toInt()
            )
        }

        // Tying collection to the view lifecycle cancels both collectors whenever the view drops
        // below STARTED and restarts them when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The block passed to repeatOnLifecycle is executed when the lifecycle
                // is at least STARTED and is cancelled when the lifecycle is STOPPED.
                launch {
                    // A null list is ignored, while a non-null one replaces this fragment with a
                    // details fragment built from it.
                    viewModel.refreshFlow.collect { list ->
                        list?.let { CoroutineLauncher.replaceFragment(this@EarningsFragment, DatePickerFragment.newInstance(it), "", false) }
                    }
                }
                launch {
                    // Every emission dismisses this fragment, whatever year value it carries.
                    viewModel.selectionFlow.collect { year ->
                        CoroutineLauncher.dismissFragment(this@EarningsFragment)
                    }
                }
            }
        }
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
