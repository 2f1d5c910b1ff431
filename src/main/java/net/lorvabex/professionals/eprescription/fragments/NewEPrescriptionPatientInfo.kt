/*
 * Shows the prescription's patient as a name, a photo and one line with gender, age and weight,
 * and lets the user change or update that patient. loadPatient dispatches a load through the view
 * model's store and observes the result, so each record reaches bindPatient, which stores it and
 * replaces patientPersonId. The click handlers open dialogs only when a visit reference exists.
 * The overridden callbacks build bundles and open the next sheet or dialog. refresh only posts a
 * PatientRefreshEvent on the default EventBus, and the cache map is emptied whenever the view is
 * destroyed.
 */
package net.lorvabex.professionals.eprescription.fragments

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import avatar.LetterAvatar
import butterknife.BindView
import butterknife.OnClick
import app.di.hilt.AppRequestManager
import app.patient.dialog.DialogAddNewPatient
import app.patient.dialog.DismissDialog
import app.patient.dialog.PatientAddBottomSheet
import app.patient.dialog.PatientChangeDisclaimerSheet
import app.patientinfo.dialog.DialogUpdatePatientInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import net.lorvabex.professionals.R
import net.lorvabex.professionals.eprescription.viewmodel.PrescriptionPatientViewModel
import models.ActionListener
import models.NavigationCallbacks
import models.Refreshable
import net.lorvabex.professionals.models.ModelPatient
import org.greenrobot.eventbus.EventBus
import holders.PatientRefreshEvent
import java.util.LinkedHashMap

abstract class NewEPrescriptionPatientInfo :
    EPrescriptionManagementPlan(),
    ActionListener,
    NavigationCallbacks,
    Refreshable {

    companion object {
        const val UNSET_VALUE = 0
    }

    @BindView(R.id.tvPatientName)
    lateinit var tvPatientName: TextView

    @BindView(R.id.ivPatent)
    lateinit var ivPatient: ImageView

    @BindView(R.id.tvPatientDetails)
    lateinit var tvPatientDetails: TextView

    @BindView(R.id.btn_edit_patient_info)
    lateinit var btnEditPatientInfo: ImageView

    /**
     * Stays null until bindPatient runs, and it is passed as is to DialogUpdatePatientInfo.
     */
    var patient: ModelPatient? = null

    /** The host context the sections use; BaseFragment keeps it from onAttach. */
    val mContext: Context
        get() = requireContext()

    /** The visit this prescription is written for (NewEPrescriptionFragment sets visitId). */
    val visitRef: String?
        get() = visitId

    /** Loads the visit patient shown in this section. */
    val viewModel: PrescriptionPatientViewModel? by lazy {
        ViewModelProvider(this).get(PrescriptionPatientViewModel::class.java)
    }

    /**
     * Both ids are forced with !!, so calling this before patientUserId and patientPersonId are
     * set throws. The dispatch is skipped when there is no store, but observing still goes through
     * safe calls with this fragment as the lifecycle owner.
     */
    fun loadPatient() {
        val store = viewModel?.store
        if (store != null) {
            store.patientDispatcher.dispatch(store.actions.loadPatient(patientUserId!!, patientPersonId!!, 1))
        }
        viewModel?.store?.patientDispatcher?.result?.observe(this) { patientRecord ->
            bindPatient(patientRecord)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindPatient(modelPatient: ModelPatient) {
        this.patient = modelPatient
        // Later clicks and onAction read this id, so they use the id of the loaded record rather
        // than the one used to request it.
        patientPersonId = modelPatient.id
        val context = requireContext()
        val imageView = ivPatient
        val photo = modelPatient.photo
        // The letter icon built from the first name stays visible until the photo loads.
        val drawable: BitmapDrawable = LetterAvatar.createDefaultLetterIcon(mContext, modelPatient.firstName)
        // Any exception from the cast or the Glide request is only printed, so the text fields
        // below are still filled.
        try {
            (Glide.with(context) as AppRequestManager)
                .load(photo)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(drawable)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null last name leaves a trailing space, so first name "A" gives "A ".
        tvPatientName.text = "${modelPatient.firstName} ${modelPatient.lastName ?: ""}"
        // Both a real null and the literal text "null" count as no weight, so weight "12" adds "|
        // Weight: 12 kg" and anything else adds nothing.
        val weightDetail = if (modelPatient.weight != null && modelPatient.weight != "null") {
            "| Weight: ${modelPatient.weight} kg"
        } else ""
        // The first positive unit wins, checked as years, then months, then days. With age 0,
        // ageMonth 5, gender "Male" and weight "12", the line reads "Male | Age: 5 M | Weight: 12
        // kg".
        tvPatientDetails.text = when {
            modelPatient.age > 0 -> {
                "${modelPatient.gender} | Age: ${modelPatient.age} Y $weightDetail"
            }
            modelPatient.ageMonth > 0 -> {
                "${modelPatient.gender} | Age: ${modelPatient.ageMonth} M $weightDetail"
            }
            modelPatient.ageDay > 0 -> {
                "${modelPatient.gender} | Age: ${modelPatient.ageDay} D $weightDetail"
            }
            else -> {
                "${modelPatient.gender} | Age: N/A $weightDetail"
            }
        }
    }

    @OnClick
    fun clickEvents() {
        // With no visit reference the click does nothing.
        if (visitRef != null) {
            val bundle = Bundle()
            bundle.putSerializable("LISTENER", this)
            val dialog = PatientChangeDisclaimerSheet()
            dialog.arguments = bundle
            dialog.show(requireFragmentManager(), "FCPDBS")
        }
    }

    @OnClick
    fun clickUpdatePatientInfo() {
        if (visitRef != null) {
            // If patientPersonId is null, toString yields "null". This dialog goes on the child
            // fragment manager, while the others use the parent one.
            DialogUpdatePatientInfo(patientPersonId.toString(),visitRef,patient)
                .show(childFragmentManager, "DANP")
        }
    }

    override fun onAction() {
        val bundle = Bundle()
        bundle.putString("visit_id", visitRef)
        bundle.putSerializable("LISTENER", this)
        // The id keys are added only when their values are non-null, so the sheet must handle
        // missing keys. visit_id itself may be null.
        if (patientUserId != null) {
            bundle.putInt("patient_user_id", patientUserId!!)
        }
        if (patientPersonId != null) {
            bundle.putInt("patient_person_id", patientPersonId!!)
        }
        PatientAddBottomSheet().apply {
            arguments = bundle
        }.show(requireFragmentManager(), "FCPDBS")
    }

    override fun onCancel() {
        // Either argument may be null here.
        DialogAddNewPatient(
            patientUserId,
            visitRef
        ).show(requireFragmentManager(), "DANP")
    }

    override fun onSelect(message: String?) {
        // A null message is sent as an empty string under "MESSAGE".
        val msg = message ?: ""
        val bundle = Bundle()
        bundle.putSerializable("LISTENER", this)
        bundle.putString("MESSAGE", msg)

        DismissDialog().apply {
                arguments = bundle
            }.show(requireFragmentManager(), "FVCBS")
    }

    override fun refresh() {
        EventBus.getDefault().post(PatientRefreshEvent())
    }

    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    val cache = LinkedHashMap<Any, Any?>()

    open fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass teardown, so the map is emptied each time the view goes away,
        // and subclasses can extend this through the open clearCache.
        clearCache()
    }
}
