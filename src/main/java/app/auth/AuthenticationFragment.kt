/*
 * Runs a login screen with two forms held in one view binding: phone-number entry, and
 * email-or-phone with a password. onCreate gets the view model and observes its login, OTP and
 * result live data before calling super. onViewReady then resets to the phone form, launches
 * coroutines that fill the country-code spinner (from Room or a bundled asset) and the lead-source
 * spinner, and attaches text watchers and click listeners, each given this fragment. The counters,
 * messages and timer are public JVM fields, so any code holding the fragment can read and change
 * them; resetLockout zeroes the counters. switchServer clears stored data and caches and restarts
 * the login activity when the stored server code changes.
 */
package app.auth

import app.adapters.CountryCodeAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.api.ApplicationPresenter
import api2.BaseApiClient
import api2.BaseFragmentNewViewBinding
import cache.CacheManager
import app.callbacks.CallbackDispatcher
import com.google.gson.Gson
import app.common.HintTextStyler
import app.core.AppConfig
import app.core.PreferenceStore
import app.databinding.FragmentAuthenticationBinding
import app.auth.AuthenticationLoginCallback
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.FragmentItemClickDispatcher
import net.lorvabex.professionals.R
import net.lorvabex.professionals.local.room.MyRoomDatabase
import net.lorvabex.professionals.models.ModelCountryCode
import net.lorvabex.professionals.models.fields.Country
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.ui.activities.LoginActivity
import repository.LeadSourceRepository
import responses.CountryCodeResponse
import app.callbacks2.CallbackRouter
import app.signup.DismissDialogListener

/**
 * Authentication screen supporting two login modes:
 *   • Email / password
 *   • Mobile number
 */
class AuthenticationFragment : BaseFragmentNewViewBinding<FragmentAuthenticationBinding>() {

    /**
     * Tag for every Log call in this class, including the nested logger.
     */
    @JvmField
    val logTag = "AuthenticationFragment"
    @JvmField val appPackage = "com.media365ltd.doctime"

    /** appPackage for the Java readers that call its getter. */
    fun getAppPackage(): String = appPackage

    /**
     * Replaced with an empty list in onCreate and filled by loadCountryCodes, which keeps only
     * entries whose serviceAvailable is 1.
     */
    @JvmField
    var countryCodes: ArrayList<ModelCountryCode>? = null
    /**
     * Assigned in onCreate before any observer is registered; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var viewModel: AuthenticationViewModel
    @JvmField
    var selectedCountryCode: String? = null
    @JvmField
    var phoneNumber: String? = null
    @JvmField
    var isEmailMode = false
    @JvmField
    var isCountryLoaded = false
    /**
     * Filled by onDataReady; while it is null or empty, initLeadSourceView falls back to the
     * string resource for the spinner hint.
     */
    @JvmField
    var leadSourceLabel: String? = ""
    /**
     * This counter and the five fields after it are all set back to their zero or false state by
     * resetLockout.
     */
    @JvmField
    var attemptCount = 0
    @JvmField
    var retryCount = 0
    @JvmField
    var remainingSeconds = 0
    @JvmField
    var lockoutSeconds = 0
    @JvmField
    var isTimerRunning = false
    /**
     * Stays null until initLeadSourceView creates it, so resetLockout before then has nothing to
     * cancel.
     */
    @JvmField
    var countDownTimer: ResendCountDownTimer? = null
    @JvmField
    var defaultCountryCode: String = "88"
    /**
     * The three message fields stay empty strings until onDataReady stores the localized text.
     */
    @JvmField
    var passwordRequiredMessage: String? = ""
    @JvmField
    var emailErrorMessage: String? = ""
    @JvmField
    var invalidInputMessage: String? = ""
    @JvmField
    var leadSourceAdapter: ArrayAdapter<String>? = null
    @JvmField
    var selectedCountryIndex = 0
    @JvmField
    var lastRequestTime = 0L
    @JvmField
    var countriesJson: String? = null
    @JvmField
    var lockCount = 0

