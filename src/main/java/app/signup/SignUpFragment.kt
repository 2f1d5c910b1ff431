/*
 * Sets up a sign-up form whose layout and fields depend on a user type passed in the fragment
 * arguments, where type 1 gets the doctor variant. In onViewReady the fragment styles the views
 * and starts several coroutines that fetch option lists on Dispatchers.IO and then fill the title,
 * lead-source, gender and doctor-type spinners on the main thread. It then connects the views to
 * listener classes that read and write the fragment's public fields. The companion functions let
 * continuation objects run those same loads step by step. A country-code dialog lists every entry
 * of Countries.countries and filters it as the user types. A three-second timer sets how long taps
 * are counted before the count resets.
 */
package app.signup

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.fields.SubDistrict
import app.common.Countries
import app.common.CommonUtil
import app.common.DateTimeUtil
import app.databinding.CountryCodeBinding
import app.adapters.CountryCodeAdapter2
import kotlin.jvm.internal.Ref
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.listeners.FragmentItemClickDispatcher
import app.listeners.SpinnerItemClickDispatcher
import api2.BaseFragmentNewViewBinding
import app.models.Country2
import input.InputType
import app.callbacks.CountryPickerCallback
import app.signup.SignUpInitCoroutine as InitialLoadCoroutine

class SignUpFragment : BaseFragmentNewViewBinding<ViewBinding>() {
    /**
     * Tag for the debug log line written when onViewReady starts.
     */
    val logTag = "SignUpFragment"
    private var doctorTypeText = ""

    private var genderText = ""
    private var selectedDay: String? = null
    private var selectedMonth: String? = null
    private var selectedYear: String? = null
    var isDistrictSelected = false
    var isSubDistrictSelected = false
    var isTitleSelected = false
    private var isGenderSelected = false
    private var isLeadSourceSelected = false
    private var isDoctorTypeSelected = false
    /**
     * Built by loadLeadSources and kept in a public field, so code outside this class can reach
     * the lead-source entries that back the spinner.
     */
    @JvmField var leadSourceAdapter: ArrayAdapter<String>? = null

    var selectedPosition = 0
    var selectedIndex : Int? = null
    var dayList: ArrayList<String>? = null

    @JvmField
    var subDistricts: ArrayList<SubDistrict>? = null

    /** The names of subDistricts, as the area picker offers them. */
    @JvmField
    var subDistrictNames: ArrayList<String>? = null

    // The form as the sign-up listeners read and check it (RegisterClickListener).
    @JvmField var phone: String? = null
    @JvmField var nidNumber: String? = null
    @JvmField var birthDay: String? = null
    @JvmField var birthMonth: String? = null
    @JvmField var birthYear: String? = null
    @JvmField var gender: String? = null
    @JvmField var title: String? = null
    @JvmField var doctorType: String? = null
    @JvmField var otherLeadSource: String? = null
    @JvmField var termsAccepted = false
    @JvmField var phoneValid = false
    @JvmField var passwordValid = false
    @JvmField var emailValid = false
    @JvmField var dobValid = false
    @JvmField var registrationValid = false

    /** The countries the code picker lists, in the picker's order. */
    @JvmField var countryList: ArrayList<Country2>? = null

    /** The title taps that reveal the debug view (ResendTimerListener): the window, whether it runs, the count. */
    @JvmField var countDownTimer: CountDownTimer? = null
    @JvmField var isCounting = false
    @JvmField var tapCount = 0

    /** Ends the tap window and clears its count. */
    fun resetCountdown() = cancelCountdown()

    /** The country code row and text open the code picker. */
    fun onSubmitClicked() = showCountryCodeDialog()

    /** The value of the picked lead source. */
    @JvmField
    var leadSource: String? = null

    /** The value of the picked area (sub-district); null until one is picked. */
    @JvmField
    var subDistrictId: Int? = null

    /** The id of the picked district, 0 when its name is unknown. */
    @JvmField
    var districtId: Int = 0

    var monthList: ArrayList<String>? = null
    /**
     * Only cancelCountdown touches this, and it sets it back to 0.
     */
    private var resendSeconds = 0

