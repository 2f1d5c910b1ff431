/*
 * Runs one search step for the medicine instruction field or the advice field, chosen by kind,
 * reaching the owning screen through the timer task's outer reference.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.os.Parcelable;
import android.text.Editable;

import androidx.core.content.ContextCompat;

import java.util.TimerTask;

import net.lorvabex.professionals.R;

import app.patient.dialog.MedicineSearchTask;
import android.view.View;

public final class SearchTextRunnable implements Runnable {

	// 0: medicine instruction text, otherwise: advice search text.
	public final int kind;
	/**
	 * Must be a MedicineSearchTask for kind 0 and an AdviceSearchTask otherwise, or the cast in
	 * run fails.
	 */
	public final TimerTask task;
	public final Editable text;

	public SearchTextRunnable(TimerTask timerTask, Editable editable, int i) {
		this.kind = i;
		this.task = timerTask;
		this.text = editable;
	}

	@Override
	public final void run() {
		int i = this.kind;
		if (i != 0) {
			AdviceSearchTask adviceSearchTask = (AdviceSearchTask) this.task;
			NewEPrescriptionAdvice newEPrescriptionAdvice = adviceSearchTask.outer.advice;
			newEPrescriptionAdvice.searchAdapter2.clear();
			String trim = this.text.toString().toLowerCase().trim();
			// An empty query greys the add icon and hides the results, but loadAdvices still runs
			// with the empty string.
			if (trim.length() == 0) {
				newEPrescriptionAdvice.ivAddAdvice.setColorFilter(ContextCompat.getColor(newEPrescriptionAdvice.context, R.color.color_grey));
				newEPrescriptionAdvice.rvAdviceSearch.setVisibility(View.GONE);
			}
			newEPrescriptionAdvice.loadAdvices(trim, true);
			return;
		}
		MedicineSearchTask medicineSearchTask = (MedicineSearchTask) this.task;
		EPrescriptionAddMedicineFragment ePrescriptionAddMedicineFragment = medicineSearchTask.outer.fragment;
		// Unlike the advice branch, this passes the raw text without lowercasing or trimming.
		String trim2 = this.text.toString();
		Parcelable.Creator<EPrescriptionAddMedicineFragment> creator = EPrescriptionAddMedicineFragment.CREATOR;
		ePrescriptionAddMedicineFragment.filterInstructions(trim2);
	}
}
