/*
 * Runs the chat screen of a visit. It shows the visit's message history in a list anchored to the
 * bottom, sends typed text with queued attachment parts, adds messages that arrive as JSON from
 * the other side, and opens tapped attachments either in an image slider dialog or in a
 * prescription panel. onCreate reads the visit, user and mode flags from the arguments that
 * newInstance writes, initViews fills the translated labels, and onViewReady wires the buttons,
 * builds the adapter over the messages list and fetches recent messages. Picking a prescription
 * stores its URL, id, type and message, which saveImage or downloadPdf read once every storage
 * permission is granted.
 */
package app.doctor.callbacks

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.io.Serializable
import net.lorvabex.professionals.R
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.dialogs.ImageSliderDialog
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.databinding.FragmentChatBinding
import app.network.api.NetworkHelper
import app.network.api.PrescriptionApi
import app.api.VisitCallApi
import app.audiocall.ClickHandler
import app.common.ImagePicker
import app.common.TextBinder
import app.common.TextFormatter
import app.common.DateTimeUtil
import app.common.BitmapUtils
import app.common.PdfLoader
import app.core.PreferenceStore
import app.util.ToastUtils
import api2.BaseFragmentNewViewBinding
import app.adapters.ChatMessageAdapter
import app.callbacks.CallbackDispatcher
import app.callbacks.ListenerAdapter
import clicks.ClickDispatcher
import app.patient.dialog.EPrescriptionTabFragment
import app.patient.dialog.PrescriptionImageLoadListener
import app.models.ChatMessage
import app.models.Attachment