    /**
     * Observers are bound to the fragment's own lifecycle, not the view's, so they are active from
     * creation until destroy. The two casts reach liveData and throw ClassCastException if a
     * request object is of another type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        countryCodes = ArrayList()
        viewModel = ViewModelProvider(this).get(AuthenticationViewModel::class.java)
        (viewModel.authRepository.loginRequest as NetworkRequestHelper<*>).liveData.observe(this, LoginRequestObserver(this))
        // The integer passed with each callback is the only difference between wirings of the same
        // callback class.
        viewModel.resultLiveData.observe(this, CallbackRouter(this, 15))
        (viewModel.authRepository.otpRequest as NetworkRequestHelper<*>).liveData.observe(this, CallbackDispatcher(this, 25))
        super.onCreate(savedInstanceState)
    }

    /**
     * Every key is looked up, but only the three error messages and the lead-source label are kept
     * in fields for later use.
     */
    override fun onDataReady() {
        getLocalizedText("label_here_is_the_beginning_of_good_health")
        getLocalizedText("label_your_mobile_number_is_enough")
        getLocalizedText("btn_next")
        getLocalizedText("label_or_login_using_a_password")
        getLocalizedText("label_click_to_register_as_a_doctor")
        getLocalizedText("label_you_agree_our_terms_conditions")
        getLocalizedText("label_terms_comma_conditions")
        getLocalizedText("label_privacy_policy")
        getLocalizedText("hint_phone_number_or_email")
        getLocalizedText("hint_password")
        emailErrorMessage = getLocalizedText("error_enter_email_phone")
        passwordRequiredMessage = getLocalizedText("label_enter_your_password")
        invalidInputMessage = getLocalizedText("label_inputs_are_invalid")
        getLocalizedText("message_please_login_with_doctor_or_patient_credential")
        leadSourceLabel = getLocalizedText("label_lead_source")
        getLocalizedText("label_other_source")
        getLocalizedText("label_code")
        getLocalizedText("hint_mobile_num")
        getLocalizedText("label_login_using_mobile_no")
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentAuthenticationBinding {
        // attachToParent is false, so the returned root is not added to container here; container
        // only supplies layout parameters.
        return FragmentAuthenticationBinding.inflate(inflater, container, false)
    }

    override fun initViews() {}

    /**
     * Both launches use Dispatchers.Main, which posts their bodies, so the rest of this method
     * (watchers, hints, server label) runs before either coroutine starts. lifecycleScope cancels
     * them if the fragment is destroyed.
     */
    override fun onViewReady() {
        refreshUi()
        countryCodes?.clear()

        lifecycleScope.launch(Dispatchers.Main) {
            loadCountryCodes()
        }

        // Underline links
        binding!!.authUsingPhoneOnly.tvUsePassword.paintFlags = binding!!.authUsingPhoneOnly.tvUsePassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding!!.authUsingPhoneOnly.tvTc.paintFlags = binding!!.authUsingPhoneOnly.tvTc.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding!!.authUsingPhoneOnly.tvPp.paintFlags = binding!!.authUsingPhoneOnly.tvPp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding!!.authUsingPass.tvUseMobile.paintFlags = binding!!.authUsingPass.tvUseMobile.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding!!.authUsingPass.txtForgotPassword.paintFlags = binding!!.authUsingPass.txtForgotPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding!!.btnClick.paintFlags = binding!!.btnClick.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        lifecycleScope.launch(Dispatchers.Main) {
            initLeadSourceView()
        }
        // Error clearing watchers
        binding!!.authUsingPhoneOnly.etPhoneNumber.addTextChangedListener(LeadSourceErrorWatcher(this@AuthenticationFragment))
        binding!!.authUsingPass.etEmailPhone.addTextChangedListener(ContactNoErrorWatcher(this@AuthenticationFragment))
        binding!!.authUsingPass.etPassword.addTextChangedListener(PasswordErrorWatcher(this@AuthenticationFragment))

        refreshUi()
        HintTextStyler.markHintRequired(binding!!.authUsingPhoneOnly.tilPhoneNumber)
        HintTextStyler.markHintRequired(binding!!.authUsingPass.tilEmailPhone)
        HintTextStyler.markHintRequired(binding!!.authUsingPass.tilPassword)

        // Status code 1 shows "DEV" and any other code shows "UAT"; the label is made visible only
        // for codes 1 and 2, and other codes keep the layout's default visibility.
        binding!!.tvServer.text = if (PreferenceStore.getStatusCode(mContext) == 1) "DEV" else "UAT"

        if (PreferenceStore.getStatusCode(mContext) == 1 || PreferenceStore.getStatusCode(mContext) == 2) {
            binding!!.tvServer.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when type equals the stored status code. The application is taken before
     * leaving the main thread. The work runs in a new CoroutineScope rather than lifecycleScope,
     * so it is not cancelled when the fragment goes away.
     */
    fun switchServer(type: Int) {
        if (PreferenceStore.getStatusCode(mContext) != type) {
            val application = requireActivity().application
            CoroutineScope(Dispatchers.IO).launch {
                MyRoomDatabase.getDatabase(application).clearAllTables()
                resetLockout()
                MyRoomDatabase.getDatabase(application).clearAllTables()
                // The new server type is stored before the environment is updated, cached data and
                // the Retrofit instance are cleared and session preferences are removed.
                PreferenceStore.putValue(mContext, type, "S", "s")
                // Refresh base URL config after server switch
                AppConfig.getInstance().updateEnvironment(mContext!!)
                CacheManager.getInstance().clear()
                RetroFitInstance.clearInstance()
                PreferenceStore.clearSessionKey(mContext)
                PreferenceStore.removePreference(mContext, "A", "au")
                PreferenceStore.setDifoDisabled(mContext!!)
                // The restart hops back to the main thread; the null check skips it when the
                // fragment is no longer attached to an activity.
                CoroutineScope(Dispatchers.Main).launch {
                    PreferenceStore.setSchgFlag(mContext, true)
                    if (activity != null) {
                        (activity as LoginActivity?)!!.startActivityWithExtras(
                            LoginActivity::class.java, 2, "aa", "AG"
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the loading state, then starts the legals agreement and the fields request back to
     * back; the fields request does not wait for agreeLegals to finish.
     */
    fun observeRemoteConfig() {
        showLoading()
        val context = mContext!!
        ApplicationPresenter.getInstance(context)!!.agreeLegals(1, AgreeLegalsLogger())
        // The ?. call skips the fields request when ApplicationPresenter.instance is null.
        ApplicationPresenter.instance?.getFieldsData(AuthenticationLoginCallback(this@AuthenticationFragment))
    }

    /**
     * Same sequence as observeRemoteConfig, but it asks for legals data with a LoginCallback and
     * shows no loading state.
     */
    fun observeUserSession() {
        val context = mContext!!
        ApplicationPresenter.getInstance(context)!!.agreeLegals(1, AgreeLegalsLogger())
        ApplicationPresenter.instance?.getLegalsData(LoginCallback(this@AuthenticationFragment))
    }

    /** The doctor terms and privacy policy agreement is only logged; fields and legals follow. */
    private inner class AgreeLegalsLogger : BaseApiClient.ApiCallback {
        /**
         * Both outcomes are written only to the debug log; nothing is shown to the user.
         */
        override fun onSuccess2(toastMessage: String, data: String) {
            Log.d(logTag, "agreeLegals: $toastMessage")
        }

        override fun onFailure(failureTitle: String, failureMessage: String) {
            Log.d(logTag, "agreeLegals: $failureTitle $failureMessage")
        }
    }

    /** Back to the first form: the phone number, with no field errors shown. */
    private fun refreshUi() {
        binding!!.authUsingPhoneOnly.root.visibility = View.VISIBLE
        binding!!.authUsingPass.root.visibility = View.GONE
        binding!!.authUsingPhoneOnly.tilPhoneNumber.error = null
        binding!!.authUsingPass.tilEmailPhone.error = null
        binding!!.authUsingPass.tilPassword.error = null
    }

    /**
     * Called from switchServer on an IO coroutine as well as from other code holding the fragment.
     */
    fun resetLockout() {
        isTimerRunning = false
        attemptCount = 0
        retryCount = 0
        // The tap count and the per-server confirmations start again too, so the hidden sequence
        // can be entered anew after the 5 s window.
        remainingSeconds = 0
        lockoutSeconds = 0
        lockCount = 0
        // Only a timer that has already been created is cancelled; a null timer leaves just the
        // fields reset.
        countDownTimer?.let {
            isTimerRunning = false
            it.cancel()
        }
    }

    /**
     * Each findViewById is forced with !!, so a layout lacking any of the four ids throws here.
     */
    fun showInvalidUserDialog() {
        Log.d(logTag, "showDialogForInvalidUser: ")
        val dialogView = layoutInflater.inflate(R.layout.dialog_basic_alert_new, null, false)
        val titleTextView = dialogView.findViewById<TextView>(R.id.txt_title)!!
        val messageTextView = dialogView.findViewById<TextView>(R.id.txt_body)!!
        val primaryButton = dialogView.findViewById<Button>(R.id.btn_primary)!!
        val iv_close = dialogView.findViewById<ImageView>(R.id.iv_close_dialog)!!
        val customAlertDialog =
            Dialog(mContext!!)
        customAlertDialog.setContentView(dialogView)
        // Width is 80% of the screen, truncated: 1080 px gives 864 px; the height wraps its
        // content.
        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
        customAlertDialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        titleTextView.text = getString(R.string.invalid_user_title)
        messageTextView.text = getString(R.string.invalid_user_message)
        primaryButton.text = getString(R.string.btn_login_doctime_app)
        // The primary button is wired with the dialog itself, so its handler can act on the dialog
        // as well as the fragment.
        primaryButton.setOnClickListener(AuthenticationLoginCallback(this@AuthenticationFragment, customAlertDialog, 8))
        iv_close.setOnClickListener(DismissDialogListener(customAlertDialog, 1))
        customAlertDialog.show()
    }

    /**
     * The Room query runs on IO, then the rest resumes on the caller's dispatcher, which is the
     * main thread when launched from onViewReady.
     */
    suspend fun loadCountryCodes() {
        countryCodes?.clear()
        lateinit var countries: List<Country>
        withContext(Dispatchers.IO) {
            countries = MyRoomDatabase.getDatabase(requireActivity().application).reportDao().getAllCountries()
        }

        // Starting from true on an empty table sends an empty database straight to the asset
        // fallback.
        var isEmpty = countries.isEmpty()
        for (country in countries) {
            // A null serviceAvailable on any row marks the stored list as incomplete and stops the
            // scan. For rows [A=1, B=0, C=null], A is added, B is skipped, and C triggers the
            // fallback, which clears A.
            if (country.serviceAvailable == null || country.serviceAvailable.toString() == "null") {
                isEmpty = true
                break
            }
            if (country.serviceAvailable == 1) {
                countryCodes!!.add(
                    ModelCountryCode(
                        country.id,
                        country.name,
                        country.shortName,
                        country.countryCode,
                        country.flag,
                        country.serviceAvailable
                    )
                )
            }
        }

        // Fall back to the bundled country list when the stored one is empty or incomplete
        if (isEmpty) {
            // Entries added before the scan stopped are dropped, so the list comes from one source
            // only.
            countryCodes?.clear()
            val context = mContext
            // With no context the list stays empty and the spinner gets no entries.
            val available: List<ModelCountryCode> = if (context != null) {
                val gson = Gson()
                val jsonString = loadJSONFromAsset(context, "countries.json")
                val codes = gson.fromJson(jsonString, CountryCodeResponse::class.java).countries ?: ArrayList()
                codes.filter { it.serviceAvailable == 1 }
            } else {
                emptyList()
            }
            countryCodes?.addAll(available)
        }

        val adapter = CountryCodeAdapter(mContext!!, countryCodes!!.toList())
        binding!!.authUsingPhoneOnly.spCountryCode.adapter = adapter
        val spinner = binding!!.authUsingPhoneOnly.spCountryCode
        // Selects the first entry whose countryCode is "88"; if none matches, index 0 stays
        // selected.
        var defaultIndex = 0
        for (i in 0 until countryCodes!!.size) {
            if (countryCodes!![i].countryCode == "88") {
                defaultIndex = i
                break
            }
        }
        spinner.setSelection(defaultIndex)
        // The same three listener classes are reused here with tag 3, as initLeadSourceView uses
        // them with tags 0 to 2.
        binding!!.authUsingPhoneOnly.tilCountryCode.setOnClickListener(AuthenticationLanguageClickListener(this@AuthenticationFragment, 3))
        binding!!.authUsingPhoneOnly.tilCountryCode.setEndIconOnClickListener(AuthenticationFormClickListener(this@AuthenticationFragment, 3))
        binding!!.authUsingPhoneOnly.acCountryCode.setOnClickListener(AuthenticationLinksClickListener(this@AuthenticationFragment, 3))
        binding!!.authUsingPhoneOnly.spCountryCode.onItemSelectedListener = CountryCodeSelectedListener(this@AuthenticationFragment)
    }

    // Load lead sources and wire up the screen's click handlers
    suspend fun initLeadSourceView() {
        // The timer is created here, so resetLockout can cancel it only after this coroutine has
        // run.
        binding!!.authUsingPhoneOnly.spinnerLeadSource.setClickListener(FragmentItemClickDispatcher(this@AuthenticationFragment, 4))
        countDownTimer = ResendCountDownTimer(this@AuthenticationFragment)
        val leadSourceRepository = LeadSourceRepository(mContext!!)
        lateinit var leadSources: List<String>
        withContext(Dispatchers.IO) {
            // getLeadSources runs on IO; the adapter and spinner are set after resuming.
            leadSources = leadSourceRepository.getLeadSources()
        }
        leadSourceAdapter = ArrayAdapter(mContext!!, R.layout.view_spinner_list_item, leadSources)
        val leadSourceSpinner = binding!!.authUsingPhoneOnly.spinnerLeadSource
        val hint = if (leadSourceLabel.isNullOrEmpty()) {
            mContext!!.getString(R.string.label_lead_source)
        } else {
            leadSourceLabel
        }
        // hint is non-null here because both branches give a value.
        leadSourceSpinner.setAdapterWithHint(leadSourceAdapter, hint!!, false)

        // Four listener classes each receive tags 0, 1 and 2 on different views; the tag and the
        // view it is attached to are all that differ between wirings of the same class.
        binding!!.authUsingPhoneOnly.tvUsePassword.setOnClickListener(AuthenticationSubmitClickListener(this@AuthenticationFragment, 0))
        binding!!.authUsingPass.tvUseMobile.setOnClickListener(AuthenticationLanguageClickListener(this@AuthenticationFragment, 1))
        binding!!.authUsingPhoneOnly.llNext.setOnClickListener(AuthenticationFormClickListener(this@AuthenticationFragment, 1))
        binding!!.ivLogo.setOnClickListener(AuthenticationLinksClickListener(this@AuthenticationFragment, 1))
        binding!!.viewBottomCloud.setOnClickListener(AuthenticationSubmitClickListener(this@AuthenticationFragment, 1))
        binding!!.viewBottomBandage.setOnClickListener(AuthenticationLanguageClickListener(this@AuthenticationFragment, 2))
        binding!!.tvGoodHealth.setOnClickListener(AuthenticationFormClickListener(this@AuthenticationFragment, 2))
        binding!!.authUsingPass.txtForgotPassword.setOnClickListener(AuthenticationLinksClickListener(this@AuthenticationFragment, 2))
        binding!!.authUsingPass.btnLogin.setOnClickListener(AuthenticationSubmitClickListener(this@AuthenticationFragment, 2))
        binding!!.btnClick.setOnClickListener(AuthenticationLanguageClickListener(this@AuthenticationFragment, 0))
        binding!!.authUsingPhoneOnly.tvTc.setOnClickListener(AuthenticationFormClickListener(this@AuthenticationFragment, 0))
        binding!!.authUsingPhoneOnly.tvPp.setOnClickListener(AuthenticationLinksClickListener(this@AuthenticationFragment, 0))
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. On
     * IOException it prints the stack trace and returns null.
     */
    private fun loadJSONFromAsset(context: Context, fileName: String): String? {
        var json: String? = null
        try {
            val stream = context.assets.open(fileName)
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return json
    }

    /**
     * These statics only forward to the instance methods, so Java code can call the suspend
     * functions by passing its own continuation.
     */
    companion object {
        /** The name Java callers use for this companion. */
        @JvmField
        val COMPANION: Companion = this

        /** [loadCountryCodes] for callers holding their own continuation. */
        @JvmStatic
        suspend fun getCountryCodes(fragment: AuthenticationFragment) = fragment.loadCountryCodes()

        /** [initLeadSourceView], which also sets the screen's listeners, for callers holding their own continuation. */
        @JvmStatic
        suspend fun initListeners(fragment: AuthenticationFragment) = fragment.initLeadSourceView()
    }
}
