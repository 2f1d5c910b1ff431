package app.signup

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api2.BaseFragmentNewViewBinding
import app.api.AuthApi
import app.audiocall.ClickHandler
import app.databinding.PhoneVerificationBinding
import app.sms.IntentLauncher
import app.ui.clicks.DispatchClickListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import net.lorvabex.professionals.R

/**
 * The OTP step after sign-up (and at login for a stored user, target "D"): sends a code to the
 * phone (otp/send), verifies the typed or SMS-captured code (otp/verify) and moves on
 * (NavigateAfterSignUpCallback): the password step in reset mode, the registration wizard for a
 * doctor (mode 1), else the profile picture.
 */
class OtpFragment : BaseFragmentNewViewBinding<PhoneVerificationBinding>() {

    /** 1 for a doctor, 2 for a patient (LoginActivity's userType). */
    @JvmField
    var mode = 0
    @JvmField
    var phone: String? = null
    /** The code the server sent back (shown in DEV by OtpRequestCallback). */
    @JvmField
    var verificationId: String? = null
    /** Reset mode: a verified code leads to the password step ("pw" = token). */
    @JvmField
    var autoSend = false
    @JvmField
    var lastMessage: String? = ""
    @JvmField
    val smsRequestCode = 2222
    private var smsReceiver: IntentLauncher? = null
    private var resendTimer: CountDownTimer? = null

    companion object Factory2 {
        /** The name Java callers use for this companion. */
        @JvmField
        val Companion: Factory2 = this

        @JvmStatic
        fun newInstance(userType: Int, phone: String?): OtpFragment {
            return OtpFragment().apply {
                arguments = Bundle().apply {
                    putInt("h", userType)
                    putString("c", phone)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhoneVerificationBinding {
        return PhoneVerificationBinding.inflate(inflater, container)
    }

    override fun initViews() {}

    override fun onViewReady() {
        mode = requireArguments().getInt("h")
        phone = requireArguments().getString("c")
        autoSend = requireArguments().getBoolean("ep", false)
        binding!!.phoneText.text = phone
        binding!!.successIcon.visibility = View.GONE
        binding!!.otpInput.addTextChangedListener(OtpTextWatcher(this))
        binding!!.confirmButton.setOnClickListener(ClickHandler(this, 24))
        sendOtp()
    }

    override fun onDataReady() {
        lastMessage = translate("label_please_enter_complete_otp")
    }

    private fun sendOtp() {
        val api = AuthApi.instance ?: AuthApi(requireContext()).also { AuthApi.instance = it }
        api.updateContext(requireContext())
        api.sendOtp(phone, autoSend, false, OtpRequestCallback(this), null)
        startResendTimer()
    }

    /** The resend link is live only after the 60 s countdown. */
    private fun startResendTimer() {
        resendTimer?.cancel()
        binding!!.resendText.isEnabled = false
        resendTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                if (context != null) {
                    binding?.resendText?.text = getString(R.string.fmt_wait_n_seconds_to_resend_otp, millisUntilFinished / 1000)
                }
            }

            override fun onFinish() {
                val view = binding?.resendText ?: return
                view.isEnabled = true
                view.text = getString(R.string.btn_resend_otp)
                view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                view.setOnClickListener(DispatchClickListener(this@OtpFragment, 19))
            }
        }.start()
    }

    fun resetOtpFields() {
        binding!!.otpInput.setText("")
    }

    fun resendOtp() = sendOtp()

    /** A complete code goes to otp/verify; anything shorter gets the warning. */
    fun verifyOtp() {
        val otp = binding!!.otpInput.text.toString()
        if (otp.length < 6) {
            app.util.ToastUtils.showWarningToast(requireContext(), if (lastMessage.isNullOrEmpty()) getString(R.string.label_please_enter_complete_otp) else lastMessage)
            return
        }
        val api = AuthApi.instance ?: AuthApi(requireContext()).also { AuthApi.instance = it }
        api.updateContext(requireContext())
        api.verifyOtp(phone, otp, autoSend, false, NavigateAfterSignUpCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SMS User Consent: the code can be read from the message once the user allows it.
        try {
            SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
        } catch (ignored: Exception) {
        }
        smsReceiver = IntentLauncher().also { it.setListener(StartActivityForResultListener(this)) }
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, android.content.Context.RECEIVER_EXPORTED)
        } else {
            requireActivity().registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == smsRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val otp = Regex("(\\d{6})").find(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: "")?.value
            if (otp != null) {
                binding!!.otpInput.setText(otp)
                verifyOtp()
            }
        }
    }

    override fun onDestroy() {
        resendTimer?.cancel()
        smsReceiver?.let { requireActivity().unregisterReceiver(it) }
        super.onDestroy()
    }
}
