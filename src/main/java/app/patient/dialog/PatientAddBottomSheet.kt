/*
 * Shows a bottom sheet listing the patients of the user named in its arguments and reports which
 * one is picked. onCreate copies the arguments into fields; setupViews builds the list, wires the
 * two close handlers, subscribes observers to three repository streams and starts the patient list
 * load, whose filtered result ObserverAdapter passes to adapter. A tap in the list reaches
 * onPatientSelected through the ChoiceListener given to NomineeAdapter. The observers call
 * showLoading and hideLoading as each request starts and ends.
 */
package app.patient.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import models.NavigationCallbacks
import app.refer.flow.PatientInfoViewModel
import app.refer.flow.PrescriptionViewModel
import api2.BaseBottomSheetFragment
import app.adapters2.NomineeAdapter
import ki.ChoiceListener
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionResultObserver
import net.lorvabex.professionals.eprescription.fragments.FragmentObserver
import net.lorvabex.professionals.models.ModelPatient
import app.databinding.PatientAddBottomSheetBinding

class PatientAddBottomSheet : BaseBottomSheetFragment<ViewBinding>() , ChoiceListener {
    /**
     * Scoped to this sheet and created in setupViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PatientInfoViewModel
    /**
     * Scoped to the activity, so fragments of the same activity share this instance.
     */
    private val patientAddViewModel: PrescriptionViewModel by activityViewModels()
    private var isError: Boolean = false

    @JvmField var isLoading: Boolean = false

    var adapter: NomineeAdapter?= null
    @JvmField var listener: NavigationCallbacks? = null
    @JvmField var patientUserId: Int? = null
    /**
     * ObserverAdapter leaves the patient with this id out of the list.
     */
    var patientPersonId: Int? = null

    @JvmField var visitId: String = ""
    private val sheet: PatientAddBottomSheetBinding
        get() = binding as PatientAddBottomSheetBinding



    override fun setupViews() {
        viewModel = ViewModelProvider(this).get(PatientInfoViewModel::class.java)
        arguments?.getInt("specialtyId", -1)

        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Passing this sheet as the ChoiceListener is how list taps reach onPatientSelected;
        // mContext!! throws if the context is null.
        adapter =  NomineeAdapter(mContext!!, ArrayList(), this@PatientAddBottomSheet)

        (sheet).rvNominee.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = this@PatientAddBottomSheet.adapter
        }
        adapter?.apply {
            setTranslations(hashMapOf())
            setLanguage("en")
        }
        (sheet).ivClose.setOnClickListener {
            dismiss()
        }
        (sheet).clSomeoneElse.setOnClickListener {
            // The listener hears the cancel before the sheet closes; with no listener the sheet
            // just closes.
            listener?.onCancel()
            dismiss()
        }

        // Type 3 is neither 0 nor 1, so ObserverAdapter takes its patient list branch and casts
        // this sheet to PatientAddBottomSheet.
        viewModel.repository.patients.data.observe(
            this@PatientAddBottomSheet,
            ObserverAdapter(
                this@PatientAddBottomSheet,
                3
            )
        )

        viewModel.repository.patientUpdate.data.observe(
            this@PatientAddBottomSheet,
            FragmentObserver(
                this@PatientAddBottomSheet,
                5
            )
        )

        viewModel.repository.statuses.data.observe(
            this@PatientAddBottomSheet,
            EPrescriptionResultObserver(
                this@PatientAddBottomSheet,
                3
            )
        )

        // onCreate fills this with getInt, which returns 0 for a missing key, so once onCreate has
        // run it is never null and the load runs, with 0 when no id was passed.
        patientUserId?.let {
            val repository = viewModel.repository
            repository.patients.load(repository.api.getPatients(it))
        }
    }

    /** The activity-scoped prescription view model as the Java observers read it (a Lazy). */
    @JvmField
    val viewModelLazy: Lazy<PrescriptionViewModel> = activityViewModels()

    /** Set when a load was asked for from the sheet's action button. */
    @JvmField
    var loadRequested: Boolean = false

    /** A one-time flag the result observer consumes (cancel instead of update); nothing sets it yet. */
    @JvmField
    var unusedFlag: Boolean = false

    /** The loader under the names the Java observers use. */
    fun showProgress() = showLoading()

    fun hideProgress() = hideLoading()

    /**
     * Keeps isLoading and both views in step: here the loader hides and the scroll view shows, the
     * reverse in showLoading, so exactly one of them is visible after either call.
     */
    fun hideLoading() {
        isLoading = false
        (binding as PatientAddBottomSheetBinding).clLoader.visibility = View.GONE
        (binding as PatientAddBottomSheetBinding).sv.visibility = View.VISIBLE
    }

    fun showLoading() {
        isLoading = true
        (binding as PatientAddBottomSheetBinding).clLoader.visibility = View.VISIBLE
        (binding as PatientAddBottomSheetBinding).sv.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Held in the companion, so it outlives the sheet and all instances share it; each pick
         * overwrites the last.
         */
        @JvmField
        var selectedPatient: ModelPatient? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            visitId = it.getString("visit_id", "")
            patientUserId = it.getInt("patient_user_id")
            patientPersonId = it.getInt("patient_person_id")
            // as? yields null when the entry is missing or is not a NavigationCallbacks, leaving
            // clSomeoneElse without a listener to notify.
            listener = it.getSerializable("LISTENER") as? NavigationCallbacks
        }
    }

    /**
     * Other object types are ignored; the pick is stored before loadVisit so it is already set
     * when the visit load starts.
     */
    override fun onPatientSelected(`object`: Any?) {
        if (`object` is ModelPatient) {
            selectedPatient = `object`
            viewModel.loadVisit(visitId)
        }
    }

    override fun loadData() {

    }

    override fun createBinding(): ViewBinding {
        return PatientAddBottomSheetBinding.inflate(layoutInflater)
    }

}
