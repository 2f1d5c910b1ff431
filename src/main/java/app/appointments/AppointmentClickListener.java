/*
 * Toggles the expanded state of one booked appointment when its row is tapped, then rebinds the
 * owning view holder with the photo and PDF attachment adapters it was given.
 */
package app.appointments;

import android.view.View;

import app.adapters.PdfAttachmentAdapter;
import app.adapters.PhotoAttachmentAdapter;
import app.appointments.BookedAppointmentAdapter.BaseViewHolder.BookedViewHolder;

import net.lorvabex.professionals.models.appointment.ModelBookedAppointment;

public final class AppointmentClickListener implements View.OnClickListener {
    public final ModelBookedAppointment bookedAppointment;
    public final BookedViewHolder owner;
    public final PhotoAttachmentAdapter photoAdapter;
    public final PdfAttachmentAdapter pdfAdapter;

    public AppointmentClickListener(ModelBookedAppointment modelBookedAppointment, BookedViewHolder bookedViewHolder, PhotoAttachmentAdapter photoAttachmentAdapter, PdfAttachmentAdapter pdfAttachmentAdapter) {
        this.bookedAppointment = modelBookedAppointment;
        this.owner = bookedViewHolder;
        this.photoAdapter = photoAttachmentAdapter;
        this.pdfAdapter = pdfAttachmentAdapter;
    }

    @Override
    public final void onClick(View view) {
        ModelBookedAppointment appointment = this.bookedAppointment;
        BookedViewHolder holder = this.owner;
        PhotoAttachmentAdapter photos = this.photoAdapter;
        PdfAttachmentAdapter pdfs = this.pdfAdapter;
        // XOR with true flips the flag, so each tap switches between expanded and collapsed.
        appointment.setExpanded(appointment.getExpanded() ^ true);
        // The model is updated first so that bindExpanded reads the new state when it redraws the
        // row.
        holder.bindExpanded(holder.binding, appointment, photos, pdfs);
    }
}
