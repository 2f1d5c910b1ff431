/*
 * Shows the screen a doctor sees once a consultation call has ended and routes the next step:
 * leaving the prescription pending, skipping it, the direct-call action, photographing a paper
 * prescription or writing an e-prescription. create packs the visit and patient data into
 * arguments, which onViewReady reads back before it fills the patient header, picks the
 * prescription or not-answered layout and wires the buttons. updateActionButtons then reads two
 * service flags from the local database off the main thread and reveals the matching prescription
 * panels. The same two flags stay false until it finishes, and handlePrescriptionAction uses them
 * to decide whether a confirmation popup appears. The dashboard's view model, taken from the
 * hosting DashboardActivity, is shared for hanging up, SIP registration and the login state's
 * call-end flags, while a photo comes back through onActivityResult and is handed to
 * UploadPrescriptionFragment.
 */
package app.doctor.callbacks

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.karumi.dexter.Dexter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import app.patient.dialog.EPrescriptionTabFragment
import app.common.BitmapUtils
import app.common.CommonUtil
import app.common.DurationFormatter
import app.common.TextFormatter.tintDrawable
import app.core.PreferenceStore
import app.core.AppConfig
import app.util.ToastUtils
import galteren.DashboardViewModel
import app.refer.flow.PrescriptionViewModel
import app.databinding.PostConsultationBinding
import avatar.LetterAvatar
import database.DatabaseProvider
import net.lorvabex.professionals.models.ModelQueue
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.PatientQueueViewModel
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.ModelAudioConnectionResponse
import net.lorvabex.professionals.R
import org.linphone.core.RegistrationState

@SuppressLint("NonConstantResourceId")
class PostConsultationFragment : ScopedInjectableFragment<PostConsultationBinding>() {
    /**
     * The patient details below are copied from the arguments in onViewReady; until then they hold
     * these defaults.
     */
    @JvmField var patientPhoto: String? = null
    @JvmField var patientPhone: String? = null
    @JvmField var gender: String? = null
    @JvmField var weight: String? = null
    /**
     * Age in whole years plus extra months; 0 and 0, which is also what getInt returns for a
     * missing key, hide the age in the header.
     */
    @JvmField var age: Int = 0
    @JvmField var ageMonth: Int = 0
    @JvmField var uploadsEnabled: Boolean = false

    /**
     * Read with getInt in onViewReady, so after that it is never null and is 0 when the key is
     * missing; submitEPrescription falls back to it as the patient id.
     */
    @JvmField var patientUserId: Int? = null
    @JvmField var patientPersonId: Int? = null
    /**
     * Set by updateActionButtons from the local "ePrescription" service record and read at click
     * time by the prescription-not-required handlers; it stays false until that coroutine
     * finishes, so an earlier click skips the popup.
     */
    @JvmField var directCallEnabled: Boolean = false
    /**
     * Like directCallEnabled, but taken from the "upload_prescription" service record.
     */
    @JvmField var notAnsweredEnabled: Boolean = false
    @JvmField var fromAudioCall: Boolean = false
    /**
     * Updated from the audio connection helper's LiveData only when the screen came from an audio
     * call; otherwise it stays null.
     */
    @JvmField var audioConnectionResponse: ModelAudioConnectionResponse? = null
    @JvmField var premiumUser: Boolean = false


    @JvmField val TAG: String = PostConsultationFragment::class.java.getSimpleName()

    /** [TAG] under the name the audio reconnect handlers log with. */
    @JvmField val logTag: String = TAG

    // Activity-scoped prescription ViewModel
    private var sharedViewModel: PrescriptionViewModel? = null

    /**
     * Assigned in onViewReady, so it is null before then; every call made through it uses a
     * null-safe call.
     */
    private var consultationViewModel: DashboardViewModel? = null

    /** The dashboard's view model under the name the call handlers stop the SIP call with. */
    @JvmField var callController: DashboardViewModel? = null

    /** The dashboard's view model under the name the audio reconnect uses: it signs in to SIP. */
    val sipManager: DashboardViewModel?
        get() = consultationViewModel

    /**
     * Fragment-scoped, so it lives as long as this fragment rather than the activity; only its
     * audio connection helper is observed here.
     */
    private val patientQueueViewModel: PatientQueueViewModel by viewModels()

    /** The patient queue's view model as a Lazy, as the call button's handler reads it. */
    @JvmField val viewModelDelegate: Lazy<PatientQueueViewModel> = viewModels()

    override fun initViews() {
    }
    override fun onDataReady() {
    }


