/*
 * Shows one consultation visit in detail: its prescription, invoice state, reason, symptoms,
 * attachments and a header card. Below that is a vertical list of the person's other visits, which
 * grows page by page as it is scrolled. onCreate reads the arguments and fills label fields and
 * adapters, createBinding builds the view binding, and onViewReady wires the lists, scroll paging
 * and click handlers. onDataReady either renders the passed visit and fetches the list, or
 * requests the visit by id; the list comes from a patient or a doctor endpoint chosen by the
 * stored user's role, and both replies share visits, currentPage, lastPage and pageLoading.
 * requestFinished and refreshPending together decide when the loader is dismissed, and a storage
 * permission grant runs onPermissionsChecked, which saves or loads the prescription that
 * showVisitInfo last chose through mediaUrl and isPdf.
 */
package app.consultation

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import api2.BaseApiClient
import api2.BaseFragmentNewViewBinding
import app.adapters.ConsultationDateAdapter
import app.adapters.PdfAttachmentAdapter
import app.adapters.PhotoAttachmentAdapter
import app.api.AppApiClient
import app.api.DoctorApi
import app.api.ForwardingCallback as PatientVisitsResponseHandler
import app.api.ForwardingCallback as RecentVisitsResponseHandler
import app.api.ForwardingCallback as VisitResponseHandler
import app.common.DateTimeUtil
import app.common.DurationFormatter
import app.common.CommonUtil
import app.common.LocaleUtils
import app.common.TextBinder
import app.common.setTextIfNotEmpty
import app.common.TextFormatter
import app.core.PreferenceStore
import app.databinding.DoctorCardBinding
import app.databinding.FragmentConsultationHistoryBinding
import com.downloader.request.DownloadRequest
import com.downloader.request.DownloadRequestBuilder
import com.bumptech.glide.Glide as GlideApp
import net.lorvabex.professionals.models.ModelVisit.Attachment
import app.navigation.FragmentNavigation
import app.util.ToastUtils
import app.viewmodels.VisitViewModel
import avatar.LetterAvatar
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelVisit
import net.lorvabex.professionals.models.appointment.Prescription
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog
import net.lorvabex.professionals.ui.dialogs.ImageSliderDialog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Locale

/**
 * The fragment is its own listener for the permission result, the photo and PDF attachment
 * adapters and the visit date list, so taps in those adapters come back into the overrides below.
 */
