/*
 * Shows one specialty's proof screen: it reads a serialized specialty from the arguments, draws
 * its name, status badge, icon and any proof already uploaded, and lets the user pick a document
 * type and a file to send. initViews does the setup and starts loadDocumentTypes, which reads the
 * type list from the local database on an IO thread and binds the dropdown back on the main
 * thread. A picked file is stored in fileUri or bitmap, and isPdf decides which of the two
 * refreshPreview and updateSubmitButton read. Submit is enabled only once a type and the matching
 * file are both present. The picker is built in onCreate, so it exists before any attachment
 * click, and instances are made through the companion invoke, which stores the specialty under
 * SPECIALTY.
 */
package speciality.upload

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.CommonUtil
import app.common.ImagePicker
import app.common.PdfLoader
import app.databinding.UploadSpecialityDocumentBinding
import api2.BaseBindingFragment2
import dialogs.LoadingDialog
import database.DatabaseProvider
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelSpecialtyProof
import net.lorvabex.professionals.models.fields.SpecialityProofType
import net.lorvabex.professionals.ui.activities.DashboardActivity

class UploadSpecialityDocumentFragment : BaseBindingFragment2<UploadSpecialityDocumentBinding>(),
    AdapterView.OnItemClickListener {

    private val TAG = UploadSpecialityDocumentFragment::class.java.simpleName
    /** TAG, as the log tag the Java observers read. */
    @JvmField val tag: String = TAG
    /**
     * Set by the picker for documents and read only while isPdf is true; a stale value can remain
     * after an image is picked.
     */
    @JvmField var fileUri: Uri? = null
    @JvmField var isPdf = false
    /**
     * Set by the picker for images and read only while isPdf is false.
     */
    @JvmField var bitmap: Bitmap? = null
    /**
     * Holds the raw value with underscores, not the shown label; while it is null, submit stays
     * disabled.
     */
    @JvmField var selectedDocumentType: String? = null
    @JvmField var filePicker: ImagePicker? = null
    /** filePicker under the name the upload click (ClickHandler, 20) reads; set with it in onCreate. */
    @JvmField var imagePicker: ImagePicker? = null
    @JvmField var specialty: ModelSpecialtyProof? = null
    /**
     * Raw type values in the same order as the dropdown labels, so a click position indexes
     * straight into this list.
     */
    private var documentTypes: ArrayList<String> = arrayListOf()

    override fun createBinding(): UploadSpecialityDocumentBinding = UploadSpecialityDocumentBinding.inflate(layoutInflater)

    override fun initViews() {
        arguments?.let { args ->
            specialty = args.getSerializable(SPECIALTY) as ModelSpecialtyProof
            binding.titleView.text = specialty?.name
            // A missing approvalStatus is shown as "null", like the specialty list's badge.
            binding.statusView.text = CommonUtil.capitalize(specialty!!.approvalStatus.toString().replace("_", " "))
            // approved is green, pending is yellow and not_verified is red; any other value, null
            // included, is red and also shows the reason row with the note, so "rejected" shows
            // red plus its note.
            when (specialty?.approvalStatus) {
                "approved" -> {
                    binding.statusView.background = ContextCompat.getDrawable(mContext!!,
                        R.drawable.bg_green_r30
                    )
                }
                "pending" -> {
                    binding.statusView.background = ContextCompat.getDrawable(mContext!!,
                        R.drawable.bg_yellow_r30
                    )
                }
                "not_verified" -> {
                    binding.statusView.background = ContextCompat.getDrawable(mContext!!,
                        R.drawable.bg_red_r30
                    )
                }
                else -> {
                    binding.statusView.background = ContextCompat.getDrawable(mContext!!,
                        R.drawable.bg_red_r30
                    )
                    binding.reasonLayout.isVisible = true
                    binding.reasonSubtitle.text = specialty?.note
                }
            }
            val context = mContext!!
            val medIcon = binding.medIcon
            // Throws if the specialty has no icon; this line sits outside the try below, which
            // guards only the Glide load.
            val src = specialty!!.icon!!.src
            val placeholder = ContextCompat.getDrawable(mContext!!,
                R.drawable.ic_no_specailty_viewholder
            )!!
            try {
                Glide.with(context).load(src).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(placeholder).into(medIcon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.uploadInstruction.text =
                getString(R.string.document_upload_instructions, specialty?.name)
            // A specialty that already has a proof type locks the dropdown to that type and counts
            // as a selection for updateSubmitButton.
            specialty?.proofType?.let {
                binding.documentType.spinner?.setText(CommonUtil.capitalize(it.replace("_", " ")))
                selectedDocumentType = it
                binding.documentType.isEnabled = false
            }
            specialty?.proof?.let {
                // Any type not starting with "image" is shown as a PDF, so "application/pdf" goes
                // to the PDF view and "image/png" to the image view; a null type throws here.
                if (!it.type!!.startsWith("image")) {
                    binding.pdfView.isVisible = true
                    PdfLoader.loadPdf(it.src, binding.pdfView, "Please wait...")
                    binding.selectedImage.isVisible = false
                } else {
                    binding.pdfView.isVisible = false
                    binding.selectedImage.isVisible = true
                    Glide.with(mContext!!).load(it.src).into(binding.selectedImage)
                }
                // An existing proof hides submit and the upload group; isInvisible keeps the
                // group's space in the layout.
                binding.submitButton.isVisible = false
                binding.uploadGroup.isInvisible = true
            }
        }

        (requireActivity() as DashboardActivity).prepareTopBar()
        (requireActivity() as DashboardActivity).showBottomNavLayout()
        loadingDialog = LoadingDialog(
            mContext, false, "Uploading specialty document"
        )

        // Runs on the main thread; only the database read inside switches to IO.
        lifecycleScope.launch(Dispatchers.Main) {
            loadDocumentTypes()
        }
        binding.im.setOnClickListener {
            binding.documentType.performClick()
        }
        binding.uploadAttachmentBinding.container.setOnClickListener {
            // The picker hands back a uri for documents and a bitmap for images
            // Only the field for the current kind is updated; the other keeps its earlier
            // value, and isPdf decides which one is read.
            filePicker?.pickImage(false, FilePickerCallback(this))
        }
        binding.reUploadLayout.setOnClickListener {
            binding.uploadAttachmentBinding.container.performClick()
        }


        binding.backButton.setOnClickListener {
            (requireActivity() as DashboardActivity).onBackPressed()
        }

        // The upload's loading state shows the dialog while the proof goes out.
        binding.submitButton.setOnClickListener(UploadClickListener(this, 1))
    }

    private suspend fun loadDocumentTypes() {
        var options: List<SpecialityProofType>? = null

        withContext(Dispatchers.IO) {
            // The new DatabaseProvider instance is dropped, and only the static database is read.
            options = DatabaseProvider(requireContext()).let { DatabaseProvider.database!!.specialityProofTypeDao().getAll() }
        }
        // Each call clears the field before appending, so running this again does not
        // duplicate entries or shift the labels against the raw values.
        documentTypes.clear()
        // Throws if the DAO gave null; an empty list leaves the dropdown with only its hint.
        options!!.forEach {
            documentTypes.add("${it.value}")
        }

        // This local shadows the field and holds display labels, e.g. "board_certificate" becomes
        // CommonUtil.capitalize("board certificate"), at the same index as its raw value.
        val documentTypes =
            documentTypes.map { CommonUtil.capitalize(it.replace("_", " ")) }
                .toTypedArray()
        val adapter = ArrayAdapter(
            mContext!!, R.layout.support_simple_spinner_dropdown_item, documentTypes
        )
        binding.documentType.setAdapterWithHint(
            adapter, mContext?.getString(R.string.document_type), true
        )

        // Set after the adapter, so a click position refers to the list that was just loaded.
        binding.documentType.setOnItemClickListener(this)
    }

    /**
     * Refresh the preview panel based on whether the selected file is a PDF or image.
     */
    private fun refreshPreview() {
        // The PDF path opens a content-resolver stream on fileUri and throws if isPdf is true but
        // no uri has been stored.
        if (isPdf) {
            binding.pdfView.isVisible = true
            binding.pdfView.load(mContext!!.contentResolver.openInputStream(fileUri!!)!!)
            binding.selectedImage.isVisible = false
        } else {
            binding.pdfView.isVisible = false
            binding.selectedImage.isVisible = true

            Glide.with(mContext!!).load(bitmap).into(binding.selectedImage)
        }

        // After a pick, the re-upload row takes the place of the upload group; clicking it opens
        // the picker through the container's handler.
        binding.reUploadLayout.visibility = View.VISIBLE
        binding.uploadGroup.visibility = View.INVISIBLE
        updateSubmitButton()
    }

    private fun updateSubmitButton() {
        // Example: with a type chosen and isPdf true, fileUri set gives enabled; with isPdf false
        // and only an old uri, it stays disabled. The text colour is set only in the enabled case.
        binding.submitButton.isEnabled = selectedDocumentType != null && (if (isPdf) fileUri != null else bitmap != null)
        if (binding.submitButton.isEnabled) binding.submitButton.setTextColor(
            ContextCompat.getColor(
                mContext!!, net.lorvabex.professionals.R.color.color_blue
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext works here because onCreate runs after attach; building the picker here
        // means it exists before initViews sets up its click handlers.
        filePicker = ImagePicker(requireContext(), this)
        imagePicker = filePicker
    }

    /**
     * Handle document type selection.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Stores the raw value at that position, not the capitalized label.
        selectedDocumentType = documentTypes[position]
        updateSubmitButton()
    }

    /** Builds the screen for one specialty; the click handlers reach it through FACTORY. */
    class Factory2 {
        fun newInstance(specialty: ModelSpecialtyProof): UploadSpecialityDocumentFragment =
            UploadSpecialityDocumentFragment(specialty)
    }

    companion object {
        private const val SPECIALTY = "SPECIALTY"

        @JvmField
        val FACTORY = Factory2()

        /** The picker callbacks refresh the preview once they have stored the picked file. */
        @JvmStatic
        fun refreshPreview(fragment: UploadSpecialityDocumentFragment) = fragment.refreshPreview()

        /** loadDocumentTypes in static form, as the compiled continuation that resumes it calls it. */
        @JvmStatic
        suspend fun loadDocumentTypes(fragment: UploadSpecialityDocumentFragment) = fragment.loadDocumentTypes()

        /**
         * Puts the specialty in the arguments bundle rather than a field, so it survives fragment
         * recreation and initViews can read it back under the same key.
         */
        operator fun invoke(specialty: ModelSpecialtyProof): UploadSpecialityDocumentFragment {
            val fragment = UploadSpecialityDocumentFragment()
            val bundle = Bundle().apply {
                putSerializable(SPECIALTY, specialty)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