    /**
     * attachToParent is false because the fragment framework adds the returned view to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PostConsultationBinding {
        return PostConsultationBinding.inflate(inflater, container, false)
    }



    /**
     * The arguments must be read before anything else here, since the header text, the layout
     * choice and the audio-call observers all depend on the values they set.
     */
    override fun onViewReady() {
        // Starts with no loading indicator; the registration observer below may show it again.
        dismissLoading()
        // Initialize dashboardViewModel
        consultationViewModel = (requireActivity() as DashboardActivity).dashboardViewModel
        callController = consultationViewModel

        // Initialize shared ViewModel
        sharedViewModel = ViewModelProvider(requireActivity()).get(PrescriptionViewModel::class.java)

        arguments
        // requireArguments throws IllegalStateException when no arguments were set, which create
        // always does; missing keys give 0, false or null.
        fromAudioCall = requireArguments().getBoolean(BUNDLE_KEY_FROM_AUDIO_CALL)
        // The queue comes back through Java serialization; the safe cast leaves it null if the
        // value is missing or of another type.
        queue = requireArguments().getSerializable(BUNDLE_KEY_QUEUE) as? ModelQueue
        visitId = requireArguments().getInt(BUNDLE_KEY_VISIT_ID)
        consultationId = requireArguments().getInt(BUNDLE_KEY_CONSULTATION_ID)
        patientName = requireArguments().getString(BUNDLE_KEY_PATIENT_NAME)
        patientPhoto = requireArguments().getString(BUNDLE_KEY_PATIENT_PHOTO)
        patientPhone = requireArguments().getString(BUNDLE_KEY_PATIENT_PHONE)
        gender = requireArguments().getString(BUNDLE_KEY_PATIENT_GENDER)
        age = requireArguments().getInt(BUNDLE_KEY_PATIENT_AGE)
        ageMonth = requireArguments().getInt(BUNDLE_KEY_PATIENT_AGE_MONTH)
        weight = requireArguments().getString(BUNDLE_KEY_PATIENT_WEIGHT)
        premiumUser = requireArguments().getBoolean(BUNDLE_KEY_IS_PREMIUM_USER)
        patientUserId = requireArguments().getInt(BUNDLE_KEY_PATIENT_USER_ID)
        patientPersonId = requireArguments().getInt(BUNDLE_KEY_PATIENT_PERSON_ID)
        // Chooses the layout below: true shows the prescription options, false the
        // patient-not-answered view.
        val receiveEnabled = requireArguments().getBoolean(BUNDLE_KEY_FOR_RECEIVE)
        uploadsEnabled = requireArguments().getBoolean(BUNDLE_KEY_FOR_UPLOADS)

        // Launched on the main dispatcher in the fragment's lifecycleScope; updateActionButtons
        // switches to IO only for the database reads and is back on main before it touches the
        // views.
        lifecycleScope.launch(Dispatchers.Main) {
            updateActionButtons(this@PostConsultationFragment)
        }


        // Marks the app config as initialized; later passes through here change nothing.
        if (!AppConfig.getInstance().isInitialized) {
            AppConfig.getInstance().isInitialized = true
        }

        // Recolors the existing backgrounds of the Not now and Confirm buttons with color
        // resources.
        tintDrawable(context, binding.txtNotNow.background, R.color.color_light_grey)
        tintDrawable(context, binding.txtConfirm.background, R.color.color_bright_pink)
        binding.txtPatientName.text = patientName

        // For example, gender "Male", age 34, ageMonth 0 and weight "70" give Male, then the
        // formatted age, then 70 kg, joined by " | ". With gender null and weight empty, only the
        // formatted age remains.
        val patientInfo = StringBuilder()
        if (!gender.isNullOrEmpty()) {
            patientInfo.append(gender)
        }
        // Age is shown only when years or months are positive; for example, 0 years and 0 months
        // adds nothing. The separator is added only after an earlier part.
        if (age > 0 || ageMonth > 0) {
            if (patientInfo.isNotEmpty()) patientInfo.append(" | ")
            patientInfo.append(DurationFormatter.formatDuration(context, age, ageMonth))
        }
        if (!weight.isNullOrEmpty()) {
            if (patientInfo.isNotEmpty()) patientInfo.append(" | ")
            // The weight string is appended as given with a fixed kg unit.
            patientInfo.append(weight).append(" kg")
        }
        binding.txtOthers.text = patientInfo.toString()


        if (receiveEnabled) {
            binding.clPrescriptionLayout.visibility = View.VISIBLE
            binding.clNotAnsweredLayout.visibility = View.GONE
        } else {
            // In the not-answered layout the report-issue link is hidden, and the patient's photo
            // and second name label are filled.
            binding.clPrescriptionLayout.visibility = View.GONE
            binding.clNotAnsweredLayout.visibility = View.VISIBLE
            binding.txtReportIssue.visibility = View.GONE


            val patientImage = binding.imgPatient
            // A null or empty name falls back to "User" for the letter avatar.
            val imageLoad: String = if (!patientName.isNullOrEmpty()) patientName!! else "User"

            // Built before the load so that Glide can show it as the placeholder while the photo
            // is fetched.
            val defaultLetterIcon = LetterAvatar.createDefaultLetterIcon(context!!, imageLoad)

            try {
                // DiskCacheStrategy.DATA keeps the downloaded source bytes on disk, so a later
                // load of the same photo URL can skip the network.
                Glide
                    .with(context!!)
                    .load(patientPhoto)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(defaultLetterIcon)
                    .into(patientImage)
            } catch (e: Exception) {
                // An exception while starting the load is only printed; the rest of the setup
                // continues.
                e.printStackTrace()
            }
            binding.txtPatientName2.text = patientName
        }

        // Observe prescription result
        sharedViewModel!!.prescriptionResult.observe(viewLifecycleOwner) {
            dismissLoading()
        }

        // Both audio-call observers are bound to viewLifecycleOwner, so they stop when this view
        // is destroyed and do not pile up if the view is recreated.
        if (fromAudioCall) {
            // Keep the latest audio connection response
            patientQueueViewModel.repository.audioConnectionHelper.response.observe(viewLifecycleOwner) { response ->
                audioConnectionResponse = response
            }
        }

        // Follow the SIP registration state when the consultation came from an audio call
        if (fromAudioCall) {
            if (consultationViewModel != null) {
                val registrationState = consultationViewModel?.registrationState
                // Progress shows the loading indicator and the settled states hide it; any other
                // state, or a null value, leaves it as it is.
                registrationState?.observe(viewLifecycleOwner) { state ->
                    when (state?.state) {
                        RegistrationState.Progress -> showLoading()
                        RegistrationState.Ok, RegistrationState.Failed,
                        RegistrationState.Cleared, RegistrationState.None -> dismissLoading()
                        else -> {}
                    }
                }
            }
        }

        // Upload later, Confirm and Call back again all take the same path, leaving the
        // prescription pending through upsertAttendNextPatient.
        binding.llUploadLater.setOnClickListener { upsertAttendNextPatient(this, requireArguments()) }
        binding.clPrescriptionNotRequired.setOnClickListener {
            // Premium is read from the arguments at click time with false as the default, the same
            // value onViewReady stored in premiumUser.
            val isPremium = requireArguments().getBoolean(
                BUNDLE_KEY_IS_PREMIUM_USER, false
            )

            handlePrescriptionAction(
                activity = this,
                directCallEnabled = directCallEnabled,
                notAnsweredEnabled = notAnsweredEnabled,
                premiumUser = isPremium
            )
        }
        // Patient not answering and Add later go straight back to the dashboard without a popup.
        binding.clPatientNotAnswering.setOnClickListener { openDashboard() }
        // Not now and Call directly both run the direct call action.
        binding.txtNotNow.setOnClickListener {
            initiateDirectPatientCall(this)
        }

        binding.txtConfirm.setOnClickListener { upsertAttendNextPatient(this, requireArguments()) }
        // All three upload entries only ask for permissions; the photo arrives later in
        // onActivityResult.
        binding.clUploadPrescription.setOnClickListener { requestCameraPermissions() }
        binding.clPhotoPrescription.setOnClickListener { requestCameraPermissions() }
        binding.clUploadPrescriptionOnly.setOnClickListener { requestCameraPermissions() }

        binding.clWriteEPrescription.setOnClickListener { submitEPrescription() }
        binding.clEPrescriptionOnly.setOnClickListener { submitEPrescription() }

        binding.btnAddWithdrawDetails.setOnClickListener {
            val isPremium = requireArguments().getBoolean(
                BUNDLE_KEY_IS_PREMIUM_USER, false
            )

            handlePrescriptionAction(
                activity = this,
                directCallEnabled = directCallEnabled,
                notAnsweredEnabled = notAnsweredEnabled,
                premiumUser = isPremium
            )
        }
        binding.btnAddLater.setOnClickListener { openDashboard() }
        binding.clCallDirectly.setOnClickListener {
            initiateDirectPatientCall(this)
        }
        binding.clCallBackAgain.setOnClickListener { upsertAttendNextPatient(this, requireArguments()) }
        if (fromAudioCall) {
            binding.icVideo.setImageResource(R.drawable.ic_call_outline)
        }

    }

