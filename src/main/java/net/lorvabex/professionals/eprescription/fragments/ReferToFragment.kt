/*
 * Drives the referral section of an e-prescription screen. It turns a saved referral into a
 * ReferType, shows the matching views, and sends new referrals, referral notes and removals
 * through the ReferralViewModel held in eventListener. parseReferralDetails fills referRequest and
 * referType, then calls updateReferView, which routes to the doctor, campaign, department or
 * outside-doctor layout. The text of btnAddRefer doubles as the mode flag for addRefer: btn_refer
 * submits a new referral, and label_add_note attaches a note to the existing one. Every send or
 * remove first checks hasNoPrescriptionRef; when that is true, the wanted action goes into
 * pendingAction and initializePrescription runs instead, while result observers are attached
 * lazily, at most once per helper.
 */
package net.lorvabex.professionals.eprescription.fragments

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.imageview.ShapeableImageView
import app.common.CommonUtil
import app.common.GlideImageLoader
import app.core.PreferenceStore
import app.patient.dialog.ReferDoctorDialog
import app.refer.flow.ReferralViewModel
import app.filters.CoroutineLauncher
import holders.SpecialFeeHolder
import com.google.gson.Gson as JsonMapper
import logging.AppLogger
import net.lorvabex.professionals.R
import net.lorvabex.professionals.eprescription.models.ModelReferPatientRequestBody
import net.lorvabex.professionals.eprescription.models.ModelRemoveRefer
import net.lorvabex.professionals.events.PatientReferredToDoctorEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import app.util.ToastUtils

@SuppressLint("NonConstantResourceId")
abstract class ReferToFragment : NewEPrescriptionAdvice() {
    private val jsonMapper = JsonMapper()

    /**
     * Every bound view is null until ButterKnife binds it, and most methods below dereference
     * these fields with !!, so they must only run after binding.
     */
    @JvmField
    @BindView(R.id.et_note_for_doctor)
    var etReferNote: EditText? = null

    @JvmField
    @BindView(R.id.et_doctor_hospital_name)
    var etDoctorHospitalName: EditText? = null

    @JvmField
    @BindView(R.id.add_refer)
    var btnAddRefer: TextView? = null

    @JvmField
    @BindView(R.id.group_note_for_doctor)
    var groupNote: Group? = null

    @JvmField
    @BindView(R.id.group_doctor_hospital_name)
    var groupReferToOtherDoc: Group? = null

    @JvmField
    @BindView(R.id.group_refer_to_doctime_doc)
    var groupReferToDoctimeDoc: Group? = null

    @JvmField
    @BindView(R.id.group_refer_now)
    var groupReferNow: Group? = null

    @JvmField
    @BindView(R.id.iv_close_small)
    var ivClose: ImageView? = null

    @JvmField
    @BindView(R.id.tv_label_this_patient_is_being_referred_to)
    var tvLabelThisPatientIsBeingReferredTo: TextView? = null

    @JvmField
    @BindView(R.id.iv_doctor)
    var ivDoctor: ShapeableImageView? = null

    @JvmField
    @BindView(R.id.tv_note)
    var tvNote: TextView? = null

