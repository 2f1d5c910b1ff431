/*
 * Extends the common form's view binding with the diagnosis section. It binds the section's root,
 * container, list, empty-state text and add button, and wires a click on that button to
 * addDiagnosisClicked.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.lorvabex.professionals.R;

import viewbinding.ViewBindingUtils;

public class NewEPrescriptionDiagnosis_ViewBinding extends NewEPrescriptionChiefComplaint_ViewBinding {
    public NewEPrescriptionDiagnosis_ViewBinding(NewEPrescriptionDiagnosis target, View source) {
        super(target, source);
        target.rootDiagnosis = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.cl_root_diagnosis, "field 'rootDiagnosis'"), R.id.cl_root_diagnosis, "field 'rootDiagnosis'", ConstraintLayout.class);
        target.containerDiagnosis = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.container_diagnosis, "field 'containerDiagnosis'"), R.id.container_diagnosis, "field 'containerDiagnosis'", ConstraintLayout.class);
        // incDiagnosis is kept as a plain View with no cast, matching its field type.
        target.incDiagnosis = ViewBindingUtils.findView(source, R.id.inc_diagnosis, "field 'incDiagnosis'");
        target.rvDiagnosis = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.rv_diagnosis, "field 'rvDiagnosis'"), R.id.rv_diagnosis, "field 'rvDiagnosis'", RecyclerView.class);
        target.tvNoDiagnosisAdded = ViewBindingUtils.castView(ViewBindingUtils.findView(source, R.id.tv_no_diagnosis_added, "field 'tvNoDiagnosisAdded'"), R.id.tv_no_diagnosis_added, "field 'tvNoDiagnosisAdded'", TextView.class);
        // One lookup serves both the ImageView field and the click handler. The click goes through
        // DiagnosisAddClickListener, not a direct call.
        View view = ViewBindingUtils.findView(source, R.id.iv_add_diagnosis, "field 'ivAddDiagnosis' and method 'addDiagnosisClicked'");
        target.ivAddDiagnosis = ViewBindingUtils.castView(view, R.id.iv_add_diagnosis, "field 'ivAddDiagnosis'", ImageView.class);
        view.setOnClickListener(new DiagnosisAddClickListener(target));
    }
}
