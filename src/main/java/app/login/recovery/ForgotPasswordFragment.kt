/*
 * Runs a password-recovery screen that asks for a phone number and a country code. onCreate reads
 * the "ep" argument and subscribes to the request helper's live data and the view model's
 * response. onViewReady sets the default code, starts loading countries on the lifecycle scope,
 * and wires the two buttons. loadCountries fetches countries on the IO dispatcher, keeps those
 * with service available, fills the spinner and preselects the default code. initViews stores
 * translated strings, and onDataReady copies them onto the views, skipping any that are empty.
 */
package app.login.recovery

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import api2.BaseFragmentNewViewBinding
import app.adapters.CountryCodeAdapter
import app.callbacks.CallbackDispatcher
import app.callbacks2.CallbackRouter
import app.common.TextBinder
import app.databinding.FragmentForgotPasswordBinding
import app.ui.clicks.ClickDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.models.ModelCountryCode
import net.lorvabex.professionals.models.fields.Country
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper

class ForgotPasswordFragment : BaseFragmentNewViewBinding<ViewBinding>() {
    /**
     * Each text field starts empty and is filled by initViews through translate; onDataReady
     * leaves a view's text as it is while its field is null or empty.
     */
    var title: String? = ""
    var subTitle: String? = ""
    var phoneHint: String? = ""
    var buttonText: String? = ""
    var insertPhoneMessage: String? = ""
    var invalidPhoneMessage: String? = ""
    var invalidInputMessage: String? = ""
    var codeLabel: String? = ""
    /**
     * Null until onCreate assigns an empty list; loadCountries dereferences it with !!, so it
     * fails if it runs before onCreate.
     */
    var countryCodes: ArrayList<ModelCountryCode>? = null
    val viewModel by viewModels<ForgotPasswordViewModel>()
    @JvmField
    var selectedCountryCode: String? = null
    var isEp: Boolean = false
    @JvmField
    var phoneNumber: String? = null
    var isPhoneValid: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isBackPressEnabled()
        countryCodes = ArrayList()
        // requireArguments throws IllegalStateException if the fragment has no arguments bundle; a
        // missing "ep" key reads as false.
        isEp = requireArguments().getBoolean("ep")
        (viewModel.repository.requestHelper as NetworkRequestHelper<*>).liveData.observe(
            this, CallbackRouter(this, 14)
        )
        viewModel.response.observe(this, CallbackDispatcher(this, 23))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return FragmentForgotPasswordBinding.inflate(layoutInflater, container, false)
    }

    @SuppressLint("ResourceType")
    override fun onViewReady() {
        // loadCountries looks for the same literal when it chooses the spinner's initial item.
        selectedCountryCode = "88"
        // Runs on the main thread so the view updates in loadCountries are allowed. The coroutine
        // is cancelled when the fragment's lifecycle ends.
        lifecycleScope.launch(Dispatchers.Main) {
            loadCountries()
        }

        binding<FragmentForgotPasswordBinding>().btnGetCode.setOnClickListener(
            ForgotPasswordClickListener(this, 0)
        )
        binding<FragmentForgotPasswordBinding>().txtLogin.setOnClickListener(
            ForgotPasswordActionListener(this, 0)
        )
    }

    // Fills the country code spinner with the countries where the service is available
    private suspend fun loadCountries() {
        lateinit var countries: List<Country>
        // Only the fetch runs on IO; countries is read after withContext returns, so the lateinit
        // is always set by then.
        withContext(Dispatchers.IO) {
            countries = viewModel.getCountries()
        }
        countryCodes!!.clear()
        for (country in countries) {
            if (country.serviceAvailable == 1) {
                // The list is created in onCreate and cleared before each load, so reloading on a
                // new view replaces the earlier entries.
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
        // mContext!! throws if the fragment has no context when the load finishes.
        val adapter = CountryCodeAdapter(mContext!!, countryCodes!!)
        binding<FragmentForgotPasswordBinding>().spCountryCode.adapter = adapter
        // The first matching index wins: a match at index 3 selects 3. With no match, or an empty
        // list, selection stays 0.
        var selection = 0
        for (index in 0 until countryCodes!!.size) {
            if (countryCodes!![index].countryCode == "88") {
                selection = index
                break
            }
        }
        binding<FragmentForgotPasswordBinding>().spCountryCode.setSelection(selection)
        // These listeners are attached only after the load completes, so before then taps on these
        // views run no handler from this code.
        binding<FragmentForgotPasswordBinding>().tilCountryCode.setOnClickListener(
            ForgotPasswordClickListener(this, 1)
        )
        binding<FragmentForgotPasswordBinding>().acCountryCode.setOnClickListener(
            ForgotPasswordActionListener(this, 1)
        )
        binding<FragmentForgotPasswordBinding>().tilCountryCode.setEndIconOnClickListener(
            ClickDispatcher(this, 17)
        )
        binding<FragmentForgotPasswordBinding>().spCountryCode.onItemSelectedListener =
            CountrySelectedListener(this)
    }

    override fun onDataReady() {
        if (!title.isNullOrEmpty()) binding<FragmentForgotPasswordBinding>().txtTitle.text = title
        if (!subTitle.isNullOrEmpty()) binding<FragmentForgotPasswordBinding>().txtSubTitle.text =
            subTitle
        // Unlike the other texts, the hint is applied even when it is empty or null.
        binding<FragmentForgotPasswordBinding>().etPhone.setLocaleHint(phoneHint)
        if (!buttonText.isNullOrEmpty()) binding<FragmentForgotPasswordBinding>().btnGetCode.text =
            buttonText
        TextBinder.setHintIfNotEmpty(
            binding<FragmentForgotPasswordBinding>().tilCountryCode, codeLabel
        )
    }

    override fun initViews() {
        title = getLocaleString("label_forgot_password_with_question_mark")
        subTitle = getLocaleString("label_please_enter_your_phone_we_will_send_otp")
        getLocaleString("hint_phone_number")
        phoneHint = getLocaleString("hint_enter_your_phone_here")
        buttonText = getLocaleString("btn_get_recovery_code")
        invalidPhoneMessage = getLocaleString("label_your_phone_number_is_invalid")
        insertPhoneMessage = getLocaleString("label_insert_your_phone_number")
        invalidInputMessage = getLocaleString("label_inputs_are_invalid")
        getLocaleString("btn_login")
        codeLabel = getLocaleString("label_code")
        getLocaleString("label_already_have_an_account_login")
    }

    /** The binding as the type this screen inflates. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(): T = binding as T

    private fun getLocaleString(key: String): String = translate(key)

    /** Whether Back has an earlier screen of this activity to return to. */
    private fun isBackPressEnabled(): Boolean = parentFragmentManager.backStackEntryCount > 0

    companion object {
        const val INITIAL_INDEX = 0

    }
}
