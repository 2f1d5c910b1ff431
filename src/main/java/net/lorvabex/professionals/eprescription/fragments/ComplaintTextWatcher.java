/*
 * Debounces typing in the chief-complaint box with a 500 ms Timer kept in complaint.searchTimer.
 * Each edit cancels the previous timer in onTextChanged, and afterTextChanged schedules a fresh
 * one. That timer's task posts a ComplaintSearchRunnable to the UI thread.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

import net.lorvabex.professionals.R;

public final class ComplaintTextWatcher implements TextWatcher {
    public final NewEPrescriptionChiefComplaint complaint;

    public ComplaintTextWatcher(NewEPrescriptionChiefComplaint complaint) {
        this.complaint = complaint;
    }

    @Override
    public final void afterTextChanged(final Editable text) {
        // No search is scheduled while suggestionPicked is set; ComplaintFocusListener clears it
        // when the box regains focus.
        if (complaint.suggestionPicked) return;

        // debounce the search by 500 ms
        final Timer searchTimer = new Timer();
        complaint.searchTimer = searchTimer;
        searchTimer.schedule(new TimerTask() {
            @Override
            public final void run() {
                // There is no empty-text check here, unlike the advice watcher;
                // ComplaintSearchRunnable handles an empty query itself.
                if (complaint.getActivity() != null) {
                    complaint.getActivity().runOnUiThread(new ComplaintSearchRunnable(ComplaintTextWatcher.this,
                    text));
                }
                // Cancelling its own timer after the single run ends that Timer's background
                // thread.
                searchTimer.cancel();
            }
        }, 500);

        if(!text.toString().isEmpty()){
            complaint.ivAddComplaint.setColorFilter(ContextCompat.getColor(complaint.context, R.color.color_blue));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        complaint.etChiefComplaintSearch.setCursorVisible(true);
        // The box background is reset to the rounded white drawable on every edit.
        complaint.etChiefComplaintSearch.setBackground(complaint.getResources().getDrawable(R.drawable.bg_rounded_white));


    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (complaint.searchTimer != null) {
            complaint.searchTimer.cancel();
        }
        // The pending timer is cancelled before this check, so even while suggestionPicked is set
        // any queued search is dropped.
        if (complaint.suggestionPicked) return;

        complaint.etChiefComplaintSearch.setCursorVisible(true);
    }
}
