/*
 * Drives the screen where a doctor sets the standard, follow-up and discounted consultation fees,
 * waiting time and discount expiry, either as a registration step or as an update. onCreate sets
 * the number format and starts loading the VAT and platform-charge percents from preferences.
 * onViewReady fills the fee dropdowns from fee limits stored in the database, sets up the spinners
 * and listeners, and requests the saved consultation settings. Each fee field's text watcher turns
 * the typed amount into the doctor's net amount and writes it into a breakdown line, so
 * decimalFormat and both percents must be loaded before typing gives right figures.
 */
package app.consultation2

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api.DoctorApi2
import app.api.ValidatingCallback
import api2.BaseFragmentNewViewBinding
import app.common.DateTimeUtil
import app.common.DecimalInputFilter
import app.common.HintTextStyler
import app.common.TextFormatter
import database.DatabaseProvider
import app.databinding.FormBinding
import app.databinding.FragmentConsultationBinding
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog as DateDialogFragment
import app.consultation2.FeeResponseCallback as ConsultationInfoCallback
import app.ui.clicks.DispatchClickListener
import api.models.LimitsOnConsultingFees
import net.lorvabex.professionals.R
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity
import preferences.AppPreferences
import app.util.ToastUtils
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Also receives the date picker's result through onDateSet, which is where the chosen discount
 * expiry date comes back.
 */
