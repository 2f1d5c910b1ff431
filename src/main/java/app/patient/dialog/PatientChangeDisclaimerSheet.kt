/*
 * Bottom sheet asking the user to confirm returning a patient to the queue: cancel only dismisses,
 * while the confirm button calls the ActionListener from the arguments and then dismisses.
 */
package app.patient.dialog

import android.os.Bundle
import api2.BaseBottomSheetFragment
import models.ActionListener
import net.lorvabex.professionals.databinding.BottomsheetPatientChangeDisclaimerBinding

class PatientChangeDisclaimerSheet : BaseBottomSheetFragment<BottomsheetPatientChangeDisclaimerBinding>() {

    /**
     * Set in onCreate from the "LISTENER" argument; it stays null when that argument is missing or
     * is not an ActionListener, and then confirming only dismisses.
     */
    @JvmField var listener: ActionListener? = null

    companion object {
        /** The constant the Java click listener reads along with this sheet. */
        const val NONE = 0
    }

    override fun setupViews() {
        binding.btnCancle.setOnClickListener {
            dismiss()
        }
        binding.btnReturnToQueue.setOnClickListener {
            listener?.onAction()
            dismiss()
        }
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getSerializable("LISTENER").let {
                listener = (it as? ActionListener)
            }
        }
    }

    override fun createBinding(): BottomsheetPatientChangeDisclaimerBinding =
        BottomsheetPatientChangeDisclaimerBinding.inflate(layoutInflater)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
