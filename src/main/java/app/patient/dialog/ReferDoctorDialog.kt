package app.patient.dialog

import api2.BaseBottomSheetFragment
import app.databinding.LayerBinding
import net.lorvabex.professionals.R
import androidx.viewbinding.ViewBinding

class ReferDoctorDialog : BaseBottomSheetFragment<ViewBinding>() {

    companion object {
        const val defaultValue = 0
        /** The name the Java click listeners read it under. */
        const val CLASS_INIT = defaultValue
    }


    /**
     * All three views only close the sheet and send nothing back to the caller.
     */
    override fun setupViews() {

        (binding as LayerBinding).layerRight.setOnClickListener{ dismiss() }
        (binding as LayerBinding).layerLeft.setOnClickListener{ dismiss() }
        (binding as LayerBinding).imageView.setOnClickListener { dismiss() }

    }

    override fun createBinding(): ViewBinding = LayerBinding.inflate(layoutInflater)

    override fun loadData() {

    }


    /**
     * Uses the bottom-sheet theme instead of the base class default.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearCache() {
    }


}
