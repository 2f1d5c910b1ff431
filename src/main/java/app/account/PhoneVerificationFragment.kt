/*
 * Runs phone-number OTP verification. The arguments give the number and a flow flag, and the OTP
 * request goes out through the shared AuthApi client. A code typed by the user, or pulled from an
 * SMS consent result, is checked locally and then sent to verifyOtp with a callback holding this
 * fragment. A 60-second countdown keeps the resend link disabled, and when it ends the link is
 * wired to request a new code. The SMS receiver is registered in onCreate and unregistered in
 * onDestroy, so those two steps must stay paired.
 */
package app.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.AuthApi
import app.common.TextFormatter
import app.databinding.PhoneVerificationBinding
import app.sms.IntentLauncher
import app.validation.DateValidator
import app.account.OtpRequestCallback as SendOtpObserver
import app.account.PasswordResponseCallback as VerifyOtpCallback
import api2.BaseFragmentNewViewBinding
import api2.BaseApiClient
import com.google.android.gms.auth.api.phone.SmsRetriever
import net.lorvabex.professionals.R

class PhoneVerificationFragment : BaseFragmentNewViewBinding<PhoneVerificationBinding>() {

    /**
     * Set from the "c" argument and passed unchanged to both sendOtp and verifyOtp. It is also
     * shown after the fixed prefix in the instruction text.
     */
    var phoneNumber: String? = null
    var enteredOtp: String? = null
    /**
     * onActivityResult handles only results that carry this request code.
     */
    @JvmField
    val smsConsentRequestCode = 2222
    /**
     * Set from the "n" argument. When it is true, onViewReady skips the automatic OTP request. The
     * flag is also passed to both API calls.
     */
    @JvmField
    var newFlow = false
    @JvmField
    var verificationSource: String? = null
    private var smsReceiver: IntentLauncher? = null

    /**
     * Custom texts. Where each one is used, a null or empty value falls back to a string resource.
     */
    @JvmField
    var title: String? = ""
    var resendText: String? = ""
    var resendPrefix: String? = ""
    var invalidOtpText: String? = ""
    var incompleteOtpText: String? = ""
    var secondsText: String? = ""
    /**
     * Drops by one on each timer tick and is set back to 60 whenever a new countdown starts.
     */
    var secondsLeft = 60
    /**
     * Kept so that a new countdown can cancel one that is still running.
     */
    private var resendTimer: CountDownTimer? = null

    /** The setup option value the Java click handlers read before they cast to this screen. */
    object SetupOptions {
        const val DEFAULT_VALUE = 0
    }

