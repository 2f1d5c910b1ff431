/*
 * Keeps the phone login's code screen in step with its view model. onCreate attaches observers to
 * the repository's hashing, code and login requests and to the view model's result, starts the SMS
 * consent request and registers the SMS receiver. onViewReady reads the auth model from the
 * arguments and wires the code field, the buttons and the resend timer. The typed or received code
 * is stored on that shared auth model, so the hashing check, the resend and the final verification
 * all send the same number and code. The timer and receiver live until onDestroy releases them.
 */
package app.otp

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.audiocall.ClickHandler
import app.callbacks.CallbackDispatcher
import app.callbacks.ListenerAdapter
import app.callbacks2.CallbackRouter
import app.core.AppConfig
import app.core.PreferenceStore
import app.databinding.FragmentSimpleLoginVerificationBinding
import app.sms.IntentLauncher
import app.util.ToastUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelLoginResponse
import net.lorvabex.professionals.models.SimpleAuthModel
import net.lorvabex.professionals.models.SimpleAuthOtpResponse
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.activities.LoginActivity
import net.lorvabex.professionals.ui.fragments.login.simple_login_verification.AuthVerificationViewModel
import resource.ApiResource

/**
 * The phone login's code screen (tag "AFV"): the code sent by authenticate is typed or read from
 * the SMS, checked (hashing/status, then authenticate/otp/verify), and a doctor goes on to the
 * dashboard. The code can be sent again after 60 s.
 */
class SimpleLoginVerificationFragment : HiltBaseFragment<FragmentSimpleLoginVerificationBinding>() {