    /**
     * Unsubscribes the activity's channels before restarting DashboardActivity, passing 1 and the
     * initial-screen extra "X" to its starter. Nothing happens when the fragment is detached.
     */
    fun openDashboard() {
        if (getActivity() != null) {
            val activity = getActivity() as DashboardActivity
            activity.unsubscribeChannels()
            val dashboard = getActivity() as DashboardActivity?
            if (dashboard != null) {
                dashboard.startActivityWithDashboardScreen(
                    DashboardActivity::class.java, 1,
                    "dashboard_activity_initial_screen", "X"
                )
            }
        }
    }

    /**
     * Asks through Dexter for the camera and storage permissions together; ImagePermissionListener
     * receives the combined result, and a detached fragment requests nothing.
     */
    fun requestCameraPermissions() {
        if (getActivity() != null) {
            Dexter.withActivity(getActivity())
                .withPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(ImagePermissionListener(this)).check()
        }
    }

    /**
     * Resets the call-end flags and hangs up before showing the e-prescription screen under the
     * tag "EPT"; with no dashboard view model both of those steps are skipped.
     */
    fun submitEPrescription() {
        clearPendingRequests()
        consultationViewModel?.hangUp()


        val fragment = EPrescriptionTabFragment.newInstance(
            visitId.toString(),
            (queue?.visit?.patientId ?: patientUserId).toString(),
            patientUserId,
            patientPersonId,
            patientName,
            patientPhoto,
            consultationId.toString(),
            uploadsEnabled = uploadsEnabled
        )

        showFragment(fragment, "EPT")
    }

