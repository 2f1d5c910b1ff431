/*
 * Shows one attachment full-screen, either as a PDF in a PDF view or as an image loaded by Glide,
 * and lets prescription attachments be saved to the device. setupViews reads the attachment from
 * the arguments set by newInstance and picks the viewer. The share button leads through
 * onDownloadClick to downloadPdf, a PRDownloader file download, or to downloadImage, a Glide
 * bitmap handed to GalleryBitmapTarget. On older Android versions, write permission is requested
 * first. The locale texts held in the string fields replace the layout and resource texts only
 * when they are non-empty, and loadData must run on the main thread.
 */
package net.lorvabex.professionals.ui.dialogs

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import api2.BaseDialogFragmentWithPermissions
import app.common.PdfLoader
import app.common.LocaleUtils
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import dialogs.ImageLoadCallback
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import java.io.File
import kotlinx.android.synthetic.main.dialog_attachment.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelAttachment
import net.lorvabex.professionals.models.ModelVisit
import app.util.ToastUtils
@SuppressLint("NonConstantResourceId")
class AttachmentDialog : BaseDialogFragmentWithPermissions(), MultiplePermissionsListener {

    @BindView(R.id.tv_loading)
    lateinit var tvLoading: TextView

    @BindView(R.id.iv_attachment)
    lateinit var ivAttachment: ImageView

    /** The attachment's image view, which the image load posted for it fills. */
    fun getImageView(): ImageView = ivAttachment

    @BindView(R.id.txt_download)
    lateinit var btDownload: TextView

    companion object {

        /** Puts the loaded locale texts on the dialog's views (loadData), on the main thread. */
        @JvmStatic
        fun loadLabels(dialog: AttachmentDialog) {
            android.os.Handler(android.os.Looper.getMainLooper()).post { dialog.loadData() }
        }

        /**
         * Both values go into the arguments bundle. setupViews reads "item" back as a
         * ModelAttachment or a ModelVisit.Attachment, and reads "is_prescription" with a default
         * of false.
         */
        fun newInstance(modelAttachment: ModelAttachment, isPrescription: Boolean): AttachmentDialog {
            val bundle = Bundle()
            bundle.putSerializable("item", modelAttachment)
            bundle.putSerializable("is_prescription", isPrescription)
            return AttachmentDialog().apply {
                arguments = bundle
            }
        }
    }

    @JvmField var attachment: ModelAttachment? = null
    /**
     * downloadPdf appends this straight onto the storage root, so it needs both its leading and
     * trailing slashes. From API 30 on it is not used.
     */
    var prescriptionFolder: String? = "/MediNote/Prescriptions/"

