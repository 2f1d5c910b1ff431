package net.lorvabex.professionals.eprescription.fragments;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the add-complaint icon to addComplaintClicked.
 */
public final class AddComplaintClickListener
        extends DebouncingOnClickListener {
    public final NewEPrescriptionChiefComplaint complaint;

    public AddComplaintClickListener(NewEPrescriptionChiefComplaint complaint2) {
        this.complaint = complaint2;
    }

    @Override
    public final void a() {
        this.complaint.addComplaintClicked();
    }
}