    @JvmField
    @BindView(R.id.container_refer_to)
    var containerReferTo: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.tv_referred_doctor_name)
    var tvDoctorName: TextView? = null

    @JvmField
    @BindView(R.id.tv_specialty)
    var tvDocSpecialty: TextView? = null

    @JvmField
    @BindView(R.id.groupReferDepartment)
    var groupDepartment: Group? = null

    @JvmField
    @BindView(R.id.tvDepartmentTitle)
    var tvDepartmentTitle: TextView? = null

    @JvmField
    @BindView(R.id.ivDepartment)
    var ivDepartment: ShapeableImageView? = null

    @JvmField
    @BindView(R.id.tvDepartmentNote)
    var tvDepartmentNote: TextView? = null
    /**
     * Starts as NO_REFER_ACTION; parseReferralDetails and showDepartmentRefer set it, and
     * updateReferView and addRefer read it to choose the layout and the request fields.
     */
    @JvmField
    var referType = ReferType.NO_REFER_ACTION

    /**
     * CAMPAIGN matches a positive special-fee speciality id, DEPARTMENT a positive speciality id,
     * DOCTOR a positive doctor id, and OTHER_DOCTOR a free-text referredTo; NO_REFER_ACTION covers
     * the rest, and addRefer only shows a toast for it.
     */
    enum class ReferType {
        CAMPAIGN,
        DEPARTMENT,
        DOCTOR,
        OTHER_DOCTOR,
        NO_REFER_ACTION
    }

    /**
     * Stays -1 until a removal is sent; both remove methods set it to 1 right before calling
     * removeRefer on the view model.
     */
    @JvmField
    var removeRequestState = -1

    /**
     * Each flag records that the observer for one view-model helper is attached, so repeated
     * clicks do not add a second observer that would handle the same result twice.
     */
    private var referObserverAdded = false

    /**
     * Shared by removeRefer and removeDepartmentRefer, so whichever runs first attaches the single
     * removal observer for both.
     */
    private var removeReferObserverAdded = false

    /**
     * Guards the observer on referWithVisitHelper, which receives results of note additions sent
     * through referPatientWithVisit.
     */
    private var referWithVisitObserverAdded = false

    /** The referral view model that NewEPrescriptionFragment keeps in eventListener. */
    private val agentInterface: ReferralViewModel
        get() = eventListener as ReferralViewModel

    /**
     * Converts the referral JSON into referRequest, classifies it and refreshes the views; when no
     * referral could be read, only the button label is reset.
     */
    fun parseReferralDetails(referralObject: JSONObject?) {
        Log.d("TAG", "parseReferralDetails: " + with(CommonUtil) { referralObject?.toJsonText() })
        try {
            referRequest =
                PreferenceStore.getJsonMapper().fromJson(referralObject?.toString(), ModelReferPatientRequestBody::class.java)
        } catch (e: JSONException) {
            // A parse failure is treated like having no referral at all, which leads to the else
            // branch below.
            referRequest = null
            e.printStackTrace()
        }
        // The checks run in priority order: a positive doctor id beats a positive special-fee id,
        // which beats a free-text referredTo, which beats a speciality id. Example: doctor id 0,
        // special-fee id null, referredTo empty and speciality id 3 give DEPARTMENT; both ids null
        // with referredTo "City Clinic" give OTHER_DOCTOR.
        if (referRequest != null) {
            // Pick the referral kind from whichever target the saved referral carries
            if (referRequest!!.referredDoctorId != null && referRequest?.referredDoctorId!! > 0) {
                referType = ReferType.DOCTOR
            } else if (referRequest?.referredSpecialFeeSpecialityId != null && referRequest?.referredSpecialFeeSpecialityId!! > 0) {
                referType = ReferType.CAMPAIGN
            } else if (referRequest?.referredDoctorId == null && referRequest?.referredSpecialFeeSpecialityId == null &&
                !referRequest?.referredTo.isNullOrEmpty()
            ) {
                // This branch requires both ids to be null, not just non-positive, so a doctor id
                // of 0 together with a referredTo name falls through to the speciality check.
                referType = ReferType.OTHER_DOCTOR
            } else {
                // Last resort: a positive speciality id means DEPARTMENT; a null, zero or negative
                // one means NO_REFER_ACTION.
                referType =
                    if (referRequest?.referredSpecialityId == null || referRequest?.referredSpecialityId!! <= 0) ReferType.NO_REFER_ACTION else ReferType.DEPARTMENT
            }
            updateReferView()
        } else {
            // The other views keep their current state; only the button label changes.
            btnAddRefer!!.text = getString(R.string.btn_refer)
        }
    }

    /**
     * Lays out the referral section for the current referType from referRequest, which must be
     * non-null for DOCTOR, CAMPAIGN and OTHER_DOCTOR because those branches use !! on it.
     */
    fun updateReferView() {
        when (referType) {
            ReferType.DOCTOR -> {
                // Hides the refer-now controls and shows the referral card with photo, name and
                // subtitle; a missing name or speciality falls back to fixed placeholder text.
                groupReferNow!!.visibility = View.GONE
                GlideImageLoader.loadImage(mContext, ivDoctor!!, referRequest!!.referredDoctor?.profilePhotoPath)
                tvDoctorName!!.text = referRequest!!.referredDoctor?.name ?: "Doctor name missing"
                tvDocSpecialty!!.text = referRequest!!.referredDoctor?.specialities ?: "Doctor specialties missing"
                tvLabelThisPatientIsBeingReferredTo!!.visibility = View.VISIBLE
                ivClose!!.visibility = View.GONE
                groupReferToDoctimeDoc!!.visibility = View.VISIBLE
                ivDoctor!!.visibility = View.VISIBLE

                // Note
                if (referRequest?.referredNote.isNullOrEmpty()) {
                    // With no saved note, the note input appears and the button switches to
                    // label_add_note, which addRefer reads as a request to attach a note. With a
                    // saved note, the note is shown read-only and the button returns to btn_refer.
                    groupNote!!.visibility = View.VISIBLE
                    tvNote!!.visibility = View.GONE
                    btnAddRefer!!.text = getString(R.string.label_add_note)
                } else {
                    groupNote!!.visibility = View.GONE
                    tvNote!!.visibility = View.VISIBLE
                    tvNote!!.text = CoroutineLauncher.formatNote("Note: ${referRequest?.referredNote}")
                    btnAddRefer!!.text = getString(R.string.btn_refer)
                }
            }

            // Uses the same card as DOCTOR, but the image and title come from referredCampaign and
            // the subtitle is the fixed label_doctime string.
            ReferType.CAMPAIGN -> {
                groupReferNow!!.visibility = View.GONE
                GlideImageLoader.loadImage(mContext, ivDoctor!!, referRequest!!.referredCampaign?.icon)
                tvDoctorName!!.text = referRequest!!.referredCampaign?.title ?: "Campaign title missing"
                tvDocSpecialty!!.text = mContext.getString(R.string.label_doctime)
                tvLabelThisPatientIsBeingReferredTo!!.visibility = View.VISIBLE
                ivClose!!.visibility = View.GONE
                groupReferToDoctimeDoc!!.visibility = View.VISIBLE
                ivDoctor!!.visibility = View.VISIBLE

                // Note
                if (referRequest?.referredNote.isNullOrEmpty()) {
                    groupNote!!.visibility = View.VISIBLE
                    tvNote!!.visibility = View.GONE
                    btnAddRefer!!.text = getString(R.string.label_add_note)
                } else {
                    groupNote!!.visibility = View.GONE
                    tvNote!!.visibility = View.VISIBLE
                    tvNote!!.text = CoroutineLauncher.formatNote("Note: ${referRequest?.referredNote}")
                    btnAddRefer!!.text = getString(R.string.btn_refer)
                }
            }

            // Delegates to showDepartmentRefer, which also sets referType to DEPARTMENT again.
            ReferType.DEPARTMENT -> {
                showDepartmentRefer(
                    referRequest?.referredDepartment?.name,
                    referRequest?.referredDepartment?.iconPath
                )
            }

            // The label is set here because showReferredToOtherDoctor leaves the button text
            // unchanged.
            ReferType.OTHER_DOCTOR -> {
                btnAddRefer!!.text = getString(R.string.btn_refer)
                showReferredToOtherDoctor()
            }

            // Only the label is reset; views shown by an earlier state stay as they are.
            ReferType.NO_REFER_ACTION -> btnAddRefer!!.text = getString(R.string.btn_refer)
        }
    }

    /**
     * Shows an outside referral in the shared card without a photo. referredTo becomes the name,
     * and the subtitle holds the note prefixed with "Note: ", or is empty when there is no note.
     * The free-text input group and the note input are hidden, and referRequest must be set.
     */
    fun showReferredToOtherDoctor() {
        groupReferNow!!.visibility = View.GONE
        tvLabelThisPatientIsBeingReferredTo!!.visibility = View.VISIBLE
        ivClose!!.visibility = View.GONE
        groupReferToDoctimeDoc!!.visibility = View.VISIBLE
        ivDoctor!!.visibility = View.GONE
        groupReferToOtherDoc!!.visibility = View.GONE
        groupNote!!.visibility = View.GONE
        tvDoctorName!!.text = referRequest!!.referredTo
        tvDocSpecialty!!.text =
            if (referRequest!!.referredNote.isNullOrEmpty()) "" else "Note: " + referRequest!!.referredNote
    }

    /** showDepartmentRefer under the name FragmentObserver calls it by. */
    fun showReferredSpecialty(departmentName: String?, iconPath: String?) =
        showDepartmentRefer(departmentName, iconPath)

    /** showReferredToOtherDoctor under the name FragmentObserver calls it by. */
    fun showExternalReferral() = showReferredToOtherDoctor()

    /**
     * Sets referType to DEPARTMENT itself, so callers arriving through showReferredSpecialty also
     * switch this fragment into department mode. The title is the department name after a fixed
     * "CareHub " prefix. The note and button label follow the same rule as updateReferView, but
     * the note goes into tvDepartmentNote.
     */
    fun showDepartmentRefer(departmentName: String?, iconPath: String?) {
        referType = ReferType.DEPARTMENT
        groupReferNow?.visibility = View.GONE
        GlideImageLoader.loadImage(mContext, ivDepartment!!, iconPath)
        tvDepartmentTitle!!.text = "CareHub $departmentName"
        tvLabelThisPatientIsBeingReferredTo?.visibility = View.VISIBLE
        ivClose?.visibility = View.GONE
        groupDepartment?.visibility = View.VISIBLE

        // Show note
        if (referRequest?.referredNote.isNullOrEmpty()) {
            groupNote?.visibility = View.VISIBLE
            tvDepartmentNote?.visibility = View.GONE
            btnAddRefer?.text = getString(R.string.label_add_note)
        } else {
            groupNote!!.visibility = View.GONE
            tvDepartmentNote?.visibility = View.VISIBLE
            tvDepartmentNote?.text = CoroutineLauncher.formatNote("Note: ${referRequest?.referredNote}")
            btnAddRefer?.text = getString(R.string.btn_refer)
        }
    }

    /**
     * Returns the section to its refer-now state: shows groupReferNow, hides every referral card
     * and clears both note texts. referType, referRequest and the button label are left unchanged,
     * so a later addRefer still acts on the previous type.
     */
    @OnClick
    fun onCloseClicked() {
        groupReferNow!!.visibility = View.VISIBLE
        tvLabelThisPatientIsBeingReferredTo!!.visibility = View.GONE
        ivClose!!.visibility = View.GONE
        groupReferToOtherDoc!!.visibility = View.GONE
        tvNote!!.text = ""
        tvNote!!.visibility = View.GONE
        if (tvDepartmentNote != null) tvDepartmentNote!!.text = ""
        if (tvDepartmentNote != null) tvDepartmentNote!!.visibility = View.GONE
        groupReferToDoctimeDoc!!.visibility = View.GONE
        groupDepartment?.visibility = View.GONE
        ivDoctor!!.visibility = View.GONE
        groupNote!!.visibility = View.GONE
    }

    @OnClick
    fun referNowClicked() {
        // Shown on the child fragment manager, so the dialog is owned by this fragment rather than
        // by its activity.
        val dialog = ReferDoctorDialog()
        dialog.show(childFragmentManager, "BSRTDH")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoctorReferral(event: PatientReferredToDoctorEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCampaignReferred(event: SpecialFeeHolder) {
    }

    /**
     * The button text selects the path: btn_refer sends a new referral through referPatient,
     * label_add_note sends a note for the saved referral through referPatientWithVisit, and any
     * other text does nothing.
     */
    @OnClick
    fun addRefer() {
        Log.d("check", "addRefer: btn text = ${btnAddRefer!!.text}  refer enum $referType")
        if ((btnAddRefer!!.text.toString() == getString(R.string.btn_refer))) {
            // Without a prescription reference nothing is sent; ACTION_REFER goes into
            // pendingAction and initializePrescription starts with this fragment.
            if (hasNoPrescriptionRef()) {
                pendingAction = ACTION_REFER
                initializePrescription(this)
            } else {
                // The observer is registered once, before the first submit, so the result of this
                // request gets delivered to this fragment.
                if (!referObserverAdded) {
                    agentInterface.repository.referHelper.liveData.observe(this, FragmentObserver(this, 6))
                    referObserverAdded = true
                }
                // A fresh body carries only the prescription reference and the target field for
                // the current type, taken from the fragment's current selection (specialty,
                // specialFee or doctor) rather than from referRequest.
                val refer = ModelReferPatientRequestBody()
                when (referType) {
                    ReferType.DEPARTMENT -> {
                        refer.referredSpecialityId = specialty?.value
                        refer.prescriptionRef = prescriptionRef
                        agentInterface.referPatient(refer)
                    }

                    ReferType.CAMPAIGN -> {
                        refer.prescriptionRef = prescriptionRef
                        refer.referredSpecialFeeSpecialityId = specialFee.specialFeeSpecialtyId
                        agentInterface.referPatient(refer)
                    }

                    ReferType.DOCTOR -> {
                        refer.prescriptionRef = prescriptionRef
                        refer.referredDoctorId = doctor.user.userId
                        agentInterface.referPatient(refer)
                    }

                    ReferType.OTHER_DOCTOR -> {
                        // Only the hospital or doctor name is required; an empty note is sent as
                        // an empty string.
                        if ((etDoctorHospitalName!!.text.isEmpty())) ToastUtils.showToast(mContext, "Invalid Referral Information")
                        else {
                            refer.prescriptionRef = prescriptionRef
                            refer.referredTo = etDoctorHospitalName!!.text.toString()
                            refer.referredNote = etReferNote!!.text.toString()
                            agentInterface.referPatient(refer)
                        }
                    }

                    ReferType.NO_REFER_ACTION -> ToastUtils.showToast(mContext, "Invalid Referral")
                }
            }
        } else {
            if (btnAddRefer!!.text.toString() == getString(R.string.label_add_note)) {
                if (hasNoPrescriptionRef()) {
                    pendingAction = ACTION_REFER
                    initializePrescription(this)
                } else {
                    // The note path uses its own helper and observer, separate from the ones for
                    // new referrals.
                    if (!referWithVisitObserverAdded) {
                        agentInterface.repository.referWithVisitHelper.liveData.observe(this, FragmentEventHandler(this, 4))
                        referWithVisitObserverAdded = true
                    }
                    // Here the targets come from the saved referRequest where it has them and fall
                    // back to the current selection; referRequest must be set, since the !! throws
                    // otherwise.
                    val refer = ModelReferPatientRequestBody()
                    when (referType) {
                        ReferType.DEPARTMENT -> {
                            AppLogger.log("add refer ${specialty?.value} ${referRequest!!.referredSpecialityId}")
                            refer.prescriptionRef = referRequest!!.prescriptionRef ?: prescriptionRef
                            refer.referredSpecialityId = referRequest!!.referredSpecialityId ?: specialty?.value
                            refer.referredNote = etReferNote!!.text.toString()
                            // A note made only of whitespace, such as three spaces, trims to empty
                            // and stops the request with a toast before anything is sent.
                            if(refer.referredNote?.trim()?.isEmpty() == true){
                                ToastUtils.showToast(context,getString(R.string.note_shouldn_t_be_empty))
                                return
                            }
                            // The call's reference arguments use the saved prescriptionRef and
                            // ref, or an empty string when either is absent, while the body falls
                            // back to the fragment's prescriptionRef.
                            agentInterface.referPatientWithVisit(referRequest!!.prescriptionRef ?: "", referRequest?.ref ?: "", refer)
                        }

                        ReferType.CAMPAIGN -> {
                            refer.prescriptionRef = referRequest!!.prescriptionRef ?: prescriptionRef
                            // Unlike DEPARTMENT and DOCTOR, the campaign id always comes from the
                            // current specialFee, not from the saved referral.
                            refer.referredSpecialFeeSpecialityId = specialFee.specialFeeSpecialtyId
                            refer.referredNote = etReferNote!!.text.toString()
                            if(refer.referredNote?.trim()?.isEmpty() == true){
                                ToastUtils.showToast(context,getString(R.string.note_shouldn_t_be_empty))
                                return
                            }
                            agentInterface.referPatientWithVisit(referRequest!!.prescriptionRef ?: "", referRequest?.ref ?: "", refer)
                        }

                        ReferType.DOCTOR -> {
                            refer.prescriptionRef = referRequest!!.prescriptionRef ?: prescriptionRef
                            refer.referredDoctorId = referRequest!!.referredDoctorId
                            refer.referredNote = etReferNote!!.text.toString()
                            if(refer.referredNote?.trim()?.isEmpty() == true){
                                ToastUtils.showToast(context,getString(R.string.note_shouldn_t_be_empty))
                                return
                            }
                            agentInterface.referPatientWithVisit(referRequest!!.prescriptionRef ?: "", referRequest?.ref ?: "", refer)
                        }

                        ReferType.OTHER_DOCTOR -> {
                        }

                        ReferType.NO_REFER_ACTION -> ToastUtils.showToast(mContext, "Invalid Referral")
                    }
                }
            }
        }
    }

    /**
     * Performs the same steps as removeRefer; it needs referRequest with a non-null ref and
     * returns silently otherwise.
     */
    @OnClick
    fun removeDepartmentRefer() {
        if (hasNoPrescriptionRef()) {
            // ACTION_DELETE_REFER is recorded in pendingAction, and initializePrescription runs
            // instead of the removal.
            pendingAction = ACTION_DELETE_REFER
            initializePrescription(this)
        } else {
            if ((referRequest == null || referRequest?.ref == null)) return
            // The body pairs the fragment's current prescriptionRef with the saved referral's ref.
            val removeRefer = ModelRemoveRefer(prescriptionRef, referRequest?.ref!!)
            if (!removeReferObserverAdded) {
                agentInterface.repository.removeReferHelper.liveData.observe(this, EPrescriptionResultObserver(this, 4))
                removeReferObserverAdded = true
            }
            removeRequestState = 1
            agentInterface.removeRefer(removeRefer)
        }
    }

    /**
     * Sends removal of the saved referral and does nothing when referRequest or its ref is null.
     * The observer is attached once, and removeRequestState is set to 1 before the call, not after
     * it.
     */
    @OnClick
    fun removeRefer() {
        if (hasNoPrescriptionRef()) {
            pendingAction = ACTION_DELETE_REFER
            initializePrescription(this)
        } else {
            if ((referRequest == null || referRequest?.ref == null)) return
            val removeRefer = ModelRemoveRefer(prescriptionRef, referRequest?.ref!!)
            if (!removeReferObserverAdded) {
                agentInterface.repository.removeReferHelper.liveData.observe(this, EPrescriptionResultObserver(this, 4))
                removeReferObserverAdded = true
            }
            removeRequestState = 1
            agentInterface.removeRefer(removeRefer)
        }
    }

    /**
     * The values stored in pendingAction record which action was requested while no prescription
     * reference existed.
     */
    companion object {
        const val ACTION_REFER = 10
        const val ACTION_DELETE_REFER = 11
    }
}
