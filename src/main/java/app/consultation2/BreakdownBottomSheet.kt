/*
 * Shows a bottom sheet that splits a VAT-inclusive total into the fee before VAT, the VAT, the
 * platform charge and what the professional keeps. onCreate copies the arguments bundle into
 * fields, and setupViews later turns those fields into titles and amounts; the button only
 * dismisses the sheet.
 */
package app.consultation2

import android.os.Bundle

import api2.BaseBottomSheetFragment
import app.common.formatTaka
import app.common.formatTakaCeil

import net.lorvabex.professionals.R
import net.lorvabex.professionals.databinding.FragmentBreakdownBottomSheetBinding

class BreakdownBottomSheet : BaseBottomSheetFragment<FragmentBreakdownBottomSheetBinding>() {


    /**
     * This total already includes VAT, so setupViews takes the VAT out of it rather than adding
     * VAT on top.
     */
    var totalAmount: Double = 0.0
    /**
     * Whole-number percent, so 15.0 means 15%; the same holds for platformCharge, which applies to
     * the pre-VAT fee.
     */
    var vatPercent: Double = 0.0
    var platformCharge: Double = 0.0

    var feeLabel: String = "Consultation fee"
    val TAG = "BreakdownBottomSheet"

    /** The tag the sheet is shown under. */
    val dialogTag: String
        get() = TAG

    companion object {
        const val ROW_COUNT = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a bundle the field defaults stay; Bundle.getDouble gives 0.0 for a missing key.
        arguments?.let {
            totalAmount = it.getDouble("TotalAmount")
            vatPercent = it.getDouble("vat_percent")
            platformCharge = it.getDouble("platform_charge")
            feeLabel = it.getString("text") ?: "Consultation fee"
        }
        super.onCreate(savedInstanceState)
    }


    override fun createBinding(): FragmentBreakdownBottomSheetBinding {
        return FragmentBreakdownBottomSheetBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        binding.apply {
            tvVatTitle.text = mContext?.getString(R.string.fmt_vat_percent, vatPercent.formatTaka())
            tvPlatformChargeTitle.text = mContext?.getString(R.string.fmt_platform_charge, platformCharge.formatTaka())
            tvConsultationFeeTitle.text = mContext?.getString(R.string.fmt_consultation_fee_shown_in_app, feeLabel)
            tvYourConsultationFeeTitle.text = mContext?.getString(R.string.fmt_your_consultation_fee, feeLabel)


            // Example: total 115 with 15% VAT gives a base of 115 / 1.15 = 100 and VAT of 15; a
            // 10% platform charge is then 10, leaving 90.
            val consultationFeeBase = totalAmount / (1.0 + (vatPercent / 100.0))
            val vatAmount = totalAmount - consultationFeeBase
            val platformChargeAmount = (platformCharge / 100.0) * consultationFeeBase
            // You will get
            val youWillGet = consultationFeeBase - platformChargeAmount

            binding.tvConsultationFeeAmount.text = totalAmount.formatTakaCeil()
            binding.tvVatAmount.text = "-${vatAmount.formatTakaCeil()}"
            binding.tvPlatformChargeAmount.text = "-${platformChargeAmount.formatTakaCeil()}"
            binding.tvYouWillGetAmount.text = youWillGet.formatTakaCeil()
            // total minus VAT is the same value as consultationFeeBase.
            binding.tvYourConsultationFee.text = (totalAmount - vatAmount).formatTaka()

            binding.btnUnderstood.setOnClickListener { dismiss() }


        }
    }

    override fun initViews() {

    }

    // Everything the sheet shows comes from its arguments; there is nothing to load.
    override fun loadData() {
    }
}