    companion object Factory {

        /**
         * onViewReady reads these keys back: "n" into newFlow (always stored as true here), "ep"
         * into a local, and "c" into phoneNumber. The newFlow parameter itself is stored under
         * "ep".
         */
        fun newInstance(newFlow: Boolean, phoneNumber: String?): PhoneVerificationFragment {
            return PhoneVerificationFragment().apply {
                arguments = Bundle().apply {
                    this.putBoolean("n", true)
                    this.putBoolean("ep", newFlow)
                    this.putString("c", phoneNumber)
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PhoneVerificationBinding {
        return PhoneVerificationBinding.inflate(layoutInflater, container)
    }

    override fun initViews() {
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady() {
        arguments
        newFlow = requireArguments().getBoolean("n")
        val editPatientInformation = requireArguments().getBoolean("ep")
        phoneNumber = requireArguments().getString("c")

        binding.imgSuccess.visibility = View.GONE

        // The fixed prefix goes in front of the number, and the whole string is placed after the
        // title or its fallback text.
        val countryCodeWithPhone = "+(88) " + phoneNumber
        binding.txtEnter6DigitCode.text =
            "${if (title.isNullOrEmpty()) context?.getString(R.string.label_enter_the_6_digit_that_we_have_sent_via_the_phone_number) else title} ${countryCodeWithPhone}"

        binding.btnConfirm.visibility = View.VISIBLE
        binding.txtResend.visibility = View.VISIBLE

        // Send OTP automatically
        if (!newFlow) sendOtpRequest()

        binding.etOtp.addTextChangedListener(OtpTextWatcher(this))

        binding.btnConfirm.setOnClickListener { verifyOtp() }
        binding.ivBack.setOnClickListener { parentFragmentManager.popBackStack() }


    }
    // ------------------------------------------------------------------------------
    // SEND OTP
    // ------------------------------------------------------------------------------
    fun sendOtpRequest() {
        // context!! throws if the fragment is detached. The check, lock and check again create the
        // shared AuthApi client at most once, even when two threads arrive together. updateContext
        // then points the existing instance at this fragment's context before the request.
        val c = context!!
        if (AuthApi.instance == null) {
            synchronized(AuthApi::class.java) {
                if (AuthApi.instance == null) {
                    AuthApi.instance = AuthApi(c)
                }
            }
        }
        val instance: BaseApiClient = AuthApi.instance!!
        instance.updateContext(c)
        AuthApi.instance?.sendOtp(
            phoneNumber, newFlow, false,
            SendOtpObserver(this),
            null
        )
    }

    // ------------------------------------------------------------------------------
    // RESEND OTP TIMER
    // ------------------------------------------------------------------------------
    fun startResendTimer() {
        // The link stays disabled for the whole countdown, and only onFinish enables it again.
        binding.txtResend.isEnabled = false

        resendTimer?.cancel()
        secondsLeft = 60
        // Runs 60 000 ms with 1 000 ms ticks. The first tick fires at start and turns 60 into 59,
        // so the link shows the prefix, then 59, then the seconds text.
        resendTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks can still arrive after the fragment detaches, so the text is only updated
                // while a context is attached.
                if ( context != null) {
                    secondsLeft--
                    binding.txtResend.text = "${if (resendPrefix.isNullOrEmpty()) context?.getString(R.string.label_resend_code_in) else resendPrefix} $secondsLeft ${if (secondsText.isNullOrEmpty()) context?.getString(R.string.label_sec) else secondsText}"

                    // Bengali locale shows the countdown in Bengali digits
                    if (language == "bn") {
                        binding.txtResend.text =
                            TextFormatter.toBengaliDigits(binding.txtResend.text.toString())
                    }

                    if (secondsLeft <= 0 || secondsLeft == 60) {
                        secondsLeft = 60
                    }
                }
            }

            override fun onFinish() {
                // Enabling happens outside the context check. Only the text, the underline and the
                // click handler depend on an attached context.
                binding.txtResend.isEnabled = true
                if ( context != null) {
                    binding.txtResend.text =
                        if (resendText.isNullOrEmpty()) context?.getString(R.string.btn_resend_otp) else resendText
                    binding.txtResend.paintFlags =
                        binding.txtResend.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                    // From now on, a click requests a fresh OTP. The new request does not restart
                    // the countdown by itself; only onResume starts it.
                    binding.txtResend.setOnClickListener { sendOtpRequest() }
                }
            }
        }.start()
    }

    // ------------------------------------------------------------------------------
    // VERIFY OTP
    // ------------------------------------------------------------------------------
    fun verifyOtp() {
        // An empty entry gets the invalid-OTP message, and fewer than 6 characters gets the
        // incomplete message. For example, "12345" (length 5) is rejected, while "123456" or any
        // longer entry goes to the server.
        enteredOtp = binding.etOtp.text.toString()

        when {
            enteredOtp!!.isEmpty() ->
                DateValidator.showError(binding.etOtp,
                    if (invalidOtpText.isNullOrEmpty()) context!!.getString(R.string.label_please_enter_a_valid_otp) else invalidOtpText)

            enteredOtp!!.length < 6 ->
                DateValidator.showError(binding.etOtp,
                    if (incompleteOtpText.isNullOrEmpty()) context!!.getString(R.string.label_please_enter_complete_otp) else incompleteOtpText)

            else -> {
                // Uses the same lazy client creation and context update as sendOtpRequest before
                // sending the typed code.
                val c = context!!
                if (AuthApi.instance == null) {
                    synchronized(AuthApi::class.java) {
                        if (AuthApi.instance == null) {
                            AuthApi.instance = AuthApi(c)
                        }
                    }
                }
                val instance: BaseApiClient = AuthApi.instance!!
                instance.updateContext(c)

                AuthApi.instance?.verifyOtp(
                    phoneNumber,
                    enteredOtp,
                    newFlow,
                    false,
                    VerifyOtpCallback(this)
                )
            }
        }
    }

    override fun onDataReady() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // SMS user consent result: take the 6-digit code from the message and verify it
        if (requestCode == smsConsentRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // The !! throws if the consent result has no message extra.
            val msg = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)!!
            // Takes the first run of six digits anywhere in the message. For "code 4829135" it
            // yields "482913". With no match the code stays empty and nothing is verified.
            val otpPattern = Regex("(\\d{6})")
            val matcher = otpPattern.find(msg)
            val otp = matcher?.value ?: ""

            if (!otp.isNullOrEmpty()) {
                // verifyOtp reads the code back from the field, so it must be written there before
                // the call.
                binding.etOtp.setText(otp)
                verifyOtp()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A null sender requests consent for a message from any sender. The task's success and
            // failure listeners do nothing, and any exception from the call is dropped.
            val client = SmsRetriever.getClient(requireActivity())
            val task = client.startSmsUserConsent(null)
            task.addOnSuccessListener { }.addOnFailureListener { }
        } catch (ignored: java.lang.Exception) {
        }
        smsReceiver = IntentLauncher().also {
            it.setListener(app.account.IntentLauncher(this))
        }
        // SEND_PERMISSION limits delivery to broadcasters holding that permission. On API 33 and
        // higher the exported flag must be passed explicitly, which is why there are two branches.
        val smsIntentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                smsReceiver,
                smsIntentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                smsReceiver,
                smsIntentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the receiver registered in onCreate. requireActivity throws if the fragment is
        // no longer attached at this point.
        if (null != smsReceiver) {
            requireActivity().unregisterReceiver(smsReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        // A new countdown starts on every resume and replaces any countdown from an earlier
        // resume that is still running.
        startResendTimer()
    }
}
