/*
 * Click listener for the add-complaint icon: the ButterKnife debouncing base drops rapid repeat
 * taps and passes each accepted one to addComplaintClicked on the held screen.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddComplaintClickListener
        extends DebouncingOnClickListener {
    public final NewEPrescriptionChiefComplaint complaint;

    public AddComplaintClickListener(NewEPrescriptionChiefComplaint complaint2) {
        this.complaint = complaint2;
    }

    @Override
    public final void doClick(View v) {
        this.complaint.addComplaintClicked();
    }
}
