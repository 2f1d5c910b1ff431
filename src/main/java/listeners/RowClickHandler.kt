package listeners

import android.view.View
import app.appointments.BookedAppointmentAdapter
import net.lorvabex.professionals.models.appointment.ModelBookedAppointment

/**
 * Click on a booked appointment row's last-prescription area (kind 4): reports CLICK_RX with the
 * patient id of the row's appointment (the screen loads that patient's latest prescription) to the
 * listener the holder got from its adapter.
 */
class RowClickHandler(
    private val holder: BookedAppointmentAdapter.BaseViewHolder.BookedViewHolder,
    private val appointment: ModelBookedAppointment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            4 -> holder.clickListener?.invoke(BookedAppointmentAdapter.ClickAction.CLICK_RX, 0, appointment.patientId ?: return)
        }
    }
}
