/*
 * Shows a dialog for adding one medicine to an e-prescription or for editing one already on it.
 * setupViews reads the arguments: a Medicine opens add mode, and an Rx opens edit mode with the
 * form pre-filled. In both modes the drug detail is then fetched, and populateDrugDetail fills the
 * frequency and instruction suggestions. The add button collects the form into an Rx: edits go to
 * updateDrug, while adds go through savePrescription, which first creates a prescription when no
 * reference is cached. A successful add notifies the dismiss listener and closes the dialog; a
 * failure only shows a toast.
 */
package net.lorvabex.professionals.eprescription.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.api.ForwardingCallback
import app.api.PrescriptionApi
import butterknife.OnClick
import com.bumptech.glide.Glide
import app.common.ViewUtils
import com.bumptech.glide.request.target.Target
import app.patientinfo.dialog.ExtendedInstructionFragment
import app.patientinfo.dialog.PrescriptionRefCallback
import app.patientinfo.dialog.PrescriptionSaveCallback
import app.di.hilt.AppRequestManager
import com.bumptech.glide.load.DataSource
import listeners.DismissListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import androidx.fragment.app.FragmentActivity
import net.lorvabex.professionals.R
import net.lorvabex.professionals.eprescription.models.DrugDetail
import net.lorvabex.professionals.eprescription.models.Medicine
import net.lorvabex.professionals.eprescription.models.Rx
import api2.BaseApiClient
import org.json.JSONException
import org.json.JSONObject
import app.core.PreferenceStore
import app.util.ToastUtils

@SuppressLint("NonConstantResourceId")
class RxDialogFragment : ExtendedInstructionFragment() {
    /**
     * True only when the dialog is opened with an Rx. It chooses update over add and stops the
     * server's pre-selected values from overwriting the saved ones.
     */
    private var isEditing = false

    @JvmField
    var listener: DismissListener? = null

    /** The host activity, kept by the base dialog from onAttach. */
    private val hostActivity: FragmentActivity?
        get() = mActivity

    /** The cached prescription the medicine is added to; PrescriptionRefCallback fills it in once created. */
    @JvmField
    var prescriptionRef: String? = null
    var doctorRef: String? = null
    var visitRef: String? = null
    var drugRef: String? = null

    /** The chosen duration unit ("days", "months" or "continue"), kept in the form's durationPeriod. */
    private var durationType: String?
        get() = durationPeriod
        set(value) {
            durationPeriod = value
        }

    /** The suggestion lists of the frequency and instruction fields. */
    private val frequencyList get() = frequencyItems
    private val instructionList get() = instructionItems

    private val screenWidth: Int
        get() = resources.displayMetrics.widthPixels
    /**
     * Does nothing when no host activity is attached. Both listener methods return false, so Glide
     * still handles the result itself, showing either the image or the img_not_available drawable.
     * Any exception thrown while starting the load, including one from the cast, is printed and
     * swallowed.
     */
    private fun loadMedicineIcon(imagePath: String?) {
        val activity = hostActivity
        if (activity != null) {
            val dei_medicine = requireView().findViewById<ImageView>(R.id.iv_med_type)

            val requestListener: RequestListener<Drawable> = object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>,
                    isFirstResource: Boolean): Boolean {

                    Handler(Looper.getMainLooper()).postDelayed({
                    }, 100)
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>,
                    dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    return false
                }
            }
            try {
                (Glide.with(activity) as AppRequestManager).load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).error(R.drawable.img_not_available).listener(requestListener)
                    .into(dei_medicine)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setupViews() {
        // The item argument decides the mode: a Medicine starts a new entry, an Rx edits an
        // existing one, and any other value sets up only the root layout.
        val medicineObj: Any? = arguments?.getSerializable("item")
        this.listener = arguments?.getSerializable("listener") as DismissListener?
        this.doctorRef = arguments?.getString("doctor_ref")
        this.visitRef = arguments?.getString("visit_ref")
        // When a reference is cached, the medicine can be added straight away; when it is null,
        // savePrescription creates the prescription first.
        this.prescriptionRef = PreferenceStore.getCachedPr(hostActivity)
        this.prescription = null

        if (medicineObj is Medicine) {
            val medicine = medicineObj
            this.drugRef = medicine.ref
            this.prescription = null
            isEditing = false

            loadMedicineIcon(medicine.dosageForm.iconUrl)
            // The dosage form's short name is used when present, otherwise its full name, followed
            // by the drug name and strength.
            requireView().findViewById<TextView>(R.id.tv_medicine_name).text =
                "${medicine.dosageForm.shortName ?: medicine.dosageForm.name} ${medicine.name} ${medicine.strength}"
            requireView().findViewById<TextView>(R.id.tv_generic).text = medicine.generic?.name
            setupFrequencyField()
            setupInstructionField()
            setupDurationListeners()
            loadDrugDetail(medicine.ref)
        } else if (medicineObj is Rx) {
            val rx = medicineObj

            this.drugRef = rx.drugRef
            this.prescription = rx
            isEditing = true

            requireView().findViewById<EditText>(R.id.et_frequency).setText(rx.frequency)
            requireView().findViewById<EditText>(R.id.et_instruction).setText(rx.instruction)
            requireView().findViewById<EditText>(R.id.et_duration).setText(rx.duration)
            requireView().findViewById<EditText>(R.id.et_special_note).setText(rx.comment)

            //set duration type
            if (rx.durationType.equals("days", ignoreCase = true)) {
                requireView().findViewById<RadioButton>(R.id.rb_days).setChecked(true)
                this.durationType = "days"
            } else if (rx.durationType.equals("months", ignoreCase = true)) {
                requireView().findViewById<RadioButton>(R.id.rb_months).setChecked(true)
                this.durationType = "months"
            } else if (rx.durationType.equals("continue", ignoreCase = true)) {
                requireView().findViewById<RadioButton>(R.id.rb_continue).setChecked(true)
                this.durationType = "continue"
            }

            // Uses the host activity's resources when attached, and the fragment's own otherwise.
            requireView().findViewById<Button>(R.id.btn_add_medicine).text =
                hostActivity?.getString(R.string.btn_update_medicine)
                    ?: getString(R.string.btn_update_medicine)
            setupFrequencyField()
            setupInstructionField()
            setupDurationListeners()
            // Passes false only when durationType is exactly "continue"; a null type passes true.
            updateAddButtonState(!this.durationType.equals("continue", ignoreCase = false))
            loadDrugDetail(rx.drugRef)
        }

        // Set up the root layout to capture clicks outside the frequency field
        val rootLayout = requireView().findViewById<ConstraintLayout>(R.id.cl_root)
        // An empty listener still makes the root clickable, so taps on the background are consumed
        // there.
        rootLayout.setOnClickListener {
        }
    }