    /**
     * Changing fields on the current value does not notify LiveData observers by itself, so
     * refreshLiveData runs after both flags are cleared; with a null value the flags are
     * untouched, but the refresh still runs.
     */
    private fun clearPendingRequests() {
        // Reset the call-end flags and re-emit the login state
        val loginState = consultationViewModel?.loginState
        if (loginState != null) {
            loginState.value?.patientEnd = false
            loginState.value?.doctorEnd = false
            with(CommonUtil) { loginState.refreshLiveData() }
        }

    }

    /**
     * Handles only request code 100 with RESULT_OK; any other result, including a cancel, is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            try {

                // The image Uri comes from the "path" extra and data is asserted non-null; only
                // IOException from the steps below is caught, so other exceptions propagate.
                val bitmap = BitmapUtils.loadBitmap(context!!.contentResolver, data!!.getParcelableExtra<Uri>("path"))
                if (bitmap == null) {
                    ToastUtils.showToast(
                        context!!,
                        getString(R.string.message_bitmap_null)
                    )
                } else {
                    // The image is decoded, its orientation corrected from the same Uri, scaled
                    // with 1000 and 1000 as arguments and saved to a temp file, and then the
                    // upload screen opens with that path.
                    val rotateBitmap = BitmapUtils.fixOrientation(
                        context!!.contentResolver,
                        bitmap,
                        data.getParcelableExtra<Uri>("path")
                    )
                    val scaleBitmap =
                        BitmapUtils.scaleBitmap(
                            rotateBitmap,
                            1000,
                            1000
                        )
                    val bitmapPath = BitmapUtils.saveTempImage(context, scaleBitmap)
                    // An empty path is only logged, and no upload screen opens.
                    if (bitmapPath.isNotEmpty()) {
                        upsertQueue(bitmapPath)
                    } else {
                        Log.e("BITMAP", "post consultation -> bitmap path is empty")
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // The toast is skipped when the fragment is detached.
                context?.let { ToastUtils.showToast(it, getString(R.string.message_bitmap_null)) }
            }
        }
    }

    /**
     * Opens UploadPrescriptionFragment for the current visit with the saved image path, under the
     * tag "AY".
     */
    private fun upsertQueue(bitmapPath: String) {
        val showUploadPrescriptionFragment =
            UploadPrescriptionFragment.newInstance(visitId, bitmapPath, 0)
        showFragment(showUploadPrescriptionFragment, "AY")
    }

