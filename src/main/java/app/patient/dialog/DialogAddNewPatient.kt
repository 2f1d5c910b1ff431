/*
 * Collects a new family member's details in a full-screen dialog and submits them through
 * PatientInfoViewModel. setupViews builds the loading dialog and fills the day, month and year
 * spinners from DateTimeUtil. It starts an asynchronous load of gender and relationship options
 * from the activity-scoped PrescriptionViewModel, then attaches hints, input filters and
 * listeners. Save validates the form and, if it passes, disables itself, shows the loading dialog
 * and calls addPatientInfo. Any later emission of the repository status closes both the loading
 * dialog and this dialog, and the date-of-birth checkbox switches between age entry and
 * date-of-birth fields.
 */
package app.patient.dialog

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api2.BaseDialogFragmentViewBinding
import app.common.DateTimeUtil
import app.common.DecimalInputFilter
import app.databinding.AddPatientBinding
import app.refer.flow.PatientInfoViewModel
import app.refer.flow.PrescriptionViewModel
import dialogs.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.R
import input.InputType

//region Add New Patient Dialog fragment
class DialogAddNewPatient(private val patientKey: Int?,
                          private val label: String?) : BaseDialogFragmentViewBinding() {
    /**
     * Created in setupViews and cleared in fragmentEvent, so it is null before setup and after the
     * first status emission; every use goes through a safe call.
     */
    @JvmField var loadingDialog: LoadingDialog? = null

    /** The dialog's context as the Java click handler reads it (set when the dialog attaches). */
    @JvmField
    var appContext: android.content.Context? = null

    /**
     * Keeps the attaching context in appContext; nothing here clears it again on detach.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        appContext = context
    }

    /**
     * Scoped to the host activity, so this dialog shares one instance, and the patient load it
     * returns, with the activity's other fragments.
     */
    private val viewModelProvider: PrescriptionViewModel by activityViewModels()
    /**
     * Assigned in setupViews from a provider scoped to this dialog, so reading it before
     * setupViews throws, and it goes away with the dialog.
     */
    lateinit var viewModel: PatientInfoViewModel

    /** The activity's shared PrescriptionViewModel, for the Java add-patient result handler. */
    fun getPrescriptionViewModel(): PrescriptionViewModel = viewModelProvider
    private var isEnabled: Boolean = false
    /**
     * These lists are handed to ArrayAdapters by reference; genders and relationships are filled
     * in place by loadSpinnerAdapters before their adapters are built.
     */
    private var years = ArrayList<String>()
    private var months = ArrayList<String>()
    private var days = ArrayList<String>()
    private var genders = ArrayList<String>()
    private var relationships = ArrayList<String>()

    companion object {
        const val defaultValue = 0
        /** The names the Java listener and loader read it under. */
        const val CLASS_INIT = defaultValue
        const val flag = defaultValue
    }

    /**
     * Casts the base class's binding to the type createBinding inflates; valid only while that
     * binding is alive.
     */
    private val patientBinding: AddPatientBinding get() = binding as AddPatientBinding

    /** The names the submit coroutine reads: the form binding, the entry mode and the ids. */
    val callLayout: AddPatientBinding get() = patientBinding
    /** Age mode unless the date-of-birth box is ticked (ticking it shows the date fields). */
    val ageMode: Boolean get() = !patientBinding.cbDobAge.isChecked
    /** The visit the new family member is added to (the host passes its visit ref as label). */
    val visitId: String get() = label ?: ""
    /** The account the family member is added under (the host passes the patient user id). */
    val personId: Int? get() = patientKey
    /** Age entry (not date of birth) is in use; the Java form listener reads this field. */
    @JvmField
    var useAgeInput: Boolean = true
    override fun createBinding() = AddPatientBinding.inflate(layoutInflater)

    /**
     * Order matters here: viewModel must exist before the status observer is attached, and the
     * date lists must be filled before their spinner adapters are built.
     */
    override fun setupViews(){
        loadingDialog = LoadingDialog(requireContext(), false,
            requireContext().resources.getString(R.string.label_loading))
            viewModel =
                ViewModelProvider(this).get(PatientInfoViewModel::class.java)

            //region Init
            requireContext()
            years = DateTimeUtil.getYears("en")
            requireContext()
            months = DateTimeUtil.getMonthNames() as ArrayList<String>
            requireContext()
            days = DateTimeUtil.getDays("en")
            // Returns at once; the gender and relationship spinners get their adapters later, when
            // the launched coroutine finishes.
            initSpinner()
            //endregion

            //region Edit text attributes
            patientBinding.etFullName.applyDigitHint(
                requireContext().resources.getString(R.string.hint_full_name),
                true, InputType.DIGIT_NAME
            )

            patientBinding.spnDay.setAdapterWithHint(
                ArrayAdapter(requireContext(), R.layout.view_spinner_list_item, days),
                requireContext().getString(R.string.day), true
            )
            patientBinding.spnMonth.setAdapterWithHint(
                ArrayAdapter(requireContext(), R.layout.view_spinner_list_item, months),
                requireContext().getString(R.string.hint_month), true
            )
            patientBinding.spnYear.setAdapterWithHint(
                ArrayAdapter(requireContext(), R.layout.view_spinner_list_item, years),
                requireContext().getString(R.string.hint_year), true
            )

            patientBinding.etWeight.applyDigitHint(
                requireContext().resources.getString(R.string.hint_weight),
                true, InputType.DIGIT_NUMBER
            )
            patientBinding.metAgeYear.applyDigitHint(
                requireContext().resources.getString(R.string.hint_age_years),
                true, InputType.DIGIT_NUMBER
            )
            patientBinding.metAgeMonth.applyDigitHint(
                requireContext().resources.getString(R.string.hint_age_months),
                true, InputType.DIGIT_NUMBER
            )
            //endregion

            //region Set Listeners
            patientBinding.btnCancel.setOnClickListener { actionEvent() }
            patientBinding.btnSave.setOnClickListener { formEvent() }
            // Checked means date-of-birth entry, so useAgeInput becomes false and the date fields
            // show; unchecking hides them and goes back to age entry.
            patientBinding.cbDobAge.setOnCheckedChangeListener { _: CompoundButton, b: Boolean ->
                useAgeInput = !b
                if (b)
                    patientBinding.clDob.visibility = VISIBLE
                else
                    patientBinding.clDob.visibility = GONE
            }
            //endregion

            //region Observe
            viewModel.doctorRepository.status.liveData.observe(this) {
                // Any status emission, not only a successful one, closes the dialog; the fragment
                // is the lifecycle owner, so observation stops when it is destroyed.
                fragmentEvent()
            }
            //endregion

            //region Filters
            val yearsMaxValue = 150
            // Age years take up to three integer digits, no decimals and at most 150.
            patientBinding.metAgeYear.filters =
                arrayOf(DecimalInputFilter(integerDigits = 3, exactDecimals = 0, mydMax = yearsMaxValue.toDouble()))
            val monthsMaxValue = 11
            // Age months take up to two digits with a maximum of 11, the most months left over
            // beyond whole years.
            patientBinding.metAgeMonth.filters =
                arrayOf(DecimalInputFilter(integerDigits = 2, exactDecimals = 0, mydMax = monthsMaxValue.toDouble()))

            // Weight takes up to three integer digits, no decimals and at most 200.
            val weightMax = 200
            patientBinding.etWeight.filters =
                arrayOf(DecimalInputFilter(integerDigits = 3, exactDecimals = 0, mydMax = weightMax.toDouble()))
            //endregion

        }

    //region Load/Init Spinners
    private fun initSpinner(){
        // Runs in the fragment's lifecycle scope on the main thread, so the load is cancelled if
        // the lifecycle is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            loadSpinnerAdapters()
        }
    }
    private suspend fun loadSpinnerAdapters() {
        // getPatientLoad runs on the IO dispatcher; both lists are cleared first so a repeated
        // load does not duplicate entries, and a null list in the load leaves that spinner empty.
        withContext(Dispatchers.IO) {
            val patientLoad = viewModelProvider.getPatientLoad()
            genders.clear()
            relationships.clear()
            patientLoad.genders?.let { list -> genders.addAll(list) }
            patientLoad.relationships?.let { list -> relationships.addAll(list) }
        }
        // Back on the main thread once withContext returns, so the adapters are attached on the UI
        // thread.
        patientBinding.spnGender.setAdapterWithHint(
            adapter = ArrayAdapter(
                requireContext(),
                R.layout.view_spinner_list_item,
                genders
            ),
            hint = requireContext().getString(R.string.hint_gender),
            required = true
        )
        patientBinding.spnRelationship.setAdapterWithHint(
            adapter = ArrayAdapter(
                requireContext(),
                R.layout.view_spinner_list_item,
                relationships
            ),
            hint = requireContext().getString(R.string.hint_relationship),
            required = true
        )
    }
    //endregion

    //region Event handlers
    private fun formEvent() {
        // The last argument is true when date-of-birth entry is active, so validation can tell
        // which set of date or age fields applies.
        if (viewModel.isValid(patientBinding.spnDay ,patientBinding.spnMonth ,
                patientBinding.spnYear , patientBinding.etWeight , patientBinding.etFullName ,
                patientBinding.spnGender , patientBinding.spnRelationship , patientBinding.metAgeYear ,
                patientBinding.metAgeMonth , patientBinding.cbDobAge.isChecked)) {
            // Disabling Save before the request blocks a second submission while the first is
            // pending; the button is not re-enabled here because the status emission closes the
            // dialog.
            patientBinding.btnSave.isEnabled = false
            loadingDialog?.show()
            // A null patientKey is sent as 0, and trailing spaces are trimmed from the name, so
            // "Ann  " is sent as "Ann".
            viewModel.addPatientInfo(
                patientKey ?: 0,
                patientBinding.spnDay.selectedValue,
                patientBinding.spnMonth.selectedValue,
                patientBinding.spnYear.selectedValue,
                patientBinding.etWeight.stringValue,
                patientBinding.etFullName.stringValue.trimEnd(' '),
                patientBinding.spnGender.selectedValue,
                patientBinding.spnRelationship.selectedValue,
                patientBinding.metAgeYear.stringValue,
                patientBinding.metAgeMonth.stringValue,
            )
        }
    }

    private fun actionEvent(){
        dismiss()
    }

    /**
     * Called from the status observer: dismissing and then nulling loadingDialog makes later safe
     * calls on it do nothing, and the dialog itself closes last.
     */
    private fun fragmentEvent(){
        loadingDialog?.dismiss()//stop
        loadingDialog = null  //destroy
        dismiss()
    }
    //endregion

    override fun onViewReady() {

    }

    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, so the dialog fills the screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun clearCache() {
    }

}
//endregion
