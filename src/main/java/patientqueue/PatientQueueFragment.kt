/*
 * Builds the doctor's patient queue screen. When the view is ready it checks the account status,
 * the pending profile steps and phone verification. It then binds the realtime queue channel
 * events and fetches the queue list. The fetch's response handler and showAppropriateView decide
 * between the list and the empty or offline state. Actions from the queue and appointment adapters
 * are dispatched by ordinal to calls, chat, prescription and attachment dialogs; performCall
 * checks the signature, any pending prescription and permissions before a call. Banner responses
 * and action events from PatientQueueViewModel are collected while the view is started, and
 * claimCollectors keeps this to one collector set per view. writeToParcel and the Parcel
 * constructor move the flags in one fixed order.
 */
package patientqueue

import galteren.CallChannelListener
import galteren.DashboardViewModel
import galteren.PatientQueuePusherListener
import galteren.UpdatedQueuePusherListener
import app.adapters.PdfAttachmentAdapter
import app.adapters.PhotoAttachmentAdapter
import app.adapters.QueueAdapter
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AppApiClient
import app.api.AuthApi
import app.api.DoctorApi
import app.api.ForwardingCallback as LastPrescriptionCallback
import app.api.ForwardingCallback as OfflineCallback
import app.api.ForwardingCallback as QueuesCallback
import app.appointments.BookedAppointmentAdapter
import app.audiocall.ClickHandler
import api2.BaseApiClient
import patientqueue.BaseHiltFragment
import ui.bookedappointments.BookedAppointmentsViewModel
import app.doctor.callbacks.ChatFragment
import choices.BooleanChoice
import app.ui.clicks.ClickDispatcher
import clicks.LogoutClickListener
import dagger.hilt.android.AndroidEntryPoint
import database.DatabaseProvider
import app.databinding.FragmentPatientQueueBinding
import dialogs.Dialogs
import dialogs.DoctorCallGuidelineDialog
import app.callbacks.CallbackDispatcher
import app.callbacks.ListenerAdapter
import entities.AdapterRow
import net.lorvabex.professionals.models.ModelAttachment as Attachment
import patientqueue.QueueResponseHandler as QueuesResponseListener
import patientqueue.SetOfflineCallback as OfflineStatusListener
import patientqueue.PrescriptionResponseHandler as PendingPrescriptionsListener
import patientqueue.DialogCallbackListener as AccountRejectedDialogListener
import patientqueue.SignatureResultListener as SignatureDialogListener
import app.patient.dialog.EPrescriptionTabFragment
import app.common.AnalyticsLogger
import app.common.CommonUtil
import app.common.DateTimeUtil
import app.common.PermissionHelper
import app.common.TextFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ChoiceListener
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelQueue
import net.lorvabex.professionals.models.ModelVisit
import net.lorvabex.professionals.models.appointment.ModelBookedAppointment
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.activities.LoginActivity
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog
import net.lorvabex.professionals.ui.dialogs.ImageSliderDialog
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.PatientQueueViewModel
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.ModelAudioConnectionResponse
import org.json.JSONObject
import app.core.AppConfig
import app.core.PreferenceStore
import app.util.ToastUtils
import analytics.AnalyticsCallback
import androidx.lifecycle.repeatOnLifecycle
import app.adapters.BannerAdapter
import app.common.ViewUtils
import app.filters.BannerFlags
import state.BannerState
import com.youth.banner.indicator.CircleIndicator
import resource.ApiResource as Resource
import app.network.response.ApiResult
import app.network.response.ApiSuccessResponse
import events.QueueAction
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import net.lorvabex.professionals.common.features.banner.domain.model.ModelBannerListResponse

/**
 * The doctor's patient queue: the queue list (doctors/queues) with its realtime channel
 * (presence-doctor-queue-{id}), calls, the account-state dialogs, and the banner carousel with the
 * navigation and message events of the view model.
 */
@SuppressLint("NonConstantResourceId", "UseCompatLoadingForDrawables", "SetTextI18n", "ResourceType")
@AndroidEntryPoint
class PatientQueueFragment : BaseHiltFragment<FragmentPatientQueueBinding>, PhotoAttachmentAdapter.PhotoAttachmentListener, PdfAttachmentAdapter.PdfAttachmentListener, ChoiceListener, Dialogs.DialogActionListener, DoctorCallGuidelineDialog.OnGuidelineClickListener, QueueAdapter.QueueListener, Parcelable {
    @JvmField
    var queueAdapter: QueueAdapter? = null
    /**
     * Rows of the appointment list. The same list object goes to imageAdapter through setItems,
     * and showAppropriateView counts it together with queues to decide whether the screen is
     * empty.
     */
    var attachments: ArrayList<AdapterRow>? = null
    /**
     * Adapter of rvAppointmentList. Its clickListener routes taps by action ordinal to the image
     * slider, the PDF dialog, chat or the latest prescription.
     */
    var imageAdapter: BookedAppointmentAdapter? = null
    /**
     * Fragment-scoped view model set in onCreate. Its request helper's liveData is observed for
     * the fragment's whole lifecycle, not only while the view exists.
     */
    @JvmField
    var networkViewModel: BookedAppointmentsViewModel? = null
    /**
     * Created in onCreate. The database reads in onViewReady only check that it is non-null; the
     * reads themselves go through DatabaseProvider.database.
     */
    var dbHelper: DatabaseProvider? = null
    /**
     * Built in onCreate around this fragment. performCall asks for the audio or camera permissions
     * through it.
     */
    @JvmField
    var permissionRequester: PermissionHelper? = null
    /**
     * The host activity's dashboardViewModel, taken in onCreate. onViewReady observes its
     * registrationState, or skips that observer when this is null.
     */
    var sharedQueueModel: DashboardViewModel? = null
    /**
     * Set only on the audio call path, just before the audio permissions are requested.
     */
    @JvmField
    var selectedQueue: ModelQueue? = null
    @JvmField
    var audioConnectionResponse: ModelAudioConnectionResponse? = null