    /**
     * Leaves the visit's prescription pending and goes back to the dashboard for the next patient:
     * doctors/visits/{v}/prescriptions/pending with the cached prescription reference, after which
     * OtpVerifyCallback clears the cache and opens the dashboard.
     */
    private fun upsertAttendNextPatient(fragment: PostConsultationFragment, args: Bundle) {
        // The visit id is re-read from the arguments, keeping the current value when the key is
        // absent, before the call listener runs on the root view with 0 as its second argument.
        fragment.visitId = args.getInt(BUNDLE_KEY_VISIT_ID, fragment.visitId)
        CallButtonClickListener(fragment, 0).onClick(fragment.binding.root)
    }

    /**
     * "Prescription not required": while a way to give a prescription is on (the e-prescription or
     * the upload service) or the patient is premium, the confirmation popup asks first; otherwise
     * the doctor goes straight back to the dashboard.
     */
    private fun handlePrescriptionAction(
        activity: PostConsultationFragment,
        directCallEnabled: Boolean,
        notAnsweredEnabled: Boolean,
        premiumUser: Boolean
    ) {
        // Example: the ePrescription service on, upload off and a non-premium patient give true,
        // so the popup shows; with all three false the dashboard opens directly.
        if (directCallEnabled || notAnsweredEnabled || premiumUser) {
            activity.binding.popupView.visibility = View.VISIBLE
        } else {
            activity.openDashboard()
        }
    }

    /** Opens the phone's dialer with the patient's number (DirectCallClickListener's call action). */
    /** Shows the fragment in place of this one, with back navigation (the call screens open so). */
    fun openFragment(fragment: androidx.fragment.app.Fragment, tag: String) = showFragment(fragment, tag)

    /** Forgets the last call's state and timer before the audio call screen places a new one. */
    fun prepareCall() {
        callController?.resetCallInfo()
    }

    private fun initiateDirectPatientCall(fragment: PostConsultationFragment) {
        // Runs the direct call listener as if the root view were clicked, with 0 as its second
        // argument.
        DirectCallClickListener(fragment, 0).onClick(fragment.binding.root)
    }

    /**
     * Set from the arguments in onViewReady; upsertAttendNextPatient can refresh visitId again.
     */
    @JvmField var queue: ModelQueue? = null
    @JvmField var visitId = 0
    @JvmField var consultationId = 0
    @JvmField var patientName: String? = null

