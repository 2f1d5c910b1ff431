/*
 * Runs one search step for one of four input fields, chosen by kind: it reads the edited text from
 * the Editable and pushes it into the owning screen's search. The target is either the screen
 * itself or a task whose outer reference leads to it. Each branch that searches first clears that
 * screen's current results, so results of an older query are not left beside new ones.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.os.Parcelable;
import android.text.Editable;

import androidx.lifecycle.Lifecycle;

import androidx.core.content.ContextCompat;

import androidx.paging.PagingData;
import app.investigation.DoctorListAdapter;

import java.util.ArrayList;
import java.util.Locale;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelSpecialty;

import app.patient.dialog.MedicineQueryTask;
import app.patient.dialog.PrescriptionSearchTask;
import app.patient.dialog.ReferPatientPagingKt;
import app.patient.dialog.ReferPatientFragment;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class SearchQueryRunnable implements Runnable {

	/**
	 * Cast according to kind: PrescriptionSearchTask, MedicineQueryTask, InvestigationSearchTask
	 * or ReferPatientFragment. A mismatched pair throws ClassCastException in run.
	 */
	public final Object target;
	public final Editable editable;
	// 0: frequency, 1: medicine, 2: investigation, otherwise: referral doctor search.
	public final int kind;

	public SearchQueryRunnable(Object obj, Editable editable, int i) {
		this.kind = i;
		this.target = obj;
		this.editable = editable;
	}

	@Override
	public final void run() {
		int i = this.kind;
		if (i != 0 && i != 1) {
			if (i != 2) {
				ReferPatientFragment referPatientFragment = (ReferPatientFragment) this.target;
				Editable editable = this.editable;
				Intrinsics.checkNotNullParameter(referPatientFragment, "this$0");
				Intrinsics.checkNotNullParameter(editable, "$editable");
				// Resets paging before the new query: the adapter gets empty PagingData, the view
				// model goes back to page 1 and the cached doctor list is cleared, so the next
				// load starts from the first page of the new query.
				DoctorListAdapter doctorAdapter = referPatientFragment.doctorAdapter;
				if (doctorAdapter != null) {
					Lifecycle lifecycle = referPatientFragment.getLifecycle();
					Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
					doctorAdapter.submitData(lifecycle, PagingData.empty());
				}
				ReferPatientPagingKt.setPage(referPatientFragment.getViewModel(), 1);
				ArrayList<ModelDoctor> arrayList = referPatientFragment.doctors;
				Intrinsics.checkNotNull(arrayList);
				arrayList.clear();
				referPatientFragment.searchQuery = editable.toString();
				ModelSpecialty modelSpecialty = referPatientFragment.specialty;
				// Without a selected specialty the query is only stored and no doctors are loaded.
				// With a specialty, doctors are loaded for a single-element list holding that
				// specialty's value.
				if (modelSpecialty != null) {
					ReferPatientFragment.loadDoctors(referPatientFragment, new ArrayList<>(java.util.Collections.singletonList(modelSpecialty.getValue())));
				}
				return;
			}
			InvestigationSearchTask investigationSearchTask = (InvestigationSearchTask) this.target;
			NewEPrescriptionInvestigation newEPrescriptionInvestigation = investigationSearchTask.outer.investigation;
			newEPrescriptionInvestigation.indicationSearchAdapter.clear();
			String trim = this.editable.toString().toLowerCase().trim();
			// An empty query greys the add icon and hides the result list, yet searchInvestigation
			// is still called with the empty string.
			if (trim.length() == 0) {
				newEPrescriptionInvestigation.ivAddInvestigation.setColorFilter(ContextCompat.getColor(newEPrescriptionInvestigation.context, R.color.color_grey));
				newEPrescriptionInvestigation.rvInvestigationSearch.setVisibility(View.GONE);
			}
			newEPrescriptionInvestigation.searchInvestigation(trim, true);
			return;
		}
		if (i != 0) {
			MedicineQueryTask medicineQueryTask = (MedicineQueryTask) this.target;
			EPrescriptionMedicineSearchFragment ePrescriptionMedicineSearchFragment = medicineQueryTask.outer.fragment;
			// While medPos is anything but -1, the edit is ignored and the current results are
			// left untouched.
			if (ePrescriptionMedicineSearchFragment.medPos != -1) {
				return;
			}
			ePrescriptionMedicineSearchFragment.adapter.clear();
			String trim2 = this.editable.toString().toLowerCase().trim();
			if (trim2.length() == 0) {
				ePrescriptionMedicineSearchFragment.rvMedicineSearch.setVisibility(View.GONE);
			}
			ePrescriptionMedicineSearchFragment.searchDrugs(trim2);
			return;
		}
		PrescriptionSearchTask prescriptionSearchTask = (PrescriptionSearchTask) this.target;
		EPrescriptionAddMedicineFragment ePrescriptionAddMedicineFragment = prescriptionSearchTask.outer.fragment;
		String obj = this.editable.toString();
		Parcelable.Creator<EPrescriptionAddMedicineFragment> creator = EPrescriptionAddMedicineFragment.CREATOR;
		// The add button is refreshed on every edit, even when an instruction is selected and the
		// frequency search is skipped.
		ePrescriptionAddMedicineFragment.updateAddButton();
		if (ePrescriptionAddMedicineFragment.instructionSelected) {
			return;
		}
		ePrescriptionAddMedicineFragment.frequencyAdapter.clear();
		String trim3 = obj.toString().toLowerCase(Locale.getDefault()).trim();
		// An empty query shows the full frequency list, copied into a new list for the adapter,
		// and hides the list only when there are no frequencies.
		if (trim3.length() == 0) {
			ArrayList arrayList2 = new ArrayList(ePrescriptionAddMedicineFragment.frequencies);
			if (arrayList2.isEmpty()) {
				ePrescriptionAddMedicineFragment.rvFrequency.setVisibility(View.GONE);
			} else {
				ePrescriptionAddMedicineFragment.rvFrequency.setVisibility(View.VISIBLE);
			}
			ePrescriptionAddMedicineFragment.frequencyAdapter.addItemList(arrayList2);
			return;
		}
		ePrescriptionAddMedicineFragment.searchFrequencies(trim3);
	}
}