    /** Shows the fragment in place of this one, with back navigation (the call screens open so). */
    fun openFragment(fragment: androidx.fragment.app.Fragment, tag: String) = showFragment(fragment, tag)
    /**
     * Starts true. It is cleared when the pending-steps loop stops at an incomplete step, and then
     * the channel binding in onViewReady is skipped.
     */
    var subscribeNeeded: Boolean = false
    /**
     * Defaults to true and is replaced by the stored doctor's hasSignature == 1 when a doctor is
     * stored. When it is false, performCall shows the missing-signature dialog instead of calling.
     */
    var hasSignature: Boolean = false
    /**
     * Starts true. onChoice sets it to false just before it turns the availability switch back on.
     */
    @JvmField
    var toggleAllowed: Boolean = false
    /**
     * One-letter code of the first incomplete profile step. The code is chosen in onViewReady, and
     * an unknown step key gives an empty string.
     */
    @JvmField
    var queueCode: String? = null
    /**
     * Records whether the add_experiences step is complete. A later incomplete add_schedules step
     * then takes code "L" when this is true and "H" when it is false.
     */
    var experienceAdded: Boolean = false
    /**
     * Written from an IO coroutine in onViewReady. It reads false until that database read
     * finishes.
     */
    @JvmField
    var ePrescriptionEnabled: Boolean = false
    /**
     * Same as ePrescriptionEnabled, but read from the "upload_prescription" row.
     */
    @JvmField
    var uploadPrescriptionEnabled: Boolean = false
    /**
     * Replaced by an empty list on every onViewReady, and carried through the Parcel as a typed
     * list.
     */
    @JvmField
    var visits: ArrayList<ModelVisit>? = null
    /**
     * Carried through the Parcel round trip as a nullable string.
     */
    var savedText: String? = null
    /**
     * Set by dismissPrivacyDialog. Once it is true, every onResume dismisses the activity's bottom
     * sheet again.
     */
    var dialogDismissed: Boolean = false
    /**
     * Scoped to this fragment by viewModels() and created on first access.
     */
    val patientQueueViewModel: PatientQueueViewModel by viewModels()

    /** The name the banner page listener reads the queue's view model under. */
    val viewModel: PatientQueueViewModel
        get() = patientQueueViewModel