    fun savePrescription(prescription: Rx) {
        // Without a prescription reference the drug cannot be added yet. The Rx is kept in
        // prescription, and the prescription is created from doctorRef and visitRef, with the rest
        // left to PrescriptionRefCallback. When either ref is missing, only an error is logged and
        // the dialog stays open.
        if (prescriptionRef == null) {
            this.prescription = prescription
            //prescriptionRef will be handled by callback
            // Ensure doctorRef and visitRef are not null before proceeding
            if (doctorRef != null && visitRef != null) {
                PrescriptionApi.getInstance(hostActivity).initPrescription(
                    doctorRef,
                    visitRef,
                    PrescriptionRefCallback(this@RxDialogFragment)
                )
            } else {
                Log.e(
                    "Q#_epres",
                    "initializePrescription => Doctor code: $doctorRef >|< visitId: $visitRef"
                )
            }
        } else {
            PrescriptionApi.getInstance(hostActivity).addDrug(
                prescription,
                object : BaseApiClient.ApiCallback {
                    override fun onSuccess2(code: String?, response: String?) {
                        // An empty body is treated as a failure: the code is shown as a warning
                        // and the dialog stays open.
                        if (response == null || response.isEmpty()) {
                            ToastUtils.w(hostActivity, code)
                        } else {
                            //just to forcebly init fresh one
                            this@RxDialogFragment.prescription = null
                            try {
                                // The body must parse as a JSON object and map onto Rx before the
                                // listener is notified and the dialog closes. Any exception shows
                                // its message in a toast and keeps the dialog open.
                                val pr = JSONObject(response)

                                // Use shared JSON mapper from PreferenceStore
                                val objectMapper = PreferenceStore.getJsonMapper()


                                val addedMedicine =
                                    objectMapper.fromJson(pr.toString(), Rx::class.java)

                                // Notify

                                listener?.onDismiss()

                                dismiss()

                            } catch (e: Exception) {
                                e.printStackTrace()
                                ToastUtils.e(hostActivity, e.message)
                            }
                        }
                    }

                    override fun onFailure(code: String?, response: String?) {
                        ToastUtils.e(hostActivity, code)
                    }
                })
        }
    }