    companion object {
        /** The SIP registration states' case numbers, as the registration observer reads them. */
        @JvmField
        val WhenMappings = app.callbacks.RegistrationStateMappings()

        /** updateActionButtons in static form, as the compiled continuation that resumes it calls it. */
        @JvmStatic
        suspend fun prescriptionEnableTask(fragment: PostConsultationFragment) = fragment.updateActionButtons(fragment)

        const val BUNDLE_KEY_QUEUE = "key_queue"
        const val BUNDLE_KEY_VISIT_ID = "vid"
        const val BUNDLE_KEY_CONSULTATION_ID = "cid"
        const val BUNDLE_KEY_PATIENT_NAME = "nam"
        const val BUNDLE_KEY_PATIENT_PHOTO = "pht"
        const val BUNDLE_KEY_PATIENT_PHONE = "phn"
        const val BUNDLE_KEY_PATIENT_GENDER = "gnd"
        const val BUNDLE_KEY_PATIENT_AGE = "age"
        const val BUNDLE_KEY_PATIENT_AGE_MONTH = "age_month"
        const val BUNDLE_KEY_PATIENT_WEIGHT = "wgh"
        const val BUNDLE_KEY_FOR_RECEIVE = "rcv"
        const val BUNDLE_KEY_FOR_UPLOADS = "ups"
        const val BUNDLE_KEY_FROM_AUDIO_CALL = "from_audio_call"
        const val BUNDLE_KEY_IS_PREMIUM_USER = "is_premium_user"
        const val BUNDLE_KEY_PATIENT_USER_ID = "patient_user_id"
        const val BUNDLE_KEY_PATIENT_PERSON_ID = "patient_person_id"

        /**
         * Stores every value under the keys above, for onViewReady to read back.
         */
        fun create(
            queue: ModelQueue?,
            visitId: Int,
            consultationId: Int,
            patientName: String?,
            patientPhoto: String?,
            patientPhone: String?,
            gender: String?,
            age: Int,
            ageMonth: Int,
            weight: String?,
            isReceiveEnabled: Boolean,
            isUploadsEnabled: Boolean,
            patientUserId: Int?,
            patientPersonId: Int?,
            fromAudioCall: Boolean? = false,
            isPremiumUser: Boolean? = false
        ): PostConsultationFragment {
            val fragment = PostConsultationFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_QUEUE, queue)
            bundle.putInt(BUNDLE_KEY_VISIT_ID, visitId)
            bundle.putInt(BUNDLE_KEY_CONSULTATION_ID, consultationId)
            bundle.putString(BUNDLE_KEY_PATIENT_NAME, patientName)
            bundle.putString(BUNDLE_KEY_PATIENT_PHOTO, patientPhoto)
            bundle.putString(BUNDLE_KEY_PATIENT_PHONE, patientPhone)
            bundle.putString(BUNDLE_KEY_PATIENT_GENDER, gender)
            bundle.putInt(BUNDLE_KEY_PATIENT_AGE, age)
            bundle.putInt(BUNDLE_KEY_PATIENT_AGE_MONTH, ageMonth)
            bundle.putString(BUNDLE_KEY_PATIENT_WEIGHT, weight)
            bundle.putBoolean(BUNDLE_KEY_FOR_RECEIVE, isReceiveEnabled)
            bundle.putBoolean(BUNDLE_KEY_FOR_UPLOADS, isUploadsEnabled)
            // A null flag is stored as false, and the same holds for the premium flag below.
            bundle.putBoolean(
                BUNDLE_KEY_FROM_AUDIO_CALL,
                fromAudioCall != null && fromAudioCall == true
            )
            bundle.putBoolean(
                BUNDLE_KEY_IS_PREMIUM_USER,
                isPremiumUser != null && isPremiumUser == true
            )
            // Both ids must be non-null here; a null one throws NullPointerException before the
            // fragment is returned.
            bundle.putInt(BUNDLE_KEY_PATIENT_USER_ID, patientUserId!!)
            bundle.putInt(BUNDLE_KEY_PATIENT_PERSON_ID, patientPersonId!!)
            fragment.setArguments(bundle)
            return fragment
        }
    }


    /**
     * The flags are read on IO, and the when below runs back on the caller's main dispatcher,
     * where the views may be touched.
     */
    private suspend fun updateActionButtons(fragment: PostConsultationFragment) {
        withContext(Dispatchers.IO) {
            // A missing service record and a disabled one both give false.
            fragment.directCallEnabled = DatabaseProvider(fragment.context!!).getService("ePrescription")?.isEnabled == true
            fragment.notAnsweredEnabled = DatabaseProvider(fragment.context!!).getService("upload_prescription")?.isEnabled == true
        }

        // Update UI based on feature flags
        when {
            // The first matching branch wins. Both flags on show the combined panel, only
            // ePrescription shows its own panel, only upload shows the upload panel, and with
            // neither on nothing changes.
            fragment.directCallEnabled && fragment.notAnsweredEnabled -> {
                fragment.binding.clPrescriptionBoth.visibility = View.VISIBLE
                // A cached prescription switches the write label to the continue-writing text;
                // without one, the layout's label stays.
                val isContinueVisible = PreferenceStore.getCachedPr(fragment.context) != null
                if (isContinueVisible) {
                    fragment.binding.tvWrite.text = fragment.context!!.getString(R.string.label_continue_writing)
                }
            }
            fragment.directCallEnabled -> {
                fragment.binding.clEPrescriptionOnly.visibility = View.VISIBLE
                val isContinueVisible = PreferenceStore.getCachedPr(fragment.context) != null
                if (isContinueVisible) {
                    fragment.binding.tvWriteOnly.text = fragment.context!!.getString(R.string.label_continue_writing)
                }
            }
            fragment.notAnsweredEnabled -> {
                fragment.binding.clUploadPrescriptionOnly.visibility = View.VISIBLE
            }
        }
    }
}

/**
 * The e-prescription screen for this visit after its call ([callId]): it updates the visit's
 * prescription status when sent. [uploadsEnabled] (the upload service) has no part there.
 */
private fun EPrescriptionTabFragment.Companion.newInstance(
    visitId: String?,
    patientId: String?,
    patientUserId: Int?,
    patientPersonId: Int?,
    patientName: String?,
    patientPhoto: String?,
    callId: String?,
    @Suppress("UNUSED_PARAMETER") uploadsEnabled: Boolean
): EPrescriptionTabFragment = newInstance(
    visitId, patientId, patientUserId, patientPersonId, patientName, patientPhoto,
    callId = callId, fromVideoCall = false, forChat = false, forPendingPrescription = false,
    updatePrescriptionStatus = true
)
