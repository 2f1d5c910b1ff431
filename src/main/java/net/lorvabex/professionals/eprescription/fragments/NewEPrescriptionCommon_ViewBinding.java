/*
 * Connects the bound fields of NewEPrescriptionCommon to views inside a root view, and disconnects
 * them again. The constructor looks up each view by its resource id and casts it to the field's
 * declared type. unbind nulls every one of those fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

import viewbinding.ViewBindingUtils;

public class NewEPrescriptionCommon_ViewBinding implements Unbinder {
    private NewEPrescriptionCommon target;

    /**
     * source must be the inflated layout that holds all ten ids. Each lookup also passes a text
     * naming the field and the class expected for the cast.
     */
    public NewEPrescriptionCommon_ViewBinding(NewEPrescriptionCommon target, View source) {
        this.target = target;
        target.etChiefComplaintSearch = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.et_chief_complain, "field 'etChiefComplaintSearch'"), R.id.et_chief_complain, "field 'etChiefComplaintSearch'", EditText.class);
        target.etDiagnosis = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.et_diagnosis, "field 'etDiagnosis'"), R.id.et_diagnosis, "field 'etDiagnosis'", EditText.class);
        // etInvestigation is cast to TextView, not EditText, matching its field type in
        // NewEPrescriptionCommon.
        target.etInvestigation = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.et_investigation, "field 'etInvestigation'"), R.id.et_investigation, "field 'etInvestigation'", TextView.class);
        target.etAdvice = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.et_advice, "field 'etAdvice'"), R.id.et_advice, "field 'etAdvice'", EditText.class);
        target.rvChiefComplaintSearch = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.rv_chief_complaint_search, "field 'rvChiefComplaintSearch'"), R.id.rv_chief_complaint_search, "field 'rvChiefComplaintSearch'", RecyclerView.class);
        target.rvDiagnosisSearch = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.rv_diagnosis_search, "field 'rvDiagnosisSearch'"), R.id.rv_diagnosis_search, "field 'rvDiagnosisSearch'", RecyclerView.class);
        target.rvMedicineSearch = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.rv_medicine_search, "field 'rvMedicineSearch'"), R.id.rv_medicine_search, "field 'rvMedicineSearch'", RecyclerView.class);
        target.rvInvestigationSearch = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.rv_investigation_search, "field 'rvInvestigationSearch'"), R.id.rv_investigation_search, "field 'rvInvestigationSearch'", RecyclerView.class);
        target.rvAdviceSearch = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.rv_advice_search, "field 'rvAdviceSearch'"), R.id.rv_advice_search, "field 'rvAdviceSearch'", RecyclerView.class);
        target.svPrescription = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.sv_prescription, "field 'svPrescription'"), R.id.sv_prescription, "field 'svPrescription'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        NewEPrescriptionCommon target = this.target;
        // The target reference serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks the binding as spent. The view fields are then nulled so
        // the fragment holds no views after unbinding.
        this.target = null;
        target.etChiefComplaintSearch = null;
        target.etDiagnosis = null;
        target.etInvestigation = null;
        target.etAdvice = null;
        target.rvChiefComplaintSearch = null;
        target.rvDiagnosisSearch = null;
        target.rvMedicineSearch = null;
        target.rvInvestigationSearch = null;
        target.rvAdviceSearch = null;
        target.svPrescription = null;
    }
}