    /**
     * Used by Factory2 and by the framework. The three flags start true, and the other flags keep
     * their false defaults.
     */
    constructor() : super() {
        this.subscribeNeeded = true
        this.hasSignature = true
        this.toggleAllowed = true
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them: a string, four flag bytes,
     * the typed visit list, a string, then three flag bytes. A nonzero byte means true. The
     * defaults set first are overwritten by the Parcel's values.
     */
    constructor(parcel: Parcel) : super() {
        var z = true
        this.subscribeNeeded = true
        this.hasSignature = true
        this.toggleAllowed = true
        this.queueCode = parcel.readString()
        this.subscribeNeeded = parcel.readByte().toInt() != 0
        this.experienceAdded = parcel.readByte().toInt() != 0
        this.ePrescriptionEnabled = parcel.readByte().toInt() != 0
        this.uploadPrescriptionEnabled = parcel.readByte().toInt() != 0
        this.visits = parcel.createTypedArrayList(ModelVisit.CREATOR)
        this.savedText = parcel.readString()
        this.hasSignature = parcel.readByte().toInt() != 0
        this.toggleAllowed = parcel.readByte().toInt() != 0
        this.dialogDismissed = if (parcel.readByte().toInt() == 0) false else z
    }

    /**
     * Inflates without attaching to the container; the fragment framework adds the returned root
     * view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPatientQueueBinding {
        return FragmentPatientQueueBinding.inflate(inflater, container, false)
    }

    /**
     * No work here; the views are set up in onViewReady.
     */
    override fun initViews() {}

    override fun onDataReady() {}

    /**
     * Sets up the whole screen each time a view is ready. An account that is rejected, banned or
     * blocked stops setup after its dialog. Otherwise the work is a queue fetch (with channel
     * binding unless a profile step is incomplete), or the verification dialog if the phone is not
     * verified. Both paths then reach the swipe refresh, the pending-prescription request and the
     * banner collectors.
     */
    override fun onViewReady() {
        // Any exception while logging the page view is swallowed, so analytics cannot stop the
        // rest of setup.
        try {
            val user = PreferenceStore.getUser(mContext)
            val bundle1 = Bundle()
            // The bundle is filled only when a user is stored; otherwise an empty bundle is
            // logged.
            if (PreferenceStore.getUser(mContext) != null) {
                bundle1.putString("Patient_Id", user.patientPersonId.toString())
                bundle1.putString("Page", "dpro_page_view_patient_queue")
            }
            AnalyticsLogger.logEvent(mContext, "page_view", bundle1)
        } catch (unused: Exception) {
        }
        // Each click listener takes the fragment and a kind number that selects its behaviour.
        // BannerClickListener is used with kind 1 here, kind 2 for the pending prescription layout
        // and kind 0 for the banner's close icon.
        binding!!.missedCallLayout.setOnClickListener(
            BannerClickListener(
                this,
                1
            )
        )
        binding!!.imgButtonLogout.setOnClickListener(
            LogoutClickListener(
                this,
                16
            )
        )
        binding!!.viewDownload.btnDownload.setOnClickListener(
            ClickDispatcher(
                this,
                8
            )
        )
        binding!!.btUpcomingAppointment.setOnClickListener(ClickHandler(this, 18))
        binding!!.clPendingPrescription.setOnClickListener(
            BannerClickListener(
                this,
                2
            )
        )
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed.
        sharedQueueModel?.registrationState?.observe(
            viewLifecycleOwner,
            ListenerAdapter(this, 18)
        )
        // Kind 1 marks the queue view model's network state. The booked-appointments view model
        // uses kind 0 from onCreate.
        patientQueueViewModel.repository.requestHelper.liveData
            .observe(viewLifecycleOwner, NetworkObserver(this, 1))
        // The heading shows a count of 0 until the queue arrives. The casts need the host to be
        // DashboardActivity.
        if (activity != null) {
            binding!!.txtPatientWaiting.text = mContext?.getString(R.string.heading_patient_in_the_queue, 0)
            (activity as DashboardActivity).disableBackButton()
            (activity as DashboardActivity).hideBottomNav()
        }
        queueAdapter = QueueAdapter(this)
        binding!!.rvQueueList.layoutManager = LinearLayoutManager(mContext)
        binding!!.rvQueueList.adapter = queueAdapter
        // queues is a companion field shared by every instance, so each new view starts from an
        // empty shared list.
        visits = ArrayList()
        queues = ArrayList()
        attachments = ArrayList<AdapterRow>()
        // attachments is handed to the adapter by reference, so the adapter and
        // showAppropriateView see the same rows.
        imageAdapter = BookedAppointmentAdapter()
        imageAdapter?.context = mContext
        imageAdapter?.setItems(attachments!!)
        binding!!.rvAppointmentList.adapter = imageAdapter
        binding!!.rvAppointmentList.layoutManager = LinearLayoutManager(mContext)
        // Ordinal 0 carries a list of image sources, 1 a PDF attachment, 2 a booked appointment
        // and 3 a patient id as an Int. Other ordinals are ignored.
        imageAdapter!!.clickListener = { clickAction, position, obj ->
            when (clickAction?.ordinal) {
                0 -> {
                    val list = obj as List<*>
                    // Only a list whose first element is a String is shown; other lists do
                    // nothing.
                    if (list[0] is String) {
                        val arrayList = ArrayList<Attachment>()
                        for (str in list) {
                            val attachment = Attachment()
                            attachment.label = mContext?.getString(R.string.label_an_attachment_from_patient)
                            attachment.isPdf = false
                            attachment.src = str as String
                            arrayList.add(attachment)
                        }
                        val fragmentActivity = requireActivity()
                        // The first argument is true only when the stored user's role is
                        // "patient". The tapped position must be non-null here.
                        val sliderDialog = ImageSliderDialog.newInstance(
                            PreferenceStore.getUser(mContext).userRole == "patient",
                            arrayList,
                            position!!
                        )
                        // show can throw once the activity's state has been saved; the exception
                        // is ignored and no dialog appears.
                        try {
                            sliderDialog.show(
                                fragmentActivity.supportFragmentManager,
                                "ATTACHMENT"
                            )
                        } catch (unused: Exception) {
                        }
                    }
                }

                // The attachment is marked as a PDF and labelled before the dialog opens, which
                // changes the object the adapter passed in.
                1 -> {
                    val attachment1 = obj as Attachment
                    attachment1.isPdf = true
                    attachment1.label = mContext?.getString(R.string.label_an_attachment_from_patient)
                    val fragmentActivity2 = requireActivity()
                    val attachmentDialog = AttachmentDialog.newInstance(
                        attachment1,
                        false
                    )
                    try {
                        attachmentDialog.show(
                            fragmentActivity2.supportFragmentManager,
                            "ATTACHMENT"
                        )
                    } catch (unused2: Exception) {
                    }
                }

                2 -> {
                    val modelBookedAppointment = obj as ModelBookedAppointment
                    // Opens the chat with the appointment's id, patient id, name and photo, under
                    // the back-stack tag "AH".
                    showFragment(
                        ChatFragment.newInstance(
                            modelBookedAppointment.id.toString(),
                            modelBookedAppointment.patientId.toString(),
                            modelBookedAppointment.name,
                            modelBookedAppointment.patient?.photo,
                            true
                        ),
                        "AH"
                    )
                }

                // The Int patient id is widened to Long for the prescription request.
                3 -> getLastPrescription((obj as Int).toLong())
            }
        }
        // Clears any stored prescription ref each time the view is set up; onQueueAction saves one
        // again for a pending prescription.
        PreferenceStore.clearPr(mContext)
        TextFormatter.tintDrawable(
            mContext,
            binding!!.missedCallLayout.background,
            R.color.color_white
        )
        // Reads the service switches from the local database off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            ePrescriptionEnabled = if (dbHelper != null) {
                DatabaseProvider.database!!.legalDao().findByName("ePrescription")?.isEnabled == true
            } else {
                false
            }
            uploadPrescriptionEnabled = if (dbHelper != null) {
                DatabaseProvider.database!!.legalDao().findByName("upload_prescription")?.isEnabled == true
            } else {
                false
            }
        }
        // Example: an active user (isActive == 1) with any instant-virtual schedule hides the
        // approval layout. A stored status of "banned" shows the rejection dialog and ends setup.
        // A null status reads as "" and takes the not-approved branch.
        if (AppConfig.getInstance().user.isActive == 1 && hasInstantVirtualSchedule()) {
            binding!!.approvalLayout.visibility = View.GONE
        } else if (PreferenceStore.getUser(mContext).doctor?.status.let { it2 ->
                it2 == "rejected" || it2 == "banned" || it2 == "blocked"
            }) {
            // The title is reset before the rejection dialog. The return that follows skips the
            // switch listener, the queue fetch, the swipe refresh and the pending-prescription
            // request.
            resetDashboardTitle()
            Dialogs.showBasicDialog(
                activity, mContext?.getString(
                    R.string.account_rejected,
                    PreferenceStore.getUser(mContext).doctor.status
                ), mContext?.getString(R.string.issue_with_your_account), 104, 22,
                AccountRejectedDialogListener(this)
            )
            return
        } else if ((PreferenceStore.getUser(mContext).doctor?.status ?: "") != "approved") {
            // Not approved: the approval and availability layouts show and the patient count is
            // hidden. Setup continues to the queue fetch.
            resetDashboardTitle()
            dismissPrivacyDialog()
            binding!!.txtPatientWaiting.visibility = View.GONE
            binding!!.approvalLayout.visibility = View.VISIBLE
            binding!!.availableLayout.visibility = View.VISIBLE
        }
        // The switch's starting state mirrors AppConfig.isInitialized. It is set before the change
        // listener is attached, so setting it here triggers no listener.
        if (AppConfig.getInstance().user != null) {
            binding!!.switchAvailable.isChecked = AppConfig.getInstance().isInitialized
            if (binding!!.switchAvailable.isChecked) {
                binding!!.txtAvailable.text = "Online"
            } else {
                binding!!.txtAvailable.text = "Offline"
                Log.d("PQF", "init: offline")
            }
        }
        binding!!.switchAvailable.setOnCheckedChangeListener(OnlineToggleListener(this))
        // hasSignature changes only when both a user and a doctor are stored; otherwise it keeps
        // its value.
        if (PreferenceStore.getUser(mContext) != null && PreferenceStore.getUser(
                mContext
            ).doctor != null
        ) {
            hasSignature =
                PreferenceStore.getUser(mContext).doctor.hasSignature == 1
        }
        // A missing user or an unverified phone shows a non-cancellable dialog instead of the
        // subscription and queue fetch. The message reads the user's phone when a user is stored.
        if (PreferenceStore.getUser(mContext) == null || !PreferenceStore.getUser(
                mContext
            ).isPhoneVerified
        ) {
            // The dialog cannot be cancelled, so the doctor must choose Continue
            // (DashboardDialogClickListener kind 1) or Log out (DialogClickListener kind 0). This
            // branch neither binds the channel nor fetches the queue.
            val dialog = AlertDialog.Builder(mContext).create()
            dialog.setCancelable(false)
            dialog.setTitle(mContext?.getString(R.string.label_mobile_number_not_verified))
            dialog.setMessage(
                "${mContext?.getString(R.string.label_if_you_wants_to_continue_verify)}: ${
                    PreferenceStore.getUser(mContext)?.phone ?: ""
                }."
            )
            dialog.setIcon(R.drawable.ic_warning)
            dialog.setButton(
                DialogInterface.BUTTON_POSITIVE, mContext?.getString(R.string.btn_continue),
                DashboardDialogClickListener(dialog, this, 1)
            )
            dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, mContext?.getString(R.string.btn_logout),
                DialogClickListener(
                    dialog,
                    this,
                    0
                )
            )
            dialog.show()
        } else {
            // Example: with [add_clinics done, add_experiences done, add_schedules not done],
            // experienceAdded becomes true and the schedules step sets code "L". With an
            // incomplete add_degrees first, the code is "F" and the loop stops there. If every
            // step is complete, no dialog opens and the code stays unset.
            val size = AppConfig.getInstance().pendingRequests.size
            // Walks the pending profile steps in order and stops at the first incomplete one,
            // except experiences. An experiences entry only records whether it is
            // complete, so a later schedules step can choose its code. Because of this,
            // "add_experiences" must come before "add_schedules" in the list for experienceAdded
            // to be set when the schedules step is reached.
            for (index in 0 until size) {
                val pendingRequest = AppConfig.getInstance().pendingRequests[index]
                if (pendingRequest.key != "add_experiences") {
                    val a4 = pendingRequest.key == "add_schedules"
                    if (!a4) {
                        if (!pendingRequest.completed) {
                            // Code of the first incomplete profile step
                            queueCode = when (pendingRequest.key) {
                                "add_clinics" -> "J"
                                "add_degrees", "add_specialities" -> "F"
                                "add_experiences" -> "H"
                                "add_consultation_preference" -> "M"
                                "upload_profile_photo" -> "E"
                                "upload_nid" -> "U"
                                "add_schedules" -> "L"
                                else -> ""
                            }
                            dismissPrivacyDialog()
                            showProfileIncompleteDialog()
                            // Both paths leave the loop. Clearing subscribeNeeded skips the
                            // channel binding below, but the queue is still fetched.
                            if (subscribeNeeded) {
                                subscribeNeeded = false
                                break
                            }
                            break
                        }
                    } else if (!pendingRequest.completed) {
                        // An incomplete add_schedules step chooses its code from the earlier
                        // add_experiences entry.
                        queueCode = if (experienceAdded) "L" else "H"
                        dismissPrivacyDialog()
                        showProfileIncompleteDialog()
                        if (subscribeNeeded) {
                            subscribeNeeded = false
                            break
                        }
                        break
                    }
                } else if (pendingRequest.key == "add_experiences") {
                    // Only recorded here; an incomplete experiences step never stops the loop.
                    experienceAdded = pendingRequest.completed
                }
            }
            // Subscribes the same doctor queue channel twice, binding one listener per event:
            // PatientJointQueue, then QueueUpdated. If the channel already reports subscribed
            // through isSubscribed, no listener is bound for that event.
            if (subscribeNeeded) {
                Log.e("Q#_", "subscribe to channel [patient queue and updated queue channel]")
                if (activity != null) {
                    val dashboardActivity = activity as DashboardActivity
                    val userId: Int = PreferenceStore.getUser(mContext).userId
                    // The pusher is set up and the doctor's queue channel subscribed before
                    // queueChannel is read, so the channel can exist by the time it is checked.
                    dashboardActivity.setupPusher()
                    dashboardActivity.subscribeDoctorQueue(userId)
                    val queueChannel = dashboardActivity.queueChannel
                    if (queueChannel != null) {
                        if (!queueChannel.isSubscribed) {
                            dashboardActivity.queueChannel!!.bind(
                                "App\\Events\\PatientJointQueue",
                                PatientQueuePusherListener(dashboardActivity)
                            )
                        } else Log.e(
                            "Q#_push_call",
                            "presence-doctor-queue-${userId} channel already subscribed [from subscribeToPatientQueue()]"
                        )
                    } else Log.e(
                        "Q#_push_call",
                        "presence-doctor-queue-${userId} channel is null [from subscribeToPatientQueue()]"
                    )
                    // The second pass repeats the setup and subscription for the same user, then
                    // reads the channel again.
                    val dashboardActivity2 = activity as DashboardActivity
                    val userId2: Int = PreferenceStore.getUser(mContext).userId
                    dashboardActivity2.setupPusher()
                    dashboardActivity2.subscribeDoctorQueue(userId2)
                    val queueChannel2 = dashboardActivity2.queueChannel
                    if (queueChannel2 != null) {
                        if (!queueChannel2.isSubscribed) {
                            dashboardActivity2.queueChannel!!.bind(
                                "App\\Events\\QueueUpdated",
                                UpdatedQueuePusherListener(dashboardActivity2)
                            )
                            // CallStatusUpdated is bound in the same pass as QueueUpdated, under
                            // the same not-yet-subscribed check.
                            dashboardActivity2.queueChannel!!.bind(
                                "App\\Events\\CallStatusUpdated",
                                CallChannelListener(dashboardActivity2)
                            )
                        } else Log.e(
                            "Q#_push_call",
                            "presence-doctor-queue-${userId2} channel is already subscribed [from subscribeToUpdatedQueue()]"
                        )
                    } else Log.e(
                        "Q#_push_call",
                        "presence-doctor-queue-${userId2} channel is null [from subscribeToUpdatedQueue()]"
                    )
                }
            }
            // Loading shows only for the queue's request, whose answer closes it.
            showLoading()
            fetchQueues()
        }
        // Kind 20 selects the swipe-refresh action.
        binding!!.layoutSwipe.setOnRefreshListener(CallbackDispatcher(this, 20))
        // Pending prescriptions are requested on every setup that reaches this point. The response
        // goes to PrescriptionResponseHandler.
        DoctorApi.getInstance(mContext).getPendingPrescriptions(PendingPrescriptionsListener(this))
        val minActiveState = Lifecycle.State.STARTED
        val owner = viewLifecycleOwner
        // The launcher gets the fragment both as the view owner and as the host, with no
        // continuation. It starts the collectors only if init has not already started them on this
        // view.
        owner.lifecycleScope.launch(block = LifecycleCollectLauncher(this, minActiveState, null, this))
        // Kind 0 closes the banner card.
        binding!!.ivCross.setOnClickListener(
            BannerClickListener(
                this,
                0
            )
        )
    }

    /**
     * Requests the patient's latest prescription and opens it in an AttachmentDialog. A missing
     * body, a parse error, a missing prescription or an empty media source all end in the same
     * no-prescription toast.
     */
    fun getLastPrescription(patientId: Long) {
        Log.d("Check:", "getLastPrescription: $patientId")
        val api = DoctorApi.getInstance(mContext)
        val callback = object : BaseApiClient.ApiCallback {
            override fun onSuccess2(message: String, data: String?) {
                if (data != null) {
                    val fragmentActivity: FragmentActivity
                    val attachmentDialog: DialogFragment
                    try {
                        // The body must hold a "visit" object, which is mapped to ModelVisit with
                        // the shared JSON mapper.
                        val jsonObject = JSONObject(data).getJSONObject("visit")
                        val fromJson = PreferenceStore.jsonMapper.fromJson(
                            jsonObject.toString(), ModelVisit::class.java
                        )
                        val uploadedDate = fromJson.prescriptionUploadedDate
                        // Keeps the text before the first space. A date with no space makes
                        // indexOf return -1, substring throws, and the catch shows the toast.
                        val date = uploadedDate.substring(0, uploadedDate.indexOf(" "))
                        val formattedDate = DateTimeUtil.formatFullDate(date, mContext)
                        if (fromJson.prescription == null) {
                            ToastUtils.showErrorToast(
                                mContext,
                                mContext?.getString(R.string.message_no_prescription_available)
                            )
                            return
                        }
                        // The date is already formatted at this point, so a bad date gives the
                        // toast even when a prescription exists.
                        val src = fromJson.prescription.media.src
                        if (src == null || src.isEmpty()) {
                            ToastUtils.showErrorToast(
                                mContext,
                                mContext?.getString(R.string.message_no_prescription_available)
                            )
                            return
                        }
                        val attachment = Attachment()
                        val media = fromJson.prescription.media
                        attachment.id = media.id
                        // The dialog treats the media as a PDF only when its type is exactly
                        // "pdf".
                        attachment.isPdf = media.type == "pdf"
                        attachment.label =
                            mContext?.getString(R.string.consultation_history_last_prescription)
                        attachment.date = formattedDate
                        attachment.idText = fromJson.prescription.media.id.toString()
                        attachment.src = fromJson.prescription.media.src
                        // The dialog is only built inside this try; showing it is left to the next
                        // try.
                        fragmentActivity = requireActivity()
                        attachmentDialog = AttachmentDialog.newInstance(attachment, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.showErrorToast(
                            mContext,
                            mContext?.getString(R.string.message_no_prescription_available)
                        )
                        return
                    }
                    // A show failure is ignored silently, whereas a parse failure shows a toast.
                    try {
                        attachmentDialog.show(fragmentActivity.supportFragmentManager, "ATTACHMENT")
                    } catch (unused: Exception) {
                    }
                } else {
                    ToastUtils.showErrorToast(
                        mContext,
                        mContext?.getString(R.string.message_no_prescription_available)
                    )
                }
            }

            // A failed request gives the same toast as a missing prescription.
            override fun onFailure(message: String, error: String) {
                ToastUtils.showErrorToast(
                    mContext,
                    mContext?.getString(R.string.message_no_prescription_available)
                )
            }
        }
        // The patient id is placed directly in the path. The response reaches the callback above
        // through the forwarding wrapper.
        api.sendRequest(
            api.buildUrl("doctors/patients/$patientId/prescriptions/latest"), 0, "CV",
            api.buildHeaders(api.context), true, LastPrescriptionCallback(callback)
        )
    }

    /**
     * Called with the availability choice. BooleanChoice.TRUE sends the offline request, and its
     * result goes to SetOfflineCallback. Any other choice keeps the doctor online by turning the
     * switch back on.
     */
    override fun onChoice(checked: Any?) {
        if (checked == BooleanChoice.TRUE) {
            Log.d("Q#_", "Move to offline")
            val api = DoctorApi.getInstance(mContext)
            val listener = OfflineStatusListener(this)
            api.sendRequest(
                api.buildUrl("doctors/offline"), 2, "BI", null,
                api.buildHeaders(api.context), false, OfflineCallback(listener)
            )
            return
        }
        Log.d("Q#_", "Move to online")
        // It is cleared before the switch turns on, because setting isChecked calls the change
        // listener attached in onViewReady when the state changes.
        toggleAllowed = false
        binding!!.switchAvailable.isChecked = true
    }

    /**
     * Requests the doctor's queue list. QueueResponseHandler receives the answer, and callers show
     * loading first.
     */
    fun fetchQueues() {
        val api = AppApiClient.getInstance(mContext)
        val listener = QueuesResponseListener(this)
        api.sendRequest(
            api.buildUrl("doctors/queues"), 0, "AS", api.buildHeaders(api.context), false,
            QueuesCallback(listener)
        )
    }

    /**
     * Returns false when no doctor or no schedules are stored.
     */
    fun hasInstantVirtualSchedule(): Boolean {
        val schedules = PreferenceStore.getDoctor(mContext)?.schedules ?: return false
        // True if any stored schedule uses the instant-virtual method. The null check keeps a
        // schedule without a method from matching; a doctor with no schedules has none.
        return schedules.any { it.visitingMethod != null && it.visitingMethod == "instant-virtual" }
    }

    /**
     * Logs the doctor out through the shared AuthApi instance. On success it clears the stored
     * authentication token and opens LoginActivity with an extra. On failure it only shows the
     * server's message.
     */
    fun logout() {
        Log.e("Q#_LOGOUT", "logout from patient queue")
        val currentContext = mContext!!
        // Double-checked creation under the class lock, so concurrent callers end up with one
        // AuthApi instance.
        if (AuthApi.instance == null) {
            synchronized(AuthApi::class.java) {
                if (AuthApi.instance == null) {
                    AuthApi.instance = AuthApi(currentContext)
                }
            }
        }
        // The instance may have been created with another context, so the current one is set
        // before every logout.
        AuthApi.instance!!.updateContext(currentContext)
        AuthApi.instance!!.logout(object : BaseApiClient.ApiCallback {
            override fun onSuccess2(message: String, data: String) {
                ToastUtils.showErrorToast(mContext, message)
                PreferenceStore.clearAuthenticationToken(mContext)
                if (activity != null) {
                    (activity as DashboardActivity).startActivityWithExtra(
                        LoginActivity::class.java, "aa", "A"
                    )
                }
            }

            override fun onFailure(message: String, error: String) {
                ToastUtils.showErrorToast(mContext, message)
            }
        })
    }

    /**
     * Chooses between the queue scroll view and the middle empty-state layout. It does nothing
     * unless a user and the queue list are present.
     */
    fun showAppropriateView() {
        if (AppConfig.getInstance().user != null && queues != null) {
            val visitingMethods = PreferenceStore.getDoctor(mContext).visitingMethods
            Log.d("PQF", "showAppropriateView: $visitingMethods")
            // One method, "instant-virtual", hides the upcoming-appointment button; one method,
            // "scheduled-virtual", shows it; any other single method leaves it as is. Several
            // methods show it, and zero methods leave it unchanged.
            if (visitingMethods.size == 1) {
                if (visitingMethods[0] == "instant-virtual") {
                    binding!!.btUpcomingAppointment.visibility = View.GONE
                } else if (visitingMethods[0] == "scheduled-virtual") {
                    binding!!.btUpcomingAppointment.visibility = View.VISIBLE
                }
            } else if (visitingMethods.size > 1) {
                binding!!.btUpcomingAppointment.visibility = View.VISIBLE
            }
            // Example: with no instant-virtual schedule, 0 queues and 2 attachments, the scroll
            // view shows; 0 and 0 show the no-patients state. An online doctor with an
            // instant-virtual schedule gets the same rule. Offline, emptiness only picks the
            // visible layout, and the offline message with its hint text is always set.
            if (!hasInstantVirtualSchedule()) {
                if (queues!!.size < 1 && attachments!!.size < 1) {
                    binding!!.llMid.visibility = View.VISIBLE
                    binding!!.patientQueueScrollView.visibility = View.GONE
                    showEmptyState(
                        R.font.century_gothic, R.drawable.ic_no_patient, R.string
                            .patient_queue_no_patients, false
                    )
                    return
                }
                binding!!.llMid.visibility = View.GONE
                binding!!.patientQueueScrollView.visibility = View.VISIBLE
            } else if (AppConfig.getInstance().isInitialized) {
                if (queues!!.size <= 0 && attachments!!.size <= 0) {
                    showEmptyState(
                        R.font.century_gothic, R.drawable.ic_no_patient, R.string.patient_queue_no_patients,
                        false
                    )
                    binding!!.llMid.visibility = View.VISIBLE
                    binding!!.patientQueueScrollView.visibility = View.GONE
                    return
                }
                binding!!.llMid.visibility = View.GONE
                binding!!.patientQueueScrollView.visibility = View.VISIBLE
            } else {
                if (queues!!.size <= 0 && attachments!!.size <= 0) {
                    binding!!.llMid.visibility = View.VISIBLE
                    binding!!.patientQueueScrollView.visibility = View.GONE
                } else {
                    binding!!.llMid.visibility = View.GONE
                    binding!!.patientQueueScrollView.visibility = View.VISIBLE
                }
                showEmptyState(
                    R.font.century_gothic_bold, R.drawable.ic_offline_doctor,
                    R.string.patient_queue_you_are_offline, true
                )
                // Colours the "offline" word inside the status text
                val txtStatus = binding!!.txtStatus
                val builder = s9.b_2()
                val context = txtStatus.context
                builder.a = context
                builder.d = txtStatus
                val text = txtStatus.text
                builder.e = text
                val string = mContext?.getString(R.string.offline)
                val colorId = ContextCompat.getColor(
                    mContext!!, R.color.color_red
                )
                val items = ArrayList<s9.a_2>()
                val item = s9.a_2(string)
                item.h = false
                item.e = colorId
                items.add(item)
                builder.a(items)
                builder.b()
            }
        }
    }

    /**
     * Fills the empty-state area. It sets the image, the Online/Offline label from the switch, the
     * status text and font, and shows the hint text only when showFix is true. An
     * IllegalStateException is printed and ignored, leaving any views already set.
     */
    @SuppressLint("ResourceType")
    fun showEmptyState(textFont: Int, drawableSrc: Int, text: Int, showFix: Boolean) {
        try {
            binding!!.imgOffline.setImageResource(drawableSrc)
            if (binding!!.switchAvailable.isChecked) {
                binding!!.txtAvailable.text = "Online"
            } else {
                binding!!.txtAvailable.text = "Offline"
            }
            binding!!.txtStatus.text = mContext?.getString(text)
            if (showFix) {
                binding!!.txtPleaseTurnStatus.visibility = View.VISIBLE
            } else {
                binding!!.txtPleaseTurnStatus.visibility = View.GONE
            }
            binding!!.txtStatus.typeface = ResourcesCompat.getFont(mContext!!, textFont)
            if (activity != null) {
                (activity as DashboardActivity?)!!
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches queue adapter actions by ordinal: 4 call, 6 chat, 5 latest prescription, 0 image
     * list, 2 PDF attachment, 7 pending prescription. Any other ordinal does nothing.
     */
    override fun onQueueAction(action: QueueAdapter.ClickAction, position: Int, item: Any?) {
        when (action.ordinal) {
            4 -> {
                val queue = item as ModelQueue?
                Log.d(
                    "PQF", "patientQueueClick: " + queue?.let { obj ->
                        CommonUtil.toJson(obj)
                    })
                // When this stored flag is true, the guideline dialog comes before the call, and
                // its answer returns through onGuidelineClick. Otherwise the call starts directly.
                if (mContext!!.getSharedPreferences("A", 0).getBoolean("cgddg", false)) {
                    val fragmentActivity = requireActivity()
                    // Both the fragment as listener and the queue travel as Serializable
                    // arguments, and the queue must be non-null here.
                    val callQueue = queue!!
                    val guidelineDialog = DoctorCallGuidelineDialog().apply {
                        arguments =
                            Bundle().apply {
                                putSerializable("listener", this@PatientQueueFragment)
                                putSerializable("queue", callQueue)
                            }
                    }
                    try {
                        guidelineDialog.show(
                            fragmentActivity.supportFragmentManager,
                            "CALL_GUIDELINE"
                        )
                    } catch (unused: Exception) {
                    }
                } else {
                    performCall(queue)
                }
            }

            6 -> {
                val queue2 = item as ModelQueue
                // ChatFragment reads the visit id, patient id, name and photo under these keys. It
                // opens in chat mode with ePrescription off and the bottom nav hidden.
                val queueId = "${queue2.visit.id}"
                val patientId = "${queue2.visit.patientId}"
                val patientName = queue2.visit.name
                val patientProfileUrl = queue2.visit.patient.photo
                val bundle = Bundle()
                bundle.putString("vid", queueId)
                bundle.putString("uid", patientId)
                bundle.putString("un", patientName)
                bundle.putString("up", patientProfileUrl)
                bundle.putBoolean("mode", true)
                bundle.putBoolean("e_pres", false)
                bundle.putBoolean("hide_bottom_nav", true)
                val fragment: Fragment = ChatFragment()
                fragment.arguments = bundle
                showFragment(
                    fragment,
                    "AH"
                )
            }

            5 -> {
                val queue3 = item as ModelQueue
                // Here the visit's personId is used as the patient id for the prescription
                // request.
                getLastPrescription(queue3.visit.personId.toLong())
            }

            0 -> {
                val list = item as List<*>
                if (list[0] is String) {
                    val pdfsList = ArrayList<Attachment>()
                    for (pdfUrl in list) {
                        val pdfAttachment = Attachment().apply {
                            label = mContext?.getString(R.string.label_an_attachment_from_patient)
                            isPdf = false
                            src = pdfUrl as String
                        }
                        pdfsList.add(pdfAttachment)
                    }
                    val fragmentActivity = requireActivity()
                    val sliderDialog = ImageSliderDialog.newInstance(
                        PreferenceStore.getUser(mContext).userRole == "patient",
                        pdfsList,
                        position
                    )
                    try {
                        sliderDialog.show(
                            fragmentActivity.supportFragmentManager,
                            "ATTACHMENT"
                        )
                    } catch (unused: Exception) {
                    }
                }
            }

            2 -> {
                val pdfAttachment2 = item as Attachment
                pdfAttachment2.isPdf = true
                pdfAttachment2.label = mContext?.getString(R.string.label_an_attachment_from_patient)
                val fragmentActivity2 = requireActivity()
                val attachmentDialog = AttachmentDialog.newInstance(
                    pdfAttachment2,
                    false
                )
                try {
                    attachmentDialog.show(
                        fragmentActivity2.supportFragmentManager,
                        "ATTACHMENT"
                    )
                } catch (unused2: Exception) {
                }
            }

            7 -> {
                val queue4 = item as ModelQueue?
                AppConfig.getInstance().isMigrating = false
                if (queue4 != null) {
                    // The stored prescription ref matches this visit's ref, or is cleared when the
                    // ref is null or empty.
                    if (queue4.visit.prescription?.ref != null && queue4.visit.prescription.ref
                            .isNotEmpty()
                    ) {
                        PreferenceStore.savePr(
                            mContext,
                            queue4.visit.prescription.ref
                        )
                    } else {
                        PreferenceStore.clearPr(mContext)
                    }
                    val queueId2 = queue4.visit.id.toString()
                    val patientId2 = queue4.visit.patientId.toString()
                    val patientUserId = queue4.visit.patientUserId
                    val patientPersonId = queue4.visit.personId
                    val patientName2 = queue4.visit.name
                    val patientProfileUrl2 = queue4.visit.photo
                    // Opens the prescription tabs for a pending prescription, outside a video call
                    // and chat, without updating the prescription status.
                    showFragment(
                        EPrescriptionTabFragment.newInstance(
                            queueId2, patientId2, patientUserId, patientPersonId, patientName2,
                            patientProfileUrl2, null, fromVideoCall = false, forChat = false, forPendingPrescription = true, updatePrescriptionStatus = false
                        ),
                        "EPT"
                    )
                }
            }
        }
    }

    /**
     * Shows the non-cancellable profile-incomplete dialog. Continue goes to
     * DoctorDialogClickListener and Log out to DashboardDialogClickListener kind 0. The privacy
     * sheet is dismissed first so it does not stay open under the dialog.
     */
    fun showProfileIncompleteDialog() {
        dismissPrivacyDialog()
        val dialog = AlertDialog.Builder(mContext).create()
        dialog.setCancelable(false)
        dialog.setTitle(mContext?.getString(R.string.label_profile_incomplete))
        dialog.setMessage(mContext?.getString(R.string.dialog_profile_incomplete_message))
        dialog.setIcon(R.drawable.ic_warning)
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, mContext?.getString(R.string.btn_continue),
            DoctorDialogClickListener(
                dialog,
                this
            )
        )
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            mContext?.getString(R.string.btn_logout),
            DashboardDialogClickListener(dialog, this, 0)
        )
        dialog.show()
    }

    /**
     * Hides the title, disables back, shows the bottom nav and prepares the top bar. Nothing
     * happens when the fragment has no activity.
     */
    fun resetDashboardTitle() {
        if (activity != null) {
            (activity as DashboardActivity).run {
                txtTitle!!.visibility = View.GONE
                disableBackButton()
                showBottomNavLayout()
                prepareTopBar()
            }
        }
    }

    /**
     * Dismisses the activity's bottom sheet. The flag is set before the call, so a failed
     * dismissal (such as no attached activity) is still retried in onResume.
     */
    fun dismissPrivacyDialog() {
        try {
            dialogDismissed = true
            (requireActivity() as DashboardActivity).dismissBottomSheet()
        } catch (e: Exception) {
            Log.d("Q#_", "dismissPrivacyDialog: ${e.message}")
        }
    }

    /**
     * 3 and 4 are ConstraintSet's TOP and BOTTOM sides. The top bar's top is pinned to the root's
     * top, its bottom link is cleared, and the bottom nav is hidden.
     */
    fun hideTopBar() {
        binding!!.clRoot.visibility = View.GONE
        if (activity != null) {
            (activity as DashboardActivity).run {
                rootConstraints!!.connect(R.id.top_bar, 3, R.id.dashboard_root, 3)
                rootConstraints!!.clear(R.id.top_bar, 4)
                rootConstraints!!.applyTo(dashboardRoot)
                hideBottomNav()
            }
        }
    }

    /**
     * These attachment callbacks take no action on this screen.
     */
    fun onAddImageClick() {}

    fun onAddPdfClick() {}

    fun onAttachmentAdded(position: Int, attachment: Attachment) {}

    override fun showImagePreview(position: Int, imageSource: List<Any>) {}

    fun onImagesCleared() {}

    override fun removeImage(position: Int) {}

    /**
     * Dismisses the bottom sheet again on each resume once it has been dismissed, so a sheet shown
     * while the screen was away is closed.
     */
    override fun onResume() {
        super.onResume()
        if (dialogDismissed) {
            dismissPrivacyDialog()
        }
    }

    override fun onPdfRemoved() {}

    override fun onPdfClicked(position: Int, attachment: ModelVisit.Attachment) {}

    /**
     * No file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both dialog callbacks only close the current dialog from Dialogs.
     */
    override fun onAction(payload: Any?) {
        Dialogs.dismissCurrent()
    }

    override fun onConfirm() {
        Dialogs.dismissCurrent()
    }

    /**
     * Only the first guideline choice clears the stored flag and starts the call; any other choice
     * leaves the queue uncalled.
     */
    override fun onGuidelineClick(choice: DoctorCallGuidelineDialog.GuidelineChoice, queue: ModelQueue) {
        if (choice.ordinal == 0) {
            PreferenceStore.setStoredFlag(mContext, false)
            performCall(queue)
        }
    }

    /**
     * The host must be DashboardActivity and mContext must be set at this point. The
     * booked-appointments observer, kind 0, is tied to the fragment's lifecycle, so it survives
     * view recreation.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedQueueModel = (requireActivity() as DashboardActivity).dashboardViewModel
        permissionRequester = PermissionHelper(this)
        dbHelper = DatabaseProvider(mContext!!)
        val viewModel =
            ViewModelProvider(this)[BookedAppointmentsViewModel::class.java]
        networkViewModel = viewModel
        (viewModel
            .repository
            .requestHelper)
            .liveData
            .observe(
                this,
                NetworkObserver(this, 0)
            )
    }

    /**
     * Starts a call for the queue entry once the permissions are granted. Example: a call type of
     * "audio" uppercases to "AUDIO" and takes the audio path; "video" or a null type takes the
     * camera path.
     */
    fun performCall(queue: ModelQueue?) {
        if (!hasSignature) {
            Dialogs.showCustomLayoutDialog(
                mContext, R.layout.dialog_signature_missing,
                SignatureDialogListener(this),
                R.id.btn_next, R.id.btn_cancel, null
            )
            return
        }
        val visitingCallService = queue?.visit?.visitingCallService
        Log.d("PQF", "performCall: " + visitingCallService?.callType)
        val callType =
            visitingCallService?.callType?.uppercase(Locale.ROOT)
        if (callType == "AUDIO".uppercase(Locale.ROOT)) {
            // An audio call is refused while the pending-prescription layout is visible.
            if (binding!!.clPendingPrescription.visibility == View.VISIBLE) {
                Dialogs.showBasicDialogWithListener(
                    mContext!!, "Error!",
                    "Please complete your previous visit's prescription first", 24, this, null
                )
                return
            }
            // The audio path stores the queue and passes it to QueueViewModelCallback with the
            // audio permissions.
            selectedQueue = queue
            permissionRequester?.requestPermissions(
                arrayOf(
                    "android.permission.RECORD_AUDIO",
                    "android.permission.MODIFY_AUDIO_SETTINGS"
                ),
                QueueViewModelCallback(this, queue)
            )
            return
        }
        // The camera path stores the visit's doctor and patient ids in AppConfig's retryCount and
        // maxRetries before the permission request.
        AppConfig.getInstance().isMigrating = false
        val visit = queue!!.visit
        AppConfig.retryCount = visit.doctorId
        AppConfig.maxRetries = visit.patientId
        permissionRequester?.requestPermissions(
            arrayOf(
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                "android.permission.MODIFY_AUDIO_SETTINGS"
            ),
            QueueCallCallback(queue, this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here, and onViewReady also starts the collectors through
        // LifecycleCollectLauncher. claimCollectors lets only the first of the two collect.
        init()
    }

    /**
     * The view whose queue collectors were started: onViewReady (through LifecycleCollectLauncher)
     * and init() both start them, and only the first start on a view collects.
     */
    private var collectorsView: View? = null

    /** True for the first start of the queue collectors on the current view. */
    fun claimCollectors(): Boolean {
        // Compares by identity with the current view: a recreated view is a new object and claims
        // again, while a second start on the same view returns false.
        if (collectorsView === view) return false
        collectorsView = view
        return true
    }

    /** Collects the banner responses and the action events in the scope until it is cancelled. */
    fun launchCollectors(scope: CoroutineScope) {
        scope.launch { patientQueueViewModel.queueState.collect(BannerResponseCollector()) }
        scope.launch { patientQueueViewModel.queueEventFlow.collect(ActionEventCollector()) }
    }

    private fun init() {
        if (!claimCollectors()) return
        // repeatOnLifecycle cancels the collectors below STARTED and relaunches them on each
        // return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { patientQueueViewModel.queueState.collect(BannerResponseCollector()) }
                launch { patientQueueViewModel.queueEventFlow.collect(ActionEventCollector()) }
            }
        }
    }

    /**
     * Handles only SUCCESS responses. A null banner list runs the hide action, an empty list hides
     * the card, and a non-empty list shows the carousel unless the banner flags are off or the
     * doctor has closed it.
     */
    private inner class BannerResponseCollector : FlowCollector<Resource<ApiResult<ModelBannerListResponse>>?> {
        override suspend fun emit(value: Resource<ApiResult<ModelBannerListResponse>>?) {
            AppLogger.log("viewModel.banners response = ${value?.let { CommonUtil.toJson(it) }}")
            if (value?.status == Resource.Status.SUCCESS) {
                val bannerList = (value.data as? ApiSuccessResponse<ModelBannerListResponse>)?.body?.bannerList

                if (bannerList == null) {
                    BannerHideAction(this@PatientQueueFragment).invoke()
                } else {
                    if (bannerList.isNotEmpty()) {
                        if (!BannerFlags.enabled) return
                        // Closed by the doctor (BannerClickListener kind 0): it stays hidden.
                        if (!BannerState.isVisible) return
                        binding!!.ivCross.visibility = View.VISIBLE
                        binding!!.cvBanner.visibility = View.VISIBLE
                        val layoutParams = binding!!.banner.layoutParams
                        // The height is a quarter of the screen width less 32dp. Example: 1080px
                        // wide at 3x density gives (1080 − 96) / 4 = 246px.
                        val height = (binding!!.root.context.resources.displayMetrics.widthPixels - ViewUtils.dpToPx(32)) / 4
                        layoutParams.height = height
                        binding!!.banner.requestLayout()

                        val banners = bannerList.toList()
                        val bannerAdapter = BannerAdapter(banners, BannerPageListener(this@PatientQueueFragment))
                        // The loop time is the current value of pollFlow when the adapter is set.
                        binding!!.banner.setLoopTime(patientQueueViewModel.pollFlow.value)
                        // Adding this fragment as a lifecycle observer ties the carousel to the
                        // fragment's lifecycle.
                        binding!!.banner.addBannerLifecycleObserver(this@PatientQueueFragment).setAdapter(bannerAdapter).setIndicator(
                            CircleIndicator(requireContext())
                        )
                        // A single countable banner is tracked once when it is set.
                        if (banners.isNotEmpty() && banners.size == 1 && banners[0].isViewCountable == 1) {
                            AnalyticsCallback.track(requireContext(), banners[0].id.toString(), banners[0].analyticableType)
                        }
                        // The page change listener is added after tracking.
                        binding!!.banner.addOnPageChangeListener(BannerPageChangeListener(banners, this@PatientQueueFragment))
                    } else {
                        binding!!.cvBanner.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Navigate starts the given intent, and ShowMessage shows its string resource as a toast.
     */
    private inner class ActionEventCollector : FlowCollector<QueueAction> {
        override suspend fun emit(value: QueueAction) {
            when (value) {
                is QueueAction.Navigate -> {
                    startActivity(value.intent)
                }
                is QueueAction.ShowMessage -> {
                    ToastUtils.showErrorToast(requireContext(), resources.getString(value.messageRes))
                }
            }
        }
    }

    /**
     * queues lives here, so every instance shares one list. CREATOR rebuilds a fragment through
     * the Parcel constructor.
     */
    companion object {
        @JvmField
        val factory: Factory2 = Factory2()

        /** The SIP registration states' case numbers, as the registration observer reads them. */
        @JvmField
        val WhenMappings = app.callbacks.RegistrationStateMappings()

        @JvmField
        var queues: ArrayList<ModelQueue>? = null

        @JvmField
        val CREATOR: Parcelable.Creator<PatientQueueFragment?> = object : Parcelable.Creator<PatientQueueFragment?> {
            override fun createFromParcel(parcel: Parcel): PatientQueueFragment {
                return PatientQueueFragment(parcel)
            }

            override fun newArray(size: Int): Array<PatientQueueFragment?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Factory2 {
        /**
         * The fragment gets an empty argument bundle.
         */
        fun newInstance(): PatientQueueFragment {
            val args = Bundle()
            val fragment = PatientQueueFragment()
            fragment.arguments = args
            return fragment
        }

        /** newInstance under the name the post-consultation callbacks use. */
        fun get(): PatientQueueFragment = newInstance()
    }

    /**
     * Writes the values in the exact order the Parcel constructor reads them; each flag takes one
     * byte, 1 for true.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.queueCode)
        var i2 = 1
        parcel.writeByte((if (this.subscribeNeeded) 1 else 0).toByte())
        parcel.writeByte((if (this.experienceAdded) 1 else 0).toByte())
        parcel.writeByte((if (this.ePrescriptionEnabled) 1 else 0).toByte())
        parcel.writeByte((if (this.uploadPrescriptionEnabled) 1 else 0).toByte())
        parcel.writeTypedList(this.visits)
        parcel.writeString(this.savedText)
        parcel.writeByte((if (this.hasSignature) 1 else 0).toByte())
        parcel.writeByte((if (this.toggleAllowed) 1 else 0).toByte())
        if (!this.dialogDismissed) {
            i2 = 0
        }
        parcel.writeByte(i2.toByte())
    }

}

/**
 * The coroutine onViewReady starts on the view's lifecycle scope: while the view is at least
 * [minActiveState] it collects the queue's banner responses and action events (stopped below it,
 * restarted on coming back).
 */
class LifecycleCollectLauncher(
    private val fragment: PatientQueueFragment,
    private val minActiveState: Lifecycle.State,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val host: PatientQueueFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Returns at once when init has already claimed the current view. Otherwise it collects in the
     * repeat scope while the view is at least minActiveState.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!host.claimCollectors()) return
        fragment.viewLifecycleOwner.repeatOnLifecycle(minActiveState) {
            host.launchCollectors(this)
        }
    }
}
