/*
 * Verifies a phone number with a one-time code. Factory2 stores the number under "c" and the flow
 * type 3 under "ff"; onViewReady reads both back, shows the number, asks AuthApi to send a code
 * and starts the resend countdown. When the input reaches six characters, the keyboard's editor
 * action is bound to verifyOtp, which clicks the confirm button. Confirm clicks go through
 * ClickHandler with code 14.
 */
package app.doctor.callbacks

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import api2.BaseFragmentNewViewBinding
import app.api.AuthApi
import app.audiocall.ClickHandler
import app.databinding.PhoneVerificationBinding
import net.lorvabex.professionals.R
import net.lorvabex.professionals.ui.activities.DashboardActivity

@SuppressLint("NonConstantResourceId")
class OtpVerificationFragment : BaseFragmentNewViewBinding<PhoneVerificationBinding>() {
    @JvmField var phoneNumber: String? = null
    @JvmField var otp: String? = null
    @JvmField var reference: String? = null
    @JvmField var flowType = 0
    @JvmField var resendSeconds = 60

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhoneVerificationBinding {
        return PhoneVerificationBinding.inflate(layoutInflater, container)
    }

    override fun initViews() {}

    override fun onDataReady() {}

    override fun onViewReady() {
        val activity = requireActivity() as DashboardActivity
        activity.showBottomNavLayout()
        val b = binding as PhoneVerificationBinding
        b.titleText.text = getString(R.string.heading_identity_verification)
        b.successIcon.visibility = View.GONE
        // Without arguments, phoneNumber and flowType keep their current values.
        if (arguments != null) {
            phoneNumber = requireArguments().getString("c")
            flowType = requireArguments().getInt("ff")
        }
        b.phoneText.text = "+(88) " + phoneNumber
        // The code is requested before the countdown starts. OtpSendCallback holds this fragment
        // to receive the outcome.
        fetchOtp()
        ResendCountDownTimer(this).start()
        b.otpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The listener is set only once the text holds exactly six characters. Setting it
                // again replaces the earlier one, and it stays in place if characters are deleted
                // afterwards.
                if (s.length == 6) {
                    b.otpInput.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                        hideKeyboard()
                        verifyOtp()
                        // Returning false leaves the editor action unconsumed, so the default
                        // handling of the action still runs.
                        false
                    }
                    hideKeyboard()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        b.confirmButton.setOnClickListener(ClickHandler(this, 14))
    }

    fun fetchOtp() {
        // The double-bang on mContext throws if the fragment has no context.
        val authApi = AuthApi.getInstance(mContext!!)
        authApi.sendOtp(phoneNumber, false, true, OtpSendCallback(this), null)
    }

    // The keyboard's done action on a six-digit code confirms it the way the confirm button does.
    fun verifyOtp() {
        binding.confirmButton.performClick()
    }

    fun hideKeyboard() {
        val imm = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // requireView throws when the fragment has no view, so this call only works while the view
        // exists.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * FACTORY is one shared Factory2 instance, and the companion's newInstance delegates to it.
     */
    companion object {
        @JvmField
        val FACTORY = Factory2()

        /** [Factory2.newInstance] on the companion, as the home screen's handlers call it. */
        fun newInstance(phoneNumber: String?): OtpVerificationFragment = FACTORY.newInstance(phoneNumber)
    }

    class Factory2 {
        /**
         * The flow type is always 3 for fragments built here, whatever number is passed.
         */
        fun newInstance(phoneNumber: String?): OtpVerificationFragment {
            val args = Bundle()
            val fragment = OtpVerificationFragment()
            args.putString("c", phoneNumber)
            args.putInt("ff", 3)
            fragment.setArguments(args)
            return fragment
        }
    }
}
