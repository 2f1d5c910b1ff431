package auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import api2.BaseFragmentNewViewBinding
import app.account.EditorActionListener
import app.callbacks.CallbackDispatcher
import app.callbacks2.CallbackRouter
import app.common.TextFormatter
import app.common.ViewUtils
import app.core.PreferenceStore
import app.databinding.FragmentOtpVerifyBinding
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelUser
import app.profile.edit.ClickDispatcher as ResendClickListener
import app.ui.clicks.ClickDispatcher as VerifyClickListener
import clicks.ClickDispatcher as BackClickListener

/**
 * The forgot-password OTP step of a signed-in user (the profile's "sp" item, tag "FSP"): a code is
 * sent to the user's number (POST password/reset, its answer handled by CallbackRouter's default
 * kind, which starts the [OtpCountdownTimer]), the typed code is checked (POST
 * users/password/otp/verify, handled by CallbackDispatcher's last kind) and the token it gives
 * opens [SetPasswordFragment].
 */
class OtpVerifyFragment : BaseFragmentNewViewBinding<FragmentOtpVerifyBinding>() {

    lateinit var viewModel: OtpVerifyViewModel

    /** The signed-in user; the code goes to its number. */
    @JvmField
    var user: ModelUser? = null

    /** "Code sent to …" in the chosen language; empty falls back to the string resource. */
    @JvmField
    var sentToFormat: String? = null

    /** Shown when the keyboard's done key is pressed before six digits are typed. */
    @JvmField
    var invalidOtpMessage: String? = null

    var incompleteOtpMessage: String? = null
    var resendLabel: String? = null
    var resendInLabel: String? = null
    var secondsLabel: String? = null

    /** Seconds left before a new code can be asked for; DEFAULT_STATE while no wait runs. */
    @JvmField
    var secondsLeft = DEFAULT_STATE

    /** The resend wait running now, so that a new one replaces it. */
    @JvmField
    var countdownTimer: OtpCountdownTimer? = null

    companion object {
        /** Seconds the resend link waits after a code was sent. */
        const val INITIAL_VALUE = 60

        /** No resend wait running. */
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[OtpVerifyViewModel::class.java]
        viewModel.otpRequest.liveData.observe(this, CallbackRouter(this, 17))
        viewModel.verifyRequest.liveData.observe(this, CallbackDispatcher(this, 29))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOtpVerifyBinding {
        return FragmentOtpVerifyBinding.inflate(inflater, container)
    }

    override fun initViews() {
    }

    override fun onViewReady() {
        user = PreferenceStore.getUser(requireContext())
        binding.ivBack.setOnClickListener(BackClickListener(this, 27))
        binding.btnVerify.setOnClickListener(VerifyClickListener(this, 22))
        binding.tvResend.setOnClickListener(ResendClickListener(this, 3))
        binding.etOtp.setOnEditorActionListener(EditorActionListener(this, 1))
        // Each new view asks for a code: the code field shows once one has been sent.
        requestOtp()
    }

    override fun onDataReady() {
        val ctx = requireContext()
        translate("label_verify_otp").let { if (it.isNotEmpty()) binding.tvTitle.text = it }
        translate("btn_verify").let { if (it.isNotEmpty()) binding.btnVerify.text = it }
        sentToFormat = translate("fmt_otp_code_sent_to_number")
        invalidOtpMessage = translate("label_please_enter_a_valid_otp")
            .ifEmpty { ctx.getString(R.string.label_please_enter_a_valid_otp) }
        incompleteOtpMessage = translate("label_please_enter_complete_otp")
            .ifEmpty { ctx.getString(R.string.label_please_enter_complete_otp) }
        resendLabel = translate("btn_resend_otp").ifEmpty { ctx.getString(R.string.btn_resend_otp) }
        resendInLabel = translate("label_resend_code_in").ifEmpty { ctx.getString(R.string.label_resend_code_in) }
        secondsLabel = translate("label_sec").ifEmpty { ctx.getString(R.string.label_sec) }
        if (countdownTimer == null) binding.tvResend.text = resendLabel
    }

    /** Sends a code to the user's number (first on opening, then from the resend link). */
    fun requestOtp() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.requestOtp(user!!.phone)
    }

    /** Checks the typed code: empty or short codes are marked on the field and not sent. */
    fun verifyOtp() {
        val otp = binding.etOtp.text.toString()
        when {
            otp.isEmpty() -> binding.etOtp.error = invalidOtpMessage
            otp.length < 6 -> binding.etOtp.error = incompleteOtpMessage
            else -> {
                ViewUtils.hideKeyboard(binding.etOtp)
                viewModel.verifyOtp(user!!.phone, otp)
            }
        }
    }

    /** The loading dialog while the code is checked; hideProgress dismisses it. */
    fun showProgress() {
        showLoading()
        loadingDialog?.show()
    }

    /** A resend wait tick: the link is off and shows the seconds left. */
    fun showResendWait() {
        binding.tvResend.isEnabled = false
        val text = "$resendInLabel $secondsLeft $secondsLabel"
        binding.tvResend.text = if (language == "bn") TextFormatter.toBengaliDigits(text) else text
    }

    /** The wait is over: a new code can be asked for. */
    fun showResendLink() {
        binding.tvResend.isEnabled = true
        binding.tvResend.text = resendLabel
    }

    override fun onDestroyView() {
        // The next view asks for a new code and starts its own wait.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }
}