@SuppressLint("NonConstantResourceId", "SetTextI18n")
class ConsultationHistoryFragment : BaseFragmentNewViewBinding<FragmentConsultationHistoryBinding>(),
    MultiplePermissionsListener, PhotoAttachmentAdapter.PhotoAttachmentListener,
    PdfAttachmentAdapter.PdfAttachmentListener, ConsultationDateAdapter.ConsultationDateListener {
    /**
     * Id of the visit to request when no visit object arrives in the arguments; onDataReady
     * requests it only when it is above 0, and onVisitSelected keeps it in step with the selected
     * visit.
     */
    var visitId = 0
    /**
     * Highest page the list endpoint reports in its meta; the scroll listener requests a page only
     * while currentPage is not above it.
     */
    var lastPage = 0
    var route: String? = null
    @JvmField
    var visit: ModelVisit? = null
    /**
     * True when the shown prescription's media type is "pdf"; onPermissionsChecked then downloads
     * a file instead of loading a bitmap.
     */
    var isPdf = false
    /**
     * Set by every list reply, success or failure, in both fetch methods; onRequestSettled needs
     * it together with refreshPending and clears both.
     */
    private var requestFinished = false
    /**
     * Keeps the scroll listener from requesting another page while one is in flight; set before a
     * paged request and cleared in all four reply paths.
     */
    private var pageLoading = false
    /**
     * Set once the passed visit is shown and its list requested; the field annotation exposes it
     * as a plain field to Java code.
     */
    @JvmField var refreshPending = false
    /**
     * Created in onCreate, before onViewReady attaches it to the photo list; showVisitInfo clears
     * and refills it for each visit.
     */
    var imageAdapter: PhotoAttachmentAdapter? = null
    var pdfAdapter: PdfAttachmentAdapter? = null
    var visitListAdapter: ConsultationDateAdapter? = null
    /**
     * Reused for each list's manager, so it holds whichever was assigned last; the scroll listener
     * also writes the consultation list's manager into it.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Visits accumulated across pages: page 1 replaces the contents, later pages append, and
     * populateVisits rebuilds the list adapter from the whole list.
     */
    var visits: ArrayList<ModelVisit>? = null
    /**
     * Latest value from the view model's prescription state, set by the observer registered in
     * onCreate.
     */
    var prescription: Prescription? = null
    /**
     * Translated labels filled by initViews; for a doctor they stay empty, and most uses then fall
     * back to a string resource or leave the layout text, while followUpLabel is passed to the
     * list adapter as it is.
     */
    var consultationHistoryLabel = ""
    var mainReasonsLabel = ""
    var problemsLabel = ""
    var attachmentsLabel = ""
    var photosLabel = ""
    var documentsLabel = ""
    @JvmField
    var prescriptionLabel = ""
    var downloadPrescriptionLabel = ""
    var tapToViewPrescriptionLabel = ""
    var consultationInfoLabel = ""
    var consultationIdLabel = ""
    var invoiceLabel = ""
    var tapToGetInvoiceLabel = ""
    var dateLabel = ""
    var statusLabel = ""
    var amountLabel = ""
    var consultationTypeLabel = ""
    /**
     * Format with one placeholder, filled with the quoted visit name in showVisitInfo.
     */
    var listOfConsultationsFormat = ""
    var followUpLabel = ""
    @JvmField
    var noPrescriptionMessage = ""
    @JvmField
    var savedOnFormat = ""
    @JvmField
    var downloadFailedMessage = ""
    @JvmField
    var savedInGalleryMessage = ""
    var storagePermissionMessage = ""
    var andYouLabel = ""
    var viewPrescriptionLabel = ""
    var notAvailableLabel = ""
    var consultationLabel = ""
    var attachmentFromPatientLabel = ""
    /**
     * Page of the visit list last requested; reset to 1 on each new view and raised by the scroll
     * listener.
     */
    @JvmField var currentPage = 1
    /**
     * Source of the prescription media chosen by showVisitInfo, or empty when there is none; empty
     * leads onPermissionsChecked to show the no-prescription message.
     */
    private var mediaUrl: String? = ""
    /**
     * Cleared in onCreate when the stored user's role is "doctor", which skips loading the
     * translated labels and putting them on the views.
     */
    private var labelsEnabled = true
    /**
     * Scoped to this fragment; loadPrescription is called from onCreate and showVisitInfo, and its
     * prescription state is observed in onCreate.
     */
    val viewModel: VisitViewModel by viewModels()

    companion object {
        @JvmField
        val TAG: String = ConsultationHistoryFragment::class.java.simpleName

        /** The companion, under the name the Java click handlers read. */
        @JvmField
        val companion: Companion = this

        /** For the Java callbacks: hides the loader once both requests have settled. */
        @JvmStatic
        fun onRequestSettled(fragment: ConsultationHistoryFragment) {
            fragment.onRequestSettled()
        }
    }

    /**
     * Fills the label fields from translate when labels are enabled; otherwise they keep their
     * empty defaults. onCreate calls this after labelsEnabled is decided, so the role check must
     * stay above that call.
     */
    override fun initViews() {
        if (labelsEnabled) {
            consultationHistoryLabel = translate("label_consultation_history")
            translate("label_reschedule")
            translate("label_appointment_schedule")
            mainReasonsLabel = translate("label_main_reasons")
            problemsLabel = translate("label_problems")
            attachmentsLabel = translate("label_attachments")
            photosLabel = translate("label_photos")
            documentsLabel = translate("label_documents")
            translate("label_rate_your_doctor_and_help_others")
            translate("label_share_your_experiences")
            translate("label_prescription_is_coming")
            translate("label_sorry_its_taking_little_bit_longer")
            translate("label_sorry_its_taking_little_bit_longer_until_consultant")
            prescriptionLabel = translate("label_prescription")
            downloadPrescriptionLabel = translate("label_download_prescription")
            tapToViewPrescriptionLabel =
                translate("label_tap_here_to_view_and_download_prescription")
            translate("label_you_can_order_medicine_for_this_prescription")
            translate("label_order_medicine_online")
            translate("label_upto")
            translate("label_upto_40")
            translate("label_discount")
            translate("label_free_delivery")
            translate("label_on_above_999")
            translate("label_on_order_1500")
            translate("label_2_4_hours")
            translate("label_delivery_time")
            translate("label_book_tests_with_top_labs_get_sample_collected_from_home")
            translate("label_diagnostic_at_your_footstep")
            consultationInfoLabel = translate("label_consultation_info")
            consultationIdLabel = translate("label_consultation_id")
            invoiceLabel = translate("label_invoice")
            tapToGetInvoiceLabel = translate("label_tap_here_to_get_invoice")
            dateLabel = translate("label_date")
            statusLabel = translate("label_status")
            amountLabel = translate("label_amount")
            consultationTypeLabel = translate("label_consultation_type")
            translate("label_rated_your_doctor")
            translate("label_you_have_already")
            listOfConsultationsFormat = translate("fmt_list_of_all_consultations")
            translate("btn_done")
            translate("hint_write_here")
            translate("label_describe_your_experience")
            translate("label_describe_your_experience")
            followUpLabel = translate("label_follow_up")
            noPrescriptionMessage = translate("message_no_prescription_available")
            savedOnFormat = translate("fmt_successfully_saved_on")
            downloadFailedMessage = translate("message_download_failed_try_again_later")
            savedInGalleryMessage = translate("message_your_prescription_is_saved_in_the_gallery")
            translate("label_rating_is_required")
            translate("message_you_can_not_make_map_request")
            translate("message_we_require_location_permission")
            storagePermissionMessage = translate("message_storage_permission_for_prescription")
            andYouLabel = translate("label_and_you")
            viewPrescriptionLabel = translate("btn_view_prescription")
            notAvailableLabel = translate("label_not_available")
            translate("label_free")
            consultationLabel = translate("label_consultation")
            attachmentFromPatientLabel = translate("label_an_attachment_from_patient")
            translate("label_kg")
            translate("label_new")
        }
    }

    /**
     * Opens an image slider over all sources, starting at the tapped one. Only string lists are
     * handled, and the list must hold at least one entry because its first entry decides the type.
     * Each source becomes an Attachment carrying the patient-attachment label, and the "download"
     * flag is true only when the stored user's role is "patient". Any exception from showing the
     * dialog is dropped, so the slider just doesn't open.
     */
    override fun showImagePreview(imagePosition: Int, imageArray: List<Any>) {
        if (imageArray[0] is String) {
            val src = imageArray as List<String>
            val attachments = ArrayList<Attachment>()
            for (source in src) {
                val attachment = Attachment()
                attachment.label = attachmentFromPatientLabel.ifEmpty {
                    // Falls back to the string resource when the label was not loaded, as for a
                    // doctor.
                    mContext!!.getString(R.string.label_an_attachment_from_patient)
                }
                attachment.isPreview = false
                attachment.src = source
                attachments.add(attachment)
            }
            val activity = requireActivity()
            val isPatientView = PreferenceStore.getUser(mContext).userRole == "patient"
            val args = Bundle()
            args.putSerializable("item", attachments as java.io.Serializable)
            args.putInt("position", imagePosition)
            args.putBoolean("download", isPatientView)
            val imageSliderDialog = ImageSliderDialog()
            imageSliderDialog.arguments = args
            try {
                imageSliderDialog.show(activity.supportFragmentManager, "ATTACHMENT")
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Inflates the layout and looks up each required view by id in a fixed order, keeping the id
     * being checked in id. The labelled run block leaves at the first lookup that returns null, so
     * id then names the missing view. Some views are only checked for presence and are not passed
     * on. The root is cast to ConstraintLayout and passed in two argument positions, and the
     * doctor card is bound from view_doctor_profile.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentConsultationHistoryBinding {
        val view = inflater.inflate(R.layout.fragment_consultation_history, parent, false)
        var id = R.id.cl_consultation_info
        // Leaves the block with the id of the first required view that is missing
        run missingId@{
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@missingId
            id = R.id.cl_consultation_list
            val clConsultationList =
                ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missingId
            val clRoot = view as ConstraintLayout
            id = R.id.cl_scroll_root
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@missingId
            id = R.id.cl_top
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@missingId
            id = R.id.cl_visit_info
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@missingId
            id = R.id.guideline_1
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.img_appointment_edit
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@missingId
            id = R.id.img_back_button
            val imgBackButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = R.id.img_patient
            if (ViewBindings.findChildViewById<CircleImageView>(view, id) == null) return@missingId
            id = R.id.img_rx
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@missingId
            id = R.id.line_0
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@missingId
            id = R.id.line_4
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@missingId
            id = R.id.ll_attachments
            val llAttachments = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missingId
            id = R.id.ll_consultation_list
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) return@missingId
            id = R.id.ll_pdfs
            val llPdfs = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missingId
            id = R.id.ll_photos
            val llPhotos = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missingId
            id = R.id.ll_view_prescription
            val llViewPrescription =
                ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missingId
            id = R.id.problem_separator
            val problemSeparator = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
            id = R.id.rv_attachments
            val rvAttachments = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missingId
            id = R.id.rv_consultations
            val rvConsultations = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missingId
            id = R.id.rv_pdf_attachments
            val rvPdfAttachments = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missingId
            id = R.id.scroll_view
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@missingId
            id = R.id.txt_amount
            val txtAmount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_amount_value
            val txtAmountValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_attachments
            val txtAttachments = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_consultation_date
            val txtConsultationDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_consultation_id
            val txtConsultationId = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_consultation_id_value
            val txtConsultationIdValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_consultation_info
            val txtConsultationInfo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_consultation_type
            val txtConsultationType = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_consultation_type_value
            val txtConsultationTypeValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_date
            val txtDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_date_value
            val txtDateValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_documents
            val txtDocuments = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_download_prescription
            val txtDownloadPrescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_invoice
            val txtInvoice = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_list_of_all_consultations
            val txtListOfAllConsultations = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_main_reasons
            val txtMainReasons = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_patient
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            id = R.id.txt_patient_information
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            id = R.id.txt_photos
            val txtPhotos = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_prescription
            val txtPrescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_problem_value
            val txtProblemValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_problems
            val txtProblems = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_reason
            val txtReason = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_status
            val txtStatus = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_status_value
            val txtStatusValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_tap_here_to_download
            val txtTapHereToDownload = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_tap_here_to_get_invoice
            val txtTapHereToGetInvoice = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.txt_title
            val txtTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.view6
            val view6 = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
            id = R.id.view_doctor_profile
            val viewDoctorProfile = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
            return FragmentConsultationHistoryBinding(
                clRoot, clConsultationList, clRoot, imgBackButton,
                llAttachments, llPdfs, llPhotos, llViewPrescription,
                problemSeparator, rvAttachments, rvConsultations, rvPdfAttachments, scrollView,
                txtAmount, txtAmountValue, txtAttachments, txtConsultationDate, txtConsultationId,
                txtConsultationIdValue, txtConsultationInfo, txtConsultationType, txtConsultationTypeValue, txtDate,
                txtDateValue, txtDocuments, txtDownloadPrescription, txtInvoice, txtListOfAllConsultations,
                txtMainReasons, txtPhotos, txtPrescription, txtProblemValue, txtProblems,
                txtReason, txtStatus, txtStatusValue, txtTapHereToDownload, txtTapHereToGetInvoice,
                txtTitle, view6, DoctorCardBinding.bind(viewDoctorProfile)
            )
        }
        // Reached only when the run block exits early; if txt_title is absent, for example, id
        // still holds R.id.txt_title and the message ends with its full resource name in
        // package:id/txt_title form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Prepares the attachment lists and the paging listener; the consultation list gets its
     * adapter and manager later, in populateVisits. imageAdapter must already exist from onCreate,
     * while a new PDF adapter replaces the one built there. The storage permission is requested
     * right away, and its result reaches onPermissionsChecked.
     */
    override fun onViewReady() {
        if (activity != null && activity is DashboardActivity) {
            (activity as DashboardActivity).showBottomNavLayout()
            (activity as DashboardActivity).prepareTopBar()
        }
        showLoading()
        hideLoading()
        visits = ArrayList<ModelVisit>()
        // A new view starts a new list, so paging starts again at page 1.
        currentPage = 1
        // Photos scroll horizontally; PDFs are listed vertically.
        layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding!!.rvAttachments.layoutManager = layoutManager
        binding!!.rvAttachments.adapter = imageAdapter
        pdfAdapter = PdfAttachmentAdapter(mContext, this)
        layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding!!.rvPdfAttachments.layoutManager = layoutManager
        binding!!.rvPdfAttachments.adapter = pdfAdapter
        // Pages the consultation list when a scroll state change finds the last item fully
        // visible. For 10 items numItems is 9, so position 9 counts as the end; currentPage goes
        // up by one, and if it is within lastPage the next page is requested from the endpoint
        // matching the user's role. currentPage is raised before it is compared with lastPage.
        binding!!.rvConsultations.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = binding!!.rvConsultations.layoutManager as LinearLayoutManager?
                layoutManager = manager
                val position = manager?.findLastCompletelyVisibleItemPosition() ?: 0
                // Without an adapter numItems is -1, so any position passes the end check.
                val numItems = (if (binding!!.rvConsultations.adapter != null) binding!!.rvConsultations.adapter!!.itemCount else 0) - 1
                if (position >= numItems && !pageLoading) {
                    currentPage += 1
                    Log.e(
                        "Q#_cp",
                        "rvConsultations.addOnScrollListener(new RecyclerView.OnScrollListener() -> current page: $currentPage"
                    )
                    // lastPage is assigned by the visits replies. It starts at 0, so no further
                    // page is requested until a reply has set it.
                    if (currentPage <= lastPage) {
                        // Set before the request so further scroll events wait; every reply path
                        // clears it.
                        pageLoading = true
                        if (PreferenceStore.getUser(mContext).userRole == "patient") {
                            fetchPatientVisits(currentPage)
                        } else {
                            fetchDoctorVisits(currentPage)
                        }
                    }
                }
            }
        })

        // This fragment is the listener, so a grant runs onPermissionsChecked with whatever
        // mediaUrl and isPdf hold at that moment. The message falls back to the string resource
        // when the label is empty.
        requestPermissions(
            binding!!.clRoot,
            this,
            storagePermissionMessage.ifEmpty { mContext!!.getString(R.string.message_storage_permission_for_prescription) }
        )

        // Tapping the prescription row or the header card asks for the permission again, and that
        // is how the prescription is saved or opened on each tap.
        binding!!.llViewPrescription.setOnClickListener {
            requestPermissions(
                binding!!.clRoot,
                this,
                storagePermissionMessage.ifEmpty { mContext!!.getString(R.string.message_storage_permission_for_prescription) }
            )
        }
        binding!!.imgBackButton.setOnClickListener { navigateBack() }
        binding!!.viewDoctorProfile.cardLayout.setOnClickListener {
            requestPermissions(
                binding!!.clRoot,
                this,
                storagePermissionMessage.ifEmpty { mContext!!.getString(R.string.message_storage_permission_for_prescription) }
            )
        }
        // The card's chat icon leaves the screen, as the back button does.
        binding!!.viewDoctorProfile.chatIcon.setOnClickListener { navigateBack() }
        // The invoice tap is handled by VisitActionListener, created with this fragment and code
        // 1.
        binding!!.txtTapHereToGetInvoice.setOnClickListener(VisitActionListener(this, 1))
    }

    /**
     * Renders the passed visit and fetches its list. With no visit but a positive visitId it
     * requests the visit instead: visitId 42 gives buildUrl("patients/visits") + "/42". With
     * neither, nothing loads. When labels are enabled they are then put on the static texts, and
     * setTextIfNotEmpty keeps the layout text for an empty label.
     */
    override fun onDataReady() {
        if (visit != null) {
            showVisitInfo()
            fetchVisits()
            // Set after the list request is sent; onRequestSettled dismisses the loader only when
            // this is true and a reply has set requestFinished, so a reply that arrives first
            // leaves the loader until onRequestSettled is called again.
            refreshPending = true
        } else {
            val id = visitId
            if (id > 0) {
                val apiClient = AppApiClient.getInstance(mContext)
                val callback = VisitLoadCallback(this)
                apiClient.sendStringRequest(
                    apiClient.buildUrl("patients/visits") + "/" + id, 0, "CD",
                    apiClient.buildHeaders(apiClient.context), false, VisitResponseHandler(callback)
                )
            }
        }
        if (labelsEnabled) {
            val binder = TextBinder.INSTANCE
            binder.setTextIfNotEmpty(binding!!.txtTitle, consultationHistoryLabel)
            binder.setTextIfNotEmpty(binding!!.txtMainReasons, mainReasonsLabel)
            binder.setTextIfNotEmpty(binding!!.txtProblems, problemsLabel)
            binder.setTextIfNotEmpty(binding!!.txtAttachments, attachmentsLabel)
            binder.setTextIfNotEmpty(binding!!.txtPhotos, photosLabel)
            binder.setTextIfNotEmpty(binding!!.txtDocuments, documentsLabel)
            binder.setTextIfNotEmpty(binding!!.txtPrescription, prescriptionLabel)
            binder.setTextIfNotEmpty(binding!!.txtDownloadPrescription, downloadPrescriptionLabel)
            binder.setTextIfNotEmpty(binding!!.txtTapHereToDownload, tapToViewPrescriptionLabel)
            binder.setTextIfNotEmpty(binding!!.txtConsultationInfo, consultationInfoLabel)
            binder.setTextIfNotEmpty(binding!!.txtConsultationId, consultationIdLabel)
            binder.setTextIfNotEmpty(binding!!.txtInvoice, invoiceLabel)
            binder.setTextIfNotEmpty(binding!!.txtTapHereToGetInvoice, tapToGetInvoiceLabel)
            binder.setTextIfNotEmpty(binding!!.txtDate, dateLabel)
            binder.setTextIfNotEmpty(binding!!.txtStatus, statusLabel)
            binder.setTextIfNotEmpty(binding!!.txtAmount, amountLabel)
            binder.setTextIfNotEmpty(binding!!.txtConsultationType, consultationTypeLabel)
        }
    }

    // Hides the loader once both the visit list and the visit details have arrived
    private fun onRequestSettled() {
        // Both flags are cleared together, so the loader is dismissed once per pair of events.
        if (requestFinished && refreshPending) {
            dismissLoading()
            refreshPending = false
            requestFinished = false
        }
    }

    /**
     * Shows the list only when it holds more than one visit and a visit is selected; otherwise the
     * list section is hidden. A new adapter is built on every call and filled with all accumulated
     * visits, and selectedPosition marks the entry whose id equals the shown visit's id. For three
     * visits with the shown visit second, selectedPosition is 1.
     */
    private fun populateVisits() {
        if (visits != null && visits!!.size > 1 && visit != null) {
            val labels = mapOf("label_follow_up" to followUpLabel)
            visitListAdapter = ConsultationDateAdapter(mContext, labels, this, language)
            for (i in 0 until visits!!.size) {
                if (visits!![i].id == visit!!.id) {
                    // Set before the items are added; if no id matches, this loop leaves the
                    // selection untouched.
                    visitListAdapter!!.selectedPosition = i
                    break
                }
            }
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            binding!!.rvConsultations.layoutManager = layoutManager
            binding!!.rvConsultations.adapter = visitListAdapter
            binding!!.clConsultationList.visibility = View.VISIBLE
            for (i in 0 until visits!!.size) {
                visitListAdapter!!.addItem(visits!![i])
            }
            return
        }
        binding!!.clConsultationList.visibility = View.GONE
    }

    /**
     * Requests one page of visits for the shown visit's person and doctor from patients/visits, so
     * visit must be non-null. The reply marks the request finished and clears pageLoading before
     * parsing; page 1 replaces the list and later pages append. A reply without meta keeps
     * lastPage, and a JSONException stops before populateVisits, leaving any visits already added
     * in the list.
     */
    fun fetchPatientVisits(page: Int) {
        val apiClient = AppApiClient.getInstance(mContext)
        val patientPersonId = visit!!.personId.toString()
        val doctorUserId = visit!!.doctorId.toString()
        val callback = object : BaseApiClient.ApiCallback {
            override fun onSuccess(message: String, data: String) {
                requestFinished = true
                pageLoading = false
                onRequestSettled()
                try {
                    // The body carries the visit array as a string under "data", which is parsed a
                    // second time into a JSONArray.
                    val dataObject = JSONObject(data)
                    val array = JSONArray(dataObject.getString("data"))
                    if (page == 1) visits!!.clear()
                    for (i in 0 until array.length()) {
                        visits!!.add(PreferenceStore.getJsonMapper().fromJson(
                            array.getJSONObject(i).toString(),
                            ModelVisit::class.java
                        ))
                    }
                    // The page count comes in "meta" as in the doctor reply.
                    if (dataObject.has("meta")) {
                        lastPage = JSONObject(dataObject.getString("meta")).getString("last_page").toInt()
                    }
                    populateVisits()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(message: String, error: String) {
                requestFinished = true
                onRequestSettled()
                pageLoading = false
                // A message of "null" is treated as no message.
                if (message.isNotEmpty() && message != "null") {
                    ToastUtils.show(mContext, message)
                }
            }
        }
        // Person 7, doctor 3 and page 2 give base?patient_person_id=7&doctor_user_id=3&page=2.
        // Page 0 drops the page parameter, and without a person id the page parameter comes first.
        val baseUrl = apiClient.buildUrl("patients/visits")
        val url = if (patientPersonId.isNotEmpty()) {
            val personUrl = if (doctorUserId.isNotEmpty()) {
                "$baseUrl?patient_person_id=$patientPersonId&doctor_user_id=$doctorUserId"
            } else {
                "$baseUrl?patient_person_id=$patientPersonId"
            }
            if (page > 0) "$personUrl&page=$page" else personUrl
        } else {
            if (page > 0) "$baseUrl?page=$page" else baseUrl
        }
        apiClient.sendStringRequest(
            url, 0, "BB", apiClient.buildHeaders(apiClient.context), false,
            PatientVisitsResponseHandler(callback)
        )
    }

    /**
     * Same flow as fetchPatientVisits, against doctors/visits/recent and filtered by the visit's
     * person id only. An empty body changes only the flags. meta is read without a presence check,
     * so a reply without it raises JSONException after the visits were appended, and
     * populateVisits is skipped.
     */
    fun fetchDoctorVisits(page: Int) {
        val apiClient = DoctorApi.getInstance(mContext)
        val patientId = visit!!.personId.toString()
        val callback = object : BaseApiClient.ApiCallback {
            override fun onSuccess(message: String, data: String) {
                requestFinished = true
                onRequestSettled()
                pageLoading = false
                if (data.isNotEmpty()) {
                    try {
                        val dataObject = JSONObject(data)
                        val array = JSONArray(dataObject.getString("data"))
                        if (page == 1) visits!!.clear()
                        for (i in 0 until array.length()) {
                            visits!!.add(PreferenceStore.getJsonMapper().fromJson(
                                array.getJSONObject(i).toString(),
                                ModelVisit::class.java
                            ))
                        }
                        val meta = JSONObject(dataObject.getString("meta"))
                        lastPage = meta.getString("last_page").toInt()
                        populateVisits()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(message: String, error: String) {
                requestFinished = true
                onRequestSettled()
                pageLoading = false
                // Unlike the patient path, a literal "null" message is shown.
                if (message.isNotEmpty()) {
                    ToastUtils.show(mContext, message)
                }
            }
        }
        // The page parameter comes first here: page 2 and person 7 give
        // recent?page=2&patient_person_id=7, and page 0 gives recent?patient_person_id=7.
        var url = apiClient.buildUrl("doctors/visits/recent")
        if (page > 0) {
            url = "$url?page=$page"
            if (patientId.isNotEmpty()) {
                url = "$url&patient_person_id=$patientId"
            }
        } else if (patientId.isNotEmpty()) {
            url = "$url?patient_person_id=$patientId"
        }
        apiClient.sendStringRequest(
            url, 0, "BU", apiClient.buildHeaders(apiClient.context), false,
            RecentVisitsResponseHandler(callback)
        )
    }

    /**
     * Fetches currentPage, which is 1 right after a new view.
     */
    fun fetchVisits() {
        if (PreferenceStore.getUser(mContext).userRole == "patient") {
            fetchPatientVisits(currentPage)
        } else {
            fetchDoctorVisits(currentPage)
        }
    }

    /**
     * Does nothing once the fragment is detached; after going back it hides the dashboard's bottom
     * navigation and refreshes its top bar.
     */
    fun navigateBack() {
        if (isAdded) {
            FragmentNavigation.goBack(this)
            if (activity != null && activity is DashboardActivity) {
                (activity as DashboardActivity).hideBottomNav()
                (activity as DashboardActivity).prepareTopBar()
            }
        }
    }

    /**
     * Writes the visible fields for the current visit and runs again from onVisitSelected, so each
     * view it touches must be set on every path or the previous visit's value stays. It also picks
     * the prescription media for onPermissionsChecked and refills the attachment adapters.
     */
    fun showVisitInfo() {
        if (visit != null) {
            if (visit!!.prescription != null) {
                val ref = visit!!.prescription?.ref
                // Loads by ref when present, otherwise by the prescription id as a string.
                viewModel.loadPrescription(
                    if (ref.isNullOrEmpty()) visit!!.prescription.id.toString() else visit!!.prescription.ref
                )
            }
            Log.d("MyVisit", "showVisitInfo: " + PreferenceStore.getJsonMapper().toJson(visit))
            isPdf = false
            if (visit!!.prescription != null && visit!!.prescription.media != null && visit!!.prescription.media.src != null) {
                val src = visit!!.prescription.media.src
                if (src.isNotEmpty()) {
                    // mediaUrl and isPdf decide what onPermissionsChecked does: a PDF is
                    // downloaded and anything else is loaded as a bitmap. isPdf is cleared first
                    // and set again only when a source is present.
                    mediaUrl = visit!!.prescription.media.src
                    isPdf = visit!!.prescription.media.type == "pdf"
                } else {
                    mediaUrl = ""
                }
            } else {
                mediaUrl = ""
            }
            if (visit!!.review != null) {
                PreferenceStore.getUser(mContext).userRole == "patient"
            }
            // These visibilities are set again further down from the prescription media, and those
            // later checks decide the final state.
            if (visit!!.status == "prescription_pending") {
                binding!!.txtPrescription.visibility = View.GONE
                binding!!.llViewPrescription.visibility = View.GONE
            } else {
                binding!!.txtPrescription.visibility = View.VISIBLE
                binding!!.llViewPrescription.visibility = View.VISIBLE
            }
            // When the prescription is null, reading its invoice throws; the catch stores the
            // user's email, phone, ids, the error text and the route as Crashlytics custom keys.
            try {
                Log.d("Q#_inv", "showVisitInfo: " + visit!!.prescription.invoice)
            } catch (e: Exception) {
                val user = PreferenceStore.getUser(mContext!!)
                val customKeys = CustomKeysAndValues.Builder()
                    .putString("email", user.email)
                    .putString("phone", user.phone)
                    .putString("patientPersonId", "" + user.patientPersonId)
                    .putString("userId", "" + user.userId)
                    .putString("reason", "" + e.localizedMessage)
                    .putString("route", route!!)
                    .build()
                FirebaseCrashlytics.getInstance().setCustomKeys(customKeys)
            }
            if (visit != null) {
                val context = mContext!!
                val imgDoctor = binding!!.viewDoctorProfile.imgDoctor
                val photo = visit?.patient?.photo
                // The placeholder is a letter icon built from the visit name, shown until the
                // photo loads or when it is missing.
                val letterAvatar = LetterAvatar.createDefaultLetterIcon(
                    mContext!!,
                    CommonUtil.toRoleName(visit?.name, 3)
                )
                try {
                    // DATA caches the downloaded source rather than the resized result.
                    GlideApp.with(context)
                        .load(photo)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(letterAvatar)
                        .into(imgDoctor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Builds text such as "Male | 5 years | 60 kg". Each part is skipped when missing,
                // and a separator is written only after an earlier part.
                val infoBuilder = StringBuilder()
                if (visit!!.gender != null && visit!!.gender.isNotEmpty()) {
                    infoBuilder.append(visit!!.gender)
                }
                // Either years or months above zero adds the age part.
                if (visit!!.age > 0 || visit!!.ageMonth > 0) {
                    if (infoBuilder.isNotEmpty()) infoBuilder.append(" | ")
                    infoBuilder.append(
                        DurationFormatter.formatDuration(
                            mContext,
                            visit!!.age,
                            visit!!.ageMonth
                        )
                    )
                }
                if (visit!!.weight != null && visit!!.weight.isNotEmpty()) {
                    if (infoBuilder.isNotEmpty()) infoBuilder.append(" | ")
                    infoBuilder.append(visit!!.weight)
                    infoBuilder.append(" kg")
                }
                binding!!.viewDoctorProfile.ratingPoints.text = infoBuilder.toString()
                // For a name N the text is N wrapped in double quotes, which both fills the format
                // placeholder and marks the part to highlight.
                val doctorNameWithQuotes = "\"" + visit!!.name + '"'
                val listTitleView = binding!!.txtListOfAllConsultations
                // An empty format means labels were not loaded, so the resource format is used
                // with the same argument.
                val listTitle = if (listOfConsultationsFormat.isEmpty()) {
                    mContext!!.getString(R.string.fmt_list_of_all_consultations, doctorNameWithQuotes)
                } else {
                    LocaleUtils.formatPlaceholders(listOfConsultationsFormat, arrayOf<Any>(doctorNameWithQuotes))
                }
                // The final text is the formatted title, a space and the "and you" label, with
                // that label falling back to its resource.
                listTitleView.text = StringBuilder()
                    .append(
                        TextFormatter.highlightText(
                            mContext,
                            listTitle,
                            doctorNameWithQuotes,
                            R.color.color_blue
                        )
                    )
                    .append(' ')
                    .append(
                        andYouLabel.ifEmpty {
                            mContext!!.getString(R.string.label_and_you)
                        }
                    )
                    .toString()
                binding!!.viewDoctorProfile.doctorName.text = visit!!.name
                // The card layout has online, rating and review parts, and this screen hides all
                // three.
                binding!!.viewDoctorProfile.onlineIcon.visibility = View.GONE
                binding!!.viewDoctorProfile.ratingBar.visibility = View.GONE
                binding!!.viewDoctorProfile.reviewCount.visibility = View.GONE
            }
            binding!!.txtConsultationIdValue.text = StringBuilder().append("").append(visit!!.id).toString()
            val createdAt = visit!!.createdAt
            // Only the part of createdAt before the first space goes to formatFullDate, so a "day
            // time" value keeps just the day.
            val dateAndTime = createdAt.substring(0, visit!!.createdAt.indexOf(" "))
            binding!!.txtDateValue.text = DateTimeUtil.formatFullDate(dateAndTime, mContext)
            // Upper-cases the first letter with the root locale: "cancelled" becomes "Cancelled".
            binding!!.txtStatusValue.text =
                visit!!.status.substring(0, 1).uppercase(Locale.ROOT) + visit!!.status.substring(1)
            // Invoice rows appear only for patients.
            if (PreferenceStore.getUser(mContext).userRole == "patient") {
                binding!!.txtInvoice.visibility = View.VISIBLE
                binding!!.txtTapHereToGetInvoice.visibility = View.VISIBLE
            } else {
                binding!!.txtInvoice.visibility = View.GONE
                binding!!.txtTapHereToGetInvoice.visibility = View.GONE
            }
            // Formatted for the current language; the branches below may still replace the link
            // text.
            binding!!.txtAmountValue.text = TextFormatter.formatAmount(visit!!.earnedAmount.toDouble(), true, language)
            // A zero earned amount and a cancelled visit both show the not-available text, set
            // paint flags to 0, which also removes the underline, and disable the link. The
            // Bengali digit conversion runs only in the zero branch, when language is "bn".
            if (visit!!.earnedAmount == 0f) {
                val amountValue = binding!!.txtAmountValue
                if (language == "bn") {
                    amountValue.text = TextFormatter.toBengaliDigits(amountValue.text.toString())
                }
                binding!!.txtTapHereToGetInvoice.text =
                    notAvailableLabel.ifEmpty { mContext!!.getString(R.string.label_not_available) }
                binding!!.txtTapHereToGetInvoice.paintFlags = 0
                binding!!.txtTapHereToGetInvoice.isEnabled = false
            } else if (visit!!.status == "cancelled") {
                binding!!.txtTapHereToGetInvoice.text =
                    notAvailableLabel.ifEmpty { mContext!!.getString(R.string.label_not_available) }
                binding!!.txtTapHereToGetInvoice.paintFlags = 0
                binding!!.txtTapHereToGetInvoice.isEnabled = false
            } else {
                binding!!.txtTapHereToGetInvoice.text =
                    tapToGetInvoiceLabel.ifEmpty {
                        mContext!!.getString(R.string.label_tap_here_to_get_invoice)
                    }
                // OR keeps the existing flags and adds the underline.
                binding!!.txtTapHereToGetInvoice.paintFlags =
                    binding!!.txtTapHereToGetInvoice.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding!!.txtTapHereToGetInvoice.isEnabled = true
            }
            Log.d(TAG, "VisitObject: $visit")
            // "returning" uses the follow-up resource; any other type is capitalised and followed
            // by a space and the consultation label, so "video" becomes "Video " plus that label.
            if (visit!!.type == "returning") {
                binding!!.txtConsultationTypeValue.text =
                    mContext!!.getString(R.string.follow_up_consultation)
            } else {
                binding!!.txtConsultationTypeValue.text = StringBuilder()
                    .append(visit!!.type.substring(0, 1).uppercase(Locale.getDefault()))
                    .append(visit!!.type.substring(1))
                    .append(' ')
                    .append(consultationLabel.ifEmpty { mContext!!.getString(R.string.label_consultation) })
                    .toString()
            }
            // Visible whenever media src is non-null, even when empty; txtPrescription then
            // follows this row.
            if (visit!!.prescription != null && visit!!.prescription.media != null && visit!!.prescription.media.src != null) {
                binding!!.llViewPrescription.visibility = View.VISIBLE
            } else {
                binding!!.llViewPrescription.visibility = View.GONE
            }
            // Patients see download wording and the tap hint; others see view wording without the
            // hint.
            if (PreferenceStore.getUser(mContext).userRole == "patient") {
                binding!!.txtDownloadPrescription.text =
                    downloadPrescriptionLabel.ifEmpty { mContext!!.getString(R.string.label_download_prescription) }
                binding!!.txtTapHereToDownload.visibility = View.VISIBLE
            } else {
                binding!!.txtDownloadPrescription.text =
                    viewPrescriptionLabel.ifEmpty { mContext!!.getString(R.string.btn_view_prescription) }
                binding!!.txtTapHereToDownload.visibility = View.GONE
            }
            if (binding!!.llViewPrescription.visibility == View.VISIBLE) {
                binding!!.txtPrescription.visibility = View.VISIBLE
            } else {
                binding!!.txtPrescription.visibility = View.GONE
            }
            // Only a NullPointerException is caught; the date header then keeps its previous text.
            try {
                binding!!.txtConsultationDate.text =
                    DateTimeUtil.getRelativeTimeParts(visit!!.createdAt)[0] + " " + DateTimeUtil.getRelativeTimeParts(visit!!.createdAt)[1]
            } catch (_: NullPointerException) {
            }
            // A visit without a reason or problems shows none, not the previously opened visit's.
            for (view in listOf(binding!!.txtMainReasons, binding!!.txtReason, binding!!.view6,
                    binding!!.txtProblems, binding!!.txtProblemValue, binding!!.problemSeparator)) view.visibility = View.GONE
            // Reason and symptoms are shown only when non-null, so an empty string still shows its
            // section.
            visit?.let { visitModel ->
                visitModel.reason?.let { reason ->
                    val views = binding!!
                    views.txtMainReasons.visibility = View.VISIBLE
                    views.txtReason.visibility = View.VISIBLE
                    views.view6.visibility = View.VISIBLE
                    views.txtReason.text = reason
                }
            }
            visit?.let { visitModel ->
                visitModel.symptoms?.let { symptoms ->
                    val views = binding!!
                    views.txtProblems.visibility = View.VISIBLE
                    views.txtProblemValue.visibility = View.VISIBLE
                    views.problemSeparator.visibility = View.VISIBLE
                    views.txtProblemValue.text = symptoms
                }
            }
            // Both adapters are cleared before refilling, so switching visits drops the old items.
            // PDFs become new Attachments named CL_Attachment_<id>.pdf, and every other type goes
            // to the photo adapter as its source. With two images and one PDF both sections show;
            // with PDFs only, photos are hidden. A visit without attachments hides the whole block
            // without clearing the adapters.
            val attachmentList = visit?.attachments
            if (!attachmentList.isNullOrEmpty() && visit!!.attachments.size > 0) {
                binding!!.llAttachments.visibility = View.VISIBLE
                imageAdapter!!.clearItems()
                pdfAdapter!!.clearItems()
                for (i in 0 until visit!!.attachments.size) {
                    val attachment = visit!!.attachments[i]
                    if (attachment.type == "pdf") {
                        val pdf = Attachment()
                        pdf.name = "CL_Attachment_" + attachment.id + ".pdf"
                        pdf.src = attachment.src
                        pdf.id = attachment.id
                        pdfAdapter!!.addItems(pdf)
                    } else {
                        imageAdapter!!.addItems(attachment.src)
                    }
                }
                if (imageAdapter!!.itemCount > 0) {
                    binding!!.llPhotos.visibility = View.VISIBLE
                } else {
                    binding!!.llPhotos.visibility = View.GONE
                }
                if (pdfAdapter!!.itemCount > 0) {
                    binding!!.llPdfs.visibility = View.VISIBLE
                } else {
                    binding!!.llPdfs.visibility = View.GONE
                }
            } else {
                binding!!.llAttachments.visibility = View.GONE
            }
        }
    }

    /**
     * Removal taps do nothing on this screen.
     */
    override fun removeImage(imagePosition: Int) {}
    /**
     * Opens the tapped PDF in an attachment dialog as a preview, labelled as coming from the
     * patient and flagged as not a prescription; any exception from show is dropped.
     */
    override fun onPdfClicked(pdfPosition: Int, pdfFile: Attachment) {
        pdfFile.isPreview = true
        pdfFile.label = attachmentFromPatientLabel.ifEmpty {
            mContext!!.getString(R.string.label_an_attachment_from_patient)
        }
        val activity = requireActivity()
        val args = Bundle()
        args.putSerializable("item", pdfFile)
        args.putSerializable("is_prescription", false)
        val attachmentDialog = AttachmentDialog()
        attachmentDialog.arguments = args
        try {
            attachmentDialog.show(activity.supportFragmentManager, "ATTACHMENT")
        } catch (_: Exception) {
        }
    }

    override fun onPdfRemoved() {}
    /**
     * Runs before the view exists. It reads the passed visit ("vis"), its id ("vid") and the route
     * ("route", default "none"), and starts loading the prescription by ref; then it settles
     * labelsEnabled, fills the labels, builds the adapters and starts observing the prescription.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        visits = ArrayList<ModelVisit>()
        val arguments = arguments
        if (arguments != null) {
            visit = arguments.getSerializable("vis") as ModelVisit?
            visitId = arguments.getInt("vid", 0)
            arguments.getInt("pid", 0)
            arguments.getBoolean("pc", false)
            route = arguments.getString("route", "none")
            if (visit != null && visit!!.prescription?.ref != null) {
                viewModel.loadPrescription(visit!!.prescription.ref)
            }
        }
        // The role is read from the stored user; with no stored user, labels stay enabled.
        if (PreferenceStore.getUser(mContext) != null && PreferenceStore.getUser(mContext).userRole == "doctor") {
            labelsEnabled = false
        }
        // Labels are loaded once labelsEnabled is known and only assigned to fields here. They
        // reach the views later, in onDataReady and showVisitInfo, each falling back to a string
        // resource when a label is empty.
        initViews()
        // Must be created here because onViewReady attaches imageAdapter without creating one.
        imageAdapter = PhotoAttachmentAdapter(mContext, this)
        pdfAdapter = PdfAttachmentAdapter(mContext, this)
        // Bound to the fragment's lifecycle, so updates stop once it is destroyed.
        viewModel.prescriptionState.data.observe(this) { prescription = it }
    }

    /**
     * Dismisses any loader still showing when the fragment goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
    }

    /**
     * Left empty; the outcome is acted on in onPermissionsChecked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    /**
     * Does nothing unless every permission was granted. For a PDF it downloads the file to a
     * directory picked by SDK level; for other media it loads the source as a bitmap into
     * PrescriptionBitmapTarget; without a source it shows the no-prescription message.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (!report.areAllPermissionsGranted()) {
            return
        }
        if (isPdf) {
            hideLoading()
            try {
                // Named after the media id, so id 15 gives Prescription_15.pdf;
                // visit.prescription.media must be non-null, which holds when showVisitInfo set
                // isPdf.
                val fileName = "Prescription_" + visit!!.prescription.media.id + ".pdf"
                val sdkVersion = Build.VERSION.SDK_INT
                // File drops the trailing separator before taking the parent. On 30 and above, the
                // parent of <ext>/Download/clinica/ is <ext>/Download, giving
                // <ext>/Download/clinica. On 29 the parent of <ext>/Download/ is <ext>, giving
                // <ext>/Clinica/Prescriptions/, the same path as below 29.
                val dirPath = if (sdkVersion >= 30) {
                    File(Environment.getExternalStorageDirectory().toString() + "/Download/clinica/").parent + "/clinica"
                } else if (sdkVersion >= 29) {
                    File(Environment.getExternalStorageDirectory().toString() + "/Download/").parent + "/Clinica/Prescriptions/"
                } else {
                    Environment.getExternalStorageDirectory().toString() + "/Clinica/Prescriptions/"
                }
                val downloadRequestBuilder = DownloadRequestBuilder(mediaUrl, dirPath, fileName)
                DownloadRequest(downloadRequestBuilder).start(
                    PrescriptionDownloadCallback(this, fileName, dirPath)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Same settling check as onRequestSettled, run when starting the download throws.
                if (requestFinished && refreshPending) {
                    dismissLoading()
                    refreshPending = false
                    requestFinished = false
                }
            }
        } else if (!mediaUrl.isNullOrEmpty()) {
            val context = mContext!!
            val url = mediaUrl
            val bitmapTarget = PrescriptionBitmapTarget(this)
            try {
                GlideApp.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(bitmapTarget)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.show(
                mContext,
                noPrescriptionMessage.ifEmpty {
                    mContext!!.getString(R.string.message_no_prescription_available)
                }
            )
        }
    }

    /**
     * Continuing the token lets the request go on to the system prompt instead of stopping at the
     * rationale.
     */
    override fun onPermissionRationaleShouldBeShown(list: MutableList<PermissionRequest>, permissionToken: PermissionToken) { permissionToken.continuePermissionRequest() }
    override fun onResume() {
        super.onResume()
        // The listed pages stay, so paging goes on from the last page loaded.
        Log.e("Q#_cp", "current page: $currentPage")
        // The callback is tied to this fragment's lifecycle, so back handling goes through
        // navigateBack only while the fragment is active; it is removed before it is added again,
        // so repeated resumes keep a single callback.
        backPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    /**
     * Declared after onResume but initialised during construction, so it exists before any
     * lifecycle call; it is enabled from the start, so it handles back whenever it is registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    /**
     * Switches the detail view to the tapped visit without refetching the list. The scroll to the
     * bottom is posted 100 ms later on the main thread, so it runs after showVisitInfo has changed
     * the content, and it uses the scroll view captured at tap time.
     */
    override fun onVisitSelected(position: Int) {
        visit = visits!![position]
        visitId = visit!!.id
        val scrollView = binding!!.scrollView
        Handler(Looper.getMainLooper()).postDelayed({
            scrollView.fullScroll(View.FOCUS_DOWN)
        }, 100L)
        showVisitInfo()
    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun onStop() {
        super.onStop()
    }
}
