/*
 * Shows a two-tab screen for one patient visit, with the chat first and a new e-prescription
 * second, and links it to an ongoing audio or video call. A companion newInstance packs the visit,
 * patient and call flags into a Bundle. onCreate reads that Bundle into the public fields.
 * onViewReady builds the pager, wires the buttons and the LiveData observers, may send the
 * prescription "writing" status once and starts an elapsed timer for audio calls. While the
 * fragment is started, EventBus events stack fragments on the parent's container, and a storage
 * permission result either downloads the prescription PDF or loads it as a bitmap. State is shared
 * through the SessionState singleton and the activity's DashboardViewModel.
 */
package app.patient.dialog

import galteren.DashboardViewModel
import galteren.ElapsedTimer
import app.adapters3.TabsPagerAdapter
import agora.helper.AgoraHelper
import app.models.ChatMessage as TrackingHelper
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import api2.BaseFragmentNewViewBinding
import app.doctor.callbacks.ChatFragment
import app.doctor.callbacks.PostConsultationFragment as VisitDetailsFragment
import com.bumptech.glide.Glide
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import app.databinding.EndCallBinding
import app.databinding.CallLayoutBinding as FragmentEprescriptionTabBinding
import dialogs.LoadingDialog
import com.downloader.request.DownloadRequestBuilder as DownloadRequest
import com.downloader.request.DownloadRequest as Downloader
import holders.AddManagementPlanFragmentHolder
import holders.AddMedicineFragmentHolder
import holders.AddMedicineFragmentRef
import holders.EndCallEvent
import holders.MedicineSearchFragmentHolder
import holders.TypedDataHolder
import holders.TypedDataWrapper
import app.common.CommonUtil.loadImage
import app.common.CommonUtil.refreshLiveData as notifyObserver
import extensions.visible
import io.agora.rtc2.video.VideoCanvas
import java.io.File
import net.lorvabex.professionals.R
import net.lorvabex.professionals.eprescription.fragments.FragmentObserver as CallStateObserver
import net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionFragment
import net.lorvabex.professionals.models.ModelPatient
import net.lorvabex.professionals.models.ModelQueue
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.ModelAudioConnectionResponse
import network.ApiUtils
import network.SilentRequestCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import parsing.ResponseParser
import app.refer.flow.PrescriptionViewModel
import session.RefreshHelper
import session.SessionState
import app.util.ToastUtils
import app.call.VideoProvider
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.patient.dialog.PrescriptionDownloadCallback as PdfDownloadCallback
import app.patient.dialog.CloseOverlayLayoutListener as RemoteVideoLayoutListener
import app.patient.dialog.ScrimLayoutListener as TabsLayoutListener
import app.patient.dialog.FragmentClickListener as ViewClickListener
import app.patient.dialog.HomeClickListener as ActionClickListener
import app.patient.dialog.ControlClickListener as CallClickListener
import app.patient.dialog.PatientUpdateListener as PrescriptionResultListener
import app.patient.dialog.ObserverAdapter as CallUpdateObserver
import app.patient.dialog.ClickRouter as DialogButtonClickListener
import app.patient.dialog.DialogConfirmClickListener as EndCallConfirmClickListener

/**
 * Hosts the tabs and is its own Dexter listener, so the storage-permission result for a download
 * lands in onPermissionsChecked below.
 */
