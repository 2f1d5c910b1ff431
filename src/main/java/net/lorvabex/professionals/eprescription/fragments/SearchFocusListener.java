/*
 * Updates the search UI when a search field gains or loses focus, for three screens selected by
 * mode: 0 for diagnosis, 1 for medicine search, and any other value for investigation. The
 * diagnosis and investigation branches follow the same three-way rule. With focus and empty text,
 * the add icon turns grey and cached results are shown, or a search runs if there are none. With
 * focus and text, the icon turns blue and the list shows only if it has results. On losing focus,
 * the icon turns grey and the list hides. Gaining focus also clears a per-screen flag, and the
 * medicine branch resets its selection.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.adapters3.MedicineSearchAdapter;
import api2.BaseFragment;
import app.common.ViewUtils;

import net.lorvabex.professionals.R;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final BaseFragment target;

    public SearchFocusListener(BaseFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0: {
                NewEPrescriptionDiagnosis newEPrescriptionDiagnosis = (NewEPrescriptionDiagnosis) target;
                // Scrolls the diagnosis section into view only when focus is gained.
                if (hasFocus) {
                    ViewUtils.scrollToView(newEPrescriptionDiagnosis.incDiagnosis, newEPrescriptionDiagnosis.svPrescription);
                }
                if (hasFocus && newEPrescriptionDiagnosis.etDiagnosis.getText().toString().isEmpty()) {
                    newEPrescriptionDiagnosis.ivAddDiagnosis.setColorFilter(ContextCompat.getColor(newEPrescriptionDiagnosis.context, R.color.color_grey));
                    if (newEPrescriptionDiagnosis.diagnosisSearchAdapter.getItemCount() > 0) {
                        newEPrescriptionDiagnosis.rvDiagnosisSearch.setVisibility(View.VISIBLE);
                    } else {
                        // With nothing cached, an empty field still starts a search, passing a
                        // null query.
                        newEPrescriptionDiagnosis.searchDiagnosis(null, true);
                    }
                } else if (hasFocus && !newEPrescriptionDiagnosis.etDiagnosis.getText().toString().isEmpty()) {
                    newEPrescriptionDiagnosis.ivAddDiagnosis.setColorFilter(ContextCompat.getColor(newEPrescriptionDiagnosis.context, R.color.color_blue));
                    if (newEPrescriptionDiagnosis.diagnosisSearchAdapter.getItemCount() > 0) {
                        newEPrescriptionDiagnosis.rvDiagnosisSearch.setVisibility(View.VISIBLE);
                    } else {
                        newEPrescriptionDiagnosis.rvDiagnosisSearch.setVisibility(View.GONE);
                    }
                } else {
                    newEPrescriptionDiagnosis.ivAddDiagnosis.setColorFilter(ContextCompat.getColor(newEPrescriptionDiagnosis.context, R.color.color_grey));
                    newEPrescriptionDiagnosis.rvDiagnosisSearch.setVisibility(View.GONE);
                }
                if (hasFocus) {
                    // Clearing the flag on focus lets the next edit start a search through
                    // DiagnosisTextWatcher again.
                    newEPrescriptionDiagnosis.prefilledFromSuggestion = false;
                    break;
                }
                break;
            }
            case 1: {
                EPrescriptionMedicineSearchFragment ePrescriptionMedicineSearchFragment = (EPrescriptionMedicineSearchFragment) target;
                // The selection is cleared only when the field already has text; medPos is reset
                // on any focus gain.
                if (hasFocus && !ePrescriptionMedicineSearchFragment.etMedicine.getText().toString().isEmpty()) {
                    MedicineSearchAdapter medicineSearchAdapter = ePrescriptionMedicineSearchFragment.adapter;
                    // -1 means no row is selected, and the full refresh redraws rows so the old
                    // highlight goes away.
                    medicineSearchAdapter.selectedPosition = -1;
                    medicineSearchAdapter.notifyDataSetChanged();
                }
                if (hasFocus) {
                    ePrescriptionMedicineSearchFragment.medPos = -1;
                    break;
                }
                break;
            }
            default:
                NewEPrescriptionInvestigation newEPrescriptionInvestigation = (NewEPrescriptionInvestigation) target;
                if (hasFocus) {
                    ViewUtils.scrollToView(newEPrescriptionInvestigation.incInvestigation, newEPrescriptionInvestigation.svPrescription);
                }
                // Same rule as the diagnosis branch, applied to the investigation field, adapter
                // and list.
                if (hasFocus && newEPrescriptionInvestigation.etInvestigation.getText().toString().isEmpty()) {
                    newEPrescriptionInvestigation.ivAddInvestigation.setColorFilter(ContextCompat.getColor(newEPrescriptionInvestigation.context, R.color.color_grey));
                    if (newEPrescriptionInvestigation.indicationSearchAdapter.getItemCount() > 0) {
                        newEPrescriptionInvestigation.rvInvestigationSearch.setVisibility(View.VISIBLE);
                    } else {
                        // An empty field with no cached results starts a search with a null query.
                        newEPrescriptionInvestigation.searchInvestigation(null, true);
                    }
                } else if (hasFocus && !newEPrescriptionInvestigation.etInvestigation.getText().toString().isEmpty()) {
                    newEPrescriptionInvestigation.ivAddInvestigation.setColorFilter(ContextCompat.getColor(newEPrescriptionInvestigation.context, R.color.color_blue));
                    if (newEPrescriptionInvestigation.indicationSearchAdapter.getItemCount() > 0) {
                        newEPrescriptionInvestigation.rvInvestigationSearch.setVisibility(View.VISIBLE);
                    } else {
                        newEPrescriptionInvestigation.rvInvestigationSearch.setVisibility(View.GONE);
                    }
                } else {
                    newEPrescriptionInvestigation.ivAddInvestigation.setColorFilter(ContextCompat.getColor(newEPrescriptionInvestigation.context, R.color.color_grey));
                    newEPrescriptionInvestigation.rvInvestigationSearch.setVisibility(View.GONE);
                }
                if (hasFocus) {
                    newEPrescriptionInvestigation.fromSearch = false;
                    return;
                }
                return;
        }
    }

}
