/*
 * Shows one patient visit as a screen for choosing how to prescribe: the patient header, the
 * symptoms, and the visit's attachments split into photo and document lists. createBinding builds
 * the view binding, and onViewReady reads the "visit" argument into the visit field and fills
 * every section from it. The fragment is the listener for both attachment adapters, so taps on
 * their rows come back to showImagePreview and onPdfClicked, which open dialogs. onViewReady uses
 * binding!! and mContext!!, so it must run only after createBinding has returned and the context
 * is set.
 */
package app.doctor.callbacks

import com.bumptech.glide.e_2
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api2.BaseFragmentNewViewBinding
import app.adapters.PdfAttachmentAdapter
import app.adapters.PhotoAttachmentAdapter
import app.audiocall.ClickHandler
import app.common.DateTimeUtil
import app.common.DurationFormatter
import app.databinding.FragmentPrescriptionOptionsBinding
import app.ui.clicks.DispatchClickListener
import app.ui.clicks.ClickDispatcher as FragmentClickListener
import avatar.LetterAvatar
import clicks.ClickDispatcher
import androidx.viewbinding.ViewBindings
import de.hdodenhof.circleimageview.CircleImageView
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelVisit
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog
import net.lorvabex.professionals.ui.dialogs.ImageSliderDialog
import net.lorvabex.professionals.models.ModelVisit.Attachment

/**
 * Receives taps from the photo and document attachment lists it builds, and opens a preview dialog
 * for the tapped item.
 */
