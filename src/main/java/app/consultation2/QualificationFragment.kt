/*
 * Shows a form for adding or editing one qualification: degree, institute, country, speciality,
 * passing year and duration. newInstance packs a mode and an optional DegreeModel into the
 * arguments. onViewReady unpacks them, fills the year and duration spinners at once and, when mode
 * is 2, pre-fills the form from that model. The degree, speciality and country lists come from
 * three suspend loaders, each fetching on Dispatchers.IO and binding the result on the main
 * thread. Selected ids are kept in public fields, and the save and back buttons get handlers built
 * around this fragment.
 */
package app.consultation2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.audiocall.ClickHandler
import clicks.ClickDispatcher
import app.common.DateTimeUtil
import app.core.PreferenceStore
import database.DatabaseProvider
import app.databinding.QualificationBinding
import entities.DegreeModel
import input.InputType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.R
import net.lorvabex.professionals.customs.MaterialDialogSpinner
import net.lorvabex.professionals.customs.MaterialEditText
import net.lorvabex.professionals.customs.MaterialSpinner
import net.lorvabex.professionals.models.ModelUser
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity
import net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationViewModel
import app.patientinfo.dialog.SpecialtyItemClickListener
import app.consultation2.CountrySpinnerListener as CountrySelectedListener
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class QualificationFragment:HiltBaseFragment<QualificationBinding>() {
    @JvmField
    var selectedCountryName: String? = null
    /**
     * The country id as text, taken from the stored model in edit mode; it stays null for a new
     * entry until set elsewhere.
     */
    @JvmField
    var countryId: String? = null
    /**
     * The speciality id as text. It is set from the stored model in edit mode and replaced on a
     * background thread whenever the user picks a speciality.
     */
    @JvmField
    var specialityId: String? = null

    /**
     * Filled before loadCountries binds it; it must then be a non-null ArrayList because of the
     * cast there.
     */
    @JvmField
    var countryNames: MutableList<String>? = null
    @JvmField var user: ModelUser? = null
    private var degreeModel: DegreeModel? = null
    /**
     * 2 means edit an existing DegreeModel; any other value builds an empty form for a new entry.
     */
    private var mode = 0
    /**
     * Set to the stored model's id in edit mode and to 0 for a new entry, together with isNew.
     */
    @JvmField
    var qualificationId = 0
    @JvmField
    var isRegistration = false
    @JvmField
    var isNew = false

    @JvmField
    var selectedDegreeName: String? = null

    @JvmField
    var selectedInstitutionName: String? = null

    @JvmField
    var selectedYearName: String? = null




    private val viewModel by viewModels<QualificationViewModel>()


    companion object {
        /** The companion, under the name the Java click handlers read. */
        @JvmField
        val companion: Companion = this

        /** [loadCountries] in the compiled (fragment, continuation) form SetUpSpCountriesContinuation calls it by. */
        @JvmStatic
        fun loadCountries(fragment: QualificationFragment, continuation: Continuation<Unit>): Any? =
            suspend { fragment.loadCountries() }.startCoroutineUninterceptedOrReturn(continuation)

        /** [loadSpecialities] in the compiled (fragment, continuation) form SetUpSpecialitySpinnerContinuation calls it by. */
        @JvmStatic
        fun loadSpecialities(fragment: QualificationFragment, continuation: Continuation<Unit>): Any? =
            suspend { fragment.loadSpecialities() }.startCoroutineUninterceptedOrReturn(continuation)

        /** [loadDegrees] in the compiled (fragment, continuation) form SetUpSpinnerDegreeContinuation calls it by. */
        @JvmStatic
        fun loadDegrees(fragment: QualificationFragment, continuation: Continuation<Unit>): Any? =
            suspend { fragment.loadDegrees() }.startCoroutineUninterceptedOrReturn(continuation)

        // The "reg" flag is always stored as true here, so a fragment built this way always shows
        // the registration step indicator and hides the back button. Pass a DegreeModel whenever
        // mode is 2, because edit mode dereferences it with !!.
        fun newInstance(mode: Int, degreeModel: DegreeModel?): QualificationFragment {
            val args = Bundle()
            val fragment = QualificationFragment()
            args.putBoolean("reg", true)
            args.putInt("a", mode)
            args.putSerializable("b", degreeModel)
            fragment.arguments = args
            return fragment
        }
    }

    private suspend fun loadCountries() {
        // Suspends until the IO block returns, so the spinner is only configured after the country
        // names are in place.
        withContext(Dispatchers.IO, SetUpSpCountriesCoroutine(this, null) as suspend CoroutineScope.() -> Any?)

        binding.spinnerCountry.configure(
            resources.getString(R.string.hint_select_country),
            mContext!!.getString(R.string.hint_search_for_country),
            mContext!!.getString(R.string.hint_country),
            CountrySelectedListener(this)
        )
        // The cast throws if countryNames is null or a different list type, so the IO block has to
        // leave an ArrayList there.
        binding.spinnerCountry.setItems(countryNames as ArrayList<String>)

        if (degreeModel?.country != null) {
            if (!degreeModel!!.country.name.isNullOrEmpty()) {
                // indexOf gives -1 when the stored name is not in the list, and that -1 is passed
                // to setSelection unchanged.
                val index = countryNames!!.indexOf(degreeModel!!.country.name)
                binding.spinnerCountry.setSelection(index)
            }
        } else {
            Log.d("ModelCountry", "country is null")
        }
    }







    private suspend fun loadSpecialities() {
        val localDatabase = DatabaseProvider(mContext!!)
        // The IO lambda writes the list into this holder, and it is read only after withContext
        // returns, once the write is finished.
        val specialityList = Ref.ObjectRef<List<String>>()
        withContext(Dispatchers.IO, SpecialitySpinnerLambda(specialityList, localDatabase, null) as suspend CoroutineScope.() -> Any?)

        val binding = this.binding
        val specialities = specialityList.element
        binding.spinnerSpeciality.setAdapterWithHint(
            ArrayAdapter(
                mContext!!, R.layout.view_spinner_list_item,
                specialities
            ), resources.getString(R.string.hint_select_speciality), true
        )

        // The listener receives the same list instance as the adapter, so a click position is
        // looked up in the list that was shown.
        val specialityListF = specialityList.element
        binding.spinnerSpeciality.setOnItemClickListener(
            OnSpecialitySelectedListener(
                specialityListF
            )
        )
    }

    inner class OnSpecialitySelectedListener(private val specialities: List<String>) :
        AdapterView.OnItemClickListener {
        override fun onItemClick(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {

            Log.d("SpecialtySelected","onItemClick: ${specialities[position]}")
            // The lookup is off the main thread, so specialityId changes some time after the
            // click. A read straight after the click can still see the previous id.
            lifecycleScope.launch (Dispatchers.IO){

                // Constructing the provider makes sure the shared database instance is set up
                DatabaseProvider(mContext!!)
                // The selected name is resolved to an id through languageDao().findByName, and the
                // id is stored as text.
                specialityId=DatabaseProvider.database!!.languageDao().findByName(specialities[position]).id.toString()

            }




        }
    }

    private suspend fun loadDegrees() {
        // Despite its name, this holder receives the degree list that the IO lambda loads for the
        // degree spinner.
        val countryList = Ref.ObjectRef<List<String>>()
        withContext(Dispatchers.IO, SetUpSpinnerDegreeLambda(countryList,this, null) as suspend CoroutineScope.() -> Any?)

        val binding = binding
        val countryList1 = countryList.element

        binding.spinnerDegree.setAdapterWithHint(
            ArrayAdapter(
                mContext!!, R.layout.view_spinner_list_item,
                countryList1
            ), resources.getString(R.string.hint_degree_name), true
        )
    }


     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user is read here, before any view exists, because onViewReady uses
        // user?.doctor?.consultAs to decide about the loading window and speciality visibility.
        user = PreferenceStore.getUser(mContext)
    }

     override fun initViews() {
     }

     override fun onDataReady() {

    }

     override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QualificationBinding {

        // The layout is inflated with the fragment's own layoutInflater, and the inflater
        // parameter is not used.
        val v: View = layoutInflater.inflate(R.layout.fragment_qualification, container, false)
        // Holds the id of the view being looked up, so the first missing one can be reported
        var missingId = R.id.btn_save
        val btnSave = v.findViewById<Button>(R.id.btn_save)
        if (btnSave != null) {
            missingId = R.id.et_institute_name
            val etInstituteName = v.findViewById<MaterialEditText>(R.id.et_institute_name)
            if (etInstituteName != null) {
                missingId = R.id.img_back_button
                val imgBackButton = v.findViewById<ImageView>(R.id.img_back_button)
                if (imgBackButton != null) {
                    missingId = R.id.spinner_country
                    val spinnerCountry = v.findViewById<MaterialDialogSpinner>(R.id.spinner_country)
                    if (spinnerCountry != null) {
                        missingId = R.id.spinner_degree
                        val spinnerDegree = v.findViewById<MaterialSpinner>(R.id.spinner_degree)
                        if (spinnerDegree != null) {
                            missingId = R.id.spinner_duration
                            val spinnerDuration = v.findViewById<MaterialSpinner>(R.id.spinner_duration)
                            if (spinnerDuration != null) {
                                missingId = R.id.spinner_passing_year
                                val spinnerPassingYear = v.findViewById<MaterialSpinner>(R.id.spinner_passing_year)
                                if (spinnerPassingYear != null) {
                                    missingId = R.id.spinner_speciality
                                    val spinnerSpeciality = v.findViewById<MaterialSpinner>(R.id.spinner_speciality)
                                    if (spinnerSpeciality != null) {
                                        missingId = R.id.txt_top
                                        val txtTop = v.findViewById<TextView>(R.id.txt_top)
                                        if (txtTop != null) {
                                            // Building the binding needs every view to exist and
                                            // the root to be a ConstraintLayout; otherwise the
                                            // cast throws.
                                            return QualificationBinding(
                                                v as ConstraintLayout,
                                                btnSave,
                                                etInstituteName,
                                                imgBackButton,
                                                spinnerCountry,
                                                spinnerDegree,
                                                spinnerDuration,
                                                spinnerPassingYear,
                                                spinnerSpeciality,
                                                txtTop
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

     override fun onViewReady() {
        // The view model asks for the fields only for a veterinarian; only that request's answer closes the window.
        if (user?.doctor?.consultAs == "veterinarian") showLoading()


        val binding = this.binding




        // Every non-LOADING status, success or failure, closes the loading window.
        viewModel.fieldsRequest.liveData.observe(viewLifecycleOwner) { if (it.status != resource.ApiResource.Status.LOADING) dismissLoading() }




        if (user?.doctor?.consultAs.equals("veterinarian")) {
            binding.spinnerSpeciality.visibility = View.GONE
        }

        val bundle = arguments
        // The arguments must be read before the mode branch below, which depends on mode and
        // degreeModel.
        isRegistration = requireArguments().getBoolean("reg")
        mode = requireArguments().getInt("a")
        degreeModel = requireArguments().getSerializable("b") as DegreeModel?


        if (isRegistration) {
            (requireActivity() as DoctorRegistrationActivity).updateStepIndicator(1)
            binding.imgBackButton.visibility = View.GONE
        } else {
            binding.imgBackButton.visibility = View.VISIBLE
        }



        // Dispatchers.Main posts this block, so it starts after onViewReady returns. The loaders
        // then run one after another: degrees wait for specialities, and countries wait for
        // degrees. The edit-mode text set below is therefore applied before these adapters exist.
        lifecycleScope.launch(Dispatchers.Main) {
            loadSpecialities()
            loadDegrees()
            loadCountries()
        }

        binding.spinnerPassingYear.setAdapterWithHint(
            ArrayAdapter(
                mContext!!,
                R.layout.view_spinner_list_item,
                DateTimeUtil.getYearList()
            ), resources.getString(R.string.hint_passing_year), true
        )
        binding.spinnerDuration.setAdapterWithHint(
            ArrayAdapter(
                mContext!!,
                R.layout.view_spinner_list_item,
                resources.getStringArray(R.array.duration_year)
            ), resources.getString(R.string.hint_duration), true
        )


        // The !! throws if the degree spinner has no inner spinner view yet.
        val spinner = binding.spinnerDegree.spinner!!


        spinner.setOnItemClickListener(SpecialtyItemClickListener(this,1))

        binding.etInstituteName.applyDigitHint(mContext!!.getString(R.string.hint_institute_name), false, InputType.DIGIT_NAME)
        binding.etInstituteName.setInputTextCase(android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)





        // Edit mode: the title, button label and fields come from degreeModel, which must be
        // non-null here.
        if (mode == 2) {

            binding.txtTop.setText(resources.getString(R.string.qualification_update_qualification))
            binding.btnSave.setText(resources.getString(R.string.btn_update))


            if (degreeModel!!.degree != null && degreeModel!!.degree.isNotEmpty()) {
                binding.spinnerDegree.setText(degreeModel!!.degree)
            }

            if (degreeModel!!.institutionName != null && degreeModel!!.institutionName.isNotEmpty()) {
                binding.etInstituteName.setText(degreeModel!!.institutionName)
            }





            // These degrees have no speciality; veterinarians never pick one either
            if (degreeModel!!.degree == "MBBS" || degreeModel!!.degree == "BDS" || degreeModel!!.degree == "BCS(Health)") {
                binding.spinnerSpeciality.visibility = View.GONE
            } else {
                if (!user?.doctor?.consultAs.equals("veterinarian")) {
                    binding.spinnerSpeciality.visibility = View.VISIBLE
                } else {
                    binding.spinnerSpeciality.visibility = View.GONE
                }


            }

            // Setting specialityId here keeps the stored speciality if the user never opens the
            // speciality spinner.
            if (degreeModel!!.specialty != null && degreeModel!!.specialty?.name != null) {
                binding.spinnerSpeciality.setText(degreeModel!!.specialty?.name)
                Log.d("SpecialtyPre","init: ${degreeModel!!.specialty?.name}")
                specialityId=degreeModel!!.specialty!!.id.toString()
            }





            binding.spinnerPassingYear.setText(degreeModel!!.passingYear.toString())
            // The stored duration is shown through formatExperienceYears, in the same form as the
            // duration spinner text.
            binding.spinnerDuration.setText(DateTimeUtil.formatExperienceYears(degreeModel!!.duration))
            qualificationId = degreeModel!!.id
            isNew = false
            // countryId is only set when a country is stored; otherwise it keeps its previous
            // value.
            if(degreeModel!!.country!=null){countryId=degreeModel!!.country.id.toString()}


        } else {

            // This call comes after the one above it, so for a new entry its hint settings (true,
            // DIGIT_ADDRESS) are the last applied.
            binding.etInstituteName.applyDigitHint(mContext!!.getString(R.string.hint_institute_name), true, InputType.DIGIT_ADDRESS)
            binding.etInstituteName.setInputTextCase(android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)


            binding.txtTop.setText(resources.getString(R.string.qualification_add_new))
            binding.btnSave.setText(resources.getString(R.string.btn_save))
            // Zero id and isNew true mark the entry as not stored yet.
            qualificationId = 0
            isNew = true
        }







        // Both handlers are built around this fragment, with 23 and 18 selecting what each click
        // does.
        binding.btnSave.setOnClickListener(ClickHandler(this,23))

        binding.imgBackButton.setOnClickListener(ClickDispatcher(this,18))
    }

    fun closeFragment() {
        // The guard matters because requireActivity throws when the fragment is not attached. The
        // fragment is removed in a transaction, and the back stack is then popped as well.
        if (isAdded) {
            val manager = requireActivity().supportFragmentManager
            val trans = manager.beginTransaction()
            trans.remove(this)
            trans.commit()
            manager.popBackStack()
        }
    }




    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Shows the next registration step in place of this one, with back navigation. */
    fun openFragment(fragment: androidx.fragment.app.Fragment, tag: String) = showFragment(fragment, tag)
}
