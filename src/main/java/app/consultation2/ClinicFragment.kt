/*
 * Runs a form for adding or editing a clinic's name, house, road, district and area. onViewReady
 * reads the arguments that newInstance writes, wires the save, back and district-selection
 * listeners, and creates the DatabaseProvider. It then loads the districts on the IO dispatcher
 * and sets them into the district spinner. In mode 2 it fills the form from the passed clinic and
 * loads that district's sub-districts. In any other mode it shows the add heading with clinicId 0.
 * Both loaders use clinicDb!!, so they work only after onViewReady has set it.
 */
package app.consultation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.fields.District
import net.lorvabex.professionals.models.fields.SubDistrict
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity
import app.databinding.ClinicFragmentBinding
import entities.Clinic
import input.InputType
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.DispatchClickListener
import app.listeners.SpinnerItemClickDispatcher
import database.DatabaseProvider
import api2.BaseFragmentNewViewBinding

class ClinicFragment : BaseFragmentNewViewBinding<ClinicFragmentBinding>() {

    /**
     * Read from argument "f"; it must be non-null when mode is 2, because that branch dereferences
     * it with !!.
     */
    @JvmField var clinic: Clinic? = null
    /**
     * Read from argument "e"; only 2 selects the update branch, and any other value, including the
     * default 0, takes the add branch.
     */
    private var mode = 0
    /**
     * Stays 0 when adding; in mode 2 it becomes clinic.id only after the sub-district load has
     * finished.
     */
    @JvmField var clinicId = 0
    /**
     * When true, the host activity must be a DoctorRegistrationActivity, since onViewReady casts
     * to it.
     */
    @JvmField var isRegistration = false

    /** The form's values as the save click reads them in (clinic name, house and road, district, area/thana). */
    @JvmField var clinicName: String = ""
    @JvmField var houseNumber: String = ""
    @JvmField var roadNumber: String = ""
    @JvmField var districtName: String = ""
    @JvmField var areaThana: String = ""

    /** Editing the clinic passed in (mode 2) rather than adding one. */
    @JvmField var isUpdate = false
    /**
     * Set to true in add mode and to false when the mode-2 sub-district load finishes.
     */
    private var isLoading = false
    private var pendingName: String? = null
    private var pendingAddress: String? = null
    private var pendingRoad: String? = null
    private var pendingDistrict: String? = null
    private var pendingSubDistrict: String? = null
    /**
     * Null until onViewReady runs; both loaders dereference it with !!, so calling them earlier
     * throws NullPointerException.
     */
    @JvmField
    var clinicDb: DatabaseProvider? = null
    /**
     * Replaced as a whole by loadDistricts; the district adapter is built from it only after that
     * load finishes.
     */
    @JvmField
    var districts: ArrayList<District> = ArrayList()
    @JvmField
    var subDistricts: ArrayList<SubDistrict> = ArrayList()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ClinicFragmentBinding {
        return ClinicFragmentBinding.inflate(inflater, container, false)
    }

    override fun initViews() {}

    // Loads the sub-districts of the district shown in the district spinner
    suspend fun loadData() {
        withContext(Dispatchers.IO) {
            // Maps the spinner's displayed district name to an id and fetches that id's
            // sub-districts, then replaces the field with a new ArrayList copy.
            subDistricts = ArrayList(clinicDb!!.getSubDistricts(clinicDb!!.findDistrictId(binding.spinnerDistrict.text.toString())))
        }
    }

    private suspend fun loadDistricts() {
        withContext(Dispatchers.IO) {
            districts = ArrayList(clinicDb!!.getDistricts())
        }
    }

    override fun onViewReady() {
        val args = arguments
        if (args != null) {
            isRegistration = args.getBoolean("reg")
            mode = args.getInt("e")
            isUpdate = mode == 2
            clinic = args.getSerializable("f") as Clinic?
        }
        // Save and back clicks go to dispatcher listeners that are given this fragment and the
        // codes 17 and 12.
        binding!!.btnSave.setOnClickListener(DispatchClickListener(this, 17))
        binding!!.imgBackButton.setOnClickListener(ClickDispatcher(this, 12))
        // Must run before the coroutines below, because both loaders use clinicDb!!.
        clinicDb = DatabaseProvider(mContext!!)

        if (isRegistration) {
            (requireActivity() as DoctorRegistrationActivity).updateStepIndicator(3)
            binding!!.txtStep.visibility = View.VISIBLE
            binding!!.imgBackButton.visibility = View.GONE
        } else {
            binding!!.txtStep.visibility = View.GONE
            binding!!.imgBackButton.visibility = View.VISIBLE
        }

        binding!!.etClinicName.applyDigitHint(mContext?.getString(R.string.hint_clinic_name), true,
            InputType.DIGIT_NAME)
        binding!!.etHouseNo.applyDigitHint(mContext?.getString(R.string.hint_house_plot_no), true,
            InputType.DIGIT_ADDRESS)
        binding!!.etRoadNo.applyDigitHint(mContext?.getString(R.string.hint_road), true,
            InputType.DIGIT_ADDRESS)

        // The database read runs on IO inside loadDistricts; the adapter is then set back on the
        // main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            loadDistricts()
            binding!!.spinnerDistrict.setAdapter(
                ArrayAdapter(
                    mContext!!,
                    R.layout.view_spinner_list_item,
                    districts
                )
            )
        }

        // The area spinner starts with an empty list, because no district is known yet.
        binding!!.spinnerThana.setAdapter(
            ArrayAdapter(
            mContext!!,
                R.layout.view_spinner_list_item,
                resources.getStringArray(R.array.empty_list)
        ))
        binding!!.spinnerDistrict.setupSpinner(mContext!!, resources.getString(R.string.hint_district))
        binding!!.spinnerThana.setupSpinner(mContext!!, resources.getString(R.string.hint_area_thana))
        binding!!.spinnerDistrict.setClickListener(SpinnerItemClickDispatcher(this, 2))


        if (mode == 2) {
            binding!!.txtHeading.text = resources.getString(R.string.clinic_update_information)
            binding!!.btnSave.text = resources.getString(R.string.btn_update)
            binding!!.etClinicName.setText(clinic!!.name)
            binding!!.etRoadNo.setText(clinic!!.address.road)
            binding!!.etHouseNo.setText(clinic!!.address.house)
            // The district text is set before loadData runs, so that loadData looks up this
            // clinic's district.
            binding!!.spinnerDistrict.setText(clinic!!.address.district)
            binding!!.spinnerThana.setText(clinic!!.address.subDistrict)
            CoroutineScope(Dispatchers.Main).launch {
                loadData()
                clinicId = clinic!!.id
                isLoading = false
            }
        } else {
            binding!!.txtHeading.text = resources.getString(R.string.heading_add_clinic_chamber)
            binding!!.btnSave.text = resources.getString(R.string.btn_save)
            clinicId = 0
            isLoading = true
        }
    }
    override fun onDataReady() {}

    companion object {
        const val DEFAULT_INDEX = 0
        @JvmStatic
        fun newInstance(isRegistration: Boolean, mode: Int, clinic: Clinic?): ClinicFragment {
            val args = Bundle()
            val fragment = ClinicFragment()
            args.putBoolean("reg", isRegistration)
            args.putInt("e", mode)
            args.putSerializable("f", clinic)
            fragment.arguments = args
            return fragment
        }
    }
}