@SuppressLint("NonConstantResourceId")
class EPrescriptionTabFragment : BaseFragmentNewViewBinding<FragmentEprescriptionTabBinding>(),
    MultiplePermissionsListener {
    /**
     * Parsed with Integer.parseInt in submitPrescriptionRequest, so it must hold digits by then;
     * it is also put into the status URL and both tab bundles.
     */
    @JvmField
    var visitId: String? = null
    /**
     * The source for both the PDF download and the Glide bitmap load; if it is null on the image
     * path, a no-prescription toast is shown instead.
     */
    @JvmField
    var pdfUrl: String? = null
    /**
     * Only names the downloaded file, so 42 gives Prescription_42.pdf; nothing in this class
     * changes it from 0.
     */
    @JvmField
    var prescriptionId: Int = 0
    /**
     * Filled by getInt in onCreate, so it is 0 rather than null when the argument is absent; it
     * feeds the floating card text and submitPrescriptionRequest.
     */
    @JvmField
    var patientAge: Int? = null
    /**
     * Passed to the chat tab under "uid".
     */
    @JvmField
    var patientId: String? = null
    @JvmField
    var patientGender: String? = null
    @JvmField
    var patientPhone: String? = null
    /**
     * Must parse as an integer when submitPrescriptionRequest runs; newInstance stores an empty
     * string by default.
     */
    @JvmField
    var callId: String? = null
    @JvmField
    var patientName: String? = null
    @JvmField
    var patientPhoto: String? = null
    /**
     * Read with getInt in onCreate, so it is non-null afterwards; the prescription tab's bundle
     * relies on this through !!.
     */
    @JvmField
    var patientUserId: Int? = null
    @JvmField
    var patientPersonId: Int? = null
    /**
     * Selects the audio path: the back button shows the end-call popup, the floating call card and
     * timer appear, and pausing or an EndCallEvent ends the call.
     */
    @JvmField
    var fromAudioCall: Boolean = false
    /**
     * Decides which back icon stays visible and is copied into SessionState.inVideoCall, which
     * onDestroy clears again.
     */
    @JvmField
    var fromVideoCall: Boolean = false
    /**
     * When false the pager opens on the prescription tab (index 1); when true it stays on the
     * chat.
     */
    @JvmField
    var forChat: Boolean = false
    /**
     * When true, onDestroy asks RefreshHelper to reload the pending prescriptions.
     */
    @JvmField
    var forPendingPrescription: Boolean = false
    /**
     * The status request is sent only when this is true and statusUpdated is still false.
     */
    @JvmField
    var updatePrescriptionStatus: Boolean = false
    /**
     * Seeded in onCreate from SessionState.prescriptionStatusUpdated, so one visit's status is
     * sent once across fragment instances.
     */
    @JvmField
    var statusUpdated: Boolean = false
    @JvmField
    var queue: ModelQueue? = null
    @JvmField
    var pagerAdapter: TabsPagerAdapter? = null
    /**
     * Chooses the branch in onPermissionsChecked: true downloads a PDF file, false loads pdfUrl as
     * a bitmap.
     */
    @JvmField
    var downloadPdf = false
    /**
     * Created in onViewReady and dereferenced with !! in onPermissionsChecked, so a download
     * result must not arrive before the view is ready.
     */
    @JvmField
    var loadingDialog3: LoadingDialog? = null
    @JvmField
    var trackingHelper: TrackingHelper? = null
    /**
     * A non-null helper makes onViewCreated show the remote video container and call
     * setupRemoteView.
     */
    @JvmField
    var agoraHelper: AgoraHelper? = null
    @JvmField
    var videoCallMethod: VideoProvider? = null
    /**
     * Read with getInt, so a missing argument gives 0; setupRemoteView binds the remote video to
     * this uid.
     */
    @JvmField
    var remoteUid: Int? = null
    /**
     * If set when the fragment is destroyed, it is sent to the parent as a fragment result.
     */
    @JvmField
    var patient: ModelPatient? = null
    @JvmField
    var isRefreshRequired: Boolean = false
    /**
     * Taken from DashboardActivity, so the timer, call state and audio routing are shared with the
     * activity and not owned by this fragment.
     */
    @JvmField
    var callViewModel: DashboardViewModel? = null
    @JvmField
    var prescriptionViewModel: PrescriptionViewModel? = null
    /**
     * onPause ends an audio call only while this is false.
     */
    @JvmField
    var isPaused: Boolean = false

    /** The chat tab's names for the prescription it picked: the URL, the file kind and the message. */
    var prescriptionUrl: String?
        get() = pdfUrl
        set(value) {
            pdfUrl = value
        }
    var isPdf: Boolean
        get() = downloadPdf
        set(value) {
            downloadPdf = value
        }
    var selectedMessage: TrackingHelper?
        get() = trackingHelper
        set(value) {
            trackingHelper = value
        }
    @JvmField
    var isMicMuted: Boolean = false

    /** Receives the storage permission result that FragmentClickListener asks Dexter for. */
    @JvmField
    val permissionListener: MultiplePermissionsListener = this

    /** The back-to-video control: leaves this screen the way the back button does. */
    fun onPrimaryActionClick() {
        handleBack()
    }

    /**
     * Delegates to the base class's replaceFragment with the given tag.
     */
    fun showPrescription(fragment: Fragment, tag: String) {
        replaceFragment(fragment, tag)
    }

    /** Builds the permission listener with its settings snackbar, then asks for storage access. */
    fun requestStoragePermission(parentView: View, listener: MultiplePermissionsListener, message: String?) {
        // A null message is replaced by an empty string before the base request is made.
        requestPermissions(parentView, listener, message ?: "")
    }

    override fun onDataReady() {
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest>,
        token: PermissionToken
    ) {
        // Continuing lets the system dialog appear again without an extra explanation step.
        token.continuePermissionRequest()
    }

    /**
     * Only a report with every permission granted does anything; any denial leaves the screen
     * unchanged.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            if (downloadPdf) {
                // The loading dialog appears before the download starts; the catch below hides it
                // if setting up the download throws.
                loadingDialog3!!.show()
                try {
                    val fileName = "Prescription_$prescriptionId.pdf"
                    var directory = ""
                    // With external root R: on R and later, the parent of R/Download gives
                    // R/Download/clinicapp. On Q, the parent of R/Download is R, which gives
                    // R/ClinicApp/Prescriptions/, the same path used below Q.
                    directory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        File(
                            Environment.getExternalStorageDirectory().toString() + "/Download/clinicapp/"
                        ).parent + "/clinicapp"
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        File(
                            Environment.getExternalStorageDirectory().toString() + "/Download/"
                        ).parent + "/ClinicApp/Prescriptions/"
                    } else {
                        Environment.getExternalStorageDirectory()
                            .toString() + "/ClinicApp/Prescriptions/"
                    }
                    // The request is built from the URL, folder and file name; the callback gets
                    // the same folder and name so it can locate the saved file.
                    val request = DownloadRequest(pdfUrl, directory, fileName)
                    Downloader(request).start(PdfDownloadCallback(this, directory, fileName))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Dismissed only if it is showing, so a failure before show or after another
                    // dismiss does not act on a closed dialog.
                    if (loadingDialog3!!.isShowing()) loadingDialog3!!.dismiss()
                }
            } else {
                if (pdfUrl != null) {
                    val context = mContext!!
                    val url = pdfUrl
                    // The target receives the decoded bitmap and calls back into this fragment.
                    val target = PrescriptionImageTarget(this)
                    try {
                        Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(target)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else ToastUtils.showToast(
                    mContext,
                    mContext?.getString(R.string.message_no_prescription_available)
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupRemoteView() {
        // Only the AGORA provider gets a remote surface; any other provider leaves the container
        // empty.
        if (videoCallMethod == VideoProvider.AGORA) {
            Log.d("EPrescriptionTab", "inituid  $remoteUid")
            val helper = agoraHelper!!
            val uid = remoteUid!!
            val container = binding!!.remoteVideoViewContainer
            if (container != null) {
                // The container has to be on the helper before addView below, because the surface
                // is added to helper.containerRemote.
                helper.containerRemote = container
                Log.d(helper.tag, "setupRemoteVideo: $container")
            }
            val surfaceView = SurfaceView(helper.context)
            helper.remoteSurfaceView = surfaceView
            helper.containerRemote.addView(surfaceView)
            // If the engine is null the surface is still added and shown but no remote stream is
            // bound to it.
            helper.rtcEngine?.setupRemoteVideo(VideoCanvas(helper.remoteSurfaceView, 1, uid))
            helper.remoteSurfaceView?.visible()
            // Adds a global layout listener on the root after the surface is in place; the
            // listener receives this fragment.
            binding!!.clRoot.viewTreeObserver.addOnGlobalLayoutListener(RemoteVideoLayoutListener(this))
        }
    }

    fun submitPrescriptionRequest(isFinalPrescription: Boolean) {
        // The shared timer is reset before the screen moves on to the post-consultation form.
        callViewModel?.resetTimer()
        // Both ids go through Integer.parseInt, so a null or non-numeric visitId or callId throws
        // here; a missing age becomes 0.
        val prescription = VisitDetailsFragment.create(
            queue,
            Integer.parseInt(visitId!!),
            Integer.parseInt(callId!!),
            patientName,
            patientPhoto,
            patientPhone,
            patientGender,
            patientAge ?: 0,
            0,
            null,
            isFinalPrescription,
            true,
            patientUserId,
            patientPersonId,
            true,
            queue?.patient?.isPremiumUser
        )
        // Opened under the tag "BB" through the base class's replaceFragment.
        showPrescription(prescription, "BB")
    }

    /**
     * For audio calls the end-call popup is shown and the screen stays. Otherwise the back stack
     * is popped and the result tells the parent to go back to video. False is always returned.
     */
    fun handleBack(): Boolean {
        if (fromAudioCall) {
            Log.d("EPrescriptionTab", "onBackPressed: invoke for audio call")
            showPopupDialog()
            return false
        }
        // After the pop, the "EPT" result with video = true tells the parent to return to the
        // video view.
        parentFragmentManager.popBackStack()
        parentFragmentManager.setFragmentResult("EPT", Bundle().apply {
            putBoolean("video", true)
        })
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the patient back under "Patient From EPrescription" so the parent sees any update
        // made here.
        patient?.let { _ ->
            val r = Bundle()
            r.putSerializable("key_patient", patient)
            parentFragmentManager.setFragmentResult("Patient From EPrescription", r)
        }

        if (forPendingPrescription) RefreshHelper.refreshPendingPrescriptions(mContext)
        // Cleared for every exit, whatever onCreate set it to.
        SessionState.getInstance().inVideoCall = false
    }

    override fun clearCache() {

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEprescriptionTabBinding {
        // Not attached here, because the fragment framework adds the returned root itself.
        return FragmentEprescriptionTabBinding.inflate(inflater, container, false)
    }

    override fun initViews() {

    }

    override fun onViewReady() {
        // The cast means the host activity must be DashboardActivity, or this throws
        // ClassCastException.
        callViewModel = (requireActivity() as DashboardActivity).dashboardViewModel
        prescriptionViewModel = ViewModelProvider(
                     requireActivity()
        )[PrescriptionViewModel::class.java]
        activity?.also {
            (it as DashboardActivity).hideBottomNav()
            (activity as DashboardActivity).showBottomNavLayout()
        }
        Log.d(
            "EPrescriptionTab",
            "init: isFromVideoCall = "+fromVideoCall
        )
        // Only one back control stays visible: back-to-video during a video call, the plain back
        // arrow otherwise.
        if (fromVideoCall) binding!!.ivBack.visibility = View.INVISIBLE
        else binding!!.ivBackToVideo.visibility = View.INVISIBLE
        // The child manager makes the tab fragments belong to this fragment, so they go away with
        // it.
        pagerAdapter = TabsPagerAdapter(childFragmentManager)

        // The chat tab gets the visit, patient and display details, with flags marking
        // e-prescription mode and keeping the bottom nav.
        val chatFragment = ChatFragment().apply {
            arguments = Bundle().apply {
                putString("vid", visitId)
                putString("uid", patientId)
                putString("un", patientName)
                putString("up", patientPhoto)
                putBoolean("mode", false)
                putBoolean("e_pres", true)
                putBoolean("hide_bottom_nav", false)
            }
        }

        pagerAdapter!!.addFragment(
            chatFragment,
            mContext?.getString(R.string.label_chat),
            ContextCompat.getDrawable(mContext!!, R.drawable.message)
        )
        Log.d(
            "EPrescriptionTab",
            "init: =>${videoCallMethod == null} =>${agoraHelper == null} =>${remoteUid}"
        )

        // Added second, so it is index 1, which is the index that currentItem and the divider loop
        // below depend on.
        pagerAdapter!!.addFragment(
            NewEPrescriptionFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putBoolean("from_video_call", fromVideoCall)
                    putString("visit_id", visitId)
                    // The !! relies on onCreate having filled both ids with getInt.
                    putInt("patient_user_id", patientUserId!!)
                    putInt("patient_person_id", patientPersonId!!)
                    putBoolean("from_audio_call", fromAudioCall)
                    putParcelable("videoCallMethod", videoCallMethod)
                    putParcelable("agoraHelper", agoraHelper)
                    putInt("agora_remote_user_uid", remoteUid ?: 0)
                }
            },
            mContext?.getString(R.string.label_new_e_prescription),
            ContextCompat.getDrawable(mContext!!, R.drawable.rx_new)
        )
        binding!!.viewPager.adapter = pagerAdapter
        // setupWithViewPager creates one tab per adapter page; the loop then replaces each tab's
        // view with a custom one.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        val tabLayout = binding!!.tabLayout
        var i = 0
        val tabCount = tabLayout.tabCount
        // With two tabs, i = 0 keeps its divider and i = 1 hides it because i + 1 equals the
        // adapter count.
        while (i < tabCount) {
            val tab = tabLayout.getTabAt(i)
            val adapter = pagerAdapter!!
            val tabView = LayoutInflater.from(activity).inflate(R.layout.viewpager_tab, null)
            val divider = tabView.findViewById<View>(R.id.divider)
            // the last tab shows no divider
            if (i + 1 == adapter.count) divider.visibility = View.GONE
            val title = tabView.findViewById<TextView>(R.id.tv_tab_title)
            val icon = tabView.findViewById<ImageView>(R.id.iv_tab_icon)
            // titles and icons share indices with the addFragment order above, so tab i shows the
            // title and icon of page i.
            title.text = adapter.titles[i] as CharSequence?
            icon.setImageDrawable(adapter.icons[i] as Drawable?)
            tab!!.customView = tabView
            i++
        }
        if (!forChat) {
            binding!!.viewPager.currentItem =1
        }

        binding!!.tvPatientName.text = patientName

        // The permission is only asked for here; its result needs no action on open.
        requestStoragePermission(
            binding!!.clTabsRoot,
            object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {}
                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) { token.continuePermissionRequest() }
            },
            mContext?.getString(R.string.message_storage_permission_for_pdf)
        )
        // The status call needs the request flag, no earlier send recorded and a non-empty visit
        // id; in any other case the else only logs.
        if (updatePrescriptionStatus && !statusUpdated) {
            if (!visitId.isNullOrEmpty()) {
                // Sent once: a view built again (back from the preview) does not send it again, nor does
                // a tab made for the same prescription until PreferenceStore.clearPr starts the next.
                statusUpdated = true
                // Writing the session flag makes a later instance load statusUpdated as true in
                // onCreate and skip this block.
                SessionState.getInstance().prescriptionStatusUpdated = true
                val doctorApi = ApiUtils.getDoctorApi(mContext)
                val parser = ResponseParser()
                // Sent fire-and-forget: the callback only parses the reply, so nothing on screen
                // depends on it.
                doctorApi.sendRequest(
                    doctorApi.buildUrl("doctors/visits/$visitId/prescriptions/writing"), 2, "PWPS",
                    doctorApi.buildHeaders(doctorApi.getContext()), false, SilentRequestCallback(parser)
                )
            }
        } else {
            Log.e("Q#_", "no need to update prescription status")
        }
        // Built after the storage request above; that request uses its own empty listener, so it
        // never reaches this fragment's onPermissionsChecked, which needs this dialog.
        loadingDialog3 = LoadingDialog(
            mContext,
            false,
            getString(R.string.label_loading)
        )
        // Each listener class takes this fragment and an index that picks which action it runs, so
        // one class serves two views through 0 and 1.
        binding!!.viewDownload.btnDownloadPrescription.setOnClickListener(ViewClickListener(this, 1))
        binding!!.viewDownload.btnViewPrescription.setOnClickListener(ActionClickListener(this, 0))
        // The chat's download and order run nothing here: hidden.
        binding!!.viewDownload.llDownload.visibility = View.GONE
        binding!!.viewDownload.btnOrderMedicine.visibility = View.GONE
        binding!!.ivBackToVideo.setOnClickListener(CallClickListener(this, 0))
        binding!!.ivBack.setOnClickListener(AudioRouteClickListener(this, 0))
        binding!!.clRoot.viewTreeObserver.addOnGlobalLayoutListener(TabsLayoutListener(this))
        binding!!.btnEndCall.setOnClickListener(ActionClickListener(this, 1))
        binding!!.ivMicrophone.setOnClickListener(CallClickListener(this, 1))
        binding!!.ivSpeaker.setOnClickListener(AudioRouteClickListener(this, 1))

        // All four observers are tied to viewLifecycleOwner, so they detach when the view is
        // destroyed and are added again if it is rebuilt.
        prescriptionViewModel?.patientLiveData?.observe(viewLifecycleOwner, PrescriptionResultListener(this))
        callViewModel?.callState?.let { e ->
            e.observe(viewLifecycleOwner, VideoCallResultListener(this))
        }
        callViewModel?.elapsedTime?.let { e ->
            e.observe(viewLifecycleOwner, CallUpdateObserver(this, 1))
        }
        callViewModel?.loginState?.let { e ->
            e.observe(viewLifecycleOwner, CallStateObserver(this, 2))
        }

        // The old timer is cancelled before a new one is stored and started, so only one
        // ElapsedTimer runs for the shared view model.
        if (fromAudioCall) {
            showFloatingAudioCall()
            callViewModel?.apply {
                timer?.cancel()
                val timer =  ElapsedTimer(this)
                this.timer = timer
                timer.start()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showFloatingAudioCall() {
        binding!!.clFloatingAudioCall.visibility = View.VISIBLE
        binding!!.ivAudioCallPatientProfilePic.loadImage(mContext!!, patientPhoto, "$patientName")
        binding!!.tvAudioCallPatientName.text = "" + patientName
        // An age of 30 and gender "Male" show as "30 Y | Male"; a null value prints as "null".
        binding!!.tvAudioCallPatientAgeGender.text = "$patientAge Y | $patientGender"
        // If audio can go to Bluetooth the Bluetooth icon shows; otherwise it is hidden and the
        // output route is set again.
        if (callViewModel?.routeToBluetooth() == true) binding!!.ivBluetooth.visibility = View.VISIBLE
        else {
            binding!!.ivBluetooth.visibility = View.GONE
            callViewModel?.routeAudioOutput()
        }
    }

    fun showPopupDialog() {
        val bind = EndCallBinding.inflate(layoutInflater)
        val dialog = Dialog(mContext!!)
        dialog.setContentView(bind.root)
        // 80 percent of screen width, so a 1080 px wide screen gives a dialog 864 px wide, with
        // the height wrapping the content.
        val width = resources.displayMetrics.widthPixels * 0.8
        dialog.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Cancel closes the dialog through index 1; the end button's listener gets both this
        // fragment and the dialog.
        bind.cancelText.setOnClickListener(DialogButtonClickListener(dialog, 1))
        bind.endCallButton.setOnClickListener(EndCallConfirmClickListener(this, dialog))
        dialog.show()
    }

    /**
     * Copies the Bundle from newInstance into fields before any view exists, so onViewReady and
     * onViewCreated see them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getSerializable("key_audio_connection_res") as? ModelAudioConnectionResponse
            queue = it.getSerializable("key_queue") as? ModelQueue

            it.getString("key_sip_call_id")
            callId = it.getString("key_call_id")

            visitId = it.getString("visit_id")
            patientId = it.getString("patient_id")
            patientUserId = it.getInt("patient_user_id")
            patientPersonId = it.getInt("patient_person_id")
            patientName = it.getString("patient_name")
            patientPhoto = it.getString("patient_photo")
            patientAge = it.getInt("patient_age")
            patientGender = it.getString("patient_gender")
            fromAudioCall = it.getBoolean("from_audio_call")
            fromVideoCall = it.getBoolean("from_video_call")
            forChat = it.getBoolean("for_chat")
            forPendingPrescription = it.getBoolean("for_pending_prescription")
            updatePrescriptionStatus = it.getBoolean("update_prescription_status")
            // Loads the session-wide flag so the status request in onViewReady is not repeated for
            // the same visit.
            statusUpdated = SessionState.getInstance().prescriptionStatusUpdated
            SessionState.getInstance().inVideoCall = fromVideoCall
            patientPhone = it.getString("key_patient_phone_number")

            videoCallMethod = it.getParcelable("videoCallMethod")
            agoraHelper = it.getParcelable("agoraHelper")
            // getInt returns 0 when the key is missing, so remoteUid is never null after this.
            remoteUid = it.getInt("agora_remote_user_uid")
        }
        // Listens on the child manager under the same key that onDestroy uses for its result, with
        // the listener bound to this fragment.
        childFragmentManager.setFragmentResultListener(
            "Patient From EPrescription",
            this,
            PrescriptionResultListener(this)
        )
        // Results sent under "FVCAGORA" on the parent manager reach VideoCallResultListener while
        // this fragment is at least created.
        parentFragmentManager.setFragmentResultListener("FVCAGORA", this, VideoCallResultListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // Only a present Agora helper shows the remote container and builds the surface view.
            agoraHelper?.let {
                binding!!.remoteVideoViewContainer.visible()
                setupRemoteView()
            }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so the @Subscribe handlers below run only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Enabled from construction, so once added it handles every back press through handleBack.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { handleBack()
        }
    }

    override fun onResume() {
        super.onResume()
        // The one callback is removed before it is added again on every resume, tied to this
        // fragment's lifecycle, so repeated resumes keep a single callback.
        backPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    /**
     * Each handler below adds the event's fragment on top of fragment_container and records it on
     * the back stack under its tag, so this screen stays underneath and back returns to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReferPatientEvent(event: TypedDataHolder) {
        parentFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, event.data, "EPRP")
            addToBackStack("EPRP")
            commit()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchSpecialtyEvent(event: TypedDataWrapper) {
        parentFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, event.data, "EPSSBD")
            addToBackStack("EPSSBD")
            commit()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRxAddEvent(event: AddMedicineFragmentHolder) {
        parentFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, event.fragment, "EPAM")
            addToBackStack("EPAM")
            commit()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRxAddEventFAMP(event: AddManagementPlanFragmentHolder) {
        Log.d(
            "check",
            "onRxAddEventFAMP: called"
        )
        parentFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, event.fragment, "EPDMP")
            addToBackStack("EPDMP")
            commit()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRxEditEvent(event: AddMedicineFragmentRef) {
        parentFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, event.fragment, "EPAM")
            addToBackStack("EPAM")
            commit()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRxSearchEvent(event: MedicineSearchFragmentHolder) {
        parentFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, event.fragment, "EPSM")
            addToBackStack("EPSM")
            commit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndCallEvent(event: EndCallEvent?) {
        if (fromAudioCall) {
            callViewModel?.apply {
                val showDialogParam = loginState
                showDialogParam?.apply {
                    value?.doctorEnd = true
                    // The value is changed in place, so refreshing the LiveData is what lets
                    // observers see doctorEnd.
                    notifyObserver()
                }
            }
            callViewModel?.resetTimer()
            callViewModel?.endCall()
        }
    }

    override fun onPause() {
        // Leaving the screen during an audio call ends that call and posts the doctorEnd state,
        // unless isPaused is true.
        if (fromAudioCall) {
            Log.d("EPrescriptionTab", "onPause: Audio call")
            if (!isPaused) {
                callViewModel?.resetTimer()
                callViewModel?.endCall()
                callViewModel?.apply {
                    val showDialogParam = loginState
                    showDialogParam?.apply {
                        value?.doctorEnd = true
                        notifyObserver()
                    }
                }
            }
        }
        super.onPause()
    }

    /** The type Java callers give the companion (EPrescriptionTabFragment.Factory2). */
    interface Factory2 {
        /**
         * The audio call's form of [EPrescriptionTabFragment.Companion.newInstance] with every
         * argument given (CallbackRouter); the age in months and the age come as plain ints.
         */
        @Suppress("USELESS_CAST")
        fun newInstance(
            visitId: String?,
            patientId: String?,
            patientUserId: Int?,
            patientPersonId: Int?,
            patientName: String?,
            patientPhoto: String?,
            patientPhone: String?,
            patientAgeMonth: Int,
            patientWeight: String?,
            patientAge: Int,
            patientGender: String?,
            fromAudioCall: Boolean,
            callId: String?,
            sipCallId: String?,
            fromVideoCall: Boolean,
            forChat: Boolean,
            forPendingPrescription: Boolean,
            updatePrescriptionStatus: Boolean,
            queue: ModelQueue?,
            audioConnectionResponse: ModelAudioConnectionResponse?
        ): EPrescriptionTabFragment {
            // Passed as Int? so the call goes to the companion's form, not back to this one.
            return EPrescriptionTabFragment.newInstance(
                visitId, patientId, patientUserId, patientPersonId, patientName, patientPhoto,
                patientPhone, patientAgeMonth as Int?, patientWeight, patientAge as Int?, patientGender, fromAudioCall,
                callId, sipCallId, fromVideoCall, forChat, forPendingPrescription,
                updatePrescriptionStatus, queue, audioConnectionResponse
            )
        }

        /**
         * Makes the call reachable as a static method on Factory2 for Java code; it forwards
         * unchanged to the outer companion.
         */
        companion object {
            /**
             * The static form of the pending-prescription banner's call (clicks.ClickDispatcher):
             * hands on to the companion's form with the placeholder and defaults mask.
             */
            @JvmStatic
            fun newInstance(
                visitId: String?,
                patientId: String?,
                patientUserId: Int?,
                patientPersonId: Int?,
                patientName: String?,
                patientPhoto: String?,
                placeholder: Any?,
                fromVideoCall: Boolean,
                forChat: Boolean,
                forPendingPrescription: Boolean,
                updatePrescriptionStatus: Boolean,
                defaultsMask: Int
            ): EPrescriptionTabFragment = EPrescriptionTabFragment.newInstance(
                visitId, patientId, patientUserId, patientPersonId, patientName, patientPhoto,
                placeholder, fromVideoCall, forChat, forPendingPrescription,
                updatePrescriptionStatus, defaultsMask
            )
        }
    }

    /**
     * The companion itself implements Factory2, and all three fields point to this same object
     * under different names.
     */
    companion object : Factory2 {
        @JvmField
        val Factory: Factory2 = this
        @JvmField
        val factory: Factory2 = this
        @JvmField
        val FACTORY: Factory2 = this

        /**
         * The pending-prescription banner's form of [newInstance] (R8's defaults call with the
         * defaulted arguments left out): the flags in order, the placeholder and the defaults
         * mask unused.
         */
        fun newInstance(
            visitId: String?,
            patientId: String?,
            patientUserId: Int?,
            patientPersonId: Int?,
            patientName: String?,
            patientPhoto: String?,
            @Suppress("UNUSED_PARAMETER") placeholder: Any?,
            fromVideoCall: Boolean,
            forChat: Boolean,
            forPendingPrescription: Boolean,
            updatePrescriptionStatus: Boolean,
            @Suppress("UNUSED_PARAMETER") defaultsMask: Int
        ): EPrescriptionTabFragment = newInstance(
            visitId, patientId, patientUserId, patientPersonId, patientName, patientPhoto,
            fromVideoCall = fromVideoCall,
            forChat = forChat,
            forPendingPrescription = forPendingPrescription,
            updatePrescriptionStatus = updatePrescriptionStatus
        )

        /**
         * patientUserId, patientPersonId and patientAgeMonth are unwrapped with !!, so a null for
         * any of them throws; a null patientAge is stored as 0.
         */
        fun newInstance(
            visitId: String?,
            patientId: String?,
            patientUserId: Int?,
            patientPersonId: Int?,
            patientName: String?,
            patientPhoto: String?,
            patientPhone: String? = "",
            patientAgeMonth: Int? = 0,
            patientWeight: String? = "0",
            patientAge: Int? = null,
            patientGender: String? = null,
            fromAudioCall: Boolean = false,
            callId: String? = "",
            sipCallId: String? = "",
            fromVideoCall: Boolean,
            forChat: Boolean,
            forPendingPrescription: Boolean,
            updatePrescriptionStatus: Boolean,
            queue: ModelQueue? = null,
            audioConnectionResponse: ModelAudioConnectionResponse? = null
        ): EPrescriptionTabFragment {

            // The keys written here must match those read in onCreate, since the fields are filled
            // only from this Bundle.
            val bundle = Bundle()
            bundle.putSerializable("key_audio_connection_res", audioConnectionResponse)
            bundle.putSerializable("key_queue", queue)
            bundle.putString("key_call_id", callId)
            bundle.putString("key_sip_call_id", sipCallId)
            bundle.putString("visit_id", visitId)
            bundle.putString("patient_id", patientId)
            bundle.putInt("patient_user_id", patientUserId!!)
            bundle.putInt("patient_person_id", patientPersonId!!)
            bundle.putString("patient_name", patientName)
            bundle.putString("patient_photo", patientPhoto)
            bundle.putInt("patient_age", patientAge ?: 0)
            bundle.putString("patient_gender", patientGender)
            bundle.putInt("key_patient_age_month", patientAgeMonth!!)
            bundle.putString("key_patient_weight", patientWeight)
            bundle.putString("key_patient_phone_number", patientPhone)
            bundle.putBoolean("from_audio_call", fromAudioCall)
            bundle.putBoolean("from_video_call", fromVideoCall)
            bundle.putBoolean("for_chat", forChat)
            bundle.putBoolean("for_pending_prescription", forPendingPrescription)
            bundle.putBoolean("update_prescription_status", updatePrescriptionStatus)
            // Arguments are set before the fragment is returned, so they survive the fragment
            // being recreated.
            val fragment = EPrescriptionTabFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
