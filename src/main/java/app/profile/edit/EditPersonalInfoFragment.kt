/*
 * Shows the signed-in user's personal details in an edit form and sets up its pickers, save button
 * and back handling. onCreate loads the stored user from PreferenceStore and sets isPatient from
 * its role, before the base class's own onCreate runs. initViews fills translated labels for
 * patients only and then settles the two email error messages. onViewReady fills the doctor
 * section, using "n/a" for missing values. It also reads the district, sub-district and title
 * lists from the database on IO coroutines and hands them to adapters on the main thread. For
 * patients, onDataReady applies the translated texts and swaps in the patient section; the system
 * back press goes through navigateBack.
 */
package app.profile.edit

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import api2.BaseFragmentNewViewBinding
import app.common.CommonUtil
import app.common.DateTimeUtil
import app.common.TextBinder
import app.common.TextFormatter
import app.core.PreferenceStore
import database.DatabaseProvider
import app.databinding.FragmentEditPersonalInfoBinding
import input.InputType
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.DispatchClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelUser
import net.lorvabex.professionals.models.fields.SubDistrict

@SuppressLint("NonConstantResourceId")

class EditPersonalInfoFragment : BaseFragmentNewViewBinding<FragmentEditPersonalInfoBinding>() {
    /**
     * True only when onCreate finds a stored user whose userRole is exactly "patient". It decides
     * whether initViews translates the labels and whether onDataReady shows the patient section.
     */
    var isPatient: Boolean = false
    /**
     * Set from the user's district in onViewReady and used there as the key for loadSubDistricts.
     * It stays null when the user has no district, so no sub-districts are loaded.
     */
    @JvmField var districtId: Int? = null
    @JvmField var subDistrictId: Int? = null
    var districtNames: ArrayList<String>? = null
    /**
     * Starts as an empty list in onCreate. loadSubDistricts replaces it with the rows it reads for
     * one district.
     */
    @JvmField var subDistricts: ArrayList<SubDistrict>? = null
    var subDistrictNames: ArrayList<String>? = null
    var BvaLabel: String? = null
    var districtHint: String? = null
    var isLoaded: Boolean = false
    @JvmField var user: ModelUser? = null
    var genderLabel: String? = null
    var registrationHint: String? = null
    var nidHint: String? = null
    @JvmField var gender: String = ""
    var phoneLabel: String? = null
    /**
     * Defaults to "" and is only replaced for patients. onDataReady copies it into txtTitle only
     * when it is non-empty.
     */
    @JvmField var title: String? = ""
    var savetext: String? = ""
    var titletxt: String? = ""
    var firstname: String? = ""
    var lastname: String? = ""
    var dob_title: String? = ""
    var dob_hint: String? = ""
    /**
     * day, month and year hold translated hints for patients. populateDateSpinners uses the
     * resource hints instead whenever these are null or empty.
     */
    var day: String? = ""
    @JvmField var month: String? = ""
    var year: String? = ""
    @JvmField var phone: String? = ""
    @JvmField var email: String? = ""
    var error_email: String? = ""
    var error_email_empty: String? = ""
    @JvmField val TAG = "EditInfoFragment"

    // The form values and the email messages under the names the save click
    // (DispatchClickListener, 24) reads and writes; isValid is set once the email checks pass.
    @JvmField var firstName: String? = ""
    @JvmField var lastName: String? = ""
    @JvmField var contactNo: String? = ""
    @JvmField var isValid: Boolean = false
    @JvmField var invalidEmailMessage: String? = ""
    @JvmField var emptyEmailMessage: String? = ""