@SuppressLint("SetTextI18n")
class ChatFragment : BaseFragmentNewViewBinding<FragmentChatBinding>(), ChatMessageAdapter.ChatMessageListener,
    MultiplePermissionsListener {
    /**
     * Visit identifier from the "vid" argument. It is sent with every chat request and is parsed
     * as an integer when an image is saved. userId and userName come from "uid" and "un".
     */
    private var visitId: String? = null
    private var userId: String? = null
    private var userName: String? = null
    /**
     * Photo of the other party, copied onto each incoming message in addIncomingMessage.
     */
    @JvmField var userPhoto: String? = null
    /**
     * True for fragments made by newInstance. onViewReady then hides the message input and shows
     * the back button, and doctors see prescriptions in this fragment's own panel.
     */
    private var mode = false
    /**
     * When set, onViewReady hides the chat's top bar. newInstance always clears it.
     */
    private var eprescription = false
    /**
     * Id of the picked prescription, used in the PDF file name: id 42 gives Prescription_42.pdf.
     */
    private var prescription_id = 0
    /**
     * URL of the picked prescription. saveImage refuses to run while it is null or empty.
     */
    @JvmField var downloadUrl: String? = ""
    /**
     * Text of the outgoing message. It must be set before uploadMessage, which dereferences it
     * with !!.
     */
    @JvmField var messageText: String? = null
    @JvmField var chatAdapter: ChatMessageAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Rows of the chat list. It is created in onViewReady and handed to the adapter, and stays
     * null before that.
     */
    @JvmField var messages: ArrayList<ChatMessage?>? = null

    // Attachment parts sent along with a chat message; messageCount is the next free slot and
    // messageBody the body of the latest attachment
    lateinit var multipartParts: Array<MultipartBody.Part?>
    @JvmField var messageCount = 0
    @JvmField var messageBody: RequestBody? = null

    /**
     * From the "hide_bottom_nav" argument. When it is true and the host is DashboardActivity,
     * onViewReady calls showBottomNavLayout.
     */
    private var hideBottomNav = false
    @JvmField var permissionHelper: ImagePicker? = null
    /**
     * Chooses between downloadPdf and saveImage once storage permissions are granted.
     */
    @JvmField var isPdf = false
    /**
     * Message whose prescription was last picked. saveImage reads its user id and id, so a
     * prescription must be shown before saving.
     */
    private var selectedMessage: ChatMessage? = null

    /**
     * Translated labels, filled in initViews and empty strings until then.
     */
    private var chat_history = ""
    private var last_ptn = ""
    private var type_n_a = ""
    private var btn_download = ""
    private var btn_order = ""
    private var label_please_wait = ""
    private var message_storage_permission = ""
    private var message_something_went_wrong = ""
    private var message = ""
    private var sent_on = ""
    private var label_gallary = ""
    private var message_no_ptc = ""
    private var hint_message = ""
    private var label_delivered_at = ""
    private var label_sent_at = ""

    /** The "something went wrong" text, as the send failure handler shows it. */
    @JvmField var defaultErrorMessage = ""
    /**
     * Inflates fragment_chat with the fragment's own layoutInflater, not attached to the parent,
     * and binds its views.
     */
    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): FragmentChatBinding {
        return FragmentChatBinding.bind(
            layoutInflater.inflate(R.layout.fragment_chat, parent, false)
        )
    }


    override fun onViewReady() {
        if (hideBottomNav && activity is DashboardActivity) {
            (activity as DashboardActivity?)!!.showBottomNavLayout()
        }
        if (eprescription) {
            binding.chatTopLayout.visibility = View.GONE
        }
        setupViews()
        // The numbers select the action inside each shared listener class. Send and download go to
        // ChatInputClickListener, and camera and order medicine go to ChatClickListener.
        binding.imgSend.setOnClickListener(ChatInputClickListener(this, 0))
        binding.imgCamera.setOnClickListener(ChatClickListener(this, 0))
        binding.imgVideo.setOnClickListener(ClickHandler(this, 13))
        binding.imgBack.setOnClickListener(ClickDispatcher(this, 12))
        binding.viewDownload.llDownload.setOnClickListener(ChatInputClickListener(this, 1))
        binding.viewDownload.btnOrderMedicine.setOnClickListener(ChatClickListener(this, 1))
        // The tabs' two buttons run nothing here: hidden, in the panel and in its room above the list.
        for (panel in arrayOf(binding.viewDownload, binding.viewDownloadRoom)) {
            panel.btnDownloadPrescription.visibility = View.GONE
            panel.btnViewPrescription.visibility = View.GONE
        }

        // In mode the screen is read-only. There is no input row, and the video button keeps its
        // space but is hidden.
        if (mode) {
            binding.messageInputLayout.visibility = View.GONE
            binding.imgBack.visibility = View.VISIBLE
            binding.imgVideo.visibility = View.INVISIBLE
        }


        // Twelve empty attachment slots. uploadMessage sends the whole array and then replaces it
        // with a fresh one.
        multipartParts = arrayOfNulls(12)

        TextFormatter.highlightText(
            mContext, binding.imgVideo.background, R.color.color_green
        )

        TextFormatter.highlightText(
            mContext, binding.imgCamera.background, R.color.color_white_cream
        )

        // A null or empty name leaves the layout's default title.
        if (userName != null && userName!!.length > 0) {
            binding.txtName.text = userName
        }
        binding.chatRecyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(mContext)
        // stackFromEnd keeps the list anchored at the bottom, so the newest messages are in view
        // when it fills.
        layoutManager!!.stackFromEnd = true
        binding.chatRecyclerView.layoutManager = layoutManager
        messages = ArrayList()

        // The adapter gets the two time labels under these keys. They are empty strings unless
        // initViews ran first.
        val mapLang = mapOf("label_delivered_at" to label_delivered_at, "label_sent_at" to label_sent_at)
        chatAdapter = ChatMessageAdapter(mContext, messages, this, mapLang, listener)
        // The permission text is message_storage_permission, and this fragment is passed as the
        // permissions listener.
        requestPermission(binding.rootLayout, this, message_storage_permission)
        val visitCallApi: VisitCallApi? = VisitCallApi.getInstance(mContext!!)
        // getInstance may return null, in which case no history is fetched. Otherwise the reply
        // goes to MessagesResponseCallback.
        visitCallApi?.fetchRecentMessages(visitId, userId, MessagesResponseCallback(this))
    }

    override fun onDataReady() {
        // Puts the translated labels into the title, input hint and prescription panel. The hint
        // keeps its layout default when no translation came.
        TextBinder.setBengaliText(binding.txtChatTitle, chat_history)
        if (hint_message.isNotEmpty()) binding.etMessage.hint = hint_message
        TextBinder.setBengaliText(binding.viewDownload.txtTitleLastPrescription, last_ptn)
        TextBinder.setBengaliText(binding.viewDownload.txtDate, type_n_a)
        TextBinder.setBengaliText(binding.viewDownload.txtDownload, btn_download)
        TextBinder.setBengaliText(binding.viewDownload.txtOrderMedicine, btn_order)
        TextBinder.setBengaliText(binding.viewDownload.txtLoading, label_please_wait)
    }

    /**
     * Loads the prescription image as a bitmap and saves it to the gallery. It needs downloadUrl
     * and selectedMessage, both set by showPrescription. visitId must parse as an integer, such as
     * "1024", or parseInt throws inside the Glide callback, outside the try.
     */
    fun saveImage() {
        if (!downloadUrl.isNullOrEmpty()) {
            val context = mContext!!
            val sendingTarget = object : CustomTarget<Bitmap>() {
                // Nothing to release, since the bitmap is only used inside onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The gallery file is named from the message id: id 57 gives Prescription_57.
                    BitmapUtils.saveToGallery(
                        mContext,
                        resource,
                        selectedMessage!!.userId,
                        Integer.parseInt(visitId!!),
                        "Prescription_" + selectedMessage!!.id
                    )
                    ToastUtils.showToast(mContext, label_gallary)
                    // Closes the prescription panel after a successful save.
                    binding.viewDownload.layoutPrescription.visibility = View.GONE
                }
            }
            try {
                Glide.with(context).asBitmap().load(downloadUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(sendingTarget)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.showToast(mContext, message_no_ptc)
        }
    }


    /**
     * Downloads the picked PDF with PRDownloader into a folder that depends on the Android
     * version. The loading state stays on until the download completes, fails, or throws while
     * starting.
     */
    fun downloadPdf() {
        var fileName = ""
        var destination = ""
        showLoading()
        try {
            fileName = "Prescription_" + prescription_id + ".pdf"
            // On API 30 and up, the parent of .../Download/clinicapp is .../Download, so with
            // storage at /storage/emulated/0 the target is /storage/emulated/0/Download/clinicapp.
            // On API 29, the parent of .../Download is the storage root, which gives
            // /storage/emulated/0/ClinicApp/Prescriptions/, the same folder used below 29.
            if (Build.VERSION.SDK_INT >= 30) destination =
                File("" + Environment.getExternalStorageDirectory() + "/Download/clinicapp/")
                    .parent + "/clinicapp" else if (Build.VERSION.SDK_INT >= 29) {
                destination =
                    File("" + Environment.getExternalStorageDirectory() + "/Download/")
                        .parent + "/ClinicApp/Prescriptions/"
            } else destination =
                Environment.getExternalStorageDirectory().toString() + "/ClinicApp/Prescriptions/"
            // Copied into vals so the listener callbacks can read the final values.
            val download = destination
            val fileNameFinal = fileName
            PRDownloader.download(downloadUrl, destination, fileName).build().start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    ToastUtils.showToast(
                        mContext,
                        mContext?.getString(
                            R.string.fmt_successfully_saved_on,
                            fileNameFinal, download
                        )
                    )
                    hideLoading()
                }

                // The error is logged and a generic failure toast is shown. Both callbacks end the
                // loading state.
                override fun onError(
                    error: com.downloader.Error
                ) {
                    Log.e("Q#_PRES", "Pres download error: $error")
                    ToastUtils.showError(
                        mContext,
                        mContext?.getString(
                            R.string.message_download_failed_try_again_later
                        )
                    )
                    hideLoading()
                }
            })
        } catch (e: Exception) {
            // A failure while starting the download also ends the loading state.
            e.printStackTrace()
            hideLoading()
        }
    }

    /**
     * Turns server attachments into remote Attachment models with no local path, isLocal false and
     * the URL copied. The list keeps its order and count.
     */
    private fun toAttachmentModels(attachments: List<ChatMessage.Attachment>): List<Attachment> {
        return attachments.map {
            Attachment().apply {
                localPath = ""
                isLocal = false
                url = it.url
            }
        }
    }

    /**
     * Opens the attachments in an ImageSliderDialog at the tapped position. Doctors outside mode
     * first switch the parent EPrescriptionTabFragment's panel to image view. Every path passes
     * the list under "item", the index under "position", and a download flag that is true only for
     * the patient role.
     */
    override fun showAttachments(
        attachments: List<ChatMessage.Attachment>,
        modelMessage: ChatMessage, position: Int
    ) {
        DateTimeUtil.formatDateTime(modelMessage.createdAt)

        if (PreferenceStore.getUser(mContext).userRole == "doctor") {
            if (mode) {
                val activity = requireActivity()
                val isDownload = PreferenceStore.getUser(mContext).userRole == "patient"

                val items = toAttachmentModels(attachments)

                val bundle = Bundle().apply {
                    putSerializable("item", items as Serializable)
                    putInt("position", position)
                    putBoolean("download", isDownload)
                }

                // Showing the dialog can throw, for example once the activity state is saved. The
                // error is only logged.
                try {
                    ImageSliderDialog().apply {
                        arguments = bundle
                    }.show(activity.supportFragmentManager, "ATTACHMENT")
                } catch (e: Exception) {
                    Log.e("Q#_", "Failed to show attachments", e)
                }
            } else {
                // Returns when there is no parent fragment. A parent of another type fails the
                // cast.
                val parentFragment = parentFragment as EPrescriptionTabFragment? ?: return

                // The parent's panel switches from PDF to image view before the dialog opens.
                parentFragment.binding.viewDownload.pdfView.visibility = View.GONE

                parentFragment.binding.viewDownload.imgPrescription.visibility = View.VISIBLE

                val activity = parentFragment.requireActivity()
                val isDownload = PreferenceStore.getUser(parentFragment.mContext).userRole == "patient"
                // Convert attachments -> Attachment models
                val sessionItems: List<Attachment> = attachments.map {
                    Attachment().apply {
                        localPath = ""
                        isLocal = false
                        url = it.url
                    }
                }

                val bundle = Bundle().apply {
                    putSerializable("item", ArrayList(sessionItems))
                    putInt("position", position)
                    putBoolean("download", isDownload)
                }

                try {
                    ImageSliderDialog().apply {
                        arguments = bundle
                    }.show(activity.supportFragmentManager, "ATTACHMENT")
                } catch (e: Exception) {
                    Log.e("Q#_", "Failed to show attachments", e)
                }
            }
        } else {
            val activity = requireActivity()
            val isDownload = PreferenceStore.getUser(mContext).userRole == "patient"

            val items = toAttachmentModels(attachments)

            val bundle = Bundle().apply {
                putSerializable("item", items as Serializable)
                putInt("position", position)
                putBoolean("download", isDownload)
            }

            try {
                ImageSliderDialog().apply {
                    arguments = bundle
                }.show(activity.supportFragmentManager, "ATTACHMENT")
            } catch (e: Exception) {
                Log.e("Q#_", "Failed to show attachments", e)
            }
        }
    }

    /**
     * Shows the picked prescription in this fragment's panel and records its URL, id, type and
     * message for saveImage and downloadPdf. Images go to Glide with a placeholder, and PDFs are
     * prepared and loaded by PdfLoader.
     */
    private fun showPrescription(
        attachment: ChatMessage.Attachment, modelMessage: ChatMessage, dateTime: String
    ) {
        binding.viewDownload.layoutPrescription.visibility = View.VISIBLE
        binding.viewDownload.txtTitleLastPrescription.visibility = View.GONE

        binding.viewDownload.pdfView.visibility = View.VISIBLE
        binding.viewDownload.imgPrescription.visibility = View.GONE

        downloadUrl = attachment.url
        prescription_id = attachment.id
        // Only the exact type "pdf" counts as a PDF here.
        isPdf = attachment.type == "pdf"
        if (binding.viewDownload.pdfView.visibility == View.GONE) binding.viewDownload.pdfView.visibility = View.VISIBLE
        if (binding.viewDownload.imgPrescription.visibility == View.VISIBLE) binding.viewDownload.imgPrescription.visibility = View.GONE
        selectedMessage = modelMessage
        // The date line is sent_on followed by a local time built from the last five characters of
        // dateTime. A value ending in "08:15" is converted from UTC and then formatted. dateTime
        // needs at least five characters, or substring throws.
        binding.viewDownload.txtDate.text =
            sent_on + DateTimeUtil.formatTimeOfDay(DateTimeUtil.convertUtcToLocalTime(dateTime.substring(dateTime.length - 5)), false)
        if (!isPdf) {
            binding.viewDownload.pdfView.visibility = View.GONE
            binding.viewDownload.imgPrescription.visibility = View.VISIBLE
            try {
                Glide.with(mContext!!).load(downloadUrl).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.img_not_available).into(binding.viewDownload.imgPrescription)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Images stop here, and the rest of the method is the PDF path.
            return
        }
        binding.viewDownload.pdfView.prepare()
        PdfLoader.loadPdf(downloadUrl, binding.viewDownload.pdfView, binding.viewDownload.txtLoading)
    }

    /**
     * Sends messageText and the queued attachment parts for this visit as the current user. The
     * call is enqueued, so its result arrives later through CallbackDispatcher and
     * ListenerAdapter, after the slots below are already cleared.
     */
    fun uploadMessage() {
        val textBody = RequestBody.create(MultipartBody.FORM, messageText!!)
        val api =
            NetworkHelper.getClientMultipart(mContext).create(PrescriptionApi::class.java)
        val call = api.sendChatMessage(
            visitId, PreferenceStore.getUser(mContext).userId.toString(), textBody, multipartParts
        )
        NetworkHelper.enqueue(call, CallbackDispatcher(this, 16), ListenerAdapter(this, 14))
        // The sent attachments are not sent again with the next message.
        messageCount = 0
        multipartParts = arrayOfNulls(12)
    }

    /**
     * Adds a message that arrives as JSON to the end of the list. Messages from the current user
     * are ignored. From the other side, a message with no text is added only if it has at least
     * one attachment, and a text message is added unless its text is exactly "Prescription". Any
     * failure, including bad JSON or a list still null before onViewReady, is logged.
     */
    fun addIncomingMessage(jsString: String) {
        try {
            var countPre = messages!!.size
            val modelMessage = PreferenceStore.getGson().fromJson(
                jsString, ChatMessage::class.java
            )
            modelMessage.photo = userPhoto
            if (modelMessage.userId != PreferenceStore.getUser(mContext).userId) {
                if (modelMessage.message == null) {
                    val attachments = modelMessage.attachments
                    if (attachments != null && attachments.size > 0) {
                        messages!!.add(countPre, modelMessage)
                    }
                } else if (modelMessage.message != "Prescription") {
                    messages!!.add(countPre, modelMessage)
                }
                // The list grows only when a message was added, so the adapter is notified and the
                // list scrolled only then.
                if (messages!!.size > countPre) {
                    chatAdapter!!.notifyItemInserted(countPre)
                    binding.chatRecyclerView.smoothScrollToPosition(countPre)
                }
            }
        } catch (ex: Exception) {
            Log.e("Q#_", "Failed to showMessage")
            ex.printStackTrace()
        }
    }

    /**
     * Reacts to a tap on a prescription attachment. Patients, and doctors in mode, see it in this
     * fragment's panel through showPrescription. Doctors outside mode get it in the parent
     * EPrescriptionTabFragment's panel, which is filled and loaded here.
     */
    override fun onAttachmentSelected(
        attachments: ChatMessage.Attachment, modelMessage: ChatMessage
    ) {
        val time = DateTimeUtil.formatDateTime(modelMessage.createdAt)

        val isDoctor = PreferenceStore.getUser(mContext).userRole == "doctor"

        if (isDoctor) {
            if (mode) {
                showPrescription(attachments, modelMessage, time)
            } else {
                val parentFragment = parentFragment as EPrescriptionTabFragment? ?: return

                // The parent's fields are set before the type check, so a missing type still
                // updates them while the panel stays as it was.
                parentFragment.selectedMessage = modelMessage
                parentFragment.prescriptionId = attachments.id
                parentFragment.prescriptionUrl = attachments.url

                val type = attachments.type
                // A null, empty or literal "null" type ends here, because the panel could not tell
                // a PDF from an image.
                if (type.isNullOrEmpty() || type == "null") return

                parentFragment.isPdf = type.equals("pdf", ignoreCase = true)

                parentFragment.binding.viewDownload.layoutPrescription.visibility = View.VISIBLE
                parentFragment.binding.viewDownload.txtTitleLastPrescription.visibility = View.GONE
                parentFragment.binding.viewDownload.txtLoading.visibility = View.VISIBLE

                val sentPrefix = parentFragment.mContext?.getString(R.string.label_sent_on)

                // Uses the same last-five-characters time as showPrescription, prefixed here with
                // the label_sent_on resource string.
                val formattedTime = DateTimeUtil.formatTimeOfDay(
                    DateTimeUtil.convertUtcToLocalTime(time.substring(time.length - 5)), false
                )

                parentFragment.binding.viewDownload.txtDate.text = "$sentPrefix$formattedTime"

                if (attachments.type == "pdf") {
                    parentFragment.binding.viewDownload.pdfView.visibility = View.VISIBLE
                    parentFragment.binding.viewDownload.imgPrescription.visibility = View.GONE
                    parentFragment.binding.viewDownload.pdfView.prepare()

                    PdfLoader.loadPdf(
                        parentFragment.prescriptionUrl,
                        parentFragment.binding.viewDownload.pdfView,
                        parentFragment.binding.viewDownload.txtLoading
                    )
                } else {
                    parentFragment.binding.viewDownload.pdfView.visibility = View.GONE
                    parentFragment.binding.viewDownload.imgPrescription.visibility = View.VISIBLE

                    val context = parentFragment.mContext!!
                    val imageView = parentFragment.binding.viewDownload.imgPrescription
                    val url = parentFragment.prescriptionUrl
                    // Glide reports the load outcome to a PrescriptionImageLoadListener built on
                    // the parent.
                    val loadListener = PrescriptionImageLoadListener(parentFragment)
                    try {
                        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.img_not_available).listener(loadListener).into(imageView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            showPrescription(attachments, modelMessage, time)
        }
    }

    /**
     * Reads every argument before calling super.onCreate. requireArguments throws when the
     * fragment was made without arguments, such as those newInstance sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        visitId = requireArguments().getString("vid")
        userId = requireArguments().getString("uid")
        userName = requireArguments().getString("un")
        userPhoto = requireArguments().getString("up")
        mode = requireArguments().getBoolean("mode")
        eprescription = requireArguments().getBoolean("e_pres")
        hideBottomNav = requireArguments().getBoolean("hide_bottom_nav")
        permissionHelper = ImagePicker(requireContext(), this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Builds a chat fragment with mode on and e_pres off. Only the ids, name, photo and
         * hideBottomNav come from the caller.
         */
        fun newInstance(
            visitId: String?,
            userId: String?,
            userName: String?,
            userPhoto: String?,
            hideBottomNav: Boolean
        ): ChatFragment {
            val args = Bundle()
            args.putString("vid", visitId)
            args.putString("uid", userId)
            args.putString("un", userName)
            args.putString("up", userPhoto)
            args.putBoolean("mode", true)
            args.putBoolean("e_pres", false)
            args.putBoolean("hide_bottom_nav", hideBottomNav)
            val fragment = ChatFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Acts only when every permission is granted, choosing the action by isPdf. Before any
     * prescription is picked, isPdf is false and downloadUrl is the empty default, so saveImage
     * only shows the no-prescription toast.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // check if all permissions are granted
        if (report.areAllPermissionsGranted()) {
            if (isPdf) {
                downloadPdf()
            } else {
                saveImage()
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest>, token: PermissionToken
    ) {
        // Continues straight to the system request without showing a rationale.
        token.continuePermissionRequest()
    }

    /**
     * Fills the labels that onViewReady passes to the adapter and that onDataReady shows.
     * defaultErrorMessage is copied from the same "something went wrong" text.
     */
    override fun initViews() {


        chat_history = translate("chat_history_with")
        last_ptn = translate("label_last_prescription")
        type_n_a = translate("label_n_a")
        btn_download = translate("btn_download")
        btn_order = translate("btn_order_medicine")
        label_please_wait = translate("label_please_wait")
        message_storage_permission =
            translate("message_storage_permission_for_prescription")
        message_something_went_wrong =
            translate("message_something_went_wrong_please_try_again_later")
        defaultErrorMessage = message_something_went_wrong
        translate("label_attachment_file_size_cannot_be_more_than_input_megabytes")

        message = translate("message_pdf_name")
        sent_on = translate("label_sent_on")
        label_gallary = translate("label_your_image_is_saved_in_the_gallery")
        message_no_ptc = translate("message_no_prescription_available")
        hint_message = translate("hint_type_message")
        label_delivered_at = translate("label_delivered_at")
        label_sent_at = translate("label_sent_at")

    }

    /** The language of the chat list's labels, which ChatMessageAdapter takes last. */
    private val listener: String
        get() = language

    /**
     * The screen's first state: the prescription panel stays hidden until a prescription
     * attachment is picked (showPrescription, onAttachmentSelected).
     */
    private fun setupViews() {
        // txtLoading is shown again by onAttachmentSelected and handed to PdfLoader during PDF
        // loads.
        binding.viewDownload.layoutPrescription.visibility = View.GONE
        binding.viewDownload.txtLoading.visibility = View.GONE
    }
}