    /***** loading data stuff ***/
    fun loadDrugDetail(drugRef: String) {
        val prApi = PrescriptionApi.getInstance(
            hostActivity
        )
        val listener: BaseApiClient.ApiCallback = object : BaseApiClient.ApiCallback {
            override fun onSuccess2(code: String?, response: String?) {
                // A null body is ignored. A body that is not a JSON object throws JSONException,
                // which is printed and stops the form from being populated.
                if (response != null) {
                    try {
                        val obj = JSONObject(response)
                        val objectMapper = PreferenceStore.getJsonMapper()
                        val deserializedObject =
                            objectMapper.fromJson(
                                obj.toString(),
                                DrugDetail::class.java
                            )

                        drugDetail = deserializedObject

                        Log.e("Q#_epres", if (drugDetail != null) drugDetail.toString() else "nai nai nai")


                        // populateDrugDetail runs only when the mapper returns a non-null detail.
                        drugDetail?.let { populateDrugDetail(this@RxDialogFragment, it) }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Shows the error code to the user and logs it; the form keeps whatever it already
            // holds.
            override fun onFailure(code: String?, response: String?) {
                ToastUtils.e(hostActivity, code)
                Log.e("Q#_epres", code ?: "")
            }
        }

        // For example, drugRef D1 with cached prescription P9 appends "/D1?prescription_ref=P9" to
        // buildUrl's result for "eprescription/drugs"; without a cached reference the query part
        // is left off.
        val url = prApi.buildUrl("eprescription/drugs") + "/" + drugRef + (if (prescriptionRef == null) "" else "?prescription_ref=$prescriptionRef" )

        val reqTag = "GDG"
        prApi.sendStringRequest(url, 0, reqTag, prApi.buildHeaders(prApi.context),
            false, ForwardingCallback(listener) )
    }
    /***** end loading data stuff ***/

    @OnClick fun closeClicked() {
        ViewUtils.hideKeyboard(requireView().findViewById<ImageView>(R.id.iv_close))
        dismiss()
    }

    @OnClick
    fun onAddMedicineClick() {
        // In edit mode the Rx given to setupViews is filled in place instead of creating a new
        // one; isEditing is only set true together with prescription, so the !! holds after
        // setupViews.
        val rx = if (isEditing) {
            this.prescription!! //just copy what was given
        } else {
            Rx() //empty to be setup
        }

        rx.prescriptionRef = this.prescriptionRef
        rx.drugRef = this.drugRef

        // Every text field is trimmed, and an empty field becomes an empty string, not null.
        rx.frequency =
            requireView().findViewById<EditText>(R.id.et_frequency).text.toString().trim()
        rx.instruction =
            requireView().findViewById<EditText>(R.id.et_instruction).text.toString().trim()
        rx.comment =
            requireView().findViewById<EditText>(R.id.et_special_note).text.toString().trim()
        rx.durationType = this.durationType
        rx.duration =
            requireView().findViewById<EditText>(R.id.et_duration).text.toString().trim()

        Log.e("Q#_epres", "Rx populated to store on remote server => $rx")

        // Edits go straight to updateDrug because the prescription already exists; new entries may
        // first need a prescription created.
        if (isEditing) {
            /*check is previously saved to decide whether it is updating OR adding */
            PrescriptionApi.getInstance(hostActivity)
                .updateDrug(rx, PrescriptionSaveCallback(this@RxDialogFragment))
        } else {
            savePrescription(rx)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_e_prescription_medicine_search
    }

    override fun loadData() {
    }

    override fun onResume() {
        super.onResume()
        // The dialog and its window must exist at resume, or the !! throws.
        val params: WindowManager.LayoutParams = getDialog()!!.getWindow()!!.getAttributes()
        val windowPercent = 16


        // Leaves 84% of the screen width. For example, 1080 px gives 1080 - 17280 / 100 = 1080 -
        // 172 = 908 px with integer division.
        params.width = screenWidth - screenWidth * windowPercent / 100
        getDialog()!!.getWindow()!!.setAttributes(params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE2: Int =
            0

        @JvmStatic
        fun populateDrugDetail(fragment: RxDialogFragment, drugDetail: DrugDetail) {
            fragment.frequencyList.clear()
            if (!drugDetail.frequencies.isNullOrEmpty()) {
                fragment.frequencyList.addAll(drugDetail.frequencies)
                // Pre-selected entries fill the field and hide its suggestion list only in add
                // mode; when several are pre-selected, the last one in the list wins.
                if (!fragment.isEditing) {
                    for (selection in drugDetail.frequencies) {
                        if (selection.isPreSelected) {
                            fragment.requireView().findViewById<EditText>(R.id.et_frequency)
                                .setText(selection.value)
                            fragment.requireView().findViewById<RecyclerView>(R.id.rv_frequency)
                                .visibility = View.GONE
                        }
                    }
                }
            }
            fragment.instructionList.clear()
            if (!drugDetail.instructions.isNullOrEmpty()) {
                fragment.instructionList.addAll(drugDetail.instructions)
                if (!fragment.isEditing) {
                    for (selection in drugDetail.instructions) {
                        if (selection.isPreSelected) {
                            fragment.requireView().findViewById<EditText>(R.id.et_instruction)
                                .setText(selection.value)
                            fragment.requireView().findViewById<RecyclerView>(R.id.rv_instruction)
                                .visibility = View.GONE
                        }
                    }
                }
            }
            // In edit mode setupViews set no name, generic name or icon, so they come from the
            // detail here. In add mode they were already set from the Medicine, and a pre-selected
            // comment fills the special note instead.
            if (fragment.isEditing) {
                val shortName = drugDetail.dosageForm.shortName ?: drugDetail.dosageForm.name
                val medicineName = "$shortName ${drugDetail.name} ${drugDetail.strength}"
                fragment.requireView().findViewById<TextView>(R.id.tv_medicine_name).text = medicineName
                fragment.requireView().findViewById<TextView>(R.id.tv_generic).text =
                    drugDetail.generic.name
                fragment.loadMedicineIcon(drugDetail.dosageForm.iconUrl)
            } else {
                if (!drugDetail.comments.isNullOrEmpty()) {
                    for (selection in drugDetail.comments) {
                        if (selection.isPreSelected) {
                            fragment.requireView().findViewById<EditText>(R.id.et_special_note)
                                .setText(selection.value)
                        }
                    }
                }
            }
        }
    }

}
