/*
 * Displays booked appointments grouped under date header rows in a RecyclerView, and narrows them
 * by patient name. setItems stores the same rows in both the visible list and a full backup, and
 * filter rebuilds the visible list from that backup, recounting each header. getItemViewType
 * returns each row's type, onCreateViewHolder inflates a header holder for 0 or an appointment
 * holder for 1, and onBindViewHolder fills the row and gives the holder the adapter's click
 * callback. Each bind creates fresh photo and PDF adapters, and bindExpanded then uses their sizes
 * to decide which detail groups to show.
 */
package app.appointments

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.di.hilt.AppRequestManager
import app.common.DateTimeUtil
import app.common.CommonUtil
import app.common.DurationFormatter
import app.adapters.PhotoAttachmentAdapter
import app.adapters.PdfAttachmentAdapter
import app.audiocall.ClickHandler2
import avatar.LetterAvatar
import listeners.RowClickHandler
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.appointment.ModelBookedAppointment
import app.databinding.RowBookedAppointmentBinding
import app.databinding.RowBookedAppointmentDateBinding
import entities.AdapterRow
import net.lorvabex.professionals.models.ModelVisit.Attachment
import labelcount.LabelCount as ModelAppointmentDate
import java.util.Locale

class BookedAppointmentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = "Q#_ABA"

    /**
     * Must be assigned before any appointment row (type 1) is created, because onCreateViewHolder
     * dereferences it with !! and the holder uses it for colors, strings and image loading.
     */
    var context: Context? = null
    /**
     * Takes an action, a position and a payload. It is copied onto a holder only at bind time, so
     * reassigning it reaches rows when they are next bound.
     */
    var clickListener: ((ClickAction, Int, Any) -> Unit)? = null

    /**
     * items is what the list shows, while allItems keeps the unfiltered rows so every filter call
     * starts again from the full set.
     */
    val items = ArrayList<AdapterRow>()
    private val allItems = ArrayList<AdapterRow>()

    abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        // Stays null until onBindViewHolder copies the adapter's callback onto this holder.
        var clickListener: ((ClickAction, Int, Any) -> Unit)? = null

        class DateViewHolder(val binding: RowBookedAppointmentDateBinding) :
            BaseViewHolder(binding)

        class BookedViewHolder(val context: Context, @JvmField val binding: RowBookedAppointmentBinding) :
            BaseViewHolder(binding), PhotoAttachmentAdapter.PhotoAttachmentListener, PdfAttachmentAdapter.PdfAttachmentListener {

            companion object { const val viewType = 0 }

            override fun removeImage(position: Int) {
            }

            /**
             * Forwards a photo tap as CLICK_IMAGE, with the whole image list as the payload.
             */
            override fun showImagePreview(position: Int, list: List<Any>) {
                clickListener?.invoke(ClickAction.CLICK_IMAGE,position, list)
            }

            override fun onPdfClicked(position: Int, attachment: Attachment) {
                Log.d("Check", "onClickPdf: called")
                // Forwards a PDF tap as CLICK_PDF, with the tapped Attachment as the payload.
                clickListener?.invoke(ClickAction.CLICK_PDF, position, attachment)
            }

            override fun onPdfRemoved() {
            }

            /**
             * The file and photo groups depend on each adapter's itemCount, so both adapters must
             * already hold the attachments. onBindViewHolder calls this only after its attachment
             * loop.
             */
            fun bindExpanded(binding: RowBookedAppointmentBinding,
                             appointment: ModelBookedAppointment,
                             photoAdapter: PhotoAttachmentAdapter,
                             pdfAdapter: PdfAttachmentAdapter
            ){
                if (appointment.expanded) {
                    binding.imgExpand.visibility = View.GONE
                    binding.separatorLine.visibility = View.VISIBLE

                    // A null or empty symptoms string hides the problem group, so no empty label
                    // is left behind.
                    if (appointment.symptoms.isNullOrEmpty()) {
                        binding.grpProblem.visibility = View.GONE
                    } else {
                        binding.grpProblem.visibility = View.VISIBLE
                        binding.txtProblem.text = appointment.symptoms
                    }

                    if (pdfAdapter.itemCount == 0) {
                        binding.grpFiles.visibility = View.GONE
                    } else{
                        binding.grpFiles.visibility = View.VISIBLE
                    }
                    if (photoAdapter.itemCount == 0) {
                        binding.grpPhotos.visibility = View.GONE
                    } else {
                        binding.grpPhotos.visibility = View.VISIBLE
                    }

                    binding.clBottom.visibility = View.VISIBLE

                } else {
                    // When the row is collapsed, every detail group is hidden whatever it
                    // contains, and only the expand icon is shown.
                    binding.grpFiles.visibility = View.GONE
                    binding.grpPhotos.visibility = View.GONE
                    binding.grpProblem.visibility = View.GONE
                    binding.clBottom.visibility = View.GONE
                    binding.imgExpand.visibility = View.VISIBLE
                    binding.separatorLine.visibility = View.GONE
                }
            }
        }
    }

    enum class ClickAction {
        CLICK_IMAGE,
        CLICK_PDF,
        CLICK_CHAT,
        CLICK_RX
    }

    /**
     * The rows are copied into two separate lists, so later filtering can clear items without
     * touching allItems.
     */
    fun setItems(list: ArrayList<AdapterRow>){
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
        this.allItems.clear()
        this.allItems.addAll(list)
    }

    /**
     * Keeps each header only if at least one of its appointments has a name containing the text,
     * then sets the header's count to the number of matches. For example, header A with "Ann" and
     * "Bob" and header B with "Carl", filtered by "an", gives A (1), Ann. An empty text matches
     * every name.
     */
    fun filter(text: String) {
        Log.d(tag, "filterList: char set=$text")
        val charSearch = text.lowercase(Locale.getDefault())
        items.clear()

        // pduDate is the header currently being collected, and pduList holds its matching rows
        // until the next header or the end of the list.
        var pduDate: AdapterRow? = null
        val pduList = ArrayList<AdapterRow>()

        // type 0 rows are date headers, type 1 rows are booked appointments
        for (item in allItems) {
            when (item.type) {
                0 -> {
                    // A new header flushes the previous group, but only if that group has matches,
                    // so a header with no matches is dropped.
                    if (pduDate != null) {
                        if (pduList.isNotEmpty()) {
                            (pduDate.data as ModelAppointmentDate).count = pduList.size
                            // The count is written into the header object itself, which allItems
                            // also holds, so the label shows the count from the latest filter.
                            items.add(pduDate)
                            items.addAll(pduList)
                        }
                        pduList.clear()
                    }
                    pduDate = item
                }
                1 -> {
                    (item.data as ModelBookedAppointment).apply {
                        // Every appointment row needs a non-null name, because !! throws on null.
                        if (name!!.lowercase(Locale.ROOT).contains(charSearch)) pduList.add(item)
                    }
                }
            }
        }

        // The loop flushes a group only when it meets the next header, so the last group is added
        // here.
        if (pduList.isNotEmpty() && pduDate != null) {
            (pduDate.data as ModelAppointmentDate).count = pduList.size
            items.add(pduDate)
            items.addAll(pduList)
            pduList.clear()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder
        viewHolder.clickListener = clickListener
        val row = items[position]

        if(viewHolder is BaseViewHolder.DateViewHolder) {
            val dateHolder = viewHolder
            (row.data as ModelAppointmentDate).run {
                // The header shows its label with the count in parentheses, for example a label
                // with 3 rows ends in " (3)".
                dateHolder.binding.txtDate.text = "${this.label} ($count)"
            }
        }
        else if(viewHolder is BaseViewHolder.BookedViewHolder) {
            val bookedHolder = viewHolder
            (row.data as ModelBookedAppointment).run {
                // The caller value decides which time view is visible. In both branches, time must
                // be non-null and contain a space followed by an hour and minute part. For
                // example, "<date> 14:30:00" becomes "14:30" before it is formatted.
                if(this.caller == "pqf") {
                    bookedHolder.binding.groupOnlineAppointment.visibility = View.VISIBLE
                    bookedHolder.binding.txtCreatedAtWithIcon.visibility = View.GONE
                    val time = this.appointment?.time!!.split(" ")[1]
                    val timeOfDay = "${time.split(":")[0]}:${time.split(":")[1]}"
                    DateTimeUtil.formatTimeOfDay(timeOfDay, false)
                    bookedHolder.binding.txtCreatedAt.text = DateTimeUtil.formatTimeOfDay(timeOfDay, false)
                    bookedHolder.binding.txtCreatedAt.setTypeface(bookedHolder.binding.txtCreatedAt.typeface, Typeface.NORMAL)
                    bookedHolder.binding.txtCreatedAt.setTextColor(ContextCompat.getColor(bookedHolder.context, R.color.black))
                }
                else{
                    bookedHolder.binding.txtCreatedAtWithIcon.visibility = View.VISIBLE
                    bookedHolder.binding.groupOnlineAppointment.visibility = View.GONE
                    val time = this.appointment?.time!!.split(" ")[1]
                    val timeOfDay = "${time.split(":")[0]}:${time.split(":")[1]}"
                    bookedHolder.binding.txtCreatedAtWithIcon.text = DateTimeUtil.formatTimeOfDay(timeOfDay, false)
                    bookedHolder.binding.txtCreatedAtWithIcon.setTypeface(bookedHolder.binding.txtCreatedAtWithIcon.typeface, Typeface.NORMAL)
                }

                bookedHolder.binding.txtPatientName.text = this.name
                // The badge is set to GONE explicitly when there is no patient or the patient is
                // not premium, because recycled holders would otherwise keep the last row's badge.
                this.patient?.let { patient ->
                    if (patient.isPremiumUser) {
                        bookedHolder.binding.imgPremiumBadge.visibility = View.VISIBLE
                    } else {
                        bookedHolder.binding.imgPremiumBadge.visibility = View.GONE
                    }
                } ?: run {
                    bookedHolder.binding.imgPremiumBadge.visibility = View.GONE
                }
                // details joins gender, age and weight with " | ", adding the separator only when
                // some earlier text exists.
                val details = StringBuilder()
                this.gender?.let {
                    if (it.isNotEmpty()) {
                        details.append(when ("en") {
                            "bn" -> when {
                                it.lowercase(Locale.ROOT) == "male" -> "পুরুষ"
                                it.lowercase(Locale.ROOT) == "female" -> "মহিলা"
                                else -> it
                            }
                            else -> it
                        })
                    }
                }
                // Age is shown when either years or months is positive, and null counts as zero.
                // The separator is written only after an earlier part.
                if ((this.age ?: 0) > 0 || (this.ageMonth ?: 0) > 0) {
                    if (details.isNotEmpty()) details.append(" | ")
                    details.append(DurationFormatter.formatDuration(bookedHolder.context, this.age ?: 0, this.ageMonth ?: 0))
                }
                // A weight of 0 is treated as unknown and left out, for example 62 is shown as " |
                // 62" followed by the kg label, without the separator when nothing precedes it.
                if(weight != null && weight!= 0) {
                    if (details.isNotEmpty()) details.append(" | ")
                    details.append("$weight${bookedHolder.context.getString(R.string.label_kg)}")
                }
                bookedHolder.binding.txtPatientDetails.text = details.toString()

                // Both branches load the patient photo through Glide, with a letter avatar built
                // from the name as the placeholder. Any exception, including a failed cast of the
                // Glide manager, is printed and binding goes on.
                if (this.patient != null && this.patient?.photo != null) {
                    val photo = this.patient?.photo
                    val placeholder = LetterAvatar.createDefaultLetterIcon(bookedHolder.context, CommonUtil.toRoleName(this.name, 2))
                    try {
                        (Glide.with(bookedHolder.context) as AppRequestManager).load(photo)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(placeholder)
                            .into(bookedHolder.binding.imgPatient)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val photo = this.patient?.photo
                    val placeholder = LetterAvatar.createDefaultLetterIcon(bookedHolder.context, CommonUtil.toRoleName(this.name, 2))
                    try {
                        (Glide.with(bookedHolder.context) as AppRequestManager).load(photo)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(placeholder)
                            .into(bookedHolder.binding.imgPatient)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // New adapters are built on every bind, with the holder as their listener, so a
                // recycled row never keeps another appointment's attachments.
                val photoAdapter = PhotoAttachmentAdapter(bookedHolder.context, bookedHolder)
                val pdfAdapter = PdfAttachmentAdapter(bookedHolder.context, bookedHolder)
                run {
                    val manager = LinearLayoutManager(bookedHolder.context, LinearLayoutManager.HORIZONTAL, false)
                    bookedHolder.binding.rvAttachments.layoutManager = manager
                    bookedHolder.binding.rvAttachments.adapter = photoAdapter
                }

                run {
                    val manager = LinearLayoutManager(bookedHolder.context, LinearLayoutManager.VERTICAL, false)
                    bookedHolder.binding.rvPdfAttachments.layoutManager = manager
                    bookedHolder.binding.rvPdfAttachments.adapter = pdfAdapter
                }

                // attachments must be non-null. A type starting with "image" in any letter case
                // goes to the horizontal photo strip. Any other type becomes a PDF entry named
                // from its id, so id 42 becomes "DT_Attachment_42.pdf".
                this.attachments!!.forEach { attachment ->
                    if(attachment.type.startsWith("image", true)) {
                        photoAdapter.addItem(attachment.src)
                    }
                    else {
                        pdfAdapter.addItems(*arrayOf(Attachment().apply {
                            name = "DT_Attachment_${attachment.id}.pdf"
                            url = attachment.src
                            id = attachment.id
                        }))
                    }
                }



                // This call has to come after the adapters are filled, because the visibility of
                // the files and photos groups follows their counts.
                bookedHolder.bindExpanded(bookedHolder.binding, this, photoAdapter , pdfAdapter)
                bookedHolder.binding.llLastPrescription.setOnClickListener(RowClickHandler(bookedHolder, this, 4))
                // The top area's click handler receives this appointment, the holder and both
                // attachment adapters.
                bookedHolder.binding.clTop.setOnClickListener(AppointmentClickListener(this, bookedHolder, photoAdapter, pdfAdapter))
                bookedHolder.binding.imgChat.setOnClickListener(ClickHandler2(bookedHolder, this, 4))
            }
        }
    }

    /**
     * Header rows are inflated with the parent's context, while appointment rows also need the
     * adapter's context. Any other type throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            0 -> {
                val binding = RowBookedAppointmentDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return BaseViewHolder.DateViewHolder(binding)
            }
            1 -> {
                return BaseViewHolder.BookedViewHolder(context!!,
                    RowBookedAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> throw IllegalArgumentException("Invalid view type provided.")
        }
    }

    /**
     * The row's own type field is the view type, so AdapterRow types must be 0 or 1 for
     * onCreateViewHolder to accept them.
     */
    override fun getItemViewType(position: Int): Int = items[position].type
}