@SuppressLint("NonConstantResourceId")
class PrescriptionOptionsFragment : BaseFragmentNewViewBinding<FragmentPrescriptionOptionsBinding>(),
    PhotoAttachmentAdapter.PhotoAttachmentListener,
    PdfAttachmentAdapter.PdfAttachmentListener {

    /**
     * Filled from the "visit" argument in onViewReady; while it is null, the patient info block is
     * hidden and no attachments are loaded.
     */
    @JvmField var visit: ModelVisit? = null
    @JvmField var shouldRefresh = true

    companion object {
        /**
         * Position of the element that showImagePreview checks to decide whether the whole source
         * list holds strings.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Does nothing; all view setup happens in onViewReady, once the binding exists.
     */
    override fun initViews() {}

    /**
     * Inflates the layout without attaching it and returns a binding only if every required id
     * resolves; otherwise it throws, naming the first id that failed.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentPrescriptionOptionsBinding {
        val view = inflater.inflate(R.layout.fragment_prescription_options, container, false)
        // Every required view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.cl_attachments
        // The do-while(false) runs once and acts as a block that any failed lookup can leave
        // through break@lookup, skipping the return and falling through to the throw. missingId is
        // updated before each lookup, so at the break it holds the id that failed, for example
        // R.id.iv_back when both arrows resolve but the back button does not.
        lookup@ do {
            val clAttachments = e_2.i(view, R.id.cl_attachments) as ConstraintLayout? ?: break@lookup
            missingId = R.id.cl_or
            // Some results, such as this one, are checked for null but not stored, because the
            // binding constructor takes only 17 child views.
            e_2.i(view, R.id.cl_or) as ConstraintLayout? ?: break@lookup
            missingId = R.id.cl_patient_info
            val clPatientInfo = e_2.i(view, R.id.cl_patient_info) as ConstraintLayout? ?: break@lookup
            missingId = R.id.cl_problem_description
            val clProblemDescription =
                e_2.i(view, R.id.cl_problem_description) as ConstraintLayout? ?: break@lookup
            missingId = R.id.cl_upload_prescription
            val clUploadPrescription =
                e_2.i(view, R.id.cl_upload_prescription) as ConstraintLayout? ?: break@lookup
            missingId = R.id.cl_write_e_prescription
            val clWriteEPrescription =
                e_2.i(view, R.id.cl_write_e_prescription) as ConstraintLayout? ?: break@lookup
            missingId = R.id.iv_arrow
            val ivArrow = e_2.i(view, R.id.iv_arrow) as ImageView? ?: break@lookup
            missingId = R.id.iv_back
            val ivBack = e_2.i(view, R.id.iv_back) as ImageView? ?: break@lookup
            missingId = R.id.iv_patient
            val ivPatient = e_2.i(view, R.id.iv_patient) as CircleImageView? ?: break@lookup
            missingId = R.id.iv_rx_e_pres
            e_2.i(view, R.id.iv_rx_e_pres) as ImageView? ?: break@lookup
            missingId = R.id.iv_rx_pres
            e_2.i(view, R.id.iv_rx_pres) as ImageView? ?: break@lookup
            missingId = R.id.ll_pdfs
            val llPdfs = e_2.i(view, R.id.ll_pdfs) as LinearLayout? ?: break@lookup
            missingId = R.id.ll_photos
            val llPhotos = e_2.i(view, R.id.ll_photos) as LinearLayout? ?: break@lookup
            missingId = R.id.rv_attachments
            val rvAttachments = e_2.i(view, R.id.rv_attachments) as RecyclerView? ?: break@lookup
            missingId = R.id.rv_pdf_attachments
            val rvPdfAttachments = e_2.i(view, R.id.rv_pdf_attachments) as RecyclerView? ?: break@lookup
            missingId = R.id.tv_attachment
            e_2.i(view, R.id.tv_attachment) as TextView? ?: break@lookup
            missingId = R.id.tv_choose_prescription
            e_2.i(view, R.id.tv_choose_prescription) as TextView? ?: break@lookup
            missingId = R.id.tv_documents
            e_2.i(view, R.id.tv_documents) as TextView? ?: break@lookup
            missingId = R.id.tv_e_pres
            e_2.i(view, R.id.tv_e_pres) as TextView? ?: break@lookup
            missingId = R.id.tv_or
            e_2.i(view, R.id.tv_or) as TextView? ?: break@lookup
            missingId = R.id.tv_others
            val tvOthers = e_2.i(view, R.id.tv_others) as TextView? ?: break@lookup
            missingId = R.id.tv_patient_name
            val tvPatientName = e_2.i(view, R.id.tv_patient_name) as TextView? ?: break@lookup
            missingId = R.id.tv_photos
            e_2.i(view, R.id.tv_photos) as TextView? ?: break@lookup
            missingId = R.id.tv_pres
            e_2.i(view, R.id.tv_pres) as TextView? ?: break@lookup
            missingId = R.id.tv_problem
            val tvProblem = e_2.i(view, R.id.tv_problem) as TextView? ?: break@lookup
            missingId = R.id.tv_problem_description
            val tvProblemDescription =
                e_2.i(view, R.id.tv_problem_description) as TextView? ?: break@lookup
            missingId = R.id.tv_upload_pres
            e_2.i(view, R.id.tv_upload_pres) as TextView? ?: break@lookup
            missingId = R.id.tv_write_e_prescription
            val tvWriteEPrescription =
                e_2.i(view, R.id.tv_write_e_prescription) as TextView? ?: break@lookup
            missingId = R.id.view4
            e_2.i(view, R.id.view4) as View? ?: break@lookup
            missingId = R.id.view5
            e_2.i(view, R.id.view5) as View? ?: break@lookup
            // The root must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException instead of the message below.
            return FragmentPrescriptionOptionsBinding(
                view as ConstraintLayout,
                clAttachments, clPatientInfo, clProblemDescription, clUploadPrescription,
                clWriteEPrescription, ivArrow, ivBack, ivPatient, llPdfs,
                llPhotos, rvAttachments, rvPdfAttachments, tvOthers, tvPatientName,
                tvProblem, tvProblemDescription, tvWriteEPrescription
            )
        } while (false)
        // Reached only through a break. getResourceName gives the full "package:id/entry" form, so
        // the message shows the id's name rather than its number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs in a fixed order: set up the top bar, read the visit, fill the header, symptoms and
     * attachments, then wire the click listeners, which are set even when visit is null.
     */
    override fun onViewReady() {
        // The activity is cast to DashboardActivity; any other host activity would throw
        // ClassCastException here.
        if (activity != null) {
            (requireActivity() as DashboardActivity).prepareTopBar()
            (requireActivity() as DashboardActivity).showBottomNavLayout()
        }
        if (arguments != null) {
            // A missing "visit" key leaves visit null, while a stored value of another type throws
            // ClassCastException.
            visit = requireArguments().getSerializable("visit") as ModelVisit?
        }
        // A visit with a saved draft prescription relabels the write button so it continues that
        // draft.
        if (visit?.prescription?.draft != null) {
            binding!!.tvWriteEPrescription.text = mContext!!.getString(R.string.label_continue_writing)
        }

        if (visit != null) {
            binding!!.clPatientInfo.visibility = View.VISIBLE

            // The arrow is turned 180 degrees when there is anything to show below the header
            // (symptoms or at least one attachment); otherwise it is hidden but still takes up its
            // space.
            if (!visit!!.symptoms.isNullOrEmpty()) {
                binding!!.ivArrow.rotation = 180f
            } else if (visit!!.attachments != null && visit!!.attachments!!.size > 0) {
                binding!!.ivArrow.rotation = 180f
            } else {
                binding!!.ivArrow.visibility = View.INVISIBLE
            }

            if (visit!!.name != null) {
                binding!!.tvPatientName.text = visit!!.name
            } else {
                binding!!.tvPatientName.text = ""
            }

            val imageView = binding!!.ivPatient
            val mediaSrc = visit!!.photo
            // A null or empty name falls back to "Patient", so the letter avatar always has text
            // to draw from.
            val displayName = visit!!.name?.takeIf { it.isNotEmpty() } ?: "Patient"
            val defaultBitmap = LetterAvatar.createDefaultLetterIcon(mContext!!, displayName)

            // The letter avatar is the placeholder while the photo loads; any exception from
            // setting up the request is printed and the rest of the screen is still filled.
            try {
                com.bumptech.glide.Glide.with(mContext!!)
                    .load(mediaSrc)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .placeholder(defaultBitmap)
                    .into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Builds "gender | age | weight kg". The separator is written before age and before
            // weight only after an earlier part, so a visit with no gender, age 30 and weight "60"
            // shows "30… | 60 kg".
            val sub = StringBuilder()
            if (visit!!.gender != null && !visit!!.gender!!.isEmpty()) {
                sub.append(visit!!.gender)
            }
            // An age of zero or less adds nothing, so no separator is written for it; ageMonth
            // goes along to the formatter.
            if (visit!!.age > 0) {
                if (sub.isNotEmpty()) sub.append(" | ")
                sub.append(
                    DurationFormatter.formatDuration(mContext!!, visit!!.age,
                        visit!!.ageMonth)
                )
            }
            if (visit!!.weight != null && !visit!!.weight!!.isEmpty()) {
                if (sub.isNotEmpty()) sub.append(" | ")
                sub.append(visit!!.weight)
                sub.append(" kg")
            }
            binding!!.tvOthers.text = sub.toString()

            // Both the symptoms label and the text are shown or hidden together, and GONE removes
            // their space when there are no symptoms.
            if (!visit!!.symptoms.isNullOrEmpty()) {
                binding!!.tvProblem.visibility = View.VISIBLE
                binding!!.tvProblemDescription.visibility = View.VISIBLE
                binding!!.tvProblemDescription.text = visit!!.symptoms
            } else {
                binding!!.tvProblem.visibility = View.GONE
                binding!!.tvProblemDescription.visibility = View.GONE
            }

            // An attachments list that is null or empty hides the whole attachments block, and
            // neither list is set up.
            if (visit!!.attachments != null && visit!!.attachments!!.size > 0) {
                binding!!.clAttachments.visibility = View.VISIBLE

                val piebaldLayoutManager =
                    LinearLayoutManager(mContext!!, RecyclerView.HORIZONTAL,
                        false)

                val piebaldAdapter =
                    PhotoAttachmentAdapter(mContext!!, this)

                // Photos scroll horizontally and documents vertically; both lists turn off the
                // overscroll glow and are given fixed size.
                binding!!.rvAttachments.overScrollMode = View.OVER_SCROLL_NEVER
                binding!!.rvAttachments.setHasFixedSize(true)
                binding!!.rvAttachments.layoutManager = piebaldLayoutManager
                binding!!.rvAttachments.adapter = piebaldAdapter

                val pdfAdapter =
                    PdfAttachmentAdapter(mContext!!, this)

                val pdfLayoutManager =
                    LinearLayoutManager(mContext!!, RecyclerView.VERTICAL,
                        false)
                binding!!.rvPdfAttachments.overScrollMode = View.OVER_SCROLL_NEVER
                binding!!.rvPdfAttachments.setHasFixedSize(true)
                binding!!.rvPdfAttachments.layoutManager = pdfLayoutManager
                binding!!.rvPdfAttachments.adapter = pdfAdapter

                // A createdAt with no space makes indexOf return -1, so substring throws; the
                // exception is printed and attachment loading goes on.
                try {
                    val dateTime = visit!!.createdAt.substring(0,
                        visit!!.createdAt.indexOf(" "))
                    DateTimeUtil.formatFullDate(dateTime, mContext!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                visit?.let {
                    var hasImages = false
                    var hasPdfs = false
                    // Only the type "image" goes to the photo list, by its src; any other type,
                    // null included, is treated as a document.
                    it.attachments?.forEach { attachment ->
                        when (attachment.type) {
                            "image" -> {
                                piebaldAdapter.addItems(attachment.src)
                                hasImages = true
                            }
                            else -> {
                                // Each document gets a new Attachment whose name is built from its
                                // id, so id 42 shows as "DT_Attachment_42.pdf"; the visit's own
                                // attachment object is not changed.
                                val pdfAttachment = Attachment().apply {
                                    name = "DT_Attachment_${attachment.id}.pdf"
                                    src = attachment.src
                                    id = attachment.id
                                }
                                pdfAdapter.addItems(pdfAttachment)
                                hasPdfs = true
                            }
                        }
                    }

                    // Each sub-list is hidden when the loop added nothing of its kind, so a visit
                    // with only images shows no documents section.
                    if (!hasPdfs) {
                        binding!!.llPdfs.visibility = View.GONE
                    }

                    if (!hasImages) {
                        binding!!.llPhotos.visibility = View.GONE
                    }
                }
            } else {
                binding!!.clAttachments.visibility = View.GONE
            }
        } else {
            // No visit means no patient header; the attachment and symptom views keep their layout
            // defaults.
            binding!!.clPatientInfo.visibility = View.GONE
        }

        // Each of the four clickable views gets a listener built from this fragment and a
        // different int constant.
        binding!!.clUploadPrescription.setOnClickListener(ClickHandler(this,
            16))
        binding!!.clWriteEPrescription.setOnClickListener(ClickDispatcher(this,
            15))
        binding!!.ivBack.setOnClickListener(DispatchClickListener(this,
            14))
        binding!!.clPatientInfo.setOnClickListener(FragmentClickListener(this,
            7))
    }

    /**
     * Does nothing; all data comes from the arguments, which onViewReady reads.
     */
    override fun onDataReady() {

    }

    /**
     * Does nothing; images cannot be removed from this screen.
     */
    override fun removeImage(position: Int) {

    }

    /**
     * Called by the photo adapter with the tapped position and all sources. Only a list whose
     * first element is a String is previewed; an empty list throws IndexOutOfBoundsException on
     * this check.
     */
    override fun showImagePreview(position: Int, imageSource: List<Any?>) {
        if (imageSource[DEFAULT_INDEX] is String) {
            // Every source becomes a new Attachment marked as not a prescription, so the slider
            // opens at the tapped position with all the visit's photos.
            val list = ArrayList<Attachment>()
            for (item in imageSource) {
                val attachment = Attachment()
                attachment.label = mContext!!.getString(R.string.label_an_attachment_from_patient)
                attachment.isPrescription = false
                attachment.src = item as String?
                list.add(attachment)
            }
            val activity = requireActivity()
            val bundle = Bundle()
            bundle.putSerializable("item", list)
            bundle.putInt("position", position)
            bundle.putBoolean("download", false)
            val dialog = ImageSliderDialog()
            dialog.setArguments(bundle)
            // Any exception from show is dropped, so the dialog does not appear and nothing is
            // reported.
            try {
                dialog.show(activity.supportFragmentManager, "ATTACHMENT")
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onPdfRemoved() {

    }

    /**
     * Changes the adapter's own Attachment object, marking it as a prescription, before passing it
     * to the dialog.
     */
    override fun onPdfClicked(position: Int, attachment: Attachment) {
        attachment.isPrescription = true
        attachment.label = mContext!!.getString(R.string.label_an_attachment_from_patient)
        val activity = requireActivity()
        val bundle = Bundle()
        bundle.putSerializable("item", attachment)
        // The flag is stored with putSerializable as a boxed Boolean, unlike the putBoolean that
        // showImagePreview uses for "download".
        bundle.putSerializable("is_prescription", true)
        val dialog = AttachmentDialog()
        dialog.setArguments(bundle)
        // As with the image preview, any failure to show the dialog is swallowed.
        try {
            dialog.show(activity.supportFragmentManager, "ATTACHMENT")
        } catch (ignored: Exception) {
        }
    }
}