    /**
     * Reads isPatient, so it depends on onCreate having already run. Each email message ends up as
     * either the translated text or the resource string. For example, a patient whose translation
     * comes back empty still gets R.string.label_your_email_address_is_invalid.
     */
    override fun initViews() {
        if (this.isPatient) {
            this.title = translate("label_edit_profile")
            this.savetext = translate("btn_save")
            this.titletxt = translate("hint_title")
            this.firstname = translate("hint_first_name")
            this.lastname = translate("hint_last_name")
            this.dob_title = translate("label_date_of_birth")
            this.dob_hint = translate("label_applicants_musts_be_over_18")
            this.day = translate("hint_day")
            this.month = translate("hint_month")
            this.year = translate("hint_year")
            translate("hint_select_your_district_staric")
            this.phone = translate("hint_phone_number")
            this.email = translate("hint_email")
            translate("label_enter_your_first_name")
            translate("label_enter_your_last_name")
            this.error_email = translate("label_your_email_address_is_invalid")
            this.error_email_empty = translate("label_enter_your_email_address")
            translate("label_select_your_gender")
            translate("hint_gender")
            translate("hint_select_your_district")
            translate("hint_select_sub_district")
            translate("hint_district")
            translate("hint_sub_district")
            translate("hint_search_for_district")
            translate("hint_search_for_sub_district")
        }
        // Other users' messages are the resource strings (error_email is left empty for them).
        invalidEmailMessage = if (error_email.isNullOrEmpty()) getString(R.string.label_your_email_address_is_invalid) else error_email
        emptyEmailMessage = if (error_email_empty.isNullOrEmpty()) getString(R.string.label_enter_your_email_address) else error_email_empty
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEditPersonalInfoBinding {
        return FragmentEditPersonalInfoBinding.inflate(inflater, container, false)
    }

    /**
     * Every field read below uses user!!, so this method requires onCreate to have found a stored
     * user. Otherwise it throws a NullPointerException. populateDateSpinners runs first, so the
     * patient pickers have adapters even while that section is hidden.
     */
    override fun onViewReady() {
        populateDateSpinners()
        Log.d(TAG, "dataPreset: $user")

        // Only the exact value "veterinarian" switches the registration label to the BVA number
        // hint.
        if (user?.doctor?.consultAs=="veterinarian"){
            binding!!.includeDoctorEdit.txtRegistration.text= context?.getString(R.string.hint_doctor_bva_number)
        }
        binding!!.includeDoctorEdit.spinnerTitle.setText(if (user!!.title != null) user!!.title else "n/a") // Title update
        binding!!.includeDoctorEdit.firstName.text = if (user!!.firstName != null) user!!.firstName else "n/a" // FirstName update
        binding!!.includeDoctorEdit.lastName.text = if (user!!.lastName != null) user!!.lastName else "n/a" // LastName update
        // The date is formatted through DateTimeUtil.formatFullDate with the current context.
        binding!!.includeDoctorEdit.dob.text = if (user!!.dateOfBirth != null) DateTimeUtil.formatFullDate(user!!.dateOfBirth, context)  else "n/a" // DOB update
        binding!!.includeDoctorEdit.nid.text = if (user!!.nidNumber != null) user!!.nidNumber else "n/a" // NID update
        // doctor may be missing (e.g. for patients), so the registration also falls back to "n/a"
        // when there is no doctor record.
        binding!!.includeDoctorEdit.registration.text = user!!.doctor?.registrationNumber ?: "n/a" // registrationNumber update
        binding!!.includeDoctorEdit.gender.text = if (user!!.gender != null) user!!.gender else "n/a" // gender update
        binding!!.includeDoctorEdit.phone.text = if (user!!.phone != null) user!!.phone else "n/a" // phone update
        // Here an empty email also counts as missing and shows "n/a". The other fields fall back
        // only on null.
        binding!!.includeDoctorEdit.metDocEmail.setText(if (user!!.email != null && user!!.email!!.isNotEmpty()) user!!.email else "n/a") // email update
        // Both branches load the same district names. The district branch also shows the user's
        // district name and records districtId before the load starts.
        if (user?.district != null) {
            binding!!.includeDoctorEdit.spinnerDistrict.setText(user?.district?.name)
            districtId = user?.district?.id!!
            lifecycleScope.launch(Dispatchers.IO) {
                // The database read runs on IO. The adapter is set inside
                // withContext(Dispatchers.Main) because views may only be touched on the main
                // thread.
                districtNames = DatabaseProvider(context!!).getDistrictNames() as ArrayList<String>
                withContext(Dispatchers.Main) {
                    binding!!.includeDoctorEdit.spinnerDistrict.setAdapter(
                        ArrayAdapter(context!!, R.layout.view_spinner_list_item, districtNames!!)
                    )
                }
            }
        }
         else{
            lifecycleScope.launch(Dispatchers.IO) {
                districtNames = DatabaseProvider(context!!).getDistrictNames() as ArrayList<String>
                withContext(Dispatchers.Main) {
                    binding!!.includeDoctorEdit.spinnerDistrict.setAdapter(
                        ArrayAdapter(context!!, R.layout.view_spinner_list_item, districtNames!!)
                    )
                }
            }
        }
        // Sub-districts load only when the user has both a sub-district and a districtId. For
        // example, district 5 with a stored sub-district leads to loadSubDistricts(5) on IO, and
        // that call switches to Main itself for the adapter.
        if (user?.subDistrict != null) {
            binding!!.includeDoctorEdit.spinnerSubDistrict.setText(user?.subDistrict?.name)
            subDistrictId=user?.subDistrict?.id
            lifecycleScope.launch(Dispatchers.IO) {
                districtId?.let { loadSubDistricts(it) }
            }
        }


        CommonUtil.styleSpinner(binding!!.includeDoctorEdit.spinnerDistrict,13f)
        CommonUtil.styleSpinner(binding!!.includeDoctorEdit.spinnerSubDistrict,13f)
        binding!!.includeDoctorEdit.metDocEmail.applyDigitHint(context?.getString(R.string.hint_email), true, InputType.DIGIT_EMAIL)
        TextFormatter.tintDrawable(
            context, binding!!.includeDoctorEdit.firstNameLayout.background,
            R.color.color_sky_light
        )

        TextFormatter.tintDrawable(
            context, binding!!.includeDoctorEdit.lastNameLayout.background,
            R.color.color_sky_light
        )

        TextFormatter.tintDrawable(
            context, binding!!.includeDoctorEdit.phoneLayout.background,
            R.color.color_sky_light
        )

        TextFormatter.tintDrawable(
            context, binding!!.includeDoctorEdit.genderLayout.background,
            R.color.color_sky_light
        )

        TextFormatter.tintDrawable(
            context, binding!!.includeDoctorEdit.dobLayout.background,
            R.color.color_sky_light
        )

        TextFormatter.tintDrawable(
            context, binding!!.includeDoctorEdit.nidLayout.background,
            R.color.color_sky_light
        )

        TextFormatter.tintDrawable(
            context, binding!!.includeDoctorEdit.registrationLayout.background,
            R.color.color_sky_light
        )
        // loadTitleSpinner does its own switch to IO for the read. It then sets the adapter back
        // on this Main coroutine.
        lifecycleScope.launch(Dispatchers.Main) { loadTitleSpinner() }

        // The title picker's label is the translated hint for patients, or R.string.label_title
        // when that hint is null or empty.
        binding!!.includeDoctorEdit.spinnerTitle.configureSpinner(if (titletxt.isNullOrEmpty()) context!!.getString(R.string.label_title) else titletxt!!,12,context)

        // This method always leaves the doctor section visible. onDataReady swaps the sections for
        // patients.
        binding!!.includeDoctorEdit.root.visibility = View.VISIBLE
        binding!!.includePatientEdit.root.visibility = View.GONE
        binding!!.btnSave.setOnClickListener(
            DispatchClickListener(this, 24)
        )
        binding!!.imgBackButton.setOnClickListener(
            ClickDispatcher(this, 20)
        )

        // Each spinner's searchResultListener is given a listener that holds a reference to this
        // fragment.
        binding!!.includeDoctorEdit.spinnerDistrict.searchResultListener = SubDistrictSelectListener(this@EditPersonalInfoFragment)
        binding!!.includeDoctorEdit.spinnerSubDistrict.searchResultListener = SubDistrictSelectListener2(this@EditPersonalInfoFragment)

    }

    /**
     * The titles are read on IO and then handed to a new ArrayAdapter on the caller's dispatcher.
     * That dispatcher is Main when the call comes from onViewReady.
     */
    private suspend fun loadTitleSpinner() {
        val databaseProvider = DatabaseProvider(context!!)
        var titles: List<String>? = null
        withContext(Dispatchers.IO) {
            titles = databaseProvider.getTitles()
        }
        binding!!.includeDoctorEdit.spinnerTitle.setAdapter(
            ArrayAdapter(context!!, R.layout.view_spinner_list_item, titles)
        )
    }

    /**
     * The database reads run on whatever dispatcher the caller uses, which is IO when called from
     * onViewReady. The SubDistrict rows come from DatabaseProvider.getSubDistricts, while the
     * names shown in the picker come from hospitalDao().getNamesByDistrictId for the same id. Only
     * the adapter update moves to Main.
     */
    suspend fun loadSubDistricts(id: Int) {
        subDistricts = DatabaseProvider(context!!).getSubDistricts(id) as ArrayList<SubDistrict>
        // Ensures the shared database instance is initialised before it is read below
        DatabaseProvider(context!!)
        subDistrictNames = DatabaseProvider.database!!.hospitalDao().getNamesByDistrictId(id) as ArrayList<String>
        withContext(Dispatchers.Main) {
            binding!!.includeDoctorEdit.spinnerSubDistrict.setAdapter(
                ArrayAdapter(context!!, R.layout.view_spinner_list_item, subDistrictNames!!)
            )
        }
    }

    /**
     * Does nothing for non-patients. Texts are set only when non-empty, so the layout's own texts
     * stay otherwise. The name fields get their hints with InputType.DIGIT_NAME.
     * populateDateSpinners runs again here, so the pickers are rebuilt with the hints that
     * initViews translated.
     */
    override fun onDataReady() {
        if (isPatient) {
            TextBinder.setTextIfNotEmpty(binding!!.txtTitle, title)
            TextBinder.setTextIfNotEmpty(binding!!.btnSave, savetext)
            binding!!.includePatientEdit.metFirstName.applyDigitHint(firstname, true, InputType.DIGIT_NAME)
            binding!!.includePatientEdit.metLastName.applyDigitHint(lastname, true, InputType.DIGIT_NAME)
            TextBinder.setTextIfNotEmpty(binding!!.includePatientEdit.txtDateOfBirth, dob_title)
            TextBinder.setTextIfNotEmpty(binding!!.includePatientEdit.txtDobHint, dob_hint)
            val user = PreferenceStore.getUser(
                context
            )!!.name
            TextBinder.setHintIfNotEmpty(binding!!.includePatientEdit.inputPhoneNumber, phone)
            TextBinder.setHintIfNotEmpty(binding!!.includePatientEdit.inputEmail,email)
            binding!!.includeDoctorEdit.root.visibility = View.GONE
            binding!!.includePatientEdit.root.visibility = View.VISIBLE
            populateDateSpinners()

        }
    }

    /**
     * The isAdded check matters because requireActivity throws an IllegalStateException once the
     * fragment is detached. The fragment removes itself in a committed transaction and then pops
     * the back stack.
     */
    fun navigateBack() {
        if (isAdded) {
            val transaction = requireActivity().getSupportFragmentManager().beginTransaction()
            transaction.remove(this)
            transaction.commit()

            fragmentManager?.popBackStack()
        }
    }

    /**
     * The day and year lists depend on the fragment's language, while the month names do not. Each
     * picker shows the translated hint when one is set, or the matching resource hint otherwise.
     * The final true is passed the same way to all three pickers.
     */
    fun populateDateSpinners() {
        val days = DateTimeUtil.getDays(language)
        val months =
            DateTimeUtil.getMonthNames()
        val years =
            DateTimeUtil.getBirthYears(language)
        binding!!.includePatientEdit.spnDay.setAdapterWithHint(
            ArrayAdapter(context!!, R.layout.view_spinner_list_item, days),
            if (day.isNullOrEmpty()) context!!.getString(R.string.hint_day) else day!!,
            true
        )


        binding!!.includePatientEdit.spnMonth.setAdapterWithHint(
            ArrayAdapter<Any?>(context!!, R.layout.view_spinner_list_item, months),
            if (month.isNullOrEmpty()) context!!.getString(R.string.hint_month) else month!!, true
        )

        binding!!.includePatientEdit.spnYear.setAdapterWithHint(
            ArrayAdapter(context!!, R.layout.view_spinner_list_item, years),
            if (year.isNullOrEmpty()) context!!.getString(R.string.hint_year) else year!!, true
        )

    }



    /**
     * The user and isPatient are set before super.onCreate, so both are in place for later
     * lifecycle steps. A null stored user leaves user null and isPatient false. context!! relies
     * on the fragment already being attached when onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        subDistricts = ArrayList<SubDistrict>()
        DatabaseProvider(context!!)
        if (PreferenceStore.getUser(context) != null) {
            user = PreferenceStore.getUser(context)
        }
        if (user != null && user?.userRole == "patient") {
            isPatient = true
        }
        super.onCreate(savedInstanceState)
    }


    /**
     * The callback is kept in a field so that the next onResume can remove it before adding a
     * fresh one.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onResume() {
        super.onResume()
        // Passing this as the lifecycle owner removes the back callback when the fragment is
        // destroyed; since onResume can run many times, the previous callback is removed before a
        // new one is added on every resume.
        backPressedCallback?.remove()
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback!!)
    }

    companion object {
        /** The first position of the form's pickers, as the click dispatchers read it. */
        const val INITIAL_INDEX = 0

        /** loadTitleSpinner in static form, as the compiled continuation that resumes it calls it. */
        @JvmStatic
        suspend fun loadTitleSpinner(fragment: EditPersonalInfoFragment) = fragment.loadTitleSpinner()
    }
}
