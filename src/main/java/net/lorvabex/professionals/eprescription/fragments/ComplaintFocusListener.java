/*
 * Controls the chief-complaint search box when its focus changes, working directly on a
 * NewEPrescriptionChiefComplaint's fields. Gaining focus tints the add icon by whether text is
 * present and shows cached suggestions or loads them. Losing focus greys the icon and hides the
 * suggestion list.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import androidx.core.content.ContextCompat;

import net.lorvabex.professionals.R;

public final class ComplaintFocusListener implements View.OnFocusChangeListener {
    public final NewEPrescriptionChiefComplaint complaint;

    public ComplaintFocusListener(NewEPrescriptionChiefComplaint complaint) {
        this.complaint = complaint;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && complaint.etChiefComplaintSearch.getText().toString().isEmpty()) {
            complaint.ivAddComplaint.setColorFilter(ContextCompat.getColor(complaint.context, R.color.color_grey));
            if (complaint.searchAdapter.getItemCount() > 0) {
                complaint.rvChiefComplaintSearch.setVisibility(View.VISIBLE);
            } else {
                // With nothing cached, a null query asks loadIndications for the unfiltered list.
                complaint.loadIndications(null, true);
            }
        } else if (hasFocus && !complaint.etChiefComplaintSearch.getText().toString().isEmpty()) {
            // With text already typed, no load starts here; the list appears only if an earlier
            // search left results.
            complaint.ivAddComplaint.setColorFilter(ContextCompat.getColor(complaint.context, R.color.color_blue));
            if (complaint.searchAdapter.getItemCount() > 0) {
                complaint.rvChiefComplaintSearch.setVisibility(View.VISIBLE);
            } else {
                complaint.rvChiefComplaintSearch.setVisibility(View.GONE);
            }
        } else {
            complaint.ivAddComplaint.setColorFilter(ContextCompat.getColor(complaint.context, R.color.color_grey));
            complaint.rvChiefComplaintSearch.setVisibility(View.GONE);
        }
        // Resetting suggestionPicked re-enables ComplaintTextWatcher searches once the box is
        // re-entered.
        if (hasFocus) complaint.suggestionPicked = false;
    }
}