    /**
     * These locale texts are set from outside. When one is null or empty, the code that uses it
     * falls back to the layout text or a string resource.
     */
    @JvmField var loadingText: String? = ""
    @JvmField var downloadText: String? = ""
    @JvmField var storagePermissionMessage: String? = ""
    @JvmField var galleryMessage: String? = ""
    @JvmField var savedMessage: String? = ""
    @JvmField var failedMessage: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the translucent, title-less theme is in place
        // when the dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_attachment
    }

    override fun setupViews() {
        // The cast is non-nullable, so a missing "item" argument throws before the null check
        // below is reached.
        // The PDF rows (onPdfClicked) pass the visit's ModelVisit.Attachment: its label, link and id.
        attachment = arguments?.getSerializable("item").let {
            it as? ModelAttachment ?: (it as ModelVisit.Attachment).let { a ->
                ModelAttachment().apply { id = a.id; title = a.label; url = a.url ?: a.src; isPdf = true }
            }
        }
        val bool = arguments?.getBoolean("is_prescription", false)!!

        if (attachment == null) return

        // Attachments that are not prescriptions hide the share button, which starts the download.
        if (!bool) {
            share.visibility = View.GONE
        }

        Log.d("AttachmentDialog", "init: " + prescriptionFolder)
        tvLoading.visibility = View.VISIBLE

        val tvTitle = tv_title
        tvTitle.text = attachment!!.title

        if (attachment!!.subtitle != null) {
            val tvSubTitle = tv_subtitle
            tvSubTitle.text = attachment!!.subtitle
        }

        // PDFs and images use separate views, and the one not needed is hidden.
        if (attachment!!.isPdf) {
            ivAttachment.visibility = View.GONE
            val pdfView = pv_attachment
            pdfView.prepare()
            PdfLoader.loadPdf(attachment!!.url, pdfView, tvLoading)
        } else {
            pv_attachment.visibility = View.GONE

            // Without an attached activity, no image load starts and the loading label set visible
            // above stays shown.
            mActivity?.let { activity ->
                val imageView = ivAttachment
                val url = attachment!!.url
                val listener = ImageLoadCallback(this, activity)
                try {
                    Glide.with(activity)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.img_not_available)
                        .listener(listener)
                        .into(imageView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        share.setOnClickListener { onDownloadClick() }

        // When no locale text is set, this falls back to the prescription storage-permission
        // string.
        setupPermissionListener(
            cl_root,
            this,
            storagePermissionMessage.takeIf { !it.isNullOrEmpty() }
                ?: mActivity?.getString(R.string.message_storage_permission_for_prescription)
        )
    }

    /**
     * This runs through loadLabels on the main thread. A null or empty text leaves the layout's
     * default label in place.
     */
    override fun loadData() {
        tvLoading.let { loader ->
            if (!loadingText.isNullOrEmpty()) {
                loader.text = loadingText
            }
        }

        btDownload.let { btn ->
            if (!downloadText.isNullOrEmpty()) {
                btn.text = downloadText
            }
        }
    }

    /**
     * The base loading runs in a coroutine on an IO thread, so it must not touch views directly.
     * loadLabels posts loadData back to the main looper for that.
     */
    override fun loadLocaleTexts() {
        CoroutineScope(Dispatchers.IO).launch {
            super.loadLocaleTexts()
        }
    }

    @OnClick
    fun onDownloadClick() {
        if (attachment == null) return

        // From API 33 (TIRAMISU) the download starts without asking for permission. Older versions
        // ask for WRITE_EXTERNAL_STORAGE first, and onPermissionsChecked holds the same PDF/image
        // branch for when all permissions are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (attachment!!.isPdf) {
                downloadPdf()
            } else {
                downloadImage()
            }
        } else {
            Dexter.withActivity(requireActivity())
                .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(mPermissionsListener)
                .check()
        }
    }

    @OnClick
    fun closeClicked() {
        dismiss()
    }

    fun downloadPdf() {
        try {
            var folder = ""
            // For example, an id of 42 gives DT_Attachment_42.pdf.
            val fileName = "DT_Attachment_" + attachment!!.id + ".pdf"
            // With the root at /storage/emulated/0, API 29 gives
            // /storage/emulated/0/MediNote/Prescriptions/, because the parent of the Download path
            // is the root itself. API 30 and later give /storage/emulated/0/Download/medinote, and
            // older versions give the same path as API 29.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                //prescription folder under the storage root
                folder = File(
                    Environment.getExternalStorageDirectory().toString() + "/Download/"
                ).parent + prescriptionFolder

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //app folder inside Download
                folder = File(
                    Environment.getExternalStorageDirectory().toString() + "/Download/medinote/"
                ).parent + "/medinote"

            } else {
                //prescription folder under the storage root
                folder = Environment.getExternalStorageDirectory().toString() + prescriptionFolder
            }

            //path relative to the primary storage, shown in the success message
            var mainPath: String = folder
            // For /storage/emulated/0/Download/medinote, the split leaves Download/medinote. A
            // folder outside that root has no second part, so the index throws and the full folder
            // path is kept.
            try {
                val formattedString = "/storage/emulated/0/"
                mainPath = folder.split(formattedString)[1]
            } catch (e: Exception) {

            }

            val request = PRDownloader.download(attachment!!.url, folder, fileName)

            val downloader = request.build()

            downloader.start(object : OnDownloadListener {
                // When failedMessage is null or empty, this falls back to the generic
                // download-failed string.
                override fun onError(error: Error) {
                    Log.e("Q#_", "attachment download error: " + error)
                    ToastUtils.showError(
                        mActivity, failedMessage?.takeIf { it.isNotEmpty() }
                            ?: mActivity?.getString(R.string.message_download_failed_try_again_later)
                    )
                }

                override fun onDownloadComplete() {
                    // Both texts get the file name and the relative path as their two arguments.
                    // If formatPlaceholders returns null, the toast is empty.
                    ToastUtils.showSuccess(
                        mActivity, if (savedMessage.isNullOrEmpty()) mActivity?.getString(
                            R.string.fmt_successfully_saved_on,
                            fileName,
                            mainPath
                        ) else LocaleUtils.formatPlaceholders(
                            savedMessage, arrayOf<Any?>(fileName, mainPath)
                        ) ?: ""
                    )
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun downloadImage() {
        mActivity?.let { activity ->
            val url = attachment!!.url
            // GalleryBitmapTarget saves the bitmap and shows the toast once Glide delivers it.
            // With no activity, nothing is loaded.
            val target = GalleryBitmapTarget(activity, this)
            try {
                Glide.with(activity)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        // If any permission is denied, nothing happens here.
        if (report!!.areAllPermissionsGranted()) {
            if (attachment!!.isPdf) {
                downloadPdf()
            } else {
                downloadImage()
            }
        }
    }

    @OnClick
    fun onOrderMedicineClick() {
    }

    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
        // This goes straight on to the system prompt without showing a rationale of its own.
        token?.continuePermissionRequest()
    }

}