    /**
     * The three-second tap window created in onViewReady; cancelCountdown stops it, and
     * countDownTimer points to the same object.
     */
    private var timer: CountDownTimer? = null
    private var isTimerRunning = false
    /**
     * Replaced with a new list each time the country dialog opens, so search filtering from an
     * earlier dialog does not carry over.
     */
    private var countryCodeList: ArrayList<Country2>? = null
    /**
     * Country code digits without the plus sign: "88" for user type 1 and "" for every other type;
     * the view shows it with a "+" in front.
     */
    @JvmField var countryCode: String? = null
    /**
     * Read from the "h" argument in onViewReady and used to choose between the doctor and
     * non-doctor layout.
     */
    @JvmField
    var userType = 0
    @JvmField var firstName: String? = null
    @JvmField var lastName: String? = null
    private var phoneNumber: String? = null
    @JvmField var password: String? = null
    private var nationalId: String? = null
    @JvmField var registrationNumber: String? = null
    @JvmField var email: String? = null
    private var districtName: String? = null
    /**
     * Set to the error label only when loadGenders gets an empty list; nothing else in this class
     * reads it.
     */
    private var errorMessage = ""
    private var titleText: String? = null
    companion object{
         const val DEFAULT_VALUE = 0

        /*
         * The suspend functions' steps as their decompiled continuations (SetUpGenderContinuation and
         * its kin) call them: resumed (label's top bit set), a step ends with the result it was resumed
         * with; otherwise it runs the load with that continuation to resume when it suspends.
         */
        @JvmStatic
        fun setUpGender(fragment: SignUpFragment, continuation: SetUpGenderContinuation): Any? =
            if (continuation.label < 0) endStep(continuation.value) else startStep(continuation) { fragment.loadGenders() }

        @JvmStatic
        fun setUpLeadSource(fragment: SignUpFragment, continuation: SetUpLeadSourceContinuation): Any? =
            if (continuation.label < 0) endStep(continuation.value) else startStep(continuation) { fragment.loadLeadSources() }

        @JvmStatic
        fun setUpSpinnerTitle(fragment: SignUpFragment, continuation: SetUpSpinnerTitleContinuation): Any? =
            if (continuation.label < 0) endStep(continuation.value) else startStep(continuation) { fragment.loadTitles() }

        @JvmStatic
        fun setupDoctorType(fragment: SignUpFragment, continuation: SetupDoctorTypeContinuation): Any? =
            if (continuation.label < 0) endStep(continuation.value) else startStep(continuation) { fragment.loadDoctorTypes() }

        /**
         * Runs when a continuation is resumed: the stored result goes to MapUtils.throwOnFailure,
         * and the step then reports Unit as its own result.
         */
        private fun endStep(result: Any?): Any {
            app.runtime.MapUtils.throwOnFailure(result)
            return Unit
        }

        /**
         * startCoroutineUninterceptedOrReturn runs the load on the calling thread with no
         * dispatcher and uses the given continuation as its completion. It returns Unit right away
         * if the load finishes, or COROUTINE_SUSPENDED if the load suspends, and the continuation
         * is resumed later. The cast is needed because the continuation comes in star-projected.
         */
        @Suppress("UNCHECKED_CAST")
        private fun startStep(continuation: kotlin.coroutines.Continuation<*>, load: suspend () -> Unit): Any? =
            load.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)

    }

    /**
     * Empty on purpose; all view setup happens in onViewReady.
     */
    override fun initViews() {



    }

    /**
     * Empty; the option lists are loaded by coroutines started from onViewReady, not from here.
     */
    override fun onDataReady() {

    }

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun onViewReady() {
            Log.d(logTag, "init: ")
            CommonUtil.styleSpinner((binding!! as CountryCodeBinding).spinnerDistrict, 15f)
            (binding!! as CountryCodeBinding).spinnerDistrict.setSearchTitle("District")
            CommonUtil.styleSpinner((binding!! as CountryCodeBinding).spinnerSubDistrict, 15f)
            (binding!! as CountryCodeBinding).spinnerSubDistrict.setSearchTitle("Area/Thana")
            (binding!! as CountryCodeBinding).tvTc.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            (binding!! as CountryCodeBinding).tvPp.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            (binding!! as CountryCodeBinding).tvClickHere.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

             // requireArguments throws if the fragment was created without arguments, so callers
             // must always pass a bundle that includes "h".
             userType  = requireArguments().getInt("h")
            val isFromLogin = requireArguments().getBoolean("ifl", false)

            countryCodeList = ArrayList<Country2>()

            // The initial load runs on IO and does not wait for the spinner loads started below,
            // so neither can count on the other having finished.
            lifecycleScope.launch(Dispatchers.IO) {
                InitialLoadCoroutine(this@SignUpFragment).invoke()
            }

            (binding!! as CountryCodeBinding).etFirstName.applyDigitHint(mContext?.getString(R.string.hint_first_name), true, InputType.DIGIT_NAME)
            (binding!! as CountryCodeBinding).etLastName.applyDigitHint(mContext?.getString(R.string.hint_last_name), true, InputType.DIGIT_NAME)
            (binding!! as CountryCodeBinding).etPhone.applyDigitHint(mContext?.getString(R.string.hint_mobile_number), true, InputType.DIGIT_NUMBER)
            (binding!! as CountryCodeBinding).etPassword.applyDigitHint(mContext?.getString(R.string.label_your_password), true, InputType.DIGIT_PASSWORD)
            (binding!! as CountryCodeBinding).etDoctorRegNationalId.applyDigitHint(mContext?.getString(R.string.hint_nid_passport), true, InputType.DIGIT_NUMBER)
            (binding!! as CountryCodeBinding).etDoctorRegistration.applyDigitHint(mContext?.getString(R.string.hint_doctor_registration_number), true, InputType.DIGIT_REGISTRATION)
            (binding!! as CountryCodeBinding).etEmail.applyDigitHint(mContext?.getString(R.string.hint_your_email), true, InputType.DIGIT_EMAIL)

            // Titles load in their own coroutine, so a slow title fetch does not delay the other
            // spinners; each load switches to IO only for the fetch and updates the views back on
            // Main.
            lifecycleScope.launch(Dispatchers.Main) {
               loadTitles()
            }

            (binding!! as CountryCodeBinding).spinnerDay.setAdapterWithHint(
                ArrayAdapter(mContext!!, R.layout.view_spinner_list_item, DateTimeUtil.getDays(language)),
                mContext!!.getString(R.string.hint_day),
                true
            )
            (binding!! as CountryCodeBinding).spinnerMonth.setAdapterWithHint(
                ArrayAdapter(mContext!!, R.layout.view_spinner_list_item, resources.getStringArray(R.array.months)),
                mContext!!.getString(R.string.hint_month),
                true
            )
            (binding!! as CountryCodeBinding).spinnerYear.setAdapterWithHint(
                ArrayAdapter(mContext!!, R.layout.view_spinner_list_item, DateTimeUtil.getYears(language)),
                mContext!!.getString(R.string.hint_year),
                true
            )

            // Lead sources and genders share one coroutine and run in order. The gender spinner is
            // filled only after the lead-source fetch returns, and a failed lead-source load stops
            // genders from loading at all.
            lifecycleScope.launch(Dispatchers.Main) {
              loadLeadSources()
                loadGenders()
            }
            // Doctor types load in their own coroutine, alongside titles and the
            // lead-source/gender pair.
            lifecycleScope.launch(Dispatchers.Main) {
                loadDoctorTypes()
            }


            (binding!! as CountryCodeBinding).spinnerType.setClickListener(SpinnerItemClickDispatcher(this@SignUpFragment, 3))
             // User type 1 is a doctor sign-up
             if (userType == 1) {

                 (binding!! as CountryCodeBinding).llCountryCode.visibility = View.VISIBLE
                // Only user type 1 gets a preset code and the visible country-code row, which also
                // opens the picker when tapped.
                countryCode = "88"
                (binding!! as CountryCodeBinding).txtCountryCode.setText("+" + countryCode)

                (binding!! as CountryCodeBinding).txtTitle.setText(mContext!!.getString(R.string.title_sign_up_doctor_type))
            } else {
                 (binding!! as CountryCodeBinding).llCountryCode.visibility = View.GONE
                // Non-doctor users get no code, and the registration, national-id and title inputs
                // are hidden.
                countryCode = ""
                (binding!! as CountryCodeBinding).txtTitle.setText(mContext!!.getString(R.string.title_sign_up_patient_type))
                (binding!! as CountryCodeBinding).etDoctorRegistration.visibility = View.GONE
                (binding!! as CountryCodeBinding).etDoctorRegNationalId.visibility = View.GONE
                (binding!! as CountryCodeBinding).spinnerTitle.visibility = View.GONE
                (binding!! as CountryCodeBinding).etOthersLeadSource.visibility = View.GONE
               (binding!! as CountryCodeBinding).spinnerLeadSource.visibility = View.VISIBLE

            }
            // This runs after the branch above, so the lead-source spinner is visible only for
            // non-doctor users, and the free-text other-lead-source field starts hidden for every
            // user type.
            if (userType == 1) (binding!! as CountryCodeBinding).spinnerLeadSource.visibility = View.GONE
            (binding!! as CountryCodeBinding).etOthersLeadSource.visibility = View.GONE
            (binding!! as CountryCodeBinding).spinnerLeadSource.setClickListener(FragmentItemClickDispatcher(this@SignUpFragment, 3))

            // A three-second window with one-second ticks that do nothing. When it finishes,
            // cancelCountdown clears the tap count, so taps on the title are counted only inside
            // one window.
            timer = object : CountDownTimer(3000, 1000) {
                override fun onTick(l: Long) {

                }

                override fun onFinish() {
                    cancelCountdown()

                }
            }
            // The public alias lets the listeners start and check the timer. Each listener class
            // set up below gets the fragment and an index, and the index picks what a given view
            // does; for example, ResendTimerListener with 1 is the one set on the title.
            countDownTimer = timer
            (binding!! as CountryCodeBinding).tvTc.setOnClickListener(TermsClickListener(this, 0))
            (binding!! as CountryCodeBinding).tvPp.setOnClickListener(RegisterClickListener(this, 0))
            (binding!! as CountryCodeBinding).tvClickHere.setOnClickListener(ResendTimerListener(this, 0))
            (binding!! as CountryCodeBinding).imgBackButton.setOnClickListener(BackNavigationListener(this, 0))
            (binding!! as CountryCodeBinding).imgTermsPrivacy.setOnClickListener(TermsClickListener(this, 1))
            (binding!! as CountryCodeBinding).btnSignUp.setOnClickListener(RegisterClickListener(this, 1))
            (binding!! as CountryCodeBinding).txtTitle.setOnClickListener(ResendTimerListener(this, 1))
            (binding!! as CountryCodeBinding).llCountryCode.setOnClickListener(BackNavigationListener(this, 1))
            (binding!! as CountryCodeBinding).txtCountryCode.setOnClickListener(TermsClickListener(this, 2))

            (binding!! as CountryCodeBinding).spinnerDistrict.searchResultListener = SearchQueryListener(this)
            (binding!! as CountryCodeBinding).spinnerSubDistrict.searchResultListener = SignUpItemClickListener(this)


    }


    /**
     * The dialog cannot be dismissed with the back key or an outside tap. It closes only through
     * its back image or through the picker callback, which is handed the dialog.
     */
    fun showCountryCodeDialog() {
        val dialog = Dialog(mContext!!, android.R.style.Theme_Translucent)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_country_code)
        dialog.setCancelable(false)
        val search = dialog.findViewById<View>(R.id.extSearch) as EditText
        val b = dialog.findViewById<View>(R.id.rv_country) as RecyclerView
        b.layoutManager = LinearLayoutManager(context)
        // Copies name and code from each Countries.countries entry into a new Country2, in the
        // same order, so the picker always starts with the full list.
        countryCodeList = ArrayList()
        countryCodeList!!.clear()
        for (i in Countries.countries.indices) {
            val l = Country2()
            l.name = Countries.countries[i].name
            l.code = Countries.countries[i].code
            countryCodeList!!.add(l)
        }
        // countryList refers to the same list object that is passed to the adapter, not to a copy.
        countryList = countryCodeList
        val adapter = CountryCodeAdapter2(mContext, countryCodeList)
        b.adapter = adapter
        // The callback gets the fragment, the search field and the dialog, so a pick can act on
        // all three.
        adapter.listener = CountryPickerCallback(this, search, dialog)
        val back = dialog.findViewById<View>(R.id.img_back)
        back.setOnClickListener(DismissDialogListener(dialog,0))
        // Each text change re-filters the adapter through SearchTextWatcher.
        search.addTextChangedListener(SearchTextWatcher(adapter))
        dialog.show()
    }


     /**
      * Called by the timer's onFinish and by resetCountdown. It resets both the private timer
      * flags and the public tap state, then stops the timer; cancelling a timer that has already
      * finished does no harm.
      */
     fun cancelCountdown() {
        isTimerRunning = false
        resendSeconds = 0
        isCounting = false
        tapCount = 0
        if (timer != null) {
            isTimerRunning = false
            timer!!.cancel()
        }
    }

     /**
      * Rebuilds the adapter's visible items from its filteredItems on each keystroke. This depends
      * on filteredItems being a separate list from items, because items is cleared first.
      */
     class SearchTextWatcher(private val adapter: CountryCodeAdapter2) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence, start: Int,
            count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence, start: Int,
            before: Int, count: Int
        ) {
            var charText = s.toString()
            charText = charText.lowercase(Locale.getDefault())
            charText = charText.lowercase(Locale.getDefault())
            adapter.items.clear()
            // An empty query puts every filteredItems entry back, so deleting the search text
            // shows the full country list again.
            if (charText.length == 0) {
                adapter.items.addAll(adapter.filteredItems)
            } else {
                for (item in adapter.filteredItems) {
                    // A case-insensitive substring match using the default locale: the query "an"
                    // keeps both "Bangladesh" and "Canada".
                    if (item.name.lowercase(Locale.getDefault())
                            .contains(charText)
                    ) {
                        adapter.items.add(item)
                    }
                }
            }
            // Notifies the whole data set, since the filter may add or remove items anywhere in
            // the list.
            adapter.notifyDataSetChanged()
            adapter.notifyDataSetChanged()
        }

        override fun afterTextChanged(s: Editable) {}
    }


    /**
     * The Ref.ObjectRef is a shared slot that the IO coroutine fills. withContext waits for that
     * coroutine to finish, so list.element is read only after the fetch returns.
     */
    private suspend fun loadGenders() {
        var list = Ref.ObjectRef<List<String>>()
        withContext(Dispatchers.IO){
            (SetUpGenderCoroutine(list, this@SignUpFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }

        // Genders are the only list treated as required: an empty result shows a blocking error
        // dialog instead of an empty spinner.
        if (list.element.isEmpty()) {
            if (activity != null) {
                // The dialog appears only while the fragment is attached to an activity; otherwise
                // an empty result is left as it is and nothing is shown.
                val dialog: AlertDialog? = AlertDialog.Builder(activity).create()
                errorMessage = mContext!!.getString(R.string.label_error)
                dialog?.setMessage(mContext!!.getString(R.string.message_essential_data_missing))
                dialog?.setIcon(R.drawable.ic_error)
                dialog?.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    mContext!!.getString(R.string.btn_reload)
                ) { dialogInterface, i ->
                    lifecycleScope.launch {
                        loadGenders()
                    }
                    dialog?.dismiss()
                }
                // Not cancelable, so the only way out of the dialog is the reload button.
                dialog?.setCancelable(false)
                dialog?.show()
            }
        } else {
            (binding!! as CountryCodeBinding).spinnerGender.let {
                val arrayAdapter: ArrayAdapter<String?> =
                    ArrayAdapter<String?>(
                        mContext!!,
                        R.layout.view_spinner_list_item,
                        list.element
                    )
                it.setAdapterWithHint(
                    adapter = arrayAdapter,
                    hint = mContext!!.getString(R.string.hint_gender),
                    false
                )
            }
        }


    }

    /**
     * Unlike genders, an empty result is not checked, so the spinner shows just its hint and no
     * entries.
     */
    private suspend fun loadLeadSources() {

        var list = Ref.ObjectRef<List<String>>()
        withContext(Dispatchers.IO){
            (SetUpLeadSourceCoroutine(list, this@SignUpFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }

        leadSourceAdapter = ArrayAdapter(mContext!!, R.layout.view_spinner_list_item, list.element)
       (binding!! as CountryCodeBinding).spinnerLeadSource.let {

           it.setAdapterWithHint(
               adapter = leadSourceAdapter,
               hint = mContext?.getString(R.string.hint_lead_source),
               false
           )
        }


    }

    /**
     * The label_title string serves as the hint, and it is added with the same true flag used for
     * the date and doctor-type spinners.
     */
    private suspend fun loadTitles() {


        var list = Ref.ObjectRef<List<String>>()

        withContext(Dispatchers.IO){
            (SetUpSpinnerTitleCoroutine(list, this@SignUpFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }

        (binding!! as CountryCodeBinding).spinnerTitle.let {
            val adapter = ArrayAdapter(
                mContext!!,
                R.layout.view_spinner_list_item,
                list.element
            )
            it.setAdapterWithHint(adapter, mContext!!.getString(R.string.label_title), true)
        }


    }

    /**
     * The adapter built here outside the let block is not the one attached; the spinner gets the
     * adapter built inside the block.
     */
    private suspend fun loadDoctorTypes() {


        var list = Ref.ObjectRef<List<String>>()
        withContext(Dispatchers.IO){
            (SetupDoctorTypeCoroutine(list, this@SignUpFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        var adapter = ArrayAdapter(
            mContext!!,
            R.layout.view_spinner_list_item,
            list.element
        )

        (binding!! as CountryCodeBinding).spinnerType.let {
            val adapter = ArrayAdapter(
                mContext!!,
                R.layout.view_spinner_list_item,
                list.element
            )
            it.setAdapterWithHint(adapter, mContext?.getString(R.string.hint_doctor_type), true)
        }


    }


    /**
     * Inflates CountryCodeBinding without attaching it to the parent. Every binding cast in
     * onViewReady depends on this method returning that type.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return CountryCodeBinding.inflate(inflater, parent, false)
    }

}
