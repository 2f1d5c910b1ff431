package app.patient.dialog

import api2.BaseBottomSheetFragment
import app.databinding.LayerBinding
import net.lorvabex.professionals.eprescription.fragments.ActionClickListener
import net.lorvabex.professionals.R
import androidx.viewbinding.ViewBinding

class ReferDoctorDialog : BaseBottomSheetFragment<ViewBinding>() {

    companion object {
        const val defaultValue = 0
        /** The name the Java click listeners read it under. */
        const val CLASS_INIT = defaultValue
    }


    /**
     * The left choice refers to the app's own doctors, the right one to another doctor: each sends
     * its choice to the caller ("RPTDOH") and closes the sheet; the image only closes it.
     */
    override fun setupViews() {

        (binding as LayerBinding).layerRight.setOnClickListener(ActionClickListener(this, 1))
        (binding as LayerBinding).layerLeft.setOnClickListener(FormClickListener(this, 0))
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