    /**
     * Set in onCreate before any observer is attached; as a lateinit, it throws if read before
     * that.
     */
    lateinit var viewModel: AuthVerificationViewModel
    /** The number and lead source sent to authenticate ("simple_auth"). */
    @JvmField
    var authModel: SimpleAuthModel? = null
    /**
     * Seconds of the resend wait, starting at 60.
     */
    @JvmField
    var resendCountdown = 60
    /**
     * Null until onDataReady fills it from the translations.
     */
    @JvmField
    var resendWaitFormat: String? = null
    @JvmField
    var resendButtonLabel: String? = null
    /** The warning the code field's done key shows when the code is not six digits. */
    @JvmField
    var invalidOtpMessage: String? = null
    /**
     * Only one countdown runs at a time, because startResendTimer cancels this one before it makes
     * a new one.
     */
    private var resendTimer: ResendOtpTimer? = null
    /**
     * Kept so that onDestroy unregisters the same receiver instance that onCreate registered.
     */
    private var smsReceiver: IntentLauncher? = null

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
        @JvmField
        val NO_FLAG = 0
    }

    /**
     * The observers use the fragment as the lifecycle owner, not the view, so they stay attached
     * until the fragment is destroyed and are in place before any request starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[AuthVerificationViewModel::class.java]
        // Each request's state goes to its own handler built on this fragment: hashing status,
        // then the code request, then the login, then the view model's result.
        viewModel.authRepository.hashRequest.liveData.observe(this, CallbackDispatcher(this, 27))
        viewModel.authRepository.otpRequest.liveData.observe(this, CallbackRouter(this, 16))
        viewModel.authRepository.loginRequest.liveData.observe(this, LoginObserver())
        viewModel.resultLiveData.observe(this, ListenerAdapter(this, 24))
        super.onCreate(savedInstanceState)
        // Any exception here is ignored, so the screen still works with the code typed by hand.
        try {
            SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
        } catch (ignored: Exception) {
        }
        smsReceiver = IntentLauncher().also { it.setListener(IntentResultListener(this)) }
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From Android 13 a runtime receiver must state whether it is exported; it is exported,
        // and SEND_PERMISSION limits senders to holders of that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, android.content.Context.RECEIVER_EXPORTED)
        } else {
            requireActivity().registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSimpleLoginVerificationBinding {
        return FragmentSimpleLoginVerificationBinding.inflate(inflater, container, false)
    }

    override fun initViews() {}

    /**
     * requireArguments throws if the screen was opened without arguments; a missing "simple_auth"
     * leaves authModel null, and the phone line then shows "+null null".
     */
    override fun onViewReady() {
        authModel = requireArguments().getParcelable("simple_auth")
        binding!!.tvPhone.text = "+" + authModel?.countryCallingCode + " " + authModel?.contactNo
        // In DEV the server hands the code back, and it is filled in for the tester.
        val otp = requireArguments().getString("otp")
        // A code passed as the text "null" counts as no code.
        if (AppConfig.getInstance().environment == AppConfig.Environment.DEV && otp != null && otp != "null") {
            binding!!.etOtp.setText(otp)
        }
        binding!!.etOtp.addTextChangedListener(OtpTextWatcher(this))
        binding!!.btnSubmit.setOnClickListener(ClickHandler(this, 28))
        binding!!.btnResend.setOnClickListener { resendOtp() }
        // The first resend wait starts as soon as the screen is shown.
        startResendTimer()
    }

    override fun onDataReady() {
        resendWaitFormat = translate("fmt_wait_n_seconds_to_resend_otp")
        resendButtonLabel = translate("btn_resend_otp")
        invalidOtpMessage = getString(R.string.otp_length_at_least_6_numbers)
    }

    /**
     * Called when the view is ready and after each newly sent code, so each code restarts the full
     * wait.
     */
    private fun startResendTimer() {
        resendTimer?.cancel()
        resendTimer = ResendOtpTimer(this).also { it.start() }
    }

    private fun resendOtp() {
        // Does nothing until onViewReady has set authModel.
        val model = authModel ?: return
        showLoading()
        viewModel.authRepository.resendOtp(model)
    }

    /** The typed code is checked: first whether it goes through the hashed callable. */
    fun submitOtp() {
        // The code goes onto the shared model, which onOtpVerified later passes to
        // submitVerification.
        val model = authModel ?: return
        model.otp = binding!!.etOtp.text.toString()
        showLoading()
        // The verification chain goes on from the hashing-status observer, not from here.
        viewModel.authRepository.checkHashingStatus(model)
    }

    /** A new code was sent: its message, and the resend wait starts again. */
    fun showOtpResponse(response: SimpleAuthOtpResponse?) {
        ToastUtils.showSuccessToast(requireContext(), response?.message)
        startResendTimer()
    }

    /** The hashed callable accepted the code: the login is completed with it. */
    fun onOtpVerified(response: SimpleAuthOtpResponse) {
        // The response is not read; the model that already holds the typed code is submitted.
        val model = authModel ?: return
        viewModel.submitVerification(model)
    }

    fun showError(message: String?) {
        // Loading is hidden first, so each failure path also ends the spinner.
        dismissLoading()
        ToastUtils.showErrorToast(requireContext(), message ?: getString(R.string.label_something_went_wrong))
    }

    /** Logged in: the user and its token are kept, and a doctor goes to the dashboard. */
    private fun onLoggedIn(response: ModelLoginResponse) {
        // A reply without a login counts as a failure and shows the reply's own message.
        val login = response.login ?: return showError(response.message)
        val context = requireContext()
        // The old user is cleared before the new one is saved, so nothing of a previous account is
        // left behind.
        PreferenceStore.clearUser(context)
        PreferenceStore.saveUser(context, login.user)
        // Stored as authType, a space, then the token: "Bearer" and "abc" give "Bearer abc".
        PreferenceStore.setAuthToken(context, login.access?.authType + " " + login.access?.token)
        AppConfig.getInstance().user = login.user
        // Only the role "doctor" goes on to the dashboard; every other role gets the
        // doctor-credentials message.
        if (login.user?.userRole == "doctor") {
            (activity as LoginActivity?)?.startActivityWithExtras(
                DashboardActivity::class.java, 1, "dashboard_activity_initial_screen", "X"
            )
        } else {
            showError(getString(R.string.message_please_login_with_doctor_or_patient_credential))
        }
    }

    /**
     * LOADING shows the spinner, SUCCESS hides it, and any other status goes to showError, which
     * also hides it.
     */
    private inner class LoginObserver : Observer<ApiResource<ModelLoginResponse>> {
        override fun onChanged(value: ApiResource<ModelLoginResponse>) {
            when (value.status) {
                ApiResource.Status.LOADING -> showLoading()
                ApiResource.Status.SUCCESS -> {
                    dismissLoading()
                    // A success without data only hides the spinner.
                    value.data?.let { onLoggedIn(it) }
                }
                else -> showError(value.message)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data for request code 2222 is read.
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK && data != null) {
            // Takes the first run of six digits: "Code 123456 valid" gives "123456", and a run of
            // five digits gives no match.
            val otp = Regex("(\\d{6})").find(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: "")?.value
            if (otp != null) {
                binding!!.etOtp.setText(otp)
                // A code read from the SMS is submitted at once, with no tap.
                submitOtp()
            }
        }
    }

    override fun onDestroy() {
        resendTimer?.cancel()
        // Unregistered on the activity it was registered on in onCreate.
        smsReceiver?.let { requireActivity().unregisterReceiver(it) }
        super.onDestroy()
    }
}
