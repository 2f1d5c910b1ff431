/*
 * Turns click events from booked-appointment rows into actions on the owning fragment. Image
 * clicks wrap each URL string in an attachment and open a slider dialog, PDF clicks open a single
 * attachment dialog, chat clicks open a chat screen through the fragment, and RX clicks call
 * confirmAppointment on the fragment's view model. The handler reads the fragment's context,
 * activity and view model only when a click arrives, so those must be available then.
 */
package ui.bookedappointments

import app.appointments.BookedAppointmentAdapter.ClickAction
import app.doctor.callbacks.ChatFragment
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelAttachment
import net.lorvabex.professionals.models.appointment.ModelBookedAppointment
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog
import net.lorvabex.professionals.ui.dialogs.ImageSliderDialog
import app.core.PreferenceStore

/**
 * Set as the adapter's click listener; the adapter supplies the action, a source index and a
 * payload whose type depends on the action.
 */
class AppointmentItemActionHandler(private val fragment: BookedAppointmentsFragment) : (ClickAction, Int, Any?) -> Unit {

    override fun invoke(
        enum: ClickAction,
        source: Int,
        data: Any?,
    ) {
        when (enum) {
            ClickAction.CLICK_IMAGE -> {
                val imageList = data as ArrayList<*>

                // Only the first element's type is checked; if it is not a String, nothing
                // happens.
                if (imageList[0] is String) {
                    val attachments = ArrayList<ModelAttachment>()

                    imageList.forEach {
                        attachments.add(
                            ModelAttachment().apply {
                                title = fragment.mContext!!.resources.getString(R.string.label_an_attachment_from_patient)
                                isAttachment = false
                                url = it as String
                            }
                        )
                    }

                    val activity = fragment.requireActivity()
                    // The role must equal "patient" exactly, case included, for the flag to be
                    // true.
                    val isPatient = PreferenceStore.getUser(fragment.mContext).userRole == "patient"
                    val dialog = ImageSliderDialog.newInstance(isPatient, attachments, source)

                    try {
                        // Any exception from show is discarded, so the click then has no visible
                        // effect.
                        dialog.show(activity.supportFragmentManager, "ATTACHMENT")
                    } catch (ignore: Exception) { }
                }
            }

            ClickAction.CLICK_PDF -> {
                // The PDF row hands on the visit's attachment (BookedAppointmentAdapter: id, url).
                val pdf = data as net.lorvabex.professionals.models.ModelVisit.Attachment
                val attachment = ModelAttachment().apply {
                    // Unlike image attachments, this one is marked as a PDF and as an attachment.
                    id = pdf.id; url = pdf.url; isPdf = true
                    isAttachment = true
                    title = fragment.mContext!!.resources.getString(R.string.label_an_attachment_from_patient)
                }

                val activity = fragment.requireActivity()
                val dialog = AttachmentDialog.newInstance(attachment, false)

                try {
                    dialog.show(activity.supportFragmentManager, "ATTACHMENT")
                } catch (ignore: Exception) { }
            }

            ClickAction.CLICK_CHAT -> {
                val appointmentData = data as ModelBookedAppointment
                // Both ids are passed as strings, and the patient photo may be null.
                val chatFragment = ChatFragment.newInstance(
                    appointmentData.id.toString(),
                    appointmentData.patientId.toString(),
                    appointmentData.name,
                    appointmentData.patient?.photo,
                    false
                )

                fragment.showFragment(chatFragment, "AH")
            }

            // A null payload is ignored; otherwise it must be an Int or the cast throws.
            ClickAction.CLICK_RX -> if (data != null) fragment.viewModel.confirmAppointment(data as Int)

            else -> { }
        }
    }
}