@SuppressLint("NonConstantResourceId", "UseCompatLoadingForDrawables", "SetTextI18n", "ResourceType")
class ConsultationFragment :
    BaseFragmentNewViewBinding<FragmentConsultationBinding>(),
    DateDialogFragment.OnDateSetListener {
    var spareCount = 0

    // Values of the GET doctors/consultations reply (FeeResponseCallback); -1 means "not set".
    var standardFeeWithVat = -1.0
    var standardFeeDiscount = -1.0
    var averageConsultationMinutes = -1
    var followUpWithinDay = -1
    var followUpFeeDiscount = -1.0
    var standardFeeDiscountExpire = ""
    var hasDiscountPeriod = false
    var discountExpireDate: String? = null

    // The form's texts as the save listener copies them before checking and sending them.
    @JvmField
    var standardFee: String? = null
    @JvmField
    var followUpFee: String? = null
    @JvmField
    var followUpDiscountFee: String? = null
    @JvmField
    var discountedStandardFee: String? = null
    @JvmField
    var followUpDuration: String? = null
    @JvmField
    var waitingTime: String? = null
    @JvmField
    var discountExpiry: String? = null
    @JvmField
    var discountOptionsShown = false

    lateinit var spareTextE: String
    lateinit var spareTextF: String
    lateinit var spareTextG: String
    lateinit var spareTextH: String
    lateinit var spareTextI: String
    lateinit var spareTextJ: String
    var spareTextQ: String = ""

    /**
     * Set to "###.#" in onCreate; updateDoctorAmount dereferences it with !!, so a text change
     * before onCreate would throw (the throw is caught there).
     */
    @JvmField
    var decimalFormat: DecimalFormat? = null
    /**
     * Both percents stay 0.0 until fetchFeeValues reads non-empty preference values; with both at
     * 0 the net amount equals the typed fee.
     */
    var platformChargePercent = 0.0
    var vatPercent = 0.0

    lateinit var datePicker: DateDialogFragment
    /**
     * Assigned near the end of onViewReady, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calendar: Calendar

    @JvmField
    var selectedDate = ""

    @JvmField
    var awaitingDateSelection = false

    /**
     * Read from the "reg" argument in onViewReady; it chooses between the registration-step layout
     * and the update layout.
     */
    @JvmField
    var isRegistration = false
    lateinit var spareText: String
    var spareAmountB = 0.0
    var spareAmountC = 0.0
    var spareAmountD = 0.0
    /**
     * Tracks whether the follow-up discount views are shown; toggleDiscountOptions reads it before
     * flipping it.
     */
    @JvmField
    var discountEnabled = false
    var spareFlag = false
    var spareCode: Int = 0
    /**
     * Both animations are loaded at the end of onViewReady and stay null before that.
     */
    @JvmField
    var slideUpAnimation: Animation? = null
    @JvmField
    var slideDownAnimation: Animation? = null

    /**
     * Inflates with attachToParent false because the fragment framework adds the returned root
     * view to the container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConsultationBinding {
        return FragmentConsultationBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
    }

    fun observeViewModel() {
    }

    // The screen needs no locale texts from the database; its labels are resources.
    override fun onDataReady() {
    }

    override fun onViewReady() {
        // Runs after the database read finishes on IO, so the fee dropdown adapters attach after
        // onViewReady has already set the filters and listeners below.
        lifecycleScope.launch(Dispatchers.Main) { populateFeeAdapters() }


        // The follow-up window and waiting-time spinners take their choices from string-array
        // resources, with a hint string passed alongside each adapter.
        val withinDurationAdapter = ArrayAdapter(
            mContext!!,
            R.layout.view_spinner_list_item,
            mContext!!.resources.getStringArray(R.array.with_in_duration)
        )
        binding.spinnerWithinDuration.setAdapterWithHint(
            withinDurationAdapter,
            mContext?.getString(R.string.hint_follow_up_consultation_with_in_duration),
            true
        )

        val waitingTimeAdapter = ArrayAdapter(
            mContext!!,
            R.layout.view_spinner_list_item,
            mContext!!.resources.getStringArray(R.array.waiting_time)
        )
        binding.spinnerSelectWaitingTime.setAdapterWithHint(
            waitingTimeAdapter,
            mContext?.getString(R.string.hint_select_duration_in_minutes),
            true
        )

        binding.spinnerDiscountAmountValidUntil.setAdapterWithHint(
            ArrayAdapter(
                mContext!!,
                R.layout.view_spinner_list_item,
                resources.getStringArray(R.array.discount_amount_validity_array)
            ),
            resources.getString(R.string.hint_discounted_consultation_until_date),
            true
        )

        // Assigning filters replaces any filters already on the field; all four fee fields get
        // identical DecimalInputFilter settings, so they accept the same input.
        binding.layoutAutoRegularFee.secondView.filters = arrayOf(DecimalInputFilter(4, 2, 9999.99))

        binding.layoutAutoFollowUpFee.secondView.filters = arrayOf(DecimalInputFilter(4, 2, 9999.99))

        binding.layoutAutoDiscountRegularFee.secondView.filters = arrayOf(DecimalInputFilter(4, 2, 9999.99))

        binding.layoutAutoDiscountedFollowupFee.secondView.filters = arrayOf(DecimalInputFilter(4, 2, 9999.99))

        // Attaches the focus, click and text listeners; the text watchers recompute the breakdown
        // line each time a fee field changes.
        setupListeners()

        TextFormatter.tintDrawable(mContext, binding.layoutAttention.background, R.color.color_light_red)
        // requireArguments throws IllegalStateException when the fragment has no arguments;
        // newInstance always supplies them.
        isRegistration = requireArguments().getBoolean("reg")

        val apiContext = mContext!!
        // The API singleton is given this screen's context before the request, and the request's
        // headers are built from that same context.
        DoctorApi2.getInstance(apiContext)!!.setContext(apiContext)
        // The reply goes to FeeResponseCallback wrapped in ValidatingCallback, and the callback
        // holds this fragment.
        DoctorApi2.instance?.let { doctorApi ->
            doctorApi.sendRequest(
                doctorApi.buildUrl("doctors/consultations"),
                0, "AK",
                doctorApi.buildHeaders(doctorApi.context),
                true,
                ValidatingCallback(ConsultationInfoCallback(this))
            )
        }

        // If not in registration mode, hide service fee rows
        if (!isRegistration) {
            binding.txtRegularServiceFee.visibility = View.GONE
            binding.txtFollowupFeeSecond.visibility = View.GONE
        } else {
            // Both service-fee rows are hidden on API level 26 and above in either mode; only
            // registration on older levels fills them with text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.txtRegularServiceFee.visibility = View.GONE
                binding.txtFollowupFeeSecond.visibility = View.GONE
            } else {
                // platformChargePercent is loaded here before the text is set, so the text does
                // not show its default 0.0.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    fetchFeeValues()
                    // With platformChargePercent 10.0 the text starts with "10.0% ", followed by
                    // the service-fee resource string.
                    binding.txtRegularServiceFee.text = platformChargePercent.toString() + "% " + getString(R.string.service_fee_will_be_deducted_from_consultation_fee)
                    // Copies whatever txtServiceFee shows at this moment; later changes to
                    // txtServiceFee are not copied.
                    binding.txtFollowupFeeSecond.text = binding.txtServiceFee.text.toString()
                }
            }
        }

        // Handling UI state depending on discount enabled flag
        if (discountEnabled) {
            binding.imgTick.visibility = View.VISIBLE
            binding.layoutAutoDiscountedFollowupFee.rootLayout.visibility = View.VISIBLE
            binding.spinnerWithinDuration.visibility = View.VISIBLE
            binding.txtServiceFeeSecond.visibility = View.VISIBLE
            binding.txtServiceFeeFourth.visibility = View.VISIBLE
            discountEnabled = true
        } else {
            binding.imgTick.visibility = View.GONE
            binding.spinnerWithinDuration.visibility = View.GONE
            binding.layoutAutoDiscountedFollowupFee.rootLayout.visibility = View.GONE
            binding.txtServiceFeeSecond.visibility = View.GONE
            binding.txtServiceFeeFourth.visibility = View.GONE
            discountEnabled = false
        }

        if (isRegistration) {
            // The cast throws ClassCastException if a registration-mode instance is hosted by any
            // other activity.
            val activity =  requireActivity() as DoctorRegistrationActivity
            activity.binding.topLayout.root.visibility = View.VISIBLE
            activity.binding.topLayout.txtScreenSteps.visibility = View.VISIBLE
            (requireActivity() as DoctorRegistrationActivity).updateStepIndicator(4)
            binding.txtStep.visibility = View.VISIBLE
            binding.imgBackButton.visibility = View.GONE
            binding.btnProceedNext.text = mContext?.getString(R.string.btn_proceed_next)
            binding.txtYouCanChange.visibility = View.VISIBLE
        } else {
            binding.txtStep.visibility = View.GONE
            binding.imgBackButton.visibility = View.VISIBLE
            binding.btnProceedNext.text = mContext?.getString(R.string.btn_update)
            binding.txtYouCanChange.visibility = View.GONE
        }

        calendar = Calendar.getInstance()
        slideUpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up)
        slideDownAnimation = AnimationUtils.loadAnimation(mContext,R.anim.slide_down)
        setupListeners()
    }

    /**
     * Both adapters are shared: the regular and discounted regular fields use the standard-fee
     * options, and the two follow-up fields use the follow-up options.
     */
    private suspend fun populateFeeAdapters()  {
        val feeLimitsMap = getConsultationFeeLimitsMap()

        // Adapter for standard fee (regular fee)
        val standardFeeAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            buildFeeOptions(
                rawStandardMin = feeLimitsMap["min_standard_fee"]!!.toDouble(),
                rawStandardMax = feeLimitsMap["max_standard_fee"]!!.toDouble()
            )
        )

        // Adapter for follow-up fee
        val followUpFeeAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            buildFeeOptions(
                rawStandardMin = feeLimitsMap["min_follow_up_fee"]!!.toDouble(),
                rawStandardMax = feeLimitsMap["max_follow_up_fee"]!!.toDouble()
            )
        )

        binding.layoutAutoRegularFee.secondView.run {
            // AutoCompleteTextView treats a threshold of 0 or less as 1.
            threshold = 0
            setAdapter(standardFeeAdapter)
            // The hint string is placed on the layout's fifthView, with " *" passed to
            // HintTextStyler as the extra text.
            HintTextStyler.setHintWithColor(
                this@ConsultationFragment.mContext?.getString(R.string.hint_standard_fee_with_tk_symbol),
                binding.layoutAutoRegularFee.fifthView,
                " *"
            )
        }

        binding.layoutAutoFollowUpFee.secondView.run {
            threshold = 0
            setAdapter(followUpFeeAdapter)
            HintTextStyler.setHintWithColor(
                this@ConsultationFragment.mContext?.getString(R.string.hint_follow_up_fee),
                binding.layoutAutoFollowUpFee.fifthView,
                " *"
            )
        }

        binding.layoutAutoDiscountRegularFee.secondView.run {
            threshold = 0
            setAdapter(standardFeeAdapter)
            HintTextStyler.setHintWithColor(
                this@ConsultationFragment.mContext?.getString(R.string.hint_discounted_consultation_fee),
                binding.layoutAutoDiscountRegularFee.fifthView,
                " *"
            )
        }

        binding.layoutAutoDiscountedFollowupFee.secondView.run {
            threshold = 0
            setAdapter(followUpFeeAdapter)
            HintTextStyler.setHintWithColor(
                this@ConsultationFragment.mContext?.getString(R.string.hint_discounted_follow_up_fee),
                binding.layoutAutoDiscountedFollowupFee.fifthView,
                " *"
            )
        }
    }

    /**
     * Removes VAT from the typed fee and then the platform charge. For example, "1050" with VAT 5
     * and charge 10 gives 1050 / 1.05 = 1000, then 1000 - 100 = 900, shown as "900". Empty text
     * shows "0". Non-numeric text throws here; the catch only prints the stack trace and leaves
     * the line unchanged.
     */
    private fun updateDoctorAmount(i: Int, str: String, textView: TextView?) {
        try {
            if (str != "") {
                val parseDouble = str.toDouble()
                val vatCalculated = parseDouble / ((vatPercent / 100.0) + 1.0)
                val deducted = vatCalculated - ((platformChargePercent / 100.0) * vatCalculated)
                val str2: String = decimalFormat!!.format(deducted)
                setBreakdownText(i, textView, str2)
            } else {
                setBreakdownText(i, textView, "0")
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * The database is read on IO and the map is built back on the caller's dispatcher. Keys and
     * values go through toString, so a null name becomes the key "null". When names repeat, the
     * later row wins.
     */
    suspend fun getConsultationFeeLimitsMap(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        lateinit var feeLimits: List<LimitsOnConsultingFees>

        withContext(Dispatchers.IO) {
            // Creating the provider sets up the shared database instance
            DatabaseProvider(mContext!!)
            feeLimits = DatabaseProvider.database!!.favouriteDao().getAll()
        }

        feeLimits.forEach { limit ->
            result[limit.name.toString()] = limit.value.toString()
        }
        return result
    }

    /**
     * Builds the list of consultation fee options: the minimum, the minimum rounded up to a
     * multiple of 50, then steps of 50 while below `rawStandardMax`, ending with `rawStandardMax`.
     */
    fun buildFeeOptions(rawStandardMin: Double, rawStandardMax: Double): List<String> {
        // Holds the minimum truncated toward zero, despite the name; for example, 120.75 becomes
        // 120.
        val roundedMax = rawStandardMin.toInt()
        // Rounds up to a multiple of 50 in integer arithmetic: 120 gives (169 / 50) * 50 = 150. A
        // minimum that is already a multiple, such as 100.0, yields both "100.0" and "100".
        val steppedValue = ((roundedMax + 49) / 50) * 50
        val feeOptions = mutableListOf(rawStandardMin.toString())
        if (steppedValue < rawStandardMax) {
            feeOptions.add(steppedValue.toString())
        }

        // Example: min 120.0 and max 300.0 give "120.0", "150", "200", "250", "300.0". If
        // steppedValue is already at or above the maximum, the list is just the minimum and
        // maximum. After 2000 steps (100000 above steppedValue) the loop ends without adding the
        // maximum.
        for (i in 1..2000) {
            val next = steppedValue + (i * 50)
            if (next < rawStandardMax) {
                feeOptions.add(next.toString())
            } else {
                feeOptions.add(rawStandardMax.toString())
                break
            }
        }

        return feeOptions
    }

    /**
     * The two regular-fee fields share ShowDropdownFocusListener and the two follow-up fields
     * share DropdownFocusListener; the integer passed with each listener differs per view.
     */
    fun setupListeners() {
        binding.layoutAutoRegularFee.secondView.setOnFocusChangeListener(ShowDropdownFocusListener(this, 0))
        binding.layoutAutoRegularFee.secondView.setOnClickListener(ButtonClickListener(this, 2))

        binding.layoutAutoFollowUpFee.secondView.setOnFocusChangeListener(DropdownFocusListener(this, 0))
        binding.layoutAutoFollowUpFee.secondView.setOnClickListener(FragmentClickListener(this, 2))

        binding.layoutAutoDiscountRegularFee.secondView.setOnFocusChangeListener(ShowDropdownFocusListener(this, 1))
        binding.layoutAutoDiscountRegularFee.secondView.setOnClickListener(ButtonClickListener(this, 3))

        binding.layoutAutoDiscountedFollowupFee.secondView.setOnFocusChangeListener(DropdownFocusListener(this, 1))
        binding.layoutAutoDiscountedFollowupFee.secondView.setOnClickListener(FragmentClickListener(this, 3))

        // Each watcher trims characters up to the space character, refreshes the field's clear
        // icon, and passes index 1 to 4 so setBreakdownText picks its branch.
        binding.layoutAutoRegularFee.secondView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable) {
                updateClearIcon(binding.layoutAutoRegularFee)
                updateDoctorAmount(1, binding.layoutAutoRegularFee.secondView.text.toString().trim { it <= ' ' }, binding.txtServiceFee)
            }
        })

        binding.layoutAutoFollowUpFee.secondView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable) {
                updateClearIcon(binding.layoutAutoFollowUpFee)
                updateDoctorAmount(2, binding.layoutAutoFollowUpFee.secondView.text.toString().trim { it <= ' ' }, binding.txtServiceFeeSecond)
            }
        })

        binding.layoutAutoDiscountRegularFee.secondView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable) {
                updateClearIcon(binding.layoutAutoDiscountRegularFee)
                updateDoctorAmount(3, binding.layoutAutoDiscountRegularFee.secondView.text.toString().trim { it <= ' ' }, binding.txtServiceFeeThird)
            }
        })

        binding.layoutAutoDiscountedFollowupFee.secondView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable) {
                updateClearIcon(binding.layoutAutoDiscountedFollowupFee)
                updateDoctorAmount(4, binding.layoutAutoDiscountedFollowupFee.secondView.text.toString().trim { it <= ' ' }, binding.txtServiceFeeFourth)
            }
        })

        // Each remaining view gets one of four listener classes, each constructed with this
        // fragment and an integer.
        binding.discountedUntilDate.setOnClickListener(ConsultationClickListener(this, 2))
        binding.clFeeFlowUp.setOnClickListener(ButtonClickListener(this, 4))
        binding.llCheckIWillChangeFee.setOnClickListener(ButtonClickListener(this, 0))

        // The proceed or update button shares SaveConsultationClickListener with
        // txtServiceFeeThird, each with its own integer.
        binding.btnProceedNext.setOnClickListener(SaveConsultationClickListener(this, 0))
        binding.imgBackButton.setOnClickListener(FragmentClickListener(this, 0))
        binding.txtServiceFee.setOnClickListener(ConsultationClickListener(this, 0))
        binding.txtServiceFeeSecond.setOnClickListener(ButtonClickListener(this, 1))
        binding.txtServiceFeeThird.setOnClickListener(SaveConsultationClickListener(this, 1))
        binding.txtServiceFeeFourth.setOnClickListener(FragmentClickListener(this, 1))
        binding.layoutDiscountOpt.setOnClickListener(ConsultationClickListener(this, 1))

    }


    /**
     * The clear icon (startView) is visible only while the field has text. Each non-empty change
     * installs a new DispatchClickListener for that field, replacing the one set before.
     */
    private fun ConsultationFragment.updateClearIcon(
        fieldLayout: FormBinding
    ) {
        val hasText = fieldLayout.secondView.text?.isNotEmpty() == true

        fieldLayout.startView.apply {
            visibility = if (hasText) {
                setOnClickListener(
                    DispatchClickListener(
                        fieldLayout,
                        18
                    )
                )
                View.VISIBLE
            } else View.GONE
        }
    }


    /**
     * Preferences are read on IO, and the fields are assigned after withContext returns, on the
     * caller's dispatcher (Main for both callers). An empty preference keeps the previous value. A
     * non-numeric one throws NumberFormatException out of the coroutine.
     */
    private suspend fun fetchFeeValues() {
        var platformChargeStr = ""
        var vatStr = ""

        withContext(Dispatchers.IO) {
            val preferences = AppPreferences(mContext!!)
            platformChargeStr = preferences.platformCharge
            vatStr = preferences.vatPercent
        }

        if (platformChargeStr.isNotEmpty()) {
            platformChargePercent = platformChargeStr.toDouble()
        }

        if (vatStr.isNotEmpty()) {
            vatPercent = vatStr.toDouble()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "###.#" keeps at most one fractional digit; 952.381 is shown as "952.4", and whole
        // values show with no point.
        decimalFormat = DecimalFormat("###.#")

        // Not awaited, so onViewReady and the text watchers may run while both percents are still
        // 0.0.
        lifecycleScope.launch(Dispatchers.Main) {
            fetchFeeValues()
        }
    }

    /**
     * Strips brackets and quotes but keeps commas, so ["a","b"] becomes a,b.
     */
    fun cleanJsonString(input: String): String {
        return input
            .replace("[", "")   // Remove opening square brackets
            .replace("]", "")   // Remove closing square brackets
            .replace("\"", "")  // Remove double quotation marks
    }

    companion object {
        /** [populateFeeAdapters] in the compiled (fragment, continuation) form SetAutoCompleteContinuation calls it by. */
        @JvmStatic
        fun populateFeeAdapters(fragment: ConsultationFragment, continuation: Continuation<Unit>): Any? =
            suspend { fragment.populateFeeAdapters() }.startCoroutineUninterceptedOrReturn(continuation)

        /** [fetchFeeValues] in the compiled (fragment, continuation) form GetVatPercentContinuation calls it by. */
        @JvmStatic
        fun fetchFeeValues(fragment: ConsultationFragment, continuation: Continuation<Unit>): Any? =
            suspend { fragment.fetchFeeValues() }.startCoroutineUninterceptedOrReturn(continuation)

        /** [cleanJsonString] of [fragment], in the static form the save reply handler calls. */
        @JvmStatic
        fun cleanJsonString(fragment: ConsultationFragment, input: String): String = fragment.cleanJsonString(input)

        /**
         * The "reg" flag stored here is the one onViewReady reads into isRegistration.
         */
        @JvmStatic
        fun newInstance(bl:Boolean): ConsultationFragment {
            val b = Bundle()
            val frag = ConsultationFragment()
            b.putBoolean("reg", bl)
            frag.arguments = b
            return frag
        }

    }

   override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The picker's month is zero-based, so month 0 becomes 1 both for the abbreviation lookup and
     * for makeDate. The label reads the abbreviation, a space, the day, a comma and the year.
     */
    override fun onDateSet(view: DateDialogFragment, year: Int, month: Int, day: Int) {
        val monthNumber = month + 1
        val dateText = DateTimeUtil.getMonthAbbreviation(monthNumber, mContext) + " " + day + ", " + year
        if (awaitingDateSelection) {
            binding.txtFollowUpExpiresAt.text = dateText
            binding.txtFollowUpExpiresAt.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    R.color.color_black
                )
            )
            binding.txtFloatingLabel2.visibility = View.VISIBLE
            selectedDate = DateTimeUtil.makeDate(day.toString(), monthNumber.toString(), year.toString())
            awaitingDateSelection = false
        }
    }



    /**
     * Only a positive total opens the breakdown sheet; zero or a negative value shows an error
     * toast instead. The sheet gets the total, both current percents and the text through its
     * argument bundle.
     */
    fun showBreakdownDialog(str2: Double, str3: String) {
        if (str2 > 0.0) {
            val vatPercent = vatPercent
            val platformChargePercent = platformChargePercent
            val bundle = Bundle()
            val breakdownDialog = BreakdownBottomSheet()
            bundle.putDouble("TotalAmount", str2)
            bundle.putDouble("vat_percent", vatPercent)
            bundle.putDouble("platform_charge", platformChargePercent)
            bundle.putString("text", str3)
            breakdownDialog.setArguments(bundle)
            breakdownDialog.show(this.parentFragmentManager, breakdownDialog.dialogTag)
        } else {
            ToastUtils.showErrorToast(
                this.requireContext(),
                getString(R.string.amount_must_be_gretter_then_0)
            )
        }
    }



    /**
     * Reads discountEnabled before flipping it, so the branch reflects the old state. This method
     * also toggles layoutAutoFollowUpFee, which onViewReady leaves alone.
     */
    fun toggleDiscountOptions() {
        if (discountEnabled) {
            binding.imgTick.setVisibility(View.GONE)
            binding.layoutAutoFollowUpFee.rootLayout.setVisibility(View.GONE)
            binding.spinnerWithinDuration.setVisibility(View.GONE)
            binding.layoutAutoDiscountedFollowupFee.rootLayout.setVisibility(View.GONE)
        } else {
            binding.imgTick.setVisibility(View.VISIBLE)
            binding.layoutAutoDiscountedFollowupFee.rootLayout.setVisibility(View.VISIBLE)
            binding.layoutAutoFollowUpFee.rootLayout.setVisibility(View.VISIBLE)
            binding.spinnerWithinDuration.setVisibility(View.VISIBLE)
        }

        // These two rows flip relative to their current visibility rather than the flag; they stay
        // in step with discountEnabled because onViewReady sets them to match it.
        binding.txtServiceFeeSecond.setVisibility(if (binding.txtServiceFeeSecond.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE)
        binding.txtServiceFeeFourth.setVisibility(if (binding.txtServiceFeeFourth.getVisibility() != View.VISIBLE) View.VISIBLE else View.GONE)
        discountEnabled = !discountEnabled
    }

    fun setBreakdownText(
        i: Int,
        textView: TextView?,
        str: String
    ) {
        // Index 0 throws NullPointerException, which the catch in updateDoctorAmount absorbs when
        // called from there. Indexes outside 0 to 4 change nothing. A null textView fails at the
        // !!.
        when (i) {
            0 -> throw NullPointerException()
            1-> {
            textView!!.text =
            HtmlCompat.fromHtml(
                getString(R.string.info_icon_text) +
                        getString(
                            R.string.after_5_vat_patient_will_see_consultation_fee,
                            TextFormatter.formatTaka(vatPercent, false),
                            TextFormatter.formatTaka(platformChargePercent, false),
                            str
                        ) +
                        getString(R.string.see_breakdown),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
            // -0x1000000 is the ARGB int 0xFF000000, opaque black; only the follow-up and
            // discounted lines get this color, while index 1 keeps its current color.
            2, 3, 4 -> {textView!!.setTextColor(-0x1000000)
            textView.text =
                HtmlCompat.fromHtml(
                    getString(R.string.info_icon_text) +
                            getString(
                                R.string.after_5_vat_patient_will_see_consultation_fee,
                                TextFormatter.formatTaka(vatPercent, false),
                                TextFormatter.formatTaka(platformChargePercent, false),
                                str
                            ) +
                            getString(R.string.see_breakdown),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )}
        }

    }


}
